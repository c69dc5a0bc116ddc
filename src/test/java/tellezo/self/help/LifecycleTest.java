/*
 * Checks how the app behaves across lifecycle steps: ending the process from the menu, a rotation
 * during playback, and closing the web panel. Each test starts a fresh App, taps the splash
 * (imageview1) away, then works by view tag.
 */
package tellezo.self.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class LifecycleTest {
	@Test
	public void exitEndsTheProcessAndAResumeEndsItAgain() throws Exception {
		App app = App.start();
		app.tap("imageview1");
		// The kill record is cleared after the first kill, so the assertion after pause and resume
		// proves that the resume ended the process again.
		app.tap("button4");
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		ShadowProcess.clearKilledProcesses();
		app.controller.pause().resume();
		app.pass(0);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void aTrackPlaysOnThroughARotation() throws Exception {
		App app = App.start();
		app.tap("imageview1");
		app.tap("button1");
		app.pass(3000);
		app.rotate();
		assertTrue(app.shown("panel1"));
		assertEquals(main._currenttrack, app.text("label3"));
		// Buttons that are hidden during playback must stay hidden in the recreated activity.
		for (String button : new String[] {"button1", "button2", "button3", "button4", "button5", "button6", "button8"})
			assertFalse(button, app.shown(button));
		assertTrue(app.player.isReallyPlaying());
		app.pass(3000);
		// 3 s before the rotation plus 3 s after it give 0:06, so playback went on through the
		// recreation.
		assertEquals("Position: 0:06 (3:00)", app.text("label1"));
		app.tap("imageview9");
		app.rotate();
		assertFalse(app.player.isReallyPlaying());
	}

	@Test
	public void closingTheWebPanelBringsExitBack() throws Exception {
		App app = App.start();
		app.tap("imageview1");
		app.tap("button1");
		// panel2 is shown directly, and the button9_click sub is called through the process BA by
		// its event name, as a click would call it.
		app.view("panel2").setVisibility(View.VISIBLE);
		assertFalse(app.shown("button4"));
		main.processBA.raiseEvent(null, "button9_click");
		assertFalse(app.view("panel2").getVisibility() == View.VISIBLE);
		assertTrue(app.shown("button4"));
		assertTrue(app.view("button4").isEnabled());
	}
}
