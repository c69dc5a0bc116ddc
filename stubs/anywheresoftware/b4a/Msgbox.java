// Stand-in for the B4A runtime (no registry serves it): only what tellezo.self.help.main uses.
package anywheresoftware.b4a;

import android.app.Dialog;

/** Keeps the open message box, so that a pausing activity can close it. */
public class Msgbox {
	public static boolean isDismissing = false;
	/** The message box shown last. */
	public static Dialog open;

	/** Closes the open message box, if any; isDismissing tells that it is being closed. */
	public static void dismiss(boolean byPause) {
		if (open != null && open.isShowing()) {
			isDismissing = true;
			open.dismiss();
		}
		open = null;
	}
}
