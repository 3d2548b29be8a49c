package com.elsavia.shared.util;

import java.io.File;

/**
 * File helpers on paths given as text.
 */
public class FileUtils {

    /** Deletes the file, or the directory with all it holds; true if nothing is left. */
    public static boolean deleteDir(String path) {
        if (CommonUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory() && !deleteFilesInDir(path)) {
            return false;
        }
        return file.delete();
    }

    /** Deletes everything inside the directory and keeps the directory itself. */
    public static boolean deleteFilesInDir(String dirPath) {
        if (CommonUtils.isEmpty(dirPath)) {
            return false;
        }
        File[] files = new File(dirPath).listFiles();
        boolean ok = true;
        if (files != null) {
            for (File f : files) {
                ok &= deleteDir(f.getAbsolutePath());
            }
        }
        return ok;
    }

    /** True if the directory exists afterwards. */
    public static boolean createOrExistsDir(String dirPath) {
        if (CommonUtils.isEmpty(dirPath)) {
            return false;
        }
        File file = new File(dirPath);
        return file.exists() ? file.isDirectory() : file.mkdirs();
    }

    /** The last part of the path, e.g. "a.jpg" of "/x/a.jpg". */
    public static String getFileName(String filePath) {
        if (CommonUtils.isEmpty(filePath)) {
            return filePath;
        }
        return filePath.substring(filePath.lastIndexOf(File.separatorChar) + 1);
    }

    /** The file's size in bytes, or -1 when it is not a file. */
    public static long getFileLength(String filePath) {
        File file = new File(filePath);
        return file.isFile() ? file.length() : -1;
    }

    /** The extension without the dot, e.g. "jpg" of "/x/a.jpg"; "" when there is none. */
    public static String getFileExtension(String filePath) {
        String name = getFileName(filePath);
        if (CommonUtils.isEmpty(name)) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }
}
