/*
 * Builds fixed-width error response strings. Each starts with "900", "00" and "V100", followed by
 * five fields totalling 39 characters. After those come the error code, 47 spaces, the message
 * padded to 100, and 800 spaces. One overload leaves the five fields blank; the other copies them
 * from a received message.
 */
package cj.cjgms.message;

public abstract class ResponseMessage {
	/**
	 * The fields before errCode total 48 characters, so a five-character code like "09999" sits at
	 * offsets 48 to 52. A non-numeric errCode makes Integer.parseInt throw.
	 */
	public static String getErrorMessage(String errCode)
	{
		StringBuffer b = new StringBuffer();        
        
		b.append("900");
		b.append("00");
		
		b.append("V100");
		b.append(FormatStr.fillSpace("", 4));
		
		b.append(FormatStr.fillSpace("", 8));
		b.append(FormatStr.fillSpace("", 6));
		
		b.append(FormatStr.fillSpace("", 18));
		b.append(FormatStr.fillSpace("", 3));
		
		b.append(errCode);
		
		b.append(FormatStr.fillSpace("", 47));
		b.append(FormatStr.fillSpace(MessageFactory.getMessage(Integer.parseInt(errCode)), 100));
		b.append(FormatStr.fillSpace("", 800));
		
		return b.toString();
	}
	
	public static String getErrorMessage(String errCode, String data)
    {
        StringBuffer b = new StringBuffer();        
        
        byte[] bytes = data.getBytes();
        byte[] field1= new byte[4];
        byte[] field2= new byte[8];
        byte[] field3= new byte[6];
        byte[] field4= new byte[18];
        byte[] field5= new byte[3];
        
        // Offset 9 skips as many bytes as the "900"+"00"+"V100" header, so fields 1 to 5 are
        // copied from the same offsets they take in the output. data must hold at least 48 bytes,
        // or arraycopy throws.
        int startPosition = 9;
        
        System.arraycopy(bytes, startPosition, field1, 0, field1.length);
        startPosition += field1.length;
        
        System.arraycopy(bytes, startPosition, field2, 0, field2.length);
        startPosition += field2.length;
        
        System.arraycopy(bytes, startPosition, field3, 0, field3.length);
        startPosition += field3.length;
        
        System.arraycopy(bytes, startPosition, field4, 0, field4.length);
        startPosition += field4.length;
        
        System.arraycopy(bytes, startPosition, field5, 0, field5.length);
        startPosition += field5.length;
        
        b.append("900");
        b.append("00");
        
        b.append("V100");
        // new String(byte[]) decodes with the platform default charset, matching the getBytes call
        // above.
        b.append(new String(field1));
        
        b.append(new String(field2));
        b.append(new String(field3));
        
        b.append(new String(field4));
        b.append(new String(field5));
        
        b.append(errCode);
        
        b.append(FormatStr.fillSpace("", 47));
        b.append(FormatStr.fillSpace(MessageFactory.getMessage(Integer.parseInt(errCode)), 100));
        b.append(FormatStr.fillSpace("", 800));
        
        return b.toString();
    }
	
}
