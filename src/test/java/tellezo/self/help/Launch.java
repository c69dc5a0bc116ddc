/*
 * Runs one scripted session and prints a report after the start and after each input. lastDialog
 * carries over between reports, so a dialog is printed only when it first shows. Started intents
 * and a kill of the process are cleared as they are printed, so each report shows only what that
 * input caused. NATIVE graphics mode makes draw() paint real pixels into the saved image.
 */
package tellezo.self.help;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The start command: runs the app in Robolectric with the user's input from -Dtaps, in order: a
 * view's tag taps it, "seekbar1=50" slides that bar, "5s" lets five seconds pass, "rotate" turns the
 * device. After the start and each input it prints what shows; at the end it saves the screen, with
 * any dialog, as target/screen.png. Not run by mvn test (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	/**
	 * The dialog printed last; if the same dialog is still showing in a later report, it is not
	 * printed again.
	 */
	private Dialog lastDialog;

	@Test
	public void run() throws Exception {
		// Robolectric's log output, and the app's Log calls with it, go to the console between the
		// reports.
		ShadowLog.stream = System.out;
		App app = App.start();
		report(app, "start");
		// An unset or blank property splits to a single empty string, which is skipped. Runs of
		// whitespace count as one separator.
		for (String input : System.getProperty("taps", "").trim().split("\\s+")) {
			if (input.isEmpty())
				continue;
			// The checks are tried in order, and a tap is the fallback. A tag that looks like
			// "12s" or equals "rotate" therefore cannot be tapped. "12s" gives pass(12000), and
			// "seekbar1=50" splits at the first '='.
			if (input.matches("\\d+s"))
				app.pass(1000L * Integer.parseInt(input.substring(0, input.length() - 1)));
			else if (input.equals("rotate"))
				app.rotate();
			else if (input.contains("="))
				app.slide(input.substring(0, input.indexOf('=')), Integer.parseInt(input.substring(input.indexOf('=') + 1)));
			else
				app.tap(input);
			report(app, input);
		}
		View screen = app.activity().getWindow().getDecorView();
		// The size is the decor view's size in px; at the default density, w480dp-h800dp gives
		// 480x800.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			View box = dialog.getWindow().getDecorView();
			// A dialog has its own window outside the decor view, so it is drawn centred over the
			// screen. For a 480x800 screen and a 400x200 dialog, the shift is (40, 300).
			canvas.translate((bitmap.getWidth() - box.getWidth()) / 2f, (bitmap.getHeight() - box.getHeight()) / 2f);
			box.draw(canvas);
		}
		// The target directory must already exist; otherwise FileOutputStream throws
		// FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/screen.png");
	}

	private void report(App app, String input) {
		System.out.println("== after " + input);
		printViews(app.activity().getWindow().getDecorView());
		if (app.player != null)
			System.out.println("player: " + app.player.getState() + " at " + app.player.getCurrentPositionRaw() + " ms");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
			System.out.println("dialog: \"" + shadowOf(dialog).getTitle() + "\" / \"" + shadowOf(dialog).getMessage() + "\"");
			lastDialog = dialog;
		}
		// Drains every intent started since the last report.
		for (String page; (page = app.openedPage()) != null;)
			System.out.println("opened: " + page);
		// Clearing the record means the same kill is reported only once.
		if (ShadowProcess.wasKilled(Process.myPid())) {
			System.out.println("the process was ended");
			ShadowProcess.clearKilledProcesses();
		}
	}

	/**
	 * Walks the tree depth first. isShown is false for a view under any hidden ancestor, so hidden
	 * subtrees are skipped whole. Only views with a String tag are printed, at window coordinates
	 * rather than coordinates relative to their parent.
	 */
	private static void printViews(View view) {
		if (!view.isShown())
			return;
		if (view.getTag() instanceof String) {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			String caption = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
					: view instanceof SeekBar ? " " + ((SeekBar) view).getProgress() + "%" : "";
			System.out.println("  " + view.getTag() + caption + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printViews(((ViewGroup) view).getChildAt(i));
		}
	}
}
