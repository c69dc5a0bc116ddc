/*
 * Checks the splash image over page one. A touch anywhere on it, even over a button, only
 * dismisses it, and a recreated activity does not bring it back. It also checks the smile icon,
 * which a server reply enables and a tap hides for good.
 */
package tellezo.self.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SplashTest {
	@Test
	public void aTapOnTheSplashShowsTheMenuAndLaterCreatesSkipIt() throws Exception {
		App app = App.start();
		View splash = app.view("imageview1");
		ViewGroup root = (ViewGroup) splash.getParent();
		assertTrue(splash.isShown());
		// The splash is the root's last child, so it is drawn on top and gets touches first.
		assertEquals(root.getChildCount() - 1, root.indexOfChild(splash));
		assertFalse(app.shown("imageview5"));
		// A finger on button1's place meets the splash, not the button under it.
		app.touch(app.activity().getWindow().getDecorView(), 240, 244);
		assertFalse(app.shown("imageview1"));
		// The dismissing touch must not start a track.
		assertFalse(main._trackplaying);
		for (String icon : new String[] {"imageview5", "imageview6", "imageview7", "imageview12"})
			assertTrue(icon, app.shown(icon));
		// Without a smile tag from the server, the smile icon stays hidden.
		assertFalse(app.shown("imageview11"));
		app.rotate();
		assertFalse(app.shown("imageview1"));
		assertTrue(app.shown("button8"));
		assertEquals("Next >", app.text("button8"));
		assertEquals("INSTRUCTIONS", app.text("button1"));
	}

	@Test
	public void aTapOnTheSmileHidesItForGoodAndOpensItsPage() throws Exception {
		App app = App.start();
		StartupRequestTest.reply(app, "<smile>https://smile.example/</smile>");
		app.tap("imageview1");
		assertTrue(app.shown("imageview11"));
		app.tap("imageview11");
		assertFalse(app.shown("imageview11"));
		assertEquals("https://smile.example/", app.openedPage());
		app.rotate();
		// The hidden state outlives the recreation.
		assertFalse(app.shown("imageview11"));
	}
}
