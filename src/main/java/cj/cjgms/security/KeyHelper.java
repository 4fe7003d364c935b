package cj.cjgms.security;

public abstract class KeyHelper {

    public static String getSysKey() {
        Long time = System.currentTimeMillis();
        return Long.toHexString(time).toUpperCase();
    }

    public static String getRealKey(byte[] raw_key) {
        byte[]target;
        target    = raw_key;
        return new String(target);
    }
}
