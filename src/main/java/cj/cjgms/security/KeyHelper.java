/*
 * getSysKey returns the current millisecond time as uppercase hex; getRealKey turns bytes into a
 * String using the default charset.
 */
package cj.cjgms.security;

public abstract class KeyHelper {

    public static String getSysKey() {
        long time = System.currentTimeMillis();
        return Long.toHexString(time).toUpperCase();
    }

    public static String getRealKey(byte[] raw_key) {
        return new String(raw_key);
    }
}
