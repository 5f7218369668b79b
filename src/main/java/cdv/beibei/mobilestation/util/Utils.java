package cdv.beibei.mobilestation.util;

public class Utils {

	private static long lastClickTime;

	/**
	 * True when this click comes within half a second of the last one that was let through.
	 */
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
