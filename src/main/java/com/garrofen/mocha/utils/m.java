/*
 * Measures and empties the app's cache directory by walking it recursively.
 */
package com.garrofen.mocha.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache directory: its size and its clearing.
 */
public class m {

    private final Context mContext;

    public m(Context context) {
        mContext = context;
    }

    /**
     * The cache's size in MB.
     */
    public double a() {
        // Divides the byte count by 1024 twice; for example, 3,145,728 bytes gives 3.0.
        return size(mContext.getCacheDir()) / 1024.0 / 1024.0;
    }

    /**
     * Deletes everything in the cache.
     */
    public void c() {
        delete(mContext.getCacheDir());
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles returns null for a plain file, so its length is counted; a directory that
            // cannot be listed also ends up here.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                // Each child is emptied first because a directory can only be deleted once it is
                // empty; the cache directory itself is kept.
                child.delete();
            }
        }
    }
}
