package com.dorvovio.dinohexagf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Launches Natives as the host does and reaches it as the engine does. */
@RunWith(RobolectricTestRunner.class)
public abstract class NativesTestBase {
	protected ActivityController<Natives> controller;
	protected Natives natives;

	protected Natives launch() {
		ShadowNatives.calls.clear();
		ShadowNatives.gameState = 0;
		controller = Robolectric.buildActivity(Natives.class).setup();
		natives = controller.get();
		return natives;
	}

	/** Calls a static method of Natives by name, private ones too, as the engine does. */
	protected static Object call(String name, Object... args) throws Exception {
		for (Method method : Natives.class.getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				method.setAccessible(true);
				return method.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	protected static List<ShadowNatives.Call> calls(String name) {
		List<ShadowNatives.Call> found = new ArrayList<ShadowNatives.Call>();
		synchronized (ShadowNatives.calls) {
			for (ShadowNatives.Call call : ShadowNatives.calls) {
				if (call.name.equals(name)) {
					found.add(call);
				}
			}
		}
		return found;
	}

	/** The arguments of the latest call of that name, waited for while the main looper runs. */
	protected static Object[] await(String name) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			List<ShadowNatives.Call> found = calls(name);
			if (!found.isEmpty()) {
				return found.get(found.size() - 1).args;
			}
			Thread.sleep(50);
		}
		throw new AssertionError(name + " never reached the engine");
	}

	/** The game layout's first child of that type. */
	protected <T extends View> T child(Class<T> type) {
		FrameLayout layout = natives.findViewById(R.id.FrameLayout);
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (type.isInstance(layout.getChildAt(i))) {
				return type.cast(layout.getChildAt(i));
			}
		}
		return null;
	}
}
