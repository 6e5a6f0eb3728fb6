/*
 * Tests GpTouchSound under Robolectric's media shadows, reading its private static fields by
 * reflection to see the pool and the current music. Setup gives every media source a length of
 * 1000 ms and no preparation delay, so MediaPlayer can prepare. It then launches the game and
 * lists sound.wav as indexes 0 and 1. The volume is reset to 10 after each test, since it is
 * static and would carry over to the next one.
 */
package com.dorvovio.dinohexagf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import com.dorvovio.dinohexagf.gptouchplus.GpTouchSound;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.List;

public class GpTouchSoundTest extends NativesTestBase {
	@Before
	public void setUp() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		launch();
		Natives.OnSoundMakeList(new String[] { "sound.wav", "sound.wav" }, 2);
	}

	@After
	public void restoreVolume() {
		GpTouchSound.setVolume(10);
	}

	private static Object field(String name) throws Exception {
		Field field = GpTouchSound.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	// Robolectric's SoundPool decodes nothing, so a loaded effect shows as an asset opened
	// without a warning, and a played one in the pool's playbacks.
	@Test
	public void effectIsLoadedAndPlayedAtTheVolume() throws Exception {
		// Volume 5 should show as 0.5 on each side of the pool's playback.
		GpTouchSound.setVolume(5);
		call("OnSoundLoad", 0, false);
		call("OnSoundPlaySfx", 0);
		assertTrue(ShadowLog.getLogsForTag("GpTouchSound").isEmpty());
		Field played = ShadowSoundPool.class.getDeclaredField("playedSounds");
		played.setAccessible(true);
		List<?> playbacks = (List<?>) played.get(shadowOf((SoundPool) field("mSoundPool")));
		assertEquals(0.5f, ((ShadowSoundPool.Playback) playbacks.get(0)).leftVolume, 0f);
	}

	@Test
	public void loopingMusicPlaysAndVolumeZeroStopsIt() throws Exception {
		// Loading a looping sound does nothing; the play opens it in a MediaPlayer.
		call("OnSoundLoad", 1, true);
		call("OnSoundPlay", 1, true);
		MediaPlayer music = (MediaPlayer) field("mMusic");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());
		assertTrue(music.isLooping());

		// At volume 0, playing through Natives leaves mMusic null, whether by index or by path.
		GpTouchSound.setVolume(0);
		call("OnSoundPlay", 1, true);
		assertNull(field("mMusic"));
		call("OnSoundPlayBGMforPath", "sound.wav", 0, true);
		assertNull(field("mMusic"));
	}

	@Test
	public void vibrateLastsItsTime() throws Exception {
		call("OnVibrate", 120);
		Vibrator vibrator = (Vibrator) natives.getSystemService(Context.VIBRATOR_SERVICE);
		// The shadow records the length of the last vibration.
		assertEquals(120, shadowOf(vibrator).getMilliseconds());
	}
}
