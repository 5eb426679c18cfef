/*
 * Wraps org.json lookups so that a missing key, a wrong type, a null object or malformed text
 * never throws. Each getter instead returns a fallback: true for booleans, -100 for numbers and ""
 * for strings. getJsonObject prints the stack trace and returns null. As a result, a stored -100
 * or true cannot be told apart from a missing key.
 */
package com.samsung.sec.sr.spl.asr;

import org.json.JSONObject;

class Json {
    static final String TAG = "eASR";

    static boolean getBoolFromJsonObject(JSONObject object, String key) {
        boolean result = true;
        try {
            result = object.getBoolean(key);
        } catch (Exception e) {
        }
        return result;
    }

    static double getDoubleFromJsonObject(JSONObject object, String key) {
        double result = -100;
        try {
            result = object.getDouble(key);
        } catch (Exception e) {
        }
        return result;
    }

    static int getIntFromJsonObject(JSONObject object, String key) {
        int result = -100;
        try {
            result = object.getInt(key);
        } catch (Exception e) {
        }
        return result;
    }

    static JSONObject getJsonObject(String string) {
        JSONObject result = null;
        try {
            result = new JSONObject(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    static String getStringFromJsonObject(JSONObject object, String key) {
        String result = "";
        try {
            result = object.getString(key);
        } catch (Exception e) {
        }
        return result;
    }
}
