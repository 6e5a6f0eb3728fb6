/*
 * Runs Natives' web features under Robolectric against StandInServer on loopback: the notice
 * download that saves a version file and an HTML file, the webview toggle, and the ranking packet
 * with the answer the engine reads back. The tests reach private static members through
 * NativesTestBase.call. They poll the response state or the saved files, sleeping between tries,
 * because the work finishes on other threads.
 */
package com.dorvovio.dinohexagf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class WebTest extends NativesTestBase {
	private StandInServer server;

	@After
	public void stopServer() throws Exception {
		if (server != null) {
			server.stop();
		}
	}

	private static File file(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	/** The file's text once it holds the text wanted, waited for. */
	private static String awaitFile(String name, String wanted) throws Exception {
		// Existence is checked first because Files.readString throws on a missing file. After 200
		// tries of 50 ms (about 10 s), the text is returned even if it never matched, so the
		// caller's assertEquals shows what was actually saved.
		for (int i = 0; i < 200 && !(file(name).exists()
				&& Files.readString(file(name).toPath()).equals(wanted)); i++) {
			Thread.sleep(50);
		}
		return Files.readString(file(name).toPath());
	}

	/**
	 * The main looper is idled each round so work posted to it runs. Only 1 (answer received) and
	 * 3 (failure) end the wait. Any other value is returned as it stands after about 10 s.
	 */
	private static int awaitNetworkState() throws Exception {
		int state = 0;
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			state = (Integer) call("GpTouchResponseHandler");
			if (state == 1 || state == 3) {
				break;
			}
			Thread.sleep(50);
		}
		return state;
	}

	@Test
	public void newerNoticeIsSavedAndShown() throws Exception {
		// The served body is "212<p>new</p>": two version digits, then 12, then the HTML. The test
		// expects the saved HTML to gain a trailing newline.
		server = new StandInServer(12, "<p>new</p>");
		launch();
		assertEquals("12", awaitFile("noticever", "12"));
		assertEquals("<p>new</p>\n", Files.readString(file("notice.html").toPath()));

		Natives.SetWebView(true);
		assertEquals(View.VISIBLE, Natives.webview.getVisibility());
		Natives.SetWebView(false);
		assertEquals(View.GONE, Natives.webview.getVisibility());
	}

	@Test
	public void noticeNotNewerLeavesTheSavedOne() throws Exception {
		// The version file and HTML are seeded before launch. Served version 3 is lower than 5,
		// and the test expects the version file to be rewritten to "3" while the HTML stays "old".
		Files.writeString(file("noticever").toPath(), "5");
		Files.writeString(file("notice.html").toPath(), "old");
		server = new StandInServer(3, "<p>older</p>");
		launch();
		assertEquals("3", awaitFile("noticever", "3"));
		assertEquals("old", Files.readString(file("notice.html").toPath()));
	}

	@Test
	public void rankingPacketIsPostedAndTheAnswerReceived() throws Exception {
		server = new StandInServer(1, "");
		launch();
		TelephonyManager phone = (TelephonyManager) natives.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setLine1Number("+821012345678");
		Natives.callSendWebPacket(0, 1, 2, 3, 4, 5);
		assertEquals(1, awaitNetworkState());

		// ISO-8859-1 maps each byte to one char, so the string's length equals the byte count
		// compared below.
		String answer = new String((byte[]) call("GpTouchReceiveData"), StandardCharsets.ISO_8859_1);
		assertTrue(answer, answer.startsWith("nn=")
				&& answer.endsWith("&kill_count=1&play_time=2&total_score=3&cur_stage=4&player_level=5"));
		assertEquals(answer.length(), call("GpTouchReceiveLength"));
		natives.OnHttpTaskFinish(null);
		assertEquals(0, call("GpTouchReceiveLength"));
	}

	@Test
	public void rankingFailsWithoutNetworkOrServer() throws Exception {
		launch();
		Natives.callSendWebPacket(1, 0, 0, 0, 0, 0);
		assertEquals(3, awaitNetworkState());

		ConnectivityManager connectivity =
				(ConnectivityManager) natives.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		server = new StandInServer(1, "");
		Natives.callSendWebPacket(1, 0, 0, 0, 0, 0);
		// This is read without waiting. The server is up now, but the state was already 3 from the
		// send above.
		assertEquals(3, call("GpTouchResponseHandler"));
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		Natives.callSendWebPacket(1, 0, 0, 0, 0, 0);
		assertEquals(3, call("GpTouchResponseHandler"));
	}
}
