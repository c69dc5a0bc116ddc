/*
 * Checks the app's startup request and how it reads the reply. Tagged values replace the link
 * icons' URLs, a message tag shows a dialog, and a smile tag enables the smile icon. reply serves
 * a body from a local HTTP server through the app's own client and process BA. The app's response
 * subs therefore handle it just as they handle the startup reply, and the tests then read the
 * statics those subs set.
 */
package tellezo.self.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.http.HttpClientWrapper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class StartupRequestTest {
	/** Has the app's own client fetch the body from a server on this machine, and waits until the reply is handled. */
	static void reply(App app, String body) throws Exception {
		// Port 0 takes a free port, so parallel runs do not clash. A backlog of 0 uses the system
		// default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The length is known up front, so the reply carries a Content-Length.
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		try {
			HttpClientWrapper.HttpUriRequestWrapper request = new HttpClientWrapper.HttpUriRequestWrapper();
			// The server answers every path under "/"; the path only matches the app's own
			// request.
			request.InitializeGet("http://127.0.0.1:" + server.getAddress().getPort() + "/selfhelpmobilesplashmessage.html");
			// 2.5 s keeps a hung request well inside await's 5 s.
			request.setTimeout(2500);
			// Passing main.processBA makes the response events reach the app's own subs, with task
			// id 1.
			assertTrue(main._httpclient1.Execute(main.processBA, request, 1));
			assertTrue(app.await(() -> main._responsetext.equals(body)));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void aFailedRequestShowsTheConnectionDialog() throws Exception {
		// No server answers, so the startup request fails.
		App.start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Internet Connection Needed", shadowOf(dialog).getTitle());
		assertEquals("Some functions fail without 3G or Wifi", shadowOf(dialog).getMessage());
	}

	@Test
	public void aReplyReplacesTheLinksAndShowsItsMessageOrEnablesTheSmile() throws Exception {
		App app = App.start();
		reply(app, "<google>https://g.example/</google><facebook>https://f.example/</facebook>"
				+ "<twitter>https://t.example/</twitter><message>Hello from the server</message>");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hello from the server", shadowOf(dialog).getMessage());
		app.tap("imageview1");
		app.tap("imageview5");
		assertEquals("https://f.example/", app.openedPage());
		app.tap("imageview6");
		assertEquals("https://g.example/", app.openedPage());
		app.tap("imageview7");
		assertEquals("https://t.example/", app.openedPage());

		// The smile icon stays disabled until a reply names its page.
		assertFalse(app.view("imageview11").isEnabled());
		reply(app, "<smile>https://s.example/</smile><message>Not shown</message>");
		// With a smile tag present, the message is not shown, so the latest dialog is still the
		// first one.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(app.view("imageview11").isEnabled());
	}

	@Test
	public void repliesTooShortTooLongOrWithATagClosedBeforeItOpensLeaveTheEarlierValues() throws Exception {
		App app = App.start();
		reply(app, "<google>");
		reply(app, "<google>https://g.example/</google>" + " ".repeat(1500));
		assertEquals("https://accounts.google.com", main._googleurl);
		// Closing tags that come before their opening tags change neither the URL nor the message.
		reply(app, "</google>https://g.example/<google> and </message>Hi<message>");
		assertEquals("https://accounts.google.com", main._googleurl);
		assertEquals("", main._message);
		reply(app, "<google>https://g.example/</google>" + " ".repeat(1400));
		assertEquals("https://g.example/", main._googleurl);
	}
}
