// Stand-in for the B4A runtime (no registry serves it): only what tellezo.self.help.main uses.
package anywheresoftware.b4a;

/** An activity that takes the menu items its subs add. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
