/*
 * Converts strings to and from hexadecimal digits via BigInteger, returning an empty string and
 * logging at INFO when conversion throws.
 */
package com.samsung.phoebus.utils;

import java.math.BigInteger;

public class TextConverter {

    private static final String TAG = "TextConverter";

    public static String decodeFromHexDecimal(String text) {
        String result = "";
        try {
            result = new String(new BigInteger(text, 16).toByteArray());

        } catch (Exception e) {
            PhLog.i(TAG, "can't decode text");
        }

        return result;
    }

    public static String encodeToHexDecimal(String text) {
        String result = "";
        try {
            // Empty text yields no bytes, so BigInteger throws and "" is returned; bytes use the
            // platform default charset.
            BigInteger bigInteger = new BigInteger(text.getBytes());
            result = bigInteger.toString(16);

        } catch (Exception e) {
            PhLog.i(TAG, "can't encode text");
        }

        return result;
    }


}
