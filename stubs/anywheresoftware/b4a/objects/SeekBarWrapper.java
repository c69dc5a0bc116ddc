// Stand-in for the B4A runtime (no registry serves it): only what tellezo.self.help.main uses.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	public int getValue() {
		return view.getProgress();
	}

	public void setValue(int value) {
		view.setProgress(value);
	}
}
