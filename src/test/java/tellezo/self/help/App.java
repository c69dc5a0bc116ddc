/*
 * Drives the app under Robolectric as a new process, a user and a device would. The constructor
 * clears main's process statics, gives every MediaPlayer a fixed length and device-like state
 * checks, then creates and lays out the activity. Tests then act by view tag: tap, slide and touch
 * dispatch real clicks or touches, and pass moves the main looper's clock. rotate and reconfigure
 * recreate the activity through the same controller. await polls the looper while replies from
 * other threads arrive, and openedPage takes started intents off the queue one at a time.
 */
package tellezo.self.help;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Does the host's part for the tests and the launcher: starts main as a new process would, then
 * taps, slides, lets time pass and rotates as a user and a device would.
 */
class App {
	/** How long each bundled track lasts; Robolectric's MediaPlayer decodes nothing. */
	static final int TRACK_MS = 180000;
	/**
	 * Every later lifecycle step (pause, resume, configuration change) goes through this
	 * controller, so activity() returns the instance it currently holds.
	 */
	final ActivityController<main> controller;
	/** The app's media player, as Robolectric sees it. */
	ShadowMediaPlayer player;

	/**
	 * Statics persist across tests that share a Robolectric sandbox, so each App resets them
	 * before the activity is built.
	 */
	private App() throws Exception {
		// main keeps process state in statics; a new process starts them afresh.
		main.isFirst = true;
		main.afterFirstLayout = false;
		main.mostCurrent = null;
		main.previousOne = null;
		// processGlobalsRun is private, so it is cleared by reflection; left true, it would carry
		// over from an earlier test like the public statics above.
		Field processGlobalsRun = main.class.getDeclaredField("processGlobalsRun");
		processGlobalsRun.setAccessible(true);
		processGlobalsRun.setBoolean(null, false);
		// Every data source reports TRACK_MS (3:00) and no preparation delay, which makes
		// positions and the "(3:00)" captions exact.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
		// A device refuses, for instance, to start a stopped player that was not prepared again.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> {
			shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
			// If the app creates several players, this holds the one created last; it stays null
			// until the first is created.
			player = shadow;
		});
		// setup() runs create, start, postCreate, resume and visible; the 10 ms pass then runs
		// what they left posted or delayed by up to 10 ms.
		controller = Robolectric.buildActivity(main.class).setup();
		pass(10);
	}

	/** Starts the app and waits up to 5 s for the answer to its startup request: with no network, its failure. */
	static App start() throws Exception {
		App app = new App();
		// The result of await is ignored, so start returns after about 5 s even if neither the
		// dialog nor a response arrived.
		app.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null || !main._responsetext.isEmpty());
		return app;
	}

	main activity() {
		return controller.get();
	}

	View view(String tag) {
		return activity().getWindow().getDecorView().findViewWithTag(tag);
	}

	String text(String tag) {
		return ((TextView) view(tag)).getText().toString();
	}

	boolean shown(String tag) {
		return view(tag).isShown();
	}

	void tap(String tag) {
		view(tag).performClick();
		// performClick runs the listener at once; pass(0) then runs what it posted for now.
		pass(0);
	}

	/** Moves the seek bar to the value as a finger would. */
	void slide(String tag, int value) {
		SeekBar bar = (SeekBar) view(tag);
		// The x is the point on the track for the value. For example, a bar 480 px wide with no
		// padding and max 100 gives x = 480 * 50 / 100 = 240 for value 50. Dividing by a float
		// keeps the fraction, and y is the bar's vertical middle.
		touch(bar, bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * value / (float) bar.getMax(), bar.getHeight() / 2f);
	}

	/** Puts a finger down on the view at x, y (in its own coordinates) and lifts it. */
	void touch(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// DOWN and UP share one timestamp, so the pair reads as a tap, not a long press; each
			// event is recycled once dispatched.
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		pass(0);
	}

	/** Lets ms of the device's time pass. */
	void pass(long ms) {
		// idleFor advances the paused main looper's clock, and with it SystemClock, by ms and runs
		// every task due by then. pass(0) runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Turns the device, which recreates the activity. */
	void rotate() {
		// Height greater than width counts as portrait, and a square screen as landscape. For
		// example, w480dp-h800dp gives 800 > 480, so "+land" follows. The "+" applies the
		// qualifier on top of the current ones.
		boolean portrait = activity().getResources().getConfiguration().screenHeightDp > activity().getResources().getConfiguration().screenWidthDp;
		reconfigure(portrait ? "+land" : "+port");
	}

	/** Changes the device's configuration by Robolectric's qualifiers, which recreates the activity. */
	void reconfigure(String qualifiers) {
		RuntimeEnvironment.setQualifiers(qualifiers);
		// visible() attaches the new window so that isShown and layout hold for the recreated
		// views.
		controller.configurationChange().visible();
		pass(10);
	}

	/** Lets the device run until the condition holds, as replies from other threads come in; false if it does not within 5 s. */
	boolean await(BooleanSupplier condition) throws InterruptedException {
		// 500 rounds with a 10 ms real sleep give about 5 s for other threads. The looper's clock
		// is not advanced, because pass(0) only runs what is due.
		for (int i = 0; i < 500; i++) {
			pass(0);
			if (condition.getAsBoolean())
				return true;
			Thread.sleep(10);
		}
		return false;
	}

	/** The URL of the page opened since the last call, or null. */
	String openedPage() {
		// Each call removes one intent from the queue, so a page is reported once.
		Intent intent = shadowOf(activity()).getNextStartedActivity();
		if (intent == null)
			return null;
		// Intents other than ACTION_VIEW come back as their toString, so a URL comparison fails
		// with readable text.
		return Intent.ACTION_VIEW.equals(intent.getAction()) ? intent.getDataString() : intent.toString();
	}
}
