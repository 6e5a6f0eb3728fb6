package com.dorvovio.dinohexagf.network;

import com.dorvovio.dinohexagf.Natives;
import com.dorvovio.dinohexagf.gptouchplus.GpTouchGameInit;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

/**
 * Purchases through the purchase server at GpTouchGameInit.GetBpIp() and GetBpPort(). A request
 * is a SEND_HEADER_SIZE header (body length, CS_BUY_ITEM_TSTORE_REQUEST) and a body (item index,
 * pay code in PAY_CODE_LENGTH bytes, item name); the answer is RECV_HEADER_SIZE bytes (length,
 * SC_BUY_ITEM_TSTORE_REQUEST, item index, ack). All numbers are big-endian.
 */
public class GpTouchNetwork implements GpTouchConstants {

	public GpTouchNetwork(boolean fullNetwork) {
	}

	// The engine calls from the GL thread; the answer reaches it through nativePurchaseState.
	public static void GpTouchRequestPurchase(final int itemIndex, final String payCode,
			final byte[] itemName) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Natives.nativePurchaseState(itemIndex, requestPurchase(itemIndex, payCode, itemName));
			}
		}).start();
	}

	private static int requestPurchase(int itemIndex, String payCode, byte[] itemName) {
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(GpTouchGameInit.GetBpIp(),
					GpTouchGameInit.GetBpPort()), TIMEOUT_MILLI);
			socket.setSoTimeout(TIMEOUT_MILLI);
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			out.writeShort(4 + PAY_CODE_LENGTH + itemName.length);
			out.writeShort(CS_BUY_ITEM_TSTORE_REQUEST);
			out.writeInt(itemIndex);
			out.write(Arrays.copyOf(payCode.getBytes(), PAY_CODE_LENGTH));
			out.write(itemName);
			out.flush();

			DataInputStream in = new DataInputStream(socket.getInputStream());
			in.readShort();
			int code = in.readUnsignedShort();
			in.readInt();
			int ack = in.readByte();
			if (code != SC_BUY_ITEM_TSTORE_REQUEST) {
				return GPTOUCH_IAP_ACK_ERROR;
			}
			return ack == ACK_OK ? GPTOUCH_IAP_ACK_OK : GPTOUCH_IAP_ACK_CANCEL;
		} catch (IOException e) {
			return GPTOUCH_IAP_ACK_ERROR;
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
