/*
 * Tests the Natives entry points that the engine uses for device and app services, each on a
 * freshly launched activity. They cover volume keys, asset and file access, the check on resume,
 * locale, phone number and device id, the clock and push item state, outside links, and finishing.
 * Results bound for the engine are read from ShadowNatives with await; some methods are reached
 * through the call helper and others directly.
 */
package com.dorvovio.dinohexagf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.dorvovio.dinohexagf.gptouchplus.GpTouchActivity;
import com.dorvovio.dinohexagf.gptouchplus.GpTouchGameInit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Calendar;

public class NativesTest extends NativesTestBase {
	@Before
	public void setUp() {
		launch();
	}

	/**
	 * Reads an asset whole, to compare with the bytes the engine received.
	 */
	private byte[] asset(String name) throws Exception {
		try (InputStream in = natives.getAssets().open(name)) {
			return in.readAllBytes();
		}
	}

	@Test
	public void volumeKeysMoveTheMusicVolume() {
		AudioManager audio = (AudioManager) natives.getSystemService(Context.AUDIO_SERVICE);
		// Starts from 5 so one step up and one step down can be seen: 6, then 5 again.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertTrue(natives.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(natives.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void assetsReachTheEngine() throws Exception {
		byte[] png = asset("image.png");
		// A present image returns 1 and sends its bytes unchanged, while a missing one returns 0.
		assertEquals(1, call("loadTextureFromImage", "image.png"));
		assertArrayEquals(png, (byte[]) await("nativeSetTexture")[0]);
		assertEquals(0, call("loadTextureFromImage", "missing.png"));
		// getResFileSize also returns 1 and hands over the same bytes through
		// nativeSetDataForSize.
		assertEquals(1, call("getResFileSize", "image.png"));
		assertArrayEquals(png, (byte[]) await("nativeSetDataForSize")[0]);
		// isAssetExist returns the asset's byte length, and 0 when the asset is missing.
		assertEquals(png.length, call("isAssetExist", "image.png"));
		assertEquals(0, call("isAssetExist", "missing.png"));
		assertArrayEquals(png, (byte[]) call("readAssete", "image.png"));

		// text.txt yields 2 strings, kept in Natives.getString in file order.
		assertEquals(2, call("readTextFile", "text.txt"));
		assertArrayEquals(new String[] { "공룡", "육각형" }, Natives.getString);
		call("getJavaString", "공룡");
		// The string goes back to the engine as KSC5601 bytes.
		assertArrayEquals("공룡".getBytes("KSC5601"), (byte[]) await("nativeSetString")[0]);
	}

	@Test
	public void filesAreSavedAndReadBackInTheAppsFiles() throws Exception {
		// isFileExist returns the file's size, 0 when the file is absent, and 3 after three bytes
		// are saved.
		assertEquals(0, call("isFileExist", "save.dat"));
		call("saveFile", "save.dat", new byte[] { 1, 2, 3 });
		assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) call("loadFile", "save.dat"));
		assertEquals(3, call("isFileExist", "save.dat"));
		// An empty file saves and loads back as an empty array.
		call("saveFile", "empty.dat", new byte[0]);
		assertArrayEquals(new byte[0], (byte[]) call("loadFile", "empty.dat"));
		assertEquals(natives.getFilesDir().getAbsolutePath(), call("getAbsolueFilePath"));
	}

	@Test
	public void cheatAppEndsTheGameThroughAnUncancellableDialog() {
		assertNull(ShadowDialog.getLatestDialog());
		PackageInfo cheat = new PackageInfo();
		cheat.packageName = "cn.luomao.gamekiller";
		// Installing this package makes the next resume show the dialog.
		shadowOf(natives.getPackageManager()).installPackage(cheat);

		controller.pause().resume();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog can't be cancelled, so only its positive button leads on, and that finishes
		// the activity.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the pending main-thread work before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(natives.isFinishing());
	}

	@Test
	public void nationFollowsTheLocale() {
		// The default locale gives nation 1, both through Natives and through GpTouchGameInit.
		assertEquals(1, Natives.OnGetNation());
		assertEquals(1, GpTouchGameInit.GetCurNation());
		RuntimeEnvironment.setQualifiers("ko-rKR");
		// Relaunches so the ko-rKR qualifiers take effect, after which the nation is 0.
		launch();
		assertEquals(0, Natives.OnGetNation());
		assertEquals(0, GpTouchGameInit.GetCurNation());
	}

	@Test
	public void phoneNumbersKeepTheirLastTenDigitsAndDeviceIdIsTheDevices() throws Exception {
		// With no line number set, getPhoneNumber still reads 01012345678, while
		// getSendPhoneNumber gives an empty string.
		assertEquals("01012345678", new String((byte[]) call("getPhoneNumber")));
		assertEquals("", GpTouchActivity.getSendPhoneNumber(natives));
		TelephonyManager phone = (TelephonyManager) natives.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setLine1Number("+821012345678");
		// The number with country code, +821012345678, comes out from both methods in the local
		// form 01012345678.
		assertEquals("01012345678", new String((byte[]) call("getPhoneNumber")));
		assertEquals("01012345678", GpTouchActivity.getSendPhoneNumber(natives));
		shadowOf(phone).setDeviceId("356938035643809");
		assertEquals("356938035643809", Natives.getDeviceId(natives));
	}

	@Test
	public void clockPushItemAndLicenceFlag() {
		Calendar now = Calendar.getInstance();
		assertEquals(now.get(Calendar.YEAR), Natives.OnGetSystemYear());
		// The month is 1-based for the engine: Calendar's 0-based month plus 1.
		assertEquals(now.get(Calendar.MONTH) + 1, Natives.OnGetSystemMonth());
		assertEquals(now.get(Calendar.DAY_OF_MONTH), Natives.OnGetSystemDay());
		assertEquals(now.get(Calendar.HOUR_OF_DAY), Natives.OnGetSystemHour());

		// The push item state reads back what SetPushItem stored, until OnsetPushItemState resets
		// it to 0.
		GpTouchGameInit.SetPushItem(2);
		assertEquals(2, Natives.OnGetPushItemState());
		Natives.OnsetPushItemState();
		assertEquals(0, Natives.OnGetPushItemState());

		assertFalse(Natives.OnGetAppFlag());
	}

	@Test
	public void linksOpenInViewAndTheStore() {
		Natives.jumpToURL("http://example.com/page");
		Intent view = shadowOf(natives).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://example.com/page"), view.getData());

		// The store link uses its own intent action, carrying the given URI as data.
		Natives.jumpToOzstoreUpdate("ozstore://update");
		Intent store = shadowOf(natives).getNextStartedActivity();
		assertEquals("ozstore.external.linked", store.getAction());
		assertEquals(Uri.parse("ozstore://update"), store.getData());
	}

	@Test
	public void destroyAppFinishesTheGame() {
		// The activity is finishing as soon as the call returns, with no looper run needed.
		Natives.OnDestroyApp();
		assertTrue(natives.isFinishing());
	}
}
