// Part of the backend stand-in (see StubServer): the server's memory. Each table is a list of JSON
// objects, seeded from stubs/server/data/<table>.json on first use; what the app sends is added to it.
package com.elsavia.stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    /** The server's own address, which the seeds' pictures (http://127.0.0.1/img/...) are served from. */
    String base;

    /** The rows of a table; a table without a seed file starts empty. */
    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            File seed = new File(dataDir(), name + ".json");
            if (seed.isFile()) {
                try {
                    String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)
                            .replace("http://127.0.0.1/img/", base + "/img/");
                    List<Map<String, Object>> loaded = StubServer.GSON.fromJson(text,
                            new TypeToken<List<LinkedHashMap<String, Object>>>() { }.getType());
                    rows.addAll(loaded);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            tables.put(name, rows);
        }
        return rows;
    }

    /** The rows whose fields equal every given value (compared as text); null or empty values match all. */
    public synchronized List<Map<String, Object>> find(String name, String... keyValues) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(name)) {
            boolean match = true;
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                String want = keyValues[i + 1];
                if (want != null && !want.isEmpty() && !want.equals(text(row.get(keyValues[i])))) {
                    match = false;
                }
            }
            if (match) {
                out.add(row);
            }
        }
        return out;
    }

    public synchronized Map<String, Object> first(String name, String... keyValues) {
        List<Map<String, Object>> rows = find(name, keyValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row, giving it the next id under idField when it has none. */
    public synchronized Map<String, Object> insert(String name, String idField, Map<String, Object> row) {
        if (idField != null && (row.get(idField) == null || "".equals(row.get(idField)))) {
            row.put(idField, newId());
        }
        table(name).add(row);
        return row;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A value as the app sends it: whole numbers without ".0". */
    public static String text(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return String.valueOf(v);
    }

    /** One page of rows, for the list endpoints that take currentPage/pageSize. */
    public static <T> List<T> page(List<T> rows, String currentPage, String pageSize, int defaultSize) {
        int p = currentPage == null || currentPage.isEmpty() ? 1 : Integer.parseInt(currentPage);
        int size = pageSize == null || pageSize.isEmpty() ? defaultSize : Integer.parseInt(pageSize);
        int from = Math.min(rows.size(), Math.max(0, (p - 1) * size));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static File dataDir() {
        String dir = System.getProperty("elsavia.stubdata");
        return new File(dir != null ? dir : "stubs/server/data");
    }
}
