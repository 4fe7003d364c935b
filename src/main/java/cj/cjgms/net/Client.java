/*
 * Call performs one encrypted request/response exchange over TCP. It opens a socket with connect
 * and read timeouts and sends GETKEY. It reads a 16-byte key, derives the working key through
 * KeyParser, and sends a 6-character length header followed by the Seed-encrypted MS949 message.
 * It then reads the framed reply, decrypts it and validates it. Each failing step stores its own
 * error message in rs and rethrows, and all streams are closed in finally.
 */
package cj.cjgms.net;

import cj.cjgms.message.FormatStr;
import cj.cjgms.message.ResponseMessage;
import cj.cjgms.security.KeyParser;
import cj.cjgms.security.Seed;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.Charset;

public class Client {

    /**
     * One charset serves the outgoing message, every error message and the final decoding, so
     * error text and real responses come back decoded the same way.
     */
    private static final Charset MS949 = Charset.forName("MS949");

   /**
    * Sends the message encrypted as MS949 and returns the decrypted response
    * (or an error message) decoded as MS949.
    *
    * @param        String ip
    * @param        int port
    * @param        int cto connect timeout in seconds
    * @param        int rto read timeout in seconds
    * @param        String message
    */
    public String Call(String ip, int port, int cto, int rto, String message) {
        Socket sock        = null;
        DataInputStream is = null;
        OutputStream os    = null;
        byte[] rs          = null;
        Seed seed          = null;
        byte[] key         = new byte[16];
        byte[] realkey     = null;

        try {
            try {
                SocketAddress endpoint = new InetSocketAddress(ip, port);
                sock = new Socket();
                // The read timeout is set before connecting so every later read is bounded,
                // including the key, the length header and the body. Seconds become milliseconds,
                // e.g. rto 30 gives 30000; under the Socket API, 0 means wait forever.
                sock.setSoTimeout(rto * 1000);
                sock.connect(endpoint, cto * 1000);
            } catch (Exception e) {
                rs = ResponseMessage.getErrorMessage("09004", message).getBytes(MS949);
                // Rethrowing skips the remaining steps, and the outer catch keeps this
                // step-specific rs because it only fills rs when it is still null.
                throw new Exception(e);
            }
            is = new DataInputStream(sock.getInputStream());
            os = sock.getOutputStream();

            //encryption key request
            try {
                os.write("GETKEY".getBytes());
                os.flush();
            } catch (Exception e) {
                rs = ResponseMessage.getErrorMessage("09511", message).getBytes(MS949);
                throw new Exception(e);
            }

            //encryption key holding
            try {
                // readFully blocks until all 16 bytes arrive; it throws if the stream ends early
                // or the read timeout expires.
                is.readFully(key, 0, 16);
                // KeyParser rewrites the passed array in place and returns it, so key and realkey
                // are the same buffer afterwards.
                realkey = getRealKey(key);
            } catch (Exception e) {
                rs = ResponseMessage.getErrorMessage("09512", message).getBytes(MS949);
                throw new Exception(e);
            }

            //message encryption and 6-digit length header
            seed = new Seed();

            byte[] enc_data = null;
            String szlen   = null;
            try {
            	enc_data  = seed.encrypt(message.getBytes(MS949), new String(realkey));
                // The header is the ciphertext byte count padded to six characters, e.g. 32 bytes
                // of ciphertext give the text 32 padded to width 6.
                szlen    = FormatStr.padLeft(enc_data.length+"", 6);
            } catch (Exception e) {
                rs = ResponseMessage.getErrorMessage("09521", message).getBytes(MS949);
                throw new Exception(e);
            }
			
			try {
                os.write(szlen.getBytes());
            } catch (Exception e) {
                rs = ResponseMessage.getErrorMessage("09531", message).getBytes(MS949);
                throw new Exception(e);
            }

            //encrypted data sending
            try {
                os.write(enc_data, 0, enc_data.length);
                os.flush();
            } catch (Exception e) {
                rs = ResponseMessage.getErrorMessage("09534", message).getBytes(MS949);
                throw new Exception(e);
            }
            
            // The reply uses the same framing as the request: a 6-byte decimal length, then that
            // many encrypted bytes.
            byte[] rcvLen = new byte[6];
            try {
                is.readFully(rcvLen, 0, 6);
            } catch (Exception e) {
                rs = ResponseMessage.getErrorMessage("09532", message).getBytes(MS949);
                throw new Exception(e);
            }
            // This parse sits outside the step tries, so a non-numeric header reaches the outer
            // catch with rs still null and produces the generic 09999 message.
            int size = Integer.parseInt(new String(rcvLen));
            byte[] buffer = new byte[size];
            try {
                is.readFully(buffer, 0, size);
            } catch (Exception e) {
                rs = ResponseMessage.getErrorMessage("09533", message).getBytes(MS949);
                throw new Exception(e);
            }
            try {
                rs = seed.decrypt(buffer, new String(realkey));
            } catch (Exception e) {
                e.printStackTrace();
                rs = ResponseMessage.getErrorMessage("09522", message).getBytes(MS949);
                throw new Exception(e);
            }

            // response code at bytes 48..52 must be present and numeric
            for(int i=48;i<53;i++) {
                if(i >= rs.length || !Character.isDigit((char)rs[i])) {
                    rs = ResponseMessage.getErrorMessage("00010", message).getBytes(MS949);
                    throw new Exception();
                }
            }
        } catch (Exception e) {
            // Only exceptions thrown outside the step tries arrive here with rs unset, such as
            // getInputStream or the header parse.
            if(rs == null) rs = ResponseMessage.getErrorMessage("09999").getBytes(MS949);
        } finally {
            try { 
                // Each close has its own try, so a failing close does not prevent the others from
                // running.
                try {if(is != null) is.close();} catch(Exception e){}
                try {if(os != null) os.close();} catch(Exception e){}
                try {if(sock != null) sock.close();} catch(Exception e){}
            } catch (Exception e) {
            }
        }

        String ret= null;
        try {
        	ret= new String(rs, MS949);
        } catch(Exception e) {
        	e.printStackTrace();
        }
        return ret;
    }

   /**
    * Key making
    *
    * @param        byte[] raw_key 16byte
    * @return       byte[] key 16byte
    */
    private byte[] getRealKey(byte[] raw_key) {
        // The derived key is built as follows: each byte becomes the digit character of (b*i+1)*17
        // % 10, e.g. 0 at index 0 gives 7. Bytes 4-8 are then swapped with bytes 11-15.
        return KeyParser.getRealKey(raw_key);
    }
}
