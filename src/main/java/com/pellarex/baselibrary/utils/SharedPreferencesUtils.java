package com.pellarex.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Values and Gson-serialised beans in one preferences file, FILE_NAME.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Integers are stored as ints, anything else as its string form.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Reads the key with the type of defaultValue: an Integer or a String.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp(context).getInt(key, (Integer) defaultValue);
        }
        return sp(context).getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void putBean(Context context, String key, Object bean) {
        sp(context).edit().putString(key, new Gson().toJson(bean)).apply();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public static <T> T getBean(Context context, String key, Class<T> cls) {
        String json = sp(context).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, cls);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
