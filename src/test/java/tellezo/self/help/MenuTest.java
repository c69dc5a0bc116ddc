/*
 * Checks the two menu pages and the links behind them. button8 flips between the pages, and the
 * same buttons change caption, visibility and place. Each link button or icon starts a view intent
 * for its page. openedPage takes the next started intent, so each assertion checks what the tap
 * just before it started.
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
public class MenuTest {
	private static App startAfterSplash() throws Exception {
		App app = App.start();
		app.tap("imageview1");
		return app;
	}

	/**
	 * The arguments come in pairs: a tag at an even index, then its caption. Each view must be
	 * shown and carry that caption, and the tag is the failure message.
	 */
	private static void assertCaptions(App app, String... tagsAndCaptions) {
		for (int i = 0; i < tagsAndCaptions.length; i += 2) {
			assertTrue(tagsAndCaptions[i], app.shown(tagsAndCaptions[i]));
			assertEquals(tagsAndCaptions[i + 1], app.text(tagsAndCaptions[i]));
		}
	}

	@Test
	public void nextAndPreviousTurnThePages() throws Exception {
		App app = startAfterSplash();
		app.tap("button8");
		assertCaptions(app, "button1", "Your Extra FREE Resources", "button2", "FREE Calmora Forum",
				"button5", "Happiness Calmora Video", "button6", "Find a Calmora Therapist", "button8", "< Previous");
		assertFalse(app.shown("button3"));
		// Page two shows four buttons, and button6 sits at 400; on page one it sits at 500.
		assertEquals(400, app.view("button6").getTop());
		app.tap("button8");
		assertCaptions(app, "button1", "INSTRUCTIONS", "button2", "Play Click Track 1", "button3", "Play Click Track 2",
				"button5", "Welcome Video", "button6", "Legal stuff & terms of use", "button8", "Next >");
		assertEquals(500, app.view("button6").getTop());
	}

	@Test
	public void linkButtonsOpenTheirPages() throws Exception {
		App app = startAfterSplash();
		app.tap("button5");
		assertEquals("http://www.calmora.example/calmoravideomobile.php", app.openedPage());
		app.tap("button6");
		assertEquals("https://www.calmora.example/legalapp.php", app.openedPage());
		app.tap("button8");
		app.tap("button1");
		assertEquals("http://www.calmora.example/free-therapy-resources-mobile.php", app.openedPage());
		app.tap("button2");
		assertEquals("http://calmoraforum.example/search", app.openedPage());
		app.tap("button5");
		assertEquals("http://www.calmora.example/behappymobile.php", app.openedPage());
		app.tap("button6");
		assertEquals("https://www.calmoraregister.example", app.openedPage());
		// button3 is hidden on page two, so its sub is raised by event name, here on the 480x800
		// screen.
		main.processBA.raiseEvent(null, "button3_click");
		assertEquals("http://www.calmora.example/selfhelpmobile.php", app.openedPage());
		// A narrow portrait screen and a wide landscape screen both lead to the same page. Each
		// reconfigure recreates the activity on page one, as SplashTest shows after a rotation, so
		// mailingListPage's tap on button8 reaches page two.
		assertEquals("http://www.calmora.example/selfhelpmobilephone1.php", mailingListPage(app, "w360dp-h800dp"));
		assertEquals("http://www.calmora.example/selfhelpmobilephone1.php", mailingListPage(app, "w800dp-h360dp"));
	}

	/**
	 * The page that the mailing-list sub opens on page 2 of a screen of that size. The code hides its
	 * button there, so its event is raised.
	 */
	private static String mailingListPage(App app, String screen) throws Exception {
		app.reconfigure(screen);
		app.tap("button8");
		assertEquals("Join the mailing list", app.text("button3"));
		main.processBA.raiseEvent(null, "button3_click");
		return app.openedPage();
	}

	@Test
	public void linkIconsOpenTheDefaultPages() throws Exception {
		// With no server reply, the icons open their built-in default pages.
		App app = startAfterSplash();
		app.tap("imageview5");
		assertEquals("https://www.facebook.com", app.openedPage());
		app.tap("imageview6");
		assertEquals("https://accounts.google.com", app.openedPage());
		app.tap("imageview7");
		assertEquals("https://twitter.com/login", app.openedPage());
	}
}
