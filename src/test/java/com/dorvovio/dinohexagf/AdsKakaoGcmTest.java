/*
 * Robolectric tests of the ad, link-sharing and push registration calls in Natives, each run on a
 * freshly launched activity. The ad test shows that the interstitial state only changes once the
 * main looper runs. The link test shows that the call returns false and starts nothing until an
 * activity takes the kakaolink scheme. The push test shows that registering starts a service only
 * when no id is stored, and that turning it off sends an unregister intent.
 */
package com.dorvovio.dinohexagf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import com.dorvovio.dinohexagf.gptouchplus.GpTouchGameInit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

public class AdsKakaoGcmTest extends NativesTestBase {
	@Before
	public void setUp() {
		launch();
	}

	@Test
	public void interstitialLoadsAndClosesAndBannerShowsAndHides() {
		Natives.OnSetFullAdMob(true);
		assertEquals(0, Natives.OnGetFullAdState());
		// Runs the pending main-thread work; the state reads 1 only after it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, Natives.OnGetFullAdState());
		Natives.OnSetFullAdView(true);
		shadowOf(Looper.getMainLooper()).idle();
		// After the interstitial is shown, GpTouchGameInit reports state 3.
		assertEquals(3, GpTouchGameInit.GetFullAdState());

		Natives.OnSetAbMob(true);
		assertEquals(View.VISIBLE, natives.findViewById(R.id.adMobView).getVisibility());
		Natives.OnSetAbMob(false);
		assertEquals(View.GONE, natives.findViewById(R.id.adMobView).getVisibility());
	}

	@Test
	public void kakaoTalkLinkOpensOnlyWhenAnAppTakesIt() throws Exception {
		// With no activity to take the link, the call returns false and starts nothing.
		assertFalse(Natives.CallKakaoTalkLink("hi", "http://example.com/game"));
		assertNull(shadowOf(natives).getNextStartedActivity());

		ComponentName kakao = new ComponentName("com.kakao.talk", "com.kakao.talk.Link");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("kakaolink");
		// Adds an activity for ACTION_VIEW with the kakaolink scheme under the default category,
		// which an implicit intent needs in order to resolve.
		shadowOf(natives.getPackageManager()).addActivityIfNotPresent(kakao);
		shadowOf(natives.getPackageManager()).addIntentFilterForActivity(kakao, filter);

		assertTrue(Natives.CallKakaoTalkLink("hi", "http://example.com/game"));
		Intent link = shadowOf(natives).getNextStartedActivity();
		assertEquals("kakaolink", link.getData().getScheme());
		// The shared URL travels in the link's url query parameter.
		assertEquals("http://example.com/game", link.getData().getQueryParameter("url"));
	}

	@Test
	public void gcmRegistersOnlyWithoutAStoredIdAndUnregisters() {
		ShadowApplication app = shadowOf(natives.getApplication());
		Natives.set_RunGCM(true);
		Intent register = app.getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals("com.google.android.gsf", register.getPackage());

		// A stored regId in these preferences turns the next registration request into a no-op.
		natives.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE).edit()
				.putString("regId", "stored-id").commit();
		Natives.set_RunGCM(true);
		assertNull(app.getNextStartedService());

		Natives.set_RunGCM(false);
		assertEquals("com.google.android.c2dm.intent.UNREGISTER", app.getNextStartedService().getAction());
	}
}
