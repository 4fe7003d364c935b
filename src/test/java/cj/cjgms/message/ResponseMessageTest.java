/*
 * Checks the fixed 1000-character error response: its prefix, code field at 48, message text at
 * 100, and the header copied from request data.
 */
package cj.cjgms.message;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ResponseMessageTest {

	@Test
	void buildsTheFixedLayoutErrorResponse()
	{
		String r = ResponseMessage.getErrorMessage("09004");

		assertEquals(1000, r.length());
		assertTrue(r.startsWith("90000V100"));
		assertEquals("09004", r.substring(48, 53));
		assertTrue(r.startsWith(MessageFactory.getMessage(9004), 100));
	}

	@Test
	void copiesTheHeaderFieldsFromTheData()
	{
		String header = "0200 V100ABCD20261217123456REQUEST-ID-0000001XYZ";
		// Request data is the 48-character header, a code field and text.
		String r = ResponseMessage.getErrorMessage("00010", header + "00000text");

		assertEquals("90000V100" + header.substring(9), r.substring(0, 48));
		assertEquals("00010", r.substring(48, 53));
		assertTrue(r.startsWith(MessageFactory.getMessage(10), 100));
	}

	@Test
	void fallsBackToThe9999TextForAnUnknownCode()
	{
		// Any code without its own text gets the text of 9999.
		assertEquals(MessageFactory.getMessage(9999), MessageFactory.getMessage(1234));
	}
}
