// Stand-in for the B4A runtime (no registry serves it): only what tellezo.self.help.main uses.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

/** The activity's root view, into which layouts are loaded. */
public class ActivityWrapper extends ViewWrapper<ViewGroup> {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/**
	 * Inflates res/layout/<name in lower case> into the activity. Each view tagged with a name is bound
	 * into the wrapper held by the activity's field '_' + name, and raises name + "_click" when tapped
	 * or, for a seek bar, name + "_valuechanged"(value, userChanged).
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		// Unlike B4A, which reads a Designer .bal file from the assets, this stub inflates an
		// Android XML layout resource and throws when no layout resource has the lower-cased name.
		int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout " + name + " was not found.");
		int first = this.view.getChildCount();
		LayoutInflater.from(ba.context).inflate(id, this.view, true);
		for (int i = first; i < this.view.getChildCount(); i++)
			bind(this.view.getChildAt(i), ba);
	}

	@SuppressWarnings("unchecked")
	private static void bind(View view, final BA ba) throws Exception {
		if (view.getId() == View.NO_ID)
			view.setId(++lastId);
		if (view.getTag() instanceof String) {
			final String name = ((String) view.getTag()).toLowerCase(BA.cul);
			((ViewWrapper<View>) ba.activity.getClass().getField("_" + name).get(ba.activity)).setObject(view);
			if (view instanceof SeekBar) {
				((SeekBar) view).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar bar, int value, boolean userChanged) {
						ba.raiseEvent(bar, name + "_valuechanged", value, userChanged);
					}

					public void onStartTrackingTouch(SeekBar bar) {
					}

					public void onStopTrackingTouch(SeekBar bar) {
					}
				});
			} else if (ba.subExists(name + "_click")) {
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(v, name + "_click");
					}
				});
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba);
		}
	}
}
