/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as lower-case hex.
 */
package com.lib.jiabao.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digest as 32 lower-case hex digits. */
public class MD5Tool {
    public static String encryptionStr(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // %02x pads each byte to two digits (0x0a gives "0a") and shows negative bytes as
            // unsigned, so the result is always 32 characters.
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on the Java platform, so this throw is not expected to
            // be reached.
            throw new IllegalStateException(e);
        }
    }
}
