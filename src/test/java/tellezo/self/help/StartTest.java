/*
 * Checks the first screen at 480x800: the splash covers it whole, a header sits on top, and page
 * one's five menu buttons are stacked with their captions and exact boxes. Next and exit must show
 * as well.
 */
package tellezo.self.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class StartTest {
	/**
	 * The four numbers are compared as one string, so a failure shows the whole box at once.
	 */
	private static void assertBox(App app, String tag, int left, int top, int width, int height) {
		View view = app.view(tag);
		assertEquals(tag, left + "," + top + " " + width + "x" + height,
				view.getLeft() + "," + view.getTop() + " " + view.getWidth() + "x" + view.getHeight());
	}

	@Test
	public void startShowsTheSplashOverPageOne() throws Exception {
		App app = App.start();
		assertTrue(app.shown("imageview1"));
		assertBox(app, "imageview1", 0, 0, 480, 800);
		assertBox(app, "imageview3", 0, 0, 480, 88);
		// Buttons are listed by top, 100 px apart. A left of 80 and a width of 320 centre them in
		// 480 (80 + 320 + 80).
		String[][] menu = {{"button5", "Welcome Video", "100"}, {"button1", "INSTRUCTIONS", "200"},
				{"button2", "Play Click Track 1", "300"}, {"button3", "Play Click Track 2", "400"},
				{"button6", "Legal stuff & terms of use", "500"}};
		for (String[] button : menu) {
			assertTrue(button[0], app.shown(button[0]));
			assertEquals(button[1], app.text(button[0]));
			assertBox(app, button[0], 80, Integer.parseInt(button[2]), 320, 88);
		}
		assertEquals("Next >", app.text("button8"));
		assertTrue(app.shown("button8") && app.shown("button4"));
	}
}
