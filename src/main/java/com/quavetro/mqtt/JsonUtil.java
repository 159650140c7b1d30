/*
 * Parses JSON text into a given class with one shared lenient Gson instance, returning null
 * instead of throwing when the text is malformed.
 */
package com.quavetro.mqtt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class JsonUtil {

    private static final Gson GSON;

    static {
        GsonBuilder builder = new GsonBuilder();
        // Lenient parsing accepts input that strict JSON rejects, such as unquoted names or
        // single-quoted strings.
        builder.setLenient();
        // Date fields are parsed with this pattern: date, a literal T, time, and a numeric zone
        // offset.
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        GSON = builder.create();
        GsonBuilder simple = new GsonBuilder();
        simple.setLenient();
        simple.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        simple.excludeFieldsWithoutExposeAnnotation().create();
    }

    /**
     * A null content string also yields null.
     */
    public static <T> T fromJson(String content, Class<T> clazz) throws JsonSyntaxException {
        T t = null;
        try {
            t = GSON.fromJson(content, clazz);
        } catch (JsonSyntaxException e) {
            // malformed input yields null
        }
        return t;
    }
}
