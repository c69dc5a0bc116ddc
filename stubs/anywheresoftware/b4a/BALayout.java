// Stand-in for the B4A runtime (no registry serves it): only what tellezo.self.help.main uses.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

/** The activity's root view: children sit at absolute positions. */
@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}

	/** Positions and sizes here are in px, so the screen's density is not kept. */
	public static void setDeviceScale(float scale) {
	}
}
