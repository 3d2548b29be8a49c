package com.elsavia.shared.api.network;

/**
 * The one setting that names the backend. By default each address is the code's own; the system
 * property "elsavia.server" (e.g. http://127.0.0.1:14000) points all of them at one server instead,
 * and "elsavia.mapapi" / "elsavia.oss" / "elsavia.ossurl" do the same for the map web API, the OSS
 * endpoint and the address uploaded pictures are read back from.
 */
public class ServerConfig {
    private static final String SERVER = System.getProperty("elsavia.server");

    public static String BASE = SERVER != null ? SERVER : "http://203.0.113.10:14000";
    public static String BASE_1 = SERVER != null ? SERVER : "http://203.0.113.1:14000";
    public static String BASE_20 = SERVER != null ? SERVER : "http://203.0.113.20:14000";
    public static String BASE_8080 = SERVER != null ? SERVER : "http://203.0.113.10:8080";
    public static String MAP_API = System.getProperty("elsavia.mapapi", "https://apis.map.qq.com");
    public static String OSS_ENDPOINT = System.getProperty("elsavia.oss", "oss-cn-beijing.aliyuncs.com");
    public static String OSS_URL = System.getProperty("elsavia.ossurl", "http://operates.oss-cn-beijing.aliyuncs.com/");
}
