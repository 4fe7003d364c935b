/*
 * Runs CJGMSClient.CJGMSCall end to end against GatewayServer on a loopback port, which decrypts
 * each request and sends the same bytes back encrypted, so a good call returns its own message.
 * Error cases are checked by fixed offsets in the response: header fields in characters 0 to 48,
 * the code in 48 to 53 and the message text in 100 to 200.
 */
package cj.cjgms;

import static org.junit.jupiter.api.Assertions.*;

import cj.cjgms.message.MessageFactory;
import cj.cjgms.message.ResponseMessage;
import cj.cjgms.stub.GatewayServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CJGMSClientTest {

	/**
	 * 48 characters long, so the five characters that each test appends sit exactly in the code
	 * field at 48 to 53.
	 */
	private static final String HEADER = "0200 V100TEST20261217123456REQUEST-ID-0000001001";

	private static ServerSocket gateway;

	private final CJGMSClient client = new CJGMSClient();

	@BeforeAll
	static void startGateway() throws Exception
	{
		// Port 0 lets the system pick a free port, which the tests read back with getLocalPort.
		gateway = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(() -> GatewayServer.serve(gateway));
		// A daemon thread cannot keep the JVM alive; the serve loop ends once stopGateway closes
		// the socket.
		t.setDaemon(true);
		t.start();
	}

	@AfterAll
	static void stopGateway() throws Exception
	{
		gateway.close();
	}

	/**
	 * Binds a free port and closes it on return, so a connection to that port normally finds no
	 * listener.
	 */
	private static int closedPort() throws Exception
	{
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return s.getLocalPort();
		}
	}

	@Test
	void bothFormsReturnTheGatewaysReply()
	{
		String ascii = HEADER + "00000hello gateway";
		String korean = HEADER + "00000안녕하세요 게이트웨이";

		assertEquals(ascii, client.CJGMSCall("127.0.0.1", gateway.getLocalPort(), ascii));
		// The five-argument form with connect and receive timeouts; the Korean text checks that
		// multi-byte characters come back intact.
		assertEquals(korean, client.CJGMSCall("127.0.0.1", gateway.getLocalPort(), 1, 3, korean));
	}

	@Test
	void aReplyThatArrivesAByteAtATimeIsReadWhole() throws Exception
	{
		// a proxy that hands on the gateway's key, length and reply one byte at a time
		try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread t = new Thread(() -> {
				try (Socket in = proxy.accept(); Socket out = new Socket(InetAddress.getLoopbackAddress(), gateway.getLocalPort())) {
					// Without Nagle's algorithm each single-byte write below leaves as its own
					// segment, so the client really reads the key, length and reply in fragments.
					in.setTcpNoDelay(true);
					Thread up = new Thread(() -> {
						// Client-to-gateway bytes are forwarded unchanged on a separate thread.
						try { in.getInputStream().transferTo(out.getOutputStream()); } catch (Exception e) { }
					});
					up.setDaemon(true);
					up.start();
					InputStream from = out.getInputStream();
					OutputStream to = in.getOutputStream();
					for (int b; (b = from.read()) >= 0; Thread.sleep(2))
						to.write(b);
				} catch (Exception e) {
				}
			});
			t.setDaemon(true);
			t.start();

			String message = HEADER + "00000hello gateway";
			assertEquals(message, client.CJGMSCall("127.0.0.1", proxy.getLocalPort(), message));
		}
	}

	@Test
	void aClosedPortGivesTheLineFailureResponse() throws Exception
	{
		String r = client.CJGMSCall("127.0.0.1", closedPort(), HEADER + "00000hello");

		// An error response keeps characters 9 to 48 of the request header and puts "90000V100" in
		// front.
		assertEquals("90000V100" + HEADER.substring(9), r.substring(0, 48));
		assertEquals("09004", r.substring(48, 53));
		assertEquals("회선실패가 발생하였습니다.", r.substring(100, 200).trim());
	}

	@Test
	void aReplyWithLettersForItsCodeGivesThe00010Response()
	{
		// The gateway echoes the request, so the reply's code field holds letters, which the
		// client answers with code 00010.
		String r = client.CJGMSCall("127.0.0.1", gateway.getLocalPort(), HEADER + "0A0B0hello");

		assertEquals("00010", r.substring(48, 53));
		assertEquals(MessageFactory.getMessage(10), r.substring(100, 200).trim());
	}

	@Test
	void aShortMessageToAClosedPortGivesThePlain09999Response() throws Exception
	{
		// "short" is shorter than the 48-character header, so the result must equal the error
		// response built without copied header fields.
		assertEquals(ResponseMessage.getErrorMessage("09999"), client.CJGMSCall("127.0.0.1", closedPort(), "short"));
	}

	@Test
	void aServerThatNeverAnswersTimesOutWaitingForTheKey() throws Exception
	{
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// The socket accepts into its backlog but never sends the key, so the one-second
			// receive timeout expires and code 09512 comes back.
			String r = client.CJGMSCall("127.0.0.1", silent.getLocalPort(), 1, 1, HEADER + "00000hello");

			assertEquals("09512", r.substring(48, 53));
		}
	}
}
