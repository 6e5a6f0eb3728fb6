/*
 * Tests GpTouchRenderer through the surface view, the activity and the call helper, checking what
 * the engine received in ShadowNatives' recorded calls. The touch test sends a two-finger gesture,
 * a cancel and a tap, then checks the begin, move and end calls for each pointer. The frame test
 * drives the renderer callbacks by hand and checks their pacing. The back-key test ties touch
 * clearing to the game state, and the label test draws real text with native graphics.
 */
package com.dorvovio.dinohexagf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dorvovio.dinohexagf.gptouchplus.GpTouchActivity;
import com.dorvovio.dinohexagf.gptouchplus.GpTouchGLSurfaceView;
import com.dorvovio.dinohexagf.gptouchplus.GpTouchRenderer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

public class GpTouchRendererTest extends NativesTestBase {
	@Before
	public void setUp() {
		launch();
	}

	/**
	 * Builds an event with one pointer for each x, y pair, with ids counting up from 0. The x and
	 * y precision are 1 and the other fields are 0.
	 */
	private static MotionEvent event(int action, float... xys) {
		int count = xys.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xys[2 * i];
			coords[i].y = xys[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void touchesReachTheEngineWithIdsAndPositions() throws Exception {
		GpTouchGLSurfaceView view = child(GpTouchGLSurfaceView.class);
		view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 20));
		// Second finger down: pointer index 1 is shifted into the action's index bits.
		view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN
				| (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 20, 30, 40));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 11, 21, 31, 41));
		// The cancel ends both pointers at their last positions, as the expected nativeTouchesEnd
		// calls for ids 0 and 1 show.
		view.dispatchTouchEvent(event(MotionEvent.ACTION_CANCEL, 11, 21, 31, 41));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 12, 22));
		view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 12, 22));
		// Polls up to 200 times at 50 ms each, 10 seconds in all, until the third end has arrived.
		for (int i = 0; i < 200 && calls("nativeTouchesEnd").size() < 3; i++) {
			Thread.sleep(50);
		}

		// Only the last 7 calls are compared, so calls recorded earlier, during launch, don't
		// matter.
		assertEquals("[nativeTouchesBegin[0, 10.0, 20.0], nativeTouchesBegin[1, 30.0, 40.0], "
				+ "nativeTouchesMove[[0, 1], [11.0, 31.0], [21.0, 41.0]], nativeTouchesEnd[0, 11.0, 21.0], "
				+ "nativeTouchesEnd[1, 31.0, 41.0], nativeTouchesBegin[0, 12.0, 22.0], nativeTouchesEnd[0, 12.0, 22.0]]",
				ShadowNatives.calls.subList(ShadowNatives.calls.size() - 7, ShadowNatives.calls.size()).toString());
	}

	@Test
	public void framesInitResizeAndRenderAtTheSetInterval() throws Exception {
		GpTouchRenderer renderer = GpTouchRenderer.mRenderer;
		// Sets the frame interval; the finally block resets it to 0 so frames in other tests don't
		// wait.
		call("setAnimationInterval", 20);
		try {
			long start = System.nanoTime();
			renderer.onSurfaceCreated(null, null);
			renderer.onSurfaceChanged(null, 320, 480);
			renderer.onDrawFrame(null);
			renderer.onDrawFrame(null);
			// Each frame ends at least one interval after the one before, so two frames span at
			// least two intervals from start.
			assertTrue(System.nanoTime() - start >= 2 * Natives.mAnimationInterval);
		} finally {
			Natives.mAnimationInterval = 0;
		}
		// nativeInit receives the activity's screen size, not the 320 x 480 passed to resize.
		assertArrayEquals(new Object[] { GpTouchActivity.screenWidth, GpTouchActivity.screenHeight },
				await("nativeInit"));
		assertArrayEquals(new Object[] { 320, 480 }, await("nativeResize"));
		assertEquals(2, calls("nativeRender").size());
	}

	@Test
	public void backClearsTouchesOnlyInGameStateOne() throws Exception {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		assertTrue(natives.onKeyUp(KeyEvent.KEYCODE_BACK, back));
		// Back is handled in every state, but it clears touches only when the game state is 1.
		assertTrue(calls("nativeTouchesClear").isEmpty());

		ShadowNatives.gameState = 1;
		assertTrue(natives.onKeyUp(KeyEvent.KEYCODE_BACK, back));
		// The clear goes out as id 0 at x -8, y 0.
		assertArrayEquals(new Object[] { 0, -8f, 0f }, await("nativeTouchesClear"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void labelsAreMeasuredDrawnAndDeleted() throws Exception {
		// Makes two labels of type 3, at size 20 in white; only the first 2 of the 9 words are
		// used.
		call("initGLTextMultiLabel", "ab", "abcdefgh", "", "", "", "", "", "", "", 2, 20, 255, 255,
				255, 3);
		int shortWidth = (Integer) call("getGLTextLabelWidth", 0, 3);
		assertTrue(shortWidth > 0);
		assertTrue((Integer) call("getGLTextLabelWidth", 1, 3) > shortWidth);

		call("drawGLTextLabel", 5, 6, 1, 3);
		Object[] texture = await("setTextureEx");
		// The texture begins with the PNG signature.
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf((byte[]) texture[0], 4));
		// Then x 5, y 6, and the 1 that the renderer always passes.
		assertArrayEquals(new Object[] { 5, 6, 1 }, Arrays.copyOfRange(texture, 1, 4));

		call("deleteGLTextLabel", 3);
		// Once the type is deleted, its labels read as width 0.
		assertEquals(0, call("getGLTextLabelWidth", 0, 3));
	}
}
