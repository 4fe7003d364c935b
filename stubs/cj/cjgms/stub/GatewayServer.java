/*
 * Stand-in for the gateway server that CJGMSClient calls; the real one can't be had here.
 * It speaks the same wire protocol and answers each request with the caller's own message.
 */
package cj.cjgms.stub;

import cj.cjgms.message.FormatStr;
import cj.cjgms.security.KeyHelper;
import cj.cjgms.security.KeyParser;
import cj.cjgms.security.Seed;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class GatewayServer {

   /**
    * Listens on the loopback address
    *
    * @param        String[] args port
    */
    public static void main(String[] args) throws Exception {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
        System.out.println("Gateway stand-in listening on " + server.getLocalSocketAddress());
        serve(server);
    }

   /**
    * Answers the connections one after another until the server socket is closed
    *
    * @param        ServerSocket server
    */
    public static void serve(ServerSocket server) {
        while (!server.isClosed()) {
            try (Socket sock = server.accept()) {
                DataInputStream is = new DataInputStream(sock.getInputStream());
                OutputStream os    = sock.getOutputStream();

                is.readFully(new byte[6]);    // GETKEY

                byte[] key = FormatStr.padLeft(KeyHelper.getSysKey(), 16).getBytes();
                os.write(key);
                os.flush();
                String realkey = new String(KeyParser.getRealKey(key.clone()));

                byte[] len = new byte[6];
                is.readFully(len);
                byte[] enc = new byte[Integer.parseInt(new String(len))];
                is.readFully(enc);

                Seed seed    = new Seed();
                byte[] reply = seed.encrypt(seed.decrypt(enc, realkey), realkey);
                os.write(FormatStr.padLeft(reply.length + "", 6).getBytes());
                os.write(reply);
                os.flush();
            } catch (Exception e) {
                if (!server.isClosed()) e.printStackTrace();
            }
        }
    }
}
