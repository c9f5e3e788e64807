/*
 * Exposes a sixteen-entry byte array through one public static field.
 */
package com.bean.edu.toefl.words;

public final class LookupTable {
    public static final byte[] table = {10, 11, 2, 3, 4, 5, 1, 1, 1, 9, 10, 11, 12, 13, 14, 15};
}
