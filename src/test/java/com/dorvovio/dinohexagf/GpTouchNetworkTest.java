/*
 * Runs GpTouchNetwork's purchase path over real sockets, reading the result from the arguments of
 * the engine's nativePurchaseState call. purchase asks for item 7 with pay code PAY01 and item
 * name gem, then waits for that callback. The cases are a StandInServer running, no server at all,
 * and a server on loopback port 14101 written in the test that answers with ACK_OK.
 */
package com.dorvovio.dinohexagf;

import static org.junit.Assert.assertArrayEquals;

import com.dorvovio.dinohexagf.network.GpTouchConstants;

import org.junit.Before;
import org.junit.Test;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class GpTouchNetworkTest extends NativesTestBase {
	@Before
	public void setUp() {
		launch();
	}

	private static Object[] purchase() throws Exception {
		call("GpTouchRequestPurchase", 7, "PAY01", "gem".getBytes());
		// The request runs on a thread of its own, so this waits for the callback rather than
		// reading a return value.
		return await("nativePurchaseState");
	}

	@Test
	public void standInServerAnswersUnpaid() throws Exception {
		StandInServer server = new StandInServer(1, "");
		try {
			assertArrayEquals(new Object[] { 7, (int) GpTouchConstants.GPTOUCH_IAP_ACK_CANCEL }, purchase());
		} finally {
			server.stop();
		}
	}

	@Test
	public void unreachableServerIsAnError() throws Exception {
		// With nothing listening, the connection fails and the result is GPTOUCH_IAP_ACK_ERROR.
		assertArrayEquals(new Object[] { 7, (int) GpTouchConstants.GPTOUCH_IAP_ACK_ERROR }, purchase());
	}

	// A server of the tests' own that answers paid, keeping the request it read.
	@Test
	public void paidAnswerIsOk() throws Exception {
		// Room for the whole request: 4 header bytes, 4 for the item index, PAY_CODE_LENGTH bytes,
		// and 3 for gem.
		byte[] request = new byte[4 + 4 + GpTouchConstants.PAY_CODE_LENGTH + 3];
		try (ServerSocket server = new ServerSocket(14101, 1, InetAddress.getLoopbackAddress())) {
			Thread paid = new Thread(() -> {
				try (Socket client = server.accept()) {
					new DataInputStream(client.getInputStream()).readFully(request);
					DataOutputStream out = new DataOutputStream(client.getOutputStream());
					// The length is skipped by the reader, and the code, item and ack that follow
					// decide the result.
					out.writeShort(5);
					out.writeShort(GpTouchConstants.SC_BUY_ITEM_TSTORE_REQUEST);
					out.writeInt(7);
					out.writeByte(GpTouchConstants.ACK_OK);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			paid.start();
			assertArrayEquals(new Object[] { 7, (int) GpTouchConstants.GPTOUCH_IAP_ACK_OK }, purchase());
			// Joins the server thread so the request array is fully read before it is checked.
			paid.join();
		}
		// The body length 17 is 4 + PAY_CODE_LENGTH + 3, so PAY_CODE_LENGTH is 10 here: PAY01 plus
		// five zero bytes of padding. Bytes 2, 4 are the request code, and item 7 follows as a
		// big-endian int.
		assertArrayEquals(new byte[] { 0, 17, 2, 4, 0, 0, 0, 7, 'P', 'A', 'Y', '0', '1', 0, 0, 0, 0, 0,
				'g', 'e', 'm' }, request);
	}
}
