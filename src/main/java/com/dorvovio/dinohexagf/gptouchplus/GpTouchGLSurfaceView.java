/*
 * Sets up an OpenGL ES 2.0 surface with a GpTouchRenderer and turns touch input into renderer
 * calls. onTouchEvent copies every pointer's id and coordinates into arrays. It then queues a
 * Runnable with queueEvent, so the renderer's down, up and move handlers run on the GL thread
 * rather than the UI thread. Values are first captured into final locals because the MotionEvent
 * may be reused once onTouchEvent returns.
 */
package com.dorvovio.dinohexagf.gptouchplus;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Method;

public class GpTouchGLSurfaceView extends GLSurfaceView {
	
	GpTouchRenderer mRenderer;    
    
    public GpTouchGLSurfaceView(Context context) {
        super(context);
        // The client version must be set before setRenderer, which starts the GL thread.
        setEGLContextClientVersion(2);
        mRenderer = new GpTouchRenderer();
        setRenderer(mRenderer);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Focus lets the view take key and touch input right away.
        requestFocus();
        init();
    }
   
    private void init() {
    	
        mHolder = getHolder();
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
    }
    

    @Override
    public boolean onTouchEvent(MotionEvent pMotionEvent) {
		final int action = pMotionEvent.getAction();
		
		final int pointerNumber = pMotionEvent.getPointerCount();
		
		final int ids[] = new int[pointerNumber];
		final float xs[] = new float[pointerNumber];
		final float ys[] = new float[pointerNumber];
		
		for(int i = 0; i < pointerNumber; i++) {
			ids[i] = pMotionEvent.getPointerId(i);
			xs[i] = pMotionEvent.getX(i);
			ys[i] = pMotionEvent.getY(i);
		}
		
		switch(action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {

				// At ACTION_DOWN only one pointer is down, so index 0 is that pointer; ACTION_UP
				// below relies on the same rule.
				final int idDown = pMotionEvent.getPointerId(0);
				final float xDown = xs[0];
				final float yDown = ys[0];
				
				this.queueEvent(new Runnable() { @Override public void run() {
					mRenderer.handleActionDown(idDown, xDown, yDown);
				}});
				break;
			}
			case MotionEvent.ACTION_POINTER_DOWN: {
				// The pointer index sits above ACTION_POINTER_ID_SHIFT (8). For action 0x0105,
				// action & ACTION_MASK is 5 (ACTION_POINTER_DOWN) and action >> 8 is index 1.
				final int indexPointerDown = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;

				final int idPointerDown = pMotionEvent.getPointerId(indexPointerDown);
				final float xPointerDown = pMotionEvent.getX(indexPointerDown);
				final float yPointerDown = pMotionEvent.getY(indexPointerDown);

				this.queueEvent(new Runnable() {
					@Override
					public void run() {
						mRenderer.handleActionDown(idPointerDown, xPointerDown, yPointerDown);
					}
				});
				break;
			}
			case MotionEvent.ACTION_UP: {

				final int idUp = pMotionEvent.getPointerId(0);
				final float xUp = xs[0];
				final float yUp = ys[0];
				
				this.queueEvent(new Runnable() { @Override public void run() {
					mRenderer.handleActionUp(idUp, xUp, yUp);
				}});
				break;
			}
			case MotionEvent.ACTION_POINTER_UP: {
				final int indexPointUp = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;
				final int idPointerUp = pMotionEvent.getPointerId(indexPointUp);
				final float xPointerUp = pMotionEvent.getX(indexPointUp);
				final float yPointerUp = pMotionEvent.getY(indexPointUp);

				this.queueEvent(new Runnable() {
					@Override
					public void run() {
						mRenderer.handleActionUp(idPointerUp, xPointerUp, yPointerUp);
					}
				});
				break;
			}
			// Cancel ends every pointer that was down, as an up event each.
			case MotionEvent.ACTION_CANCEL: {
				this.queueEvent(new Runnable() {
					@Override
					public void run() {
						for (int i = 0; i < pointerNumber; i++) {
							mRenderer.handleActionUp(ids[i], xs[i], ys[i]);
						}
					}
				});
				
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				this.queueEvent(new Runnable() {
					@Override
					public void run() {
						// The whole arrays go to the renderer, one entry per pointer in the event.
						mRenderer.handleActionMove(ids, xs, ys);
					}
				});
				
				break;
			}
		}
		
		// Every event is consumed, including actions not handled above, so the view keeps
		// receiving the rest of each gesture.
		return true;
	}

    public int mPointX;
    public int mPointY;
    public int mActivePointerId = -1;
    public int mMovePointerId = -1;
    private SurfaceHolder mHolder;
    public static boolean mIsMultiTouchSupported = true;

    private static Method mGetX = null;
    private static Method mGetY = null;
    private static Method mGetPointerId = null;
    private static Method mFindPointerIndex = null;

}
