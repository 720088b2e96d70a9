/*
 * Measures, deletes and types files on disk. The size and delete methods recurse into directories
 * by calling themselves on each child.
 */
package com.obtetix.mindcherish.util;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 文件大小、删除与类型
 */
public class FileUtil {

    /**
     * 文件大小（字节）
     */
    public static float getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /**
     * 目录及其下所有文件的大小（字节）
     */
    public static long getFolderSize(File file) {
        long size = 0;
        // listFiles returns null for a plain file or an unreadable folder. A plain file then
        // yields its own length, and the unreadable folder yields 0.
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 删除文件或目录（连同目录本身）
     */
    public static void delete(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    delete(f);
                }
            }
        }
        // Children go first because File.delete only removes empty directories. Failed deletions
        // are not reported.
        file.delete();
    }

    /**
     * 删除目录下的内容，目录本身保留
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    delete(f);
                }
            }
        } else {
            file.delete();
        }
    }

    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase()) : null;
        return type != null ? type : "*/*";
    }
}
