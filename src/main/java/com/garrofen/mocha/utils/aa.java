package com.garrofen.mocha.utils;

import java.util.List;

/**
 * List helpers.
 */
public class aa {

    /**
     * True for a null or empty list.
     */
    public static boolean b(List<?> list) {
        return list == null || list.isEmpty();
    }
}
