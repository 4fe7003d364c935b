package cj.cjgms.security;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

public class Seed {

   /**
    * SEED-128 encryption, ECB with PKCS#7 padding
    *
    * @param        byte[] data
    * @param        String key 16byte
    * @return       byte[] encrypted data
    */
    public byte[] encrypt(byte[] data, String key) throws Exception {
        return process(true, data, key);
    }

   /**
    * SEED-128 decryption, ECB with PKCS#7 padding
    *
    * @param        byte[] data
    * @param        String key 16byte
    * @return       byte[] decrypted data
    */
    public byte[] decrypt(byte[] data, String key) throws Exception {
        return process(false, data, key);
    }

    private byte[] process(boolean encrypt, byte[] data, String key) throws Exception {
        BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SEEDEngine(), new PKCS7Padding());
        cipher.init(encrypt, new KeyParameter(key.getBytes()));

        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int len    = cipher.processBytes(data, 0, data.length, out, 0);
        len       += cipher.doFinal(out, len);

        byte[] ret = new byte[len];
        System.arraycopy(out, 0, ret, 0, len);
        return ret;
    }
}
