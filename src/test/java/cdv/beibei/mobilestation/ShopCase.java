package cdv.beibei.mobilestation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stub.ShopServer;

/**
 * Runs each test against the shop server stand-in, started once and reset to its data file.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopCase {

	static ShopServer server;

	@Before
	public void resetShop() throws Exception {
		if (server == null) {
			server = ShopServer.start();
			System.setProperty("gbapi.endpoint", server.url());
		}
		server.reset();
		MyApplication.setUser_2(null);
	}

	/** Lets the main looper run the replies until done holds. */
	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			ShadowLooper.idleMainLooper();
		}
	}

	/** Waits until the server has answered n more requests than before and their replies ran. */
	public static void awaitReplies(int before, int n) {
		waitFor(() -> server.served() >= before + n);
		waitFor(() -> true);
		for (int i = 0; i < 5; i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			ShadowLooper.idleMainLooper();
		}
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}
}
