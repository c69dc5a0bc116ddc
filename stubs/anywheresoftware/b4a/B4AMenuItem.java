// Stand-in for the B4A runtime (no registry serves it): only what tellezo.self.help.main uses.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** An options-menu item; a click raises eventName + "_click". */
public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
