/*
 * Encrypts and decrypts bytes and strings with AES, keyed by the MD5 digest of a fixed byte table;
 * the string methods wrap the byte methods with UTF-8 text and Base64 transport. Each public
 * method returns its input unchanged when an Exception is thrown inside it, so callers get no
 * exception and cannot tell a failed call from a successful one by its result type.
 */
package com.bean.edu.toefl.words.utils;

import android.util.Base64;

import com.bean.edu.toefl.words.LookupTable;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    /**
     * Key material shared by every call; buildKey digests it afresh each time.
     */
    private static final byte[] KEY_SOURCE = LookupTable.table;

    public static final AesCipher INSTANCE = new AesCipher();

    private AesCipher() {
    }

    public final byte[] encrypt(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // An Error from buildKey is not an Exception, so it passes this catch and reaches the
            // caller.
            cipher.init(Cipher.ENCRYPT_MODE, this.buildKey());
            byte b[] = cipher.doFinal(data);
            Intrinsics.checkNotNullExpressionValue(b, "cipher.doFinal(data)");
            return b;
        } catch (Exception e) {
            // On failure, such as a missing cipher, the plain input comes back unencrypted.
            return data;
        }
    }


    public final byte[] decrypt(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE; input that is not a whole number of blocks or has bad
            // padding throws and lands in the catch below.
            cipher.init(2, this.buildKey());
            byte b[] =  cipher.doFinal(data);
            Intrinsics.checkNotNullExpressionValue(b, "cipher.doFinal(data)");
            return b;
        } catch (Exception e) {
            return data;
        }
    }

    public final String encryptBase64(String text) {
        Intrinsics.checkNotNullParameter(text, "str");
        try {
            Charset charSet_UTF8 = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(charSet_UTF8, "Charset.forName(charsetName)");
            byte[] b2 = text.getBytes(charSet_UTF8);
            Intrinsics.checkNotNullExpressionValue(b2, "(this as java.lang.String).getBytes(charset)");
            // Base64.DEFAULT wraps output lines and ends with a newline, which decode accepts on
            // the way back.
            byte[] result =  Base64.encode(this.encrypt(b2), Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(result, "Base64.encode(encrypt(st\u2026ay(charset(\"UTF-8\"))), 0)");
            Charset charSet_ISO88591 = Charset.forName("ISO-8859-1");
            Intrinsics.checkNotNullExpressionValue(charSet_ISO88591,"Charset.forName(\"ISO-8859-1\")");
            // Base64 output is ASCII, so ISO-8859-1 maps each byte to exactly one char.
            return new String(result, charSet_ISO88591);
        } catch (Exception e) {
            return text;
        }
    }

    public final String decryptBase64(String text) {
        Intrinsics.checkNotNullParameter(text, "str");
        try {
            Charset charSet_ISO88591 = Charset.forName("ISO-8859-1");
            Intrinsics.checkNotNullExpressionValue(charSet_ISO88591, "Charset.forName(charsetName)");
            byte[] b2 = text.getBytes(charSet_ISO88591);
            Intrinsics.checkNotNullExpressionValue(b2,"(this as java.lang.String).getBytes(charset)");
            // Malformed Base64 throws IllegalArgumentException here, caught below so the original
            // text is returned.
            byte[] result = Base64.decode(b2, Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(result,"Base64.decode(str.toByte\u2026harset(\"ISO-8859-1\")), 0)");
            result = this.decrypt(result);
            Charset charSet_UTF8 = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(charSet_UTF8,"Charset.forName(\"UTF-8\")");
            return new String(result, charSet_UTF8);
        } catch (Exception e) {
            return text;
        }
    }

    private final Key buildKey() {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // MD5 yields 16 bytes, so the key is always a 128-bit AES key.
            return new SecretKeySpec(md.digest(KEY_SOURCE), "AES");
        } catch (NoSuchAlgorithmException e) {
            throw new Error("failed to get encryption key", (Throwable)e);
        }
    }
}
