/*
 * Runs the engine's GL frame loop, passes touch events on to it, and renders text labels into
 * bitmaps that it sends to the engine as PNG textures. The GL thread calls onSurfaceCreated,
 * onSurfaceChanged and onDrawFrame. onDrawFrame renders, then sleeps off the rest of
 * Natives.mAnimationInterval to pace frames. initLabelText or initLabelMultiText build labels into
 * mLabels by type. Labels are then measured or drawn by index until deleteLabelText drops the
 * type, and each draw compresses the bitmap again.
 */
package com.dorvovio.dinohexagf.gptouchplus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.opengl.GLSurfaceView;
import android.util.SparseArray;

import com.dorvovio.dinohexagf.Natives;

import java.io.ByteArrayOutputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Hands the GL thread's frames and touches to the engine, and makes text labels as images for it.
 * Labels are kept per label type, each type holding one or more labels by index.
 */
public class GpTouchRenderer implements GLSurfaceView.Renderer {

	/**
	 * Set by the constructor to the latest instance so static callers can reach the renderer; a
	 * second renderer replaces the first.
	 */
	public static GpTouchRenderer mRenderer;

	/**
	 * Maps a label type to its bitmaps; putting the same type again replaces all of its labels.
	 */
	private final SparseArray<Bitmap[]> mLabels = new SparseArray<Bitmap[]>();
	/**
	 * The nanoTime at which the previous frame finished, used as the start point for the next
	 * frame's wait.
	 */
	private long mLastFrameTime;

	public GpTouchRenderer() {
		mRenderer = this;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Natives.nativeInit(GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
		// Starts the pacing clock, so the first onDrawFrame measures from here.
		mLastFrameTime = System.nanoTime();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Natives.nativeResize(width, height);
	}

	// Waits out what is left of the frame's interval (Natives.mAnimationInterval, in nanoseconds).
	@Override
	public void onDrawFrame(GL10 gl) {
		Natives.nativeRender();
		// Time left in the interval. With an interval of 20,000,000 ns and 5,000,000 ns spent
		// since the last frame, wait is 15,000,000 ns. A value of zero or below means the frame
		// ran over, and there is no sleep.
		long wait = Natives.mAnimationInterval - (System.nanoTime() - mLastFrameTime);
		if (wait > 0) {
			try {
				// Splits nanoseconds into the millisecond and sub-millisecond parts that
				// Thread.sleep takes: 15,300,000 ns becomes 15 ms and 300,000 ns. An interrupt
				// only ends the wait early.
				Thread.sleep(wait / 1000000, (int) (wait % 1000000));
			} catch (InterruptedException e) {
			}
		}
		// Taken after the sleep, so the next frame's wait is measured from here and the next
		// nativeRender's time counts against it.
		mLastFrameTime = System.nanoTime();
	}

	public void handleActionDown(int id, float x, float y) {
		Natives.nativeTouchesBegin(id, x, y);
	}

	public void handleActionUp(int id, float x, float y) {
		Natives.nativeTouchesEnd(id, x, y);
	}

	public void handleActionMove(int[] ids, float[] xs, float[] ys) {
		Natives.nativeTouchesMove(ids, xs, ys);
	}

	public void handleActionClear(int id, float x, float y) {
		Natives.nativeTouchesClear(id, x, y);
	}

	public void initLabelText(String word, int fontSize, int fontR, int fontG, int fontB,
			int labelType) {
		// Stores the single label as index 0 of its type, replacing any labels that type held.
		mLabels.put(labelType, new Bitmap[] { makeLabel(word, fontSize, fontR, fontG, fontB) });
	}

	public void initLabelMultiText(String word0, String word1, String word2, String word3,
			String word4, String word5, String word6, String word7, String word8, int textCount,
			int fontSize, int fontR, int fontG, int fontB, int labelType) {
		String[] words = { word0, word1, word2, word3, word4, word5, word6, word7, word8 };
		// textCount must be at most 9, the number of words; a larger count runs past the words
		// array.
		Bitmap[] labels = new Bitmap[textCount];
		for (int i = 0; i < textCount; i++) {
			labels[i] = makeLabel(words[i], fontSize, fontR, fontG, fontB);
		}
		mLabels.put(labelType, labels);
	}

	public void drawLabelText(int labelX, int labelY, int labelIndex, int labelType) {
		Bitmap label = getLabel(labelIndex, labelType);
		if (label != null) {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			// The bitmap is compressed on every draw. The quality argument 100 is ignored for PNG,
			// which is lossless.
			label.compress(Bitmap.CompressFormat.PNG, 100, png);
			Natives.setTextureEx(png.toByteArray(), labelX, labelY, 1);
		}
	}

	public void deleteLabelText(int labelType) {
		mLabels.remove(labelType);
	}

	public int getLabelTextWidth(int labelID, int labelType) {
		Bitmap label = getLabel(labelID, labelType);
		// A made label is at least 1 pixel wide, so 0 here means the type or index has no label.
		return label == null ? 0 : label.getWidth();
	}

	private Bitmap getLabel(int labelIndex, int labelType) {
		Bitmap[] labels = mLabels.get(labelType);
		// Null when the type was never set or was deleted, or when the index is past the type's
		// labels.
		return labels == null || labelIndex >= labels.length ? null : labels[labelIndex];
	}

	// The word drawn into a bitmap as wide as the text measures (one pixel at least).
	private static Bitmap makeLabel(String word, int fontSize, int fontR, int fontG, int fontB) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(fontSize);
		paint.setColor(Color.rgb(fontR, fontG, fontB));
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		// Height spans the font metrics from top to bottom, where top is negative, above the
		// baseline. Math.max keeps an empty word at 1x1, since createBitmap refuses a zero size.
		Bitmap label = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(paint.measureText(word))),
				Math.max(1, metrics.bottom - metrics.top), Bitmap.Config.ARGB_8888);
		// Putting the baseline at -top places the font's highest extent on the bitmap's top row.
		new Canvas(label).drawText(word, 0, -metrics.top, paint);
		return label;
	}
}
