package com.garrofen.mocha.a;

/**
 * The server's addresses.
 */
public class a {

    /**
     * The base URL of the app's server; it points at this machine, where the stub server runs.
     */
    public static String a = "http://localhost:18080/";

    /**
     * 代言人页面
     */
    public static String g = a + "represent.html";

    /**
     * 种草页面
     */
    public static String i = a + "plant.html";
}
