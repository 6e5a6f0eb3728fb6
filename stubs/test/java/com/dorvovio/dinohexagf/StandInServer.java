/*
 * Stand-in for the game's servers, which are not rebuilt here, on this machine's loopback:
 * - notice and ranking, port 5507: notice.asp answers the notice given at the start, as
 *   [digits of the version][version][html]; checkRank2.asp, getRanks2.asp, gift2.asp and
 *   insertgift.asp answer with the form body they received.
 * - purchase, port 14101: reads one request a connection (GpTouchNetwork's packet layout) and
 *   answers unpaid, ack 0, for the item asked. It never answers paid.
 * Natives and GpTouchGameInit reach it when the system property dinohexagf.host is 127.0.0.1.
 */
package com.dorvovio.dinohexagf;

import com.dorvovio.dinohexagf.network.GpTouchConstants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class StandInServer {

	private final HttpServer web;
	private final ServerSocket purchase = new ServerSocket();

	public StandInServer(int noticeVersion, String noticeHtml) throws IOException {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		String version = Integer.toString(noticeVersion);
		byte[] notice = (version.length() + version + noticeHtml).getBytes();
		web = HttpServer.create(new InetSocketAddress(loopback, 5507), 0);
		web.createContext("/notice.asp", exchange -> answer(exchange, notice));
		for (String page : new String[] { "checkRank2", "getRanks2", "gift2", "insertgift" }) {
			web.createContext("/" + page + ".asp",
					exchange -> answer(exchange, exchange.getRequestBody().readAllBytes()));
		}
		web.start();
		purchase.bind(new InetSocketAddress(loopback, 14101));
		Thread purchases = new Thread(this::answerPurchases, "stand-in purchase server");
		purchases.setDaemon(true);
		purchases.start();
	}

	private static void answer(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private void answerPurchases() {
		while (!purchase.isClosed()) {
			try (Socket client = purchase.accept()) {
				DataInputStream in = new DataInputStream(client.getInputStream());
				int length = in.readUnsignedShort();
				in.readUnsignedShort();
				int item = in.readInt();
				in.readFully(new byte[length - 4]);
				DataOutputStream out = new DataOutputStream(client.getOutputStream());
				out.writeShort(GpTouchConstants.RECV_HEADER_SIZE - 4);
				out.writeShort(GpTouchConstants.SC_BUY_ITEM_TSTORE_REQUEST);
				out.writeInt(item);
				out.writeByte(0);
			} catch (IOException e) {
			}
		}
	}

	public void stop() throws IOException {
		web.stop(0);
		purchase.close();
	}
}
