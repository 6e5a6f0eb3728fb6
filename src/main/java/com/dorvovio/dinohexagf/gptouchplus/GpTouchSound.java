/*
 * Plays game audio from the app's assets. Effects go through one SoundPool loaded by index, and
 * music goes through a MediaPlayer that is made anew for each play. The engine calls initSFXSounds
 * to make the pool and makeSoundList to name the assets, then loadSoundEx for effects, then the
 * play methods. releaseSFXSound unloads the effects and releaseAll frees the pool and the music.
 * All state is static and shared, and the synchronized methods lock the class while they touch the
 * music, the stream list or the volume.
 */
package com.dorvovio.dinohexagf.gptouchplus;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Music and effects from the app's assets, and vibration. Sound index i is the asset named at i
 * in makeSoundList. Music plays on one MediaPlayer at a time, effects from the SoundPool. The
 * volume runs 0 to 10 and applies to both.
 */
public class GpTouchSound {

	/**
	 * Must be set by initSFXSounds before any effect is loaded, played, stopped or released.
	 */
	private static SoundPool mSoundPool;
	private static MediaPlayer mMusic;
	private static String[] mSoundList;
	/**
	 * SoundPool id for each sound index; 0 marks a sound that is not loaded, which releaseSFXSound
	 * skips.
	 */
	private static int[] mSoundIds = new int[0];
	/**
	 * Stream ids of the effects played since the last stopAllSound, kept so that call can stop
	 * them.
	 */
	private static final ArrayList<Integer> mStreams = new ArrayList<Integer>();
	/**
	 * On a scale of 0 to 10, divided by 10 to give the player volume, so 5 plays at 0.5.
	 */
	private static int mVolume = 10;

	public static void initSFXSounds(int maxStreams) {
		// A source quality of 0 is the value SoundPool expects by default.
		mSoundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
	}

	public static void makeSoundList(String[] sounds, int count) {
		// Keeps only the first count names; a count larger than the array pads with nulls. The ids
		// array is reset to all 0, so ids loaded earlier are no longer tracked.
		mSoundList = Arrays.copyOf(sounds, count);
		mSoundIds = new int[count];
	}

	// A looping sound is music, which the MediaPlayer opens when it plays.
	public static void loadSoundEx(int index, boolean loop) {
		if (loop) {
			return;
		}
		try {
			AssetFileDescriptor fd = GpTouchActivity.mContext.getAssets().openFd(mSoundList[index]);
			// Loads at priority 1. SoundPool loads in the background, so the id is stored before
			// the sound is ready.
			mSoundIds[index] = mSoundPool.load(fd, 1);
			fd.close();
		} catch (IOException e) {
			Log.w("GpTouchSound", "can't load " + mSoundList[index], e);
		}
	}

	public static void playIdxSound(int index, boolean loop) {
		if (loop) {
			playPathSound(mSoundList[index], true);
		} else {
			playIdxSoundSfx(index);
		}
	}

	public static void playIdxSoundNoLoop(int index) {
		playPathSound(mSoundList[index], false);
	}

	public static synchronized void playIdxSoundSfx(int index) {
		float volume = mVolume / 10f;
		// Plays left and right at the same volume, at priority 1, with no loop (0) and at normal
		// rate (1f).
		mStreams.add(mSoundPool.play(mSoundIds[index], volume, volume, 1, 0, 1f));
	}

	// The music that played before stops.
	public static synchronized void playPathSound(String path, boolean loop) {
		stopBGMSound();
		MediaPlayer player = new MediaPlayer();
		try {
			AssetFileDescriptor fd = GpTouchActivity.mContext.getAssets().openFd(path);
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			player.setLooping(loop);
			player.setVolume(mVolume / 10f, mVolume / 10f);
			// prepare blocks until the file is ready, so start can follow at once.
			player.prepare();
			player.start();
			// Set only after start succeeds; on failure mMusic stays null, because stopBGMSound
			// already cleared it.
			mMusic = player;
		} catch (IOException e) {
			Log.w("GpTouchSound", "can't play " + path, e);
			// Frees the player that never started.
			player.release();
		}
	}

	public static synchronized void stopBGMSound() {
		if (mMusic != null) {
			mMusic.stop();
			// The stopped player is released, so each play needs a new MediaPlayer.
			mMusic.release();
			mMusic = null;
		}
	}

	public static synchronized void stopAllSound() {
		stopBGMSound();
		for (int stream : mStreams) {
			mSoundPool.stop(stream);
		}
		mStreams.clear();
	}

	public static void releaseSFXSound() {
		for (int i = 0; i < mSoundIds.length; i++) {
			// Skips sounds never loaded or already unloaded, then zeroes the id, so a second call
			// does nothing.
			if (mSoundIds[i] != 0) {
				mSoundPool.unload(mSoundIds[i]);
				mSoundIds[i] = 0;
			}
		}
	}

	// Releasing the pool ends its effects too.
	public static void releaseAll() {
		stopBGMSound();
		mSoundPool.release();
	}

	public static int getVolume() {
		return mVolume;
	}

	public static synchronized void setVolume(int volume) {
		mVolume = volume;
		if (mMusic != null) {
			// Only the music changes now; effects take the new volume on their next play.
			mMusic.setVolume(volume / 10f, volume / 10f);
		}
	}

	public static void Vibrator(int milliseconds) {
		((Vibrator) GpTouchActivity.mContext.getSystemService(Context.VIBRATOR_SERVICE))
				.vibrate(milliseconds);
	}
}
