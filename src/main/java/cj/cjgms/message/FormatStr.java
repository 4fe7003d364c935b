/*
 * Static text helpers for fixed-width message fields: zero left-padding, space right-padding,
 * width fitting by byte count, and number parsing that maps null and empty to zero.
 */
package cj.cjgms.message;

public abstract class FormatStr {




	/**
	 * Null becomes empty, and zeros are prepended until the length reaches pad; longer values come
	 * back unchanged. For example, padLeft(42, 5) gives "00042".
	 */
	public static String padLeft(Object value, int pad) {
		StringBuffer sb = new StringBuffer();		
		if(null != value)
		  sb.append(value.toString());
		
        try
        {
        	// The length is captured before the loop because each insert grows sb, and a bound
        	// read from sb itself would shift while looping.
        	int size = sb.length();
        	
		    for(int i = 0; i < (pad - size); i++)
		    	sb.insert(0, "0");				    
        }
        catch(Exception e)
		{
        	e.printStackTrace();
		}
        
        return sb.toString();
	}

	public static String padLeft(boolean value, int pad) {
		if (value)
			return padLeft("true", pad);
		return padLeft("false", pad);
	}

	public static String padLeft(char value, int pad) {
		return padLeft(Character.toString(value), pad);
	}
	
	
	/**
	 * Appends spaces up to pad characters; padRight("ab", 4) gives "ab  ", and a null value gives
	 * pad spaces.
	 */
	public static String padRight(Object value, int pad) {
		StringBuffer s = new StringBuffer();
		if (value != null)
			s.append(value.toString());
        try
        {
        	int size = s.length();
        	
		        for (int i = 0; i < pad - size; i++)
		            s.append(" ");
        }
        catch(Exception e)
		{
        	e.printStackTrace();
		}
		return s.toString();
	}

	public static String padRight(boolean value, int pad) {
		if (value)
			return padRight("true", pad);
		return padRight("false", pad);
	}

	public static String padRight(char value, int pad) {
		return padRight(Character.toString(value), pad);
	}
	

	public static String padLeft(long value, int pad) {
		return padLeft(Long.toString(value), pad);
	}
	

	/**
	 * Formats with dec decimals, then zero-pads after any minus sign to pad characters, e.g.
	 * padLeft(3.14159, 6, 2) gives "003.14" and padLeft(-2.5, 6, 2) gives "-02.50".
	 */
	public static String padLeft(double value, int pad, int dec) {
		StringBuffer	s			= new StringBuffer();
		if (value < 0) {
			value = Math.abs(value);
			s.append("-");
		}
		
		// Adds half of the last kept decimal place so the truncating digit loop rounds. For
		// 3.14159 with dec 2 it adds 0.005, giving 3.14659, which prints as "3.14".
		value += Math.pow(10, -dec) / 2.0;
		// The exponent is the number of integer digits minus one, clamped to 0 so values below 1
		// still print one integer digit. For 123.4 it is 2.
		int exponent = (int) Math.max(Math.floor(Math.log(value) / Math.log(10)), 0);
		// Scales the value into the range [1, 10) so that (int) value is the leading digit at each
		// step.
		value /= Math.pow(10, exponent);
		// emit one digit per step, inserting the decimal point after the integer part
		for (int i = 0; i < exponent + dec + 1; i++) {
			s.append((int) value);
			value = (value - (int) value) * 10;
			if (i == exponent)
				s.append(".");
		}
		// The minus sign stays in front, and zeros go after it within the remaining pad - 1
		// characters.
		if (s.charAt(0) == '-')
			return "-" + padLeft(s.substring(1), pad - 1);
		return padLeft(s.toString(), pad);
	}
	
	/**
	 * Right-pads with spaces to totalLength, or cuts a longer value to totalLength bytes with
	 * subString; null is treated as empty.
	 */
	public static String fillSpace(String str, int totalLength) 
	{
		StringBuffer ss = new StringBuffer();
		
		try	
	    {				   
			ss.append(str == null ? "" : str);
			int len = ss.length();
			
			// The length check counts chars, while the cut below counts bytes in the platform
			// default charset.
			if(len <= totalLength) 
			{
			  for(int i = 0; i < (totalLength - len); i++) 
				  ss.append(" ");					  
			}
			else 
			  ss = new StringBuffer(subString(ss.toString(), 0, totalLength));
			
	    }    
	    catch(Exception e) 
	    {
	    	e.printStackTrace();
	    }
		
		return ss.toString();
	}
	/**
	 * Copies length bytes of the default-charset encoding starting at start, then decodes them
	 * back. System.arraycopy throws IndexOutOfBoundsException if the range passes the end.
	 */
	public static String subString(String str, int start, int length) {
		String ret = null;
		
		byte[] oldArray = str.getBytes();
		byte[] newArray = new byte[length];		
		System.arraycopy(oldArray, start, newArray, 0, length);
		ret = new String(newArray);
		
		return ret;
	}    
	
	public static String subString(byte[] str, int start, int length) {
		String ret = null;
		
		byte[] newArray = new byte[length];
		System.arraycopy(str, start, newArray, 0, length);
		ret = new String(newArray);
		
		return ret;
	}    
	
	/**
	 * Null and "" give 0. Any other text goes to Integer.parseInt, which throws
	 * NumberFormatException on non-digits or surrounding spaces.
	 */
	public static int getInt(String value) 
    {
		int result = 0;
		
		if(value == null)
    	  result = 0;
		else if(value.equals(""))
		  result = 0;
		else 
		  result = Integer.parseInt(value);		
    	
    	return result;
    }
	
	
	public static long getLong(String value) 
    {
		long result = 0;
		
		if(value == null)
    	  result = 0L;
		else if(value.equals(""))
		  result = 0L;
		else 
		  result = Long.parseLong(value);		
    	
    	return result;
    }
}
