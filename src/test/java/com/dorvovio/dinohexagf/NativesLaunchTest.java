/*
 * Launches Natives and checks the built screen: the GL view is present, and the ad view and web
 * view start hidden. It also checks that nativeSetPaths receives the APK path as its first
 * argument. Then it checks that pause, resume and destroy each reach the engine.
 */
package com.dorvovio.dinohexagf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.dorvovio.dinohexagf.gptouchplus.GpTouchGLSurfaceView;

import org.junit.Test;

public class NativesLaunchTest extends NativesTestBase {
	@Test
	public void launchBuildsTheScreenAndRunsTheEngineThroughItsLifecycle() throws Exception {
		launch();
		assertNotNull(child(GpTouchGLSurfaceView.class));
		assertEquals(View.GONE, natives.findViewById(R.id.adMobView).getVisibility());
		assertEquals(View.GONE, Natives.webview.getVisibility());
		assertEquals(natives.getApplicationInfo().sourceDir, await("nativeSetPaths")[0]);

		controller.pause();
		await("nativePause");
		controller.resume();
		await("nativeResume");
		controller.pause().stop().destroy();
		await("nativeDestroy");
	}
}
