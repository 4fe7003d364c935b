/*
 * Maps numeric error codes to fixed Korean message texts that are placed into error responses.
 * Unknown codes get the same generic text as 9999.
 */
package cj.cjgms.message;

public abstract class MessageFactory {

	/**
	 * Each constant name carries the code it answers in getMessage, with codes 4 and 10 written as
	 * 0004 and 0010.
	 */
	private static final String ERROR_0004 = "전문 유형의 값이 이상합니다.";

	private static final String ERROR_0010 = "응답코드 입력 오류입니다.";

	private static final String ERROR_9004 = "회선실패가 발생하였습니다.";

	private static final String ERROR_9511 = "세션키 요청 중 오류가 발생하였습니다.";

	private static final String ERROR_9512 = "세션키 수신 중 오류가 발생하였습니다.";

	private static final String ERROR_9521 = "데이터 암호화 중 오류가 발생하였습니다.";

	private static final String ERROR_9522 = "데이터 복호화 중 오류가 발생하였습니다.";

	private static final String ERROR_9531 = "데이터 버퍼 전송 중 오류가 발생하였습니다.";

	private static final String ERROR_9532 = "데이터 버퍼 수신 중 오류가 발생하였습니다.";

	private static final String ERROR_9533 = "데이터 수신 중 오류가 발생하였습니다.";

	private static final String ERROR_9534 = "데이터 송신 중 오류가 발생하였습니다.";

	/**
	 * This text has an embedded newline, which stays inside the 100-wide message field when
	 * fillSpace pads it.
	 */
	private static final String ERROR_9999 = "처리중 오류가 발생하였습니다.\n잠시 후에 다시 시도하여주시기 바랍니다.";


	
	
	/**
	 * The code is an int, so callers pass Integer.parseInt of their string code; "09999" and
	 * "9999" both land on case 9999. An unlisted code such as 1234 falls to the default and gets
	 * the ERROR_9999 text.
	 */
	public static String getMessage(int errorCode)
	{
		String str = null;
		
		switch (errorCode) {
		case  4:		str = ERROR_0004;
						break;
		case 10:		str = ERROR_0010;
						break;
		case 9004:	str = ERROR_9004;
						break;
		case 9511:	str = ERROR_9511;
						break;
		case 9512:	str = ERROR_9512;
						break;
		case 9521:	str = ERROR_9521;
						break;
		case 9522:	str = ERROR_9522;
						break;
		case 9531:	str = ERROR_9531;
						break;
		case 9532:	str = ERROR_9532;
						break;
		case 9533:	str = ERROR_9533;
						break;
		case 9534:	str = ERROR_9534;
						break;
		case 9999:	str = ERROR_9999;
						break;
		default: str = ERROR_9999;
		}
		
		return str;
	}
	
	
	
}
