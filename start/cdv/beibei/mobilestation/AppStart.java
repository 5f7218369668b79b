/*
 * A JUnit test used as a launcher, with ShopCase's server and reset in place. It optionally logs
 * in and starts one activity built from system properties. It then runs the main looper until the
 * server falls quiet, and prints the screen's visible texts, the latest toast and any activity it
 * started.
 */
package cdv.beibei.mobilestation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app in Robolectric against the shop server stand-in, logs in when the
 * property account is given (with password), starts the activity named by activity (default: the
 * launcher) with extras "key=value,key=value", waits for its replies and prints what it shows.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class AppStart extends ShopCase {

	@Test
	public void run() throws Exception {
		String account = System.getProperty("account");
		if (account != null) {
			login(account, System.getProperty("password", ""));
			// login returns on a finish or on any toast, so only a set user tells success;
			// otherwise the toast is printed.
			if (MyApplication.getUser_2() == null) {
				System.out.println("登录失败: " + ShadowToast.getTextOfLatestToast());
				return;
			}
			System.out.println("已登录: uid " + MyApplication.getUser_2().getUid());
		}
		String name = System.getProperty("activity");
		// A name without a dot is taken as a class in the ui package, so ProductDetailedUI becomes
		// cdv.beibei.mobilestation.ui.ProductDetailedUI.
		Intent intent = name == null ? RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
				: new Intent().setClassName(RuntimeEnvironment.getApplication(),
						name.contains(".") ? name : "cdv.beibei.mobilestation.ui." + name);
		for (String extra : System.getProperty("extras", "").split(",")) {
			if (extra.contains("=")) {
				// Each piece splits at its first '=', so "productId=101" puts the string extra
				// productId = "101". A value may itself contain '=', and pieces without '=' are
				// skipped.
				intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
			}
		}
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		System.out.println("== " + type.getSimpleName() + " 「" + activity.getTitle() + "」");
		print(activity.getWindow().getDecorView());
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null) {
			System.out.println("opened: " + next.getComponent().getClassName());
		}
	}

	/** Runs the main looper until the server has had no request for a while. */
	private static void settle() throws InterruptedException {
		// quiet counts 50 ms polls in a row with an unchanged served count. last starts at -1, so
		// the first poll always resets it, and eight quiet polls, about 400 ms, end the loop.
		int quiet = 0;
		for (int last = -1; quiet < 8; ) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
			quiet = server.served() == last ? quiet + 1 : 0;
			last = server.served();
		}
	}

	private static void print(View view) {
		// A hidden view is skipped with its whole subtree; texts print depth-first in layout
		// order, each prefixed with its id's entry name when it has one.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
			System.out.println(id + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
