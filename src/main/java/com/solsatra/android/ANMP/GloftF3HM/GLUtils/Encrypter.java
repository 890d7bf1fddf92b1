/*
 * Turns text into one line of URL-safe Base64 without padding: "a" gives "YQ" rather than "YQ==",
 * and "ab?" gives "YWI_" rather than "YWI/".
 */
package com.solsatra.android.ANMP.GloftF3HM.GLUtils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes a request's query for the "data" parameter (sent with enc=1): URL-safe Base64 of its
 * UTF-8 bytes, without padding, so the server reads it back without a key.
 */
public class Encrypter {

    public static String crypt(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
