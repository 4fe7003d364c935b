/*
 * Sends data through a Client call and returns its reply. If Client.Call throws, the exception is
 * printed and the caller gets a fixed-layout error response for code 09999 instead of an
 * exception.
 */
package cj.cjgms;

import cj.cjgms.message.ResponseMessage;
import cj.cjgms.net.Client;

public class CJGMSClient
{
  public CJGMSClient()
  {
    
  }
	public String CJGMSCall(String ip, int port, int connectTimeout, int recvTimeout, String data) 
	{
		String ret = null;
		
		try
		{
		  Client client = new Client();
		  ret = client.Call(ip, port, connectTimeout, recvTimeout, data);
		}
		catch (Exception e)
    { 
		  e.printStackTrace();		  
		  // "09999" is parsed to 9999 inside getErrorMessage, which selects the generic
		  // retry-later message text.
		  ret = ResponseMessage.getErrorMessage("09999");		  
    }
		
		return ret;
	}
	public String CJGMSCall(String ip, int port, String data)
	{
		String ret = null;
		
		try
		{
		  Client client = new Client();
		  // This overload passes the fixed values 2 and 5 as the connect and receive timeouts.
		  ret = client.Call(ip, port, 2, 5, data);
		}
		catch (Exception e)
    {
      e.printStackTrace();     
      ret = ResponseMessage.getErrorMessage("09999");      
    }
		
		return ret;
	}
}
