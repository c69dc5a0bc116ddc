/*
 * Checks the player panel opened from the menu. A track starts at once, the menu hides, and the
 * position caption, position bar and tip line follow the player's clock. The tests advance time
 * with pass and read positions straight from the player, which reports TRACK_MS, so every expected
 * caption is whole seconds of a 3:00 track. playInstructions leaves the first track playing at
 * 0:00.
 */
package tellezo.self.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class PlayerTest {
	/**
	 * Includes button4 and button8, so the check covers every menu control on page one, not only
	 * the track buttons.
	 */
	private static final String[] MENU = {"button1", "button2", "button3", "button5", "button6", "button8", "button4"};

	private static App playInstructions() throws Exception {
		App app = App.start();
		app.tap("imageview1");
		app.tap("button1");
		return app;
	}

	/**
	 * The position bar's progress, 0 to 100 in these tests.
	 */
	private static int bar(App app) {
		return ((android.widget.SeekBar) app.view("seekbar1")).getProgress();
	}

	@Test
	public void aMenuButtonPlaysItsTrackInThePlayerPanel() throws Exception {
		App app = playInstructions();
		for (String button : MENU)
			assertFalse(button, app.shown(button));
		assertTrue(app.shown("panel1"));
		assertEquals("Instructions", app.text("label3"));
		assertEquals("Position: 0:00 (3:00)", app.text("label1"));
		assertTrue(app.player.isReallyPlaying());
		app.pass(5000);
		assertEquals(5000, app.player.getCurrentPositionRaw());
		assertEquals("Position: 0:05 (3:00)", app.text("label1"));
		// The integer division truncates: 5000 * 100 / 180000 = 500000 / 180000 = 2.
		assertEquals(5000 * 100 / App.TRACK_MS, bar(app));
		app.pass(25000);
		assertEquals("Position: 0:30 (3:00)", app.text("label1"));
		// 3000000 / 180000 truncates to 16.
		assertEquals(30000 * 100 / App.TRACK_MS, bar(app));
		assertEquals("Many professionals now use Calmora", app.text("label4"));
		app.tap("imageview10");
		app.tap("button3");
		assertEquals("ClickTrack_2", app.text("label3"));
	}

	@Test
	public void pausePlayOnAndStop() throws Exception {
		App app = playInstructions();
		app.pass(3000);
		app.tap("imageview9");
		app.pass(3000);
		// The player was paused after 3 s, so the next 3 s do not move it.
		assertEquals(3000, app.player.getCurrentPositionRaw());
		assertEquals("Position: 0:03 (3:00)", app.text("label1"));
		app.tap("imageview8");
		app.pass(2000);
		// 3 s before the pause plus 2 s after resuming give 0:05.
		assertEquals("Position: 0:05 (3:00)", app.text("label1"));
		app.tap("imageview10");
		assertFalse(app.shown("panel1"));
		for (String button : MENU)
			assertTrue(button, app.shown(button));
		assertEquals("INSTRUCTIONS", app.text("button1"));
		// Stopping returns to page one's layout, with button6 back at 500.
		assertEquals(500, app.view("button6").getTop());
		app.tap("button2");
		assertEquals("ClickTrack_1", app.text("label3"));
		assertEquals("Position: 0:00 (3:00)", app.text("label1"));
		app.pass(2000);
		assertTrue(app.player.isReallyPlaying());
		assertEquals("Position: 0:02 (3:00)", app.text("label1"));
	}

	@Test
	public void theBarsSeekAndSetTheVolume() throws Exception {
		App app = playInstructions();
		app.pass(800);
		app.slide("seekbar1", 50);
		// The slide to 50 seeks to half of 180000 ms, that is 90000.
		assertEquals(90000, app.player.getCurrentPositionRaw());
		// Robolectric's player reports the new position once the seek is done; the next tick shows it.
		app.pass(200);
		assertEquals("Position: 1:30 (3:00)", app.text("label1"));
		assertEquals(50, bar(app));
		app.slide("seekbar2", 30);
		// The volume bar's 30 becomes 0.3 on both channels.
		assertEquals(0.3f, app.player.getLeftVolume(), 0.001f);
		assertEquals(0.3f, app.player.getRightVolume(), 0.001f);
	}

	@Test
	public void timesRoundToWholeSecondsAndTipsChangeEveryFifthTickThroughAllFive() throws Exception {
		// Times round to the nearest second, with halves rounding up. 125600 ms is 125.6 s, which
		// rounds to 126 s, shown as 2:06. 59500 ms is 59.5 s, which rounds to 60 s, shown as 1:00.
		assertEquals("2:06", main._formattime(125600));
		assertEquals("1:00", main._formattime(59500));
		assertEquals("0:00", main._formattime(0));
		App app = playInstructions();
		app.pass(3000);
		assertEquals("", app.text("label4"));
		String[] tips = {"Many professionals now use Calmora", "", "Free forum for Calmora",
				"Tell your friends about the free Calmora app", "Learn from the free interviews about Calmora",
				"Many professionals now use Calmora"};
		// Tips start at 4 s and change every 5 s: at 4, 9, 14, 19, 24 and 29 s. Each tip is read
		// when it appears and again 4 s later, just before it changes. The second tip is empty,
		// and the sixth repeats the first, so the cycle has five tips.
		app.pass(1000);
		for (String tip : tips) {
			assertEquals(tip, app.text("label4"));
			app.pass(4000);
			assertEquals(tip, app.text("label4"));
			app.pass(1000);
		}
	}
}
