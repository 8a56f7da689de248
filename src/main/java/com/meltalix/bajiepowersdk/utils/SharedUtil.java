/*
 * Reads and writes single typed values in the app's default SharedPreferences, fetched from
 * BaJieGlobal's context on every call. Each save or clear commits with apply, so read sees the new
 * value at once while the disk write happens later. clear removes one key; clearAll empties the
 * whole default preferences file.
 */
package com.meltalix.bajiepowersdk.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.meltalix.bajiepowersdk.BaJieGlobal;

public class SharedUtil {

    public static void save(String key, boolean value) {
        // Preferences are looked up on every call rather than cached in a field.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaJieGlobal.INSTANCE.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();

    }

    /**
     * Returns defaultValue when the key is absent; SharedPreferences throws ClassCastException if
     * the key holds another type, e.g. an int read as a boolean.
     */
    public static boolean read(String key, boolean defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaJieGlobal.INSTANCE.getContext());
        return prefs.getBoolean(key, defaultValue);
    }

    public static void save(String key, float value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaJieGlobal.INSTANCE.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();

    }

    public static float read(String key, float defaultValue) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaJieGlobal.INSTANCE.getContext());
        return prefs.getFloat(key, defaultValue);
    }

    public static void save(String key, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaJieGlobal.INSTANCE.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int read(String key, int defaultValue) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaJieGlobal.INSTANCE.getContext());
        return prefs.getInt(key, defaultValue);
    }

    /**
     * int and long are stored as distinct types, so a key saved with save(key, 5) can't be read
     * back with read(key, 5L).
     */
    public static void save(String key, long value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaJieGlobal.INSTANCE.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();

    }

    public static long read(String key, long defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaJieGlobal.INSTANCE.getContext());
        return prefs.getLong(key, defaultValue);
    }

    /**
     * Per SharedPreferences, putting a null String removes the key.
     */
    public static void save(String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaJieGlobal.INSTANCE.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * defaultValue may be null, and is then returned for a missing key.
     */
    public static String read(String key, String defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaJieGlobal.INSTANCE.getContext());
        return prefs.getString(key, defaultValue);
    }

    /**
     * Removes only this key; a later read returns the caller's default.
     */
    public static void clear(String key) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(BaJieGlobal.INSTANCE.getContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Wipes every key in the default preferences file, including those written without this class.
     */
    public static void clearAll() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(BaJieGlobal.INSTANCE.getContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * True whatever type is stored under the key.
     */
    public static boolean contains(String key) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(BaJieGlobal.INSTANCE.getContext());
        return settings.contains(key);
    }

}
