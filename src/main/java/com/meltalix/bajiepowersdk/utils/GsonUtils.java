/*
 * Wraps one lazily created Gson behind static fromJson and toJson helpers, so every call shares
 * default Gson settings.
 */
package com.meltalix.bajiepowersdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class GsonUtils {
    private static Gson gson;

    /**
     * Builds the shared Gson on first use and returns that same object afterwards; no adapters or
     * options are registered.
     */
    private static Gson create() {
        if (null == gson) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Gson's exceptions for malformed JSON reach the caller unchanged; a null json string yields
     * null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, type);
    }

    public static <T> T fromJson(JsonReader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, type);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

}
