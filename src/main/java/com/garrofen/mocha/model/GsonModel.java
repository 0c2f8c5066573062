package com.garrofen.mocha.model;

import com.google.gson.JsonElement;

/**
 * A server answer: code 0 is success, data holds the call's result.
 */
public class GsonModel {
    public int code;
    public String msg;
    public JsonElement data;
}
