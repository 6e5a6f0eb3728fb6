package com.dorvovio.dinohexagf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as the host does: builds Natives under Robolectric and takes it through create,
 * resume, pause, resume and destroy, with the stand-in servers running, then prints the calls
 * that the engine stand-in received. Run it with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void launch() throws Exception {
		StandInServer server = new StandInServer(1, "<p>notice</p>");
		try {
			ActivityController<Natives> natives = Robolectric.buildActivity(Natives.class).setup();
			natives.pause().resume().pause().stop().destroy();
		} finally {
			server.stop();
		}
		for (ShadowNatives.Call call : ShadowNatives.calls) {
			System.out.println("engine: " + call);
		}
	}
}
