package cdv.beibei.mobilestation.util;

import android.content.Context;

/**
 * The app's preferences, of which none is kept yet, and the events that its screens post on
 * EventBus.
 */
public class Preference {

	public static Preference newInstance(Context context) {
		return new Preference();
	}

	/**
	 * Posted when what a screen shows has changed; what tells which.
	 */
	public static class ChangeEvent {
		public final String what;

		public ChangeEvent(String what) {
			this.what = what;
		}
	}
}
