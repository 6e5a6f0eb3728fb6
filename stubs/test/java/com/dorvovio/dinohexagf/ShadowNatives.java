/*
 * Stand-in for the native engine, libdinohexagfGame, which is not rebuilt here: a Robolectric
 * shadow of Natives. Each native method records its call, name and arguments, in order, in
 * calls; nativeCheckGameState answers gameState (0 until set); the others return their defaults.
 */
package com.dorvovio.dinohexagf;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Implements(Natives.class)
public class ShadowNatives extends ShadowActivity {

	/** A call the engine received: its name and arguments. */
	public static class Call {
		public final String name;
		public final Object[] args;

		Call(String name, Object[] args) {
			this.name = name;
			this.args = args;
		}

		@Override
		public String toString() {
			return name + Arrays.deepToString(args);
		}
	}

	public static final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
	public static volatile int gameState = 0;

	private static void record(String name, Object... args) {
		calls.add(new Call(name, args));
	}

	@Implementation
	protected static void nativeTouchesBegin(int id, float x, float y) {
		record("nativeTouchesBegin", id, x, y);
	}

	@Implementation
	protected static void nativeTouchesEnd(int id, float x, float y) {
		record("nativeTouchesEnd", id, x, y);
	}

	@Implementation
	protected static void nativeTouchesMove(int[] id, float[] x, float[] y) {
		record("nativeTouchesMove", id, x, y);
	}

	@Implementation
	protected static void nativeTouchesCancel(float x, float y) {
		record("nativeTouchesCancel", x, y);
	}

	@Implementation
	protected static void nativeTouchesClear(int id, float x, float y) {
		record("nativeTouchesClear", id, x, y);
	}

	@Implementation
	protected static void nativeTextEnter(int nCount, int margin) {
		record("nativeTextEnter", nCount, margin);
	}

	@Implementation
	protected static void nativeRender() {
		record("nativeRender");
	}

	@Implementation
	protected static void nativeResume() {
		record("nativeResume");
	}

	@Implementation
	protected static void nativePause() {
		record("nativePause");
	}

	@Implementation
	protected static void nativeDestroy() {
		record("nativeDestroy");
	}

	@Implementation
	protected static void nativeInit(int width, int height) {
		record("nativeInit", width, height);
	}

	@Implementation
	protected static void nativeResize(int width, int height) {
		record("nativeResize", width, height);
	}

	@Implementation
	protected static void nativeSetPaths(String apkPath) {
		record("nativeSetPaths", apkPath);
	}

	@Implementation
	protected static void nativeSetString(byte[] data) {
		record("nativeSetString", data);
	}

	@Implementation
	protected static void nativeSetTexture(byte[] data) {
		record("nativeSetTexture", data);
	}

	@Implementation
	protected static void setTextureEx(byte[] data, int x, int y, int totalFrame) {
		record("setTextureEx", data, x, y, totalFrame);
	}

	@Implementation
	protected static void nativeReloadTexture() {
		record("nativeReloadTexture");
	}

	@Implementation
	protected static void nativeSetDataForSize(byte[] data) {
		record("nativeSetDataForSize", data);
	}

	@Implementation
	protected static int nativeCheckGameState() {
		record("nativeCheckGameState");
		return gameState;
	}

	@Implementation
	protected static void nativePurchaseState(int itemID, int state) {
		record("nativePurchaseState", itemID, state);
	}

	@Implementation
	protected static int nativeGetPushMode() {
		record("nativeGetPushMode");
		return 0;
	}

	@Implementation
	protected static void nativeSetAppInit(int nTokenState) {
		record("nativeSetAppInit", nTokenState);
	}

	@Implementation
	protected static void initializeJNIGlobalRef() {
		record("initializeJNIGlobalRef");
	}
}
