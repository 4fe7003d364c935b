/*
 * Checks that KeyParser.getRealKey turns one fixed 16-byte input into a fixed key.
 */
package cj.cjgms.security;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class KeyParserTest {

    @Test
    void derivesTheSessionKeyFromTheRawKey() {
        assertEquals("7395395171717395", new String(KeyParser.getRealKey("0000000000000000".getBytes())));
    }
}
