/*
 * Checks FormatStr: zero and space padding, half-up rounding of doubles, substrings taken by
 * offset and length, and number parsing where null or empty counts as zero.
 */
package cj.cjgms.message;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class FormatStrTest {

	@Test
	void padsOnlyUpToTheWidth()
	{
		// Null pads as if empty; input already wider than the width comes back unchanged.
		assertEquals("00000", FormatStr.padLeft(null, 5));
		assertEquals("00042", FormatStr.padLeft(42, 5));
		assertEquals("123456", FormatStr.padLeft("123456", 5));
		assertEquals("    ", FormatStr.padRight(null, 4));
		assertEquals("ab  ", FormatStr.padRight("ab", 4));
		assertEquals("abcdef", FormatStr.padRight("abcdef", 4));
		// Unlike padRight, fillSpace cuts longer input down to the width.
		assertEquals("   ", FormatStr.fillSpace(null, 3));
		assertEquals("ab ", FormatStr.fillSpace("ab", 3));
		assertEquals("abc", FormatStr.fillSpace("abcd", 3));
	}

	@Test
	void roundsDoublesHalfUp()
	{
		assertEquals("003.14", FormatStr.padLeft(3.14159, 6, 2));
		// 0.125 gives 0.13, where half-even rounding would give 0.12; "-2.50" shows the width is a
		// minimum.
		assertEquals("0.13", FormatStr.padLeft(0.125, 4, 2));
		assertEquals("-2.50", FormatStr.padLeft(-2.5, 4, 2));
	}

	@Test
	void cutsByBytes()
	{
		// Second argument is the start offset, third the length: 2 and 3 on "abcdef" give "cde".
		assertEquals("cde", FormatStr.subString("abcdef", 2, 3));
		assertEquals("bc", FormatStr.subString("abcdef".getBytes(), 1, 2));
		assertThrows(IndexOutOfBoundsException.class, () -> FormatStr.subString("abc", 2, 2));
	}

	@Test
	void parsesNumbersWithNullAndEmptyAsZero()
	{
		assertEquals(0, FormatStr.getInt(null));
		assertEquals(0, FormatStr.getInt(""));
		assertEquals(120, FormatStr.getInt("00120"));
		assertEquals(0L, FormatStr.getLong(null));
		assertEquals(0L, FormatStr.getLong(""));
		assertEquals(9876543210L, FormatStr.getLong("9876543210"));
		// Non-digit input throws instead of falling back to zero.
		assertThrows(NumberFormatException.class, () -> FormatStr.getInt("12a"));
	}
}
