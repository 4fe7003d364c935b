package cj.cjgms.security;

public abstract class KeyParser {

   /**
    * 제로생성자(강제)
    */
    private KeyParser() {
    }

   /**
    * Key making (transforms the given array in place)
    *
    * @param        byte[] raw_key 16byte
    * @return       byte[] key 16byte
    */
    public static byte[] getRealKey(byte[] raw_key) {
        byte[]target;
        target    = raw_key;

        for (int i=0;i < 16;i++) {
            target[i] = (byte) Character.forDigit((target[i] * i + 1) * 17 % 10, 10);
        }
        byte[]   bt = new byte[5];
        System.arraycopy(target, 4, bt, 0, 5);
        System.arraycopy(target, 11, target, 4, 5);
        System.arraycopy(bt, 0, target, 11, 5);

        return target;
    }

}
