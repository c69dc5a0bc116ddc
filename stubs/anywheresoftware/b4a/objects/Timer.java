// Stand-in for the B4A runtime (no registry serves it): only what tellezo.self.help.main uses.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** While enabled, raises name + "_tick" on the main looper every interval ms. */
public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	/** The scheduled tick; null while disabled. */
	private Runnable tick;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == (tick != null))
			return;
		if (enabled) {
			tick = new Runnable() {
				public void run() {
					BA.handler.postDelayed(this, interval);
					ba.raiseEvent(Timer.this, eventName);
				}
			};
			BA.handler.postDelayed(tick, interval);
		} else {
			BA.handler.removeCallbacks(tick);
			tick = null;
		}
	}
}
