/*
 * Checks Seed against a known SEED ciphertext block, a full round trip, and rejection of a
 * wrong-sized key and of a damaged block.
 */
package cj.cjgms.security;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class SeedTest {

    @Test
    void encryptsTheRfc4269VectorAndDecryptsItBack() throws Exception {
        byte[] plain = new byte[16];
        for (int i = 0; i < 16; i++) plain[i] = (byte) i;
        String zeroKey = new String(new byte[16]);
        Seed seed = new Seed();

        byte[] enc = seed.encrypt(plain, zeroKey);

        // Only the first 16 bytes are compared, because PKCS#7 adds a whole block of padding to
        // 16-byte input, making enc 32 bytes.
        assertArrayEquals(new byte[] {0x5E, (byte) 0xBA, (byte) 0xC6, (byte) 0xE0, 0x05, 0x4E, 0x16, 0x68,
                0x19, (byte) 0xAF, (byte) 0xF1, (byte) 0xCC, 0x6D, 0x34, 0x6C, (byte) 0xDB}, Arrays.copyOf(enc, 16));
        assertArrayEquals(plain, seed.decrypt(enc, zeroKey));
    }

    @Test
    void rejectsAKeyOfTheWrongLengthAndACorruptBlock() throws Exception {
        Seed seed = new Seed();
        // A 10-byte key is not a 16-byte SEED key, so init throws.
        assertThrows(IllegalArgumentException.class, () -> seed.encrypt("x".getBytes(), "0123456789"));
        byte[] enc = seed.encrypt("message".getBytes(), "7395395171717395");
        // Under ECB one changed byte garbles the whole single block, so the padding check on
        // decrypt fails.
        enc[15] ^= 0x55;
        assertThrows(Exception.class, () -> seed.decrypt(enc, "7395395171717395"));
    }
}
