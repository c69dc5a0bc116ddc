// Stand-in for the B4A runtime (no registry serves it): only what tellezo.self.help.main uses.
package anywheresoftware.b4a.keywords;

/** The screen's size in px. */
public class LayoutValues {
	/**
	 * Unlike B4A's LayoutValues, this stub has no Scale field.
	 */
	public int Width;
	public int Height;
}
