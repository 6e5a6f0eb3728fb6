/*
 * Checks the engine's text field through Natives: enabling shows and focuses it, and disabling
 * hides it. Typed text reaches getNickName as KSC5601 bytes, and engine text is decoded and cut to
 * the set maximum. Changes from the engine are posted, so idle runs the main looper before each
 * check.
 */
package com.dorvovio.dinohexagf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dorvovio.dinohexagf.spritetext.EchoEditText;

import org.junit.Before;
import org.junit.Test;

public class EchoEditTextTest extends NativesTestBase {
	private EchoEditText field;

	@Before
	public void setUp() {
		launch();
		field = child(EchoEditText.class);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void enableShowsTheFieldAndDisableHidesIt() {
		// The field stays hidden until the engine enables it.
		assertEquals(View.GONE, field.getVisibility());
		Natives.setAutomataEnable(true);
		idle();
		assertEquals(View.VISIBLE, field.getVisibility());
		assertTrue(field.hasFocus());
		Natives.setAutomataEnable(false);
		idle();
		assertEquals(View.GONE, field.getVisibility());
	}

	@Test
	public void typedNicknameReachesTheEngineAsKsc5601() throws Exception {
		// A String setText runs on the calling thread and fires the text watcher at once, so no
		// idle is needed.
		field.setText("공룡왕");
		assertArrayEquals("공룡왕".getBytes("KSC5601"), (byte[]) call("getNickName"));
	}

	@Test
	public void engineTextIsDecodedAndCutToTheMaximumSize() throws Exception {
		// Both changes are posted and run in order, so the 2-character filter is already in place
		// when the 3-character text arrives.
		Natives.setAutomataMaxTextSize(2);
		Natives.setAutomataText("육각형".getBytes("KSC5601"));
		idle();
		assertEquals("육각", field.getText().toString());
	}
}
