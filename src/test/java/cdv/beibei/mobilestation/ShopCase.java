package cdv.beibei.mobilestation;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cdv.beibei.mobilestation.ui.MemberLoginActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
			server = ShopServer.start(0);
			System.setProperty("gbapi.endpoint", server.url());
		}
		server.reset();
		MyApplication.setUser_2(null);
	}

	/** Lets ButterKnife's click guard, which the main looper clears, take the next click. */
	@After
	public void idle() {
		ShadowLooper.idleMainLooper();
	}

	/** Clicks view id of activity as a finger would. */
	public static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Changes the server's data from here on, as if changed elsewhere. */
	public static void changeData(Consumer<JsonObject> change) throws Exception {
		JsonObject data = new JsonParser().parse(
				new String(Files.readAllBytes(Paths.get("stubs/shop.json")), UTF_8)).getAsJsonObject();
		change.accept(data);
		Path file = Files.createTempFile("shop", ".json");
		Files.write(file, data.toString().getBytes(UTF_8));
		System.setProperty("shop.data", file.toString());
		server.reset();
		System.clearProperty("shop.data");
	}

	/** Sets the tag of the order of the data file at index. */
	public static void setTag(int index, String tag) throws Exception {
		changeData(data -> data.getAsJsonArray("orders").get(index).getAsJsonObject()
				.addProperty("order_tag", tag));
	}

	/** Runs action while the server is down. */
	public static void serverDown(Runnable action) throws Exception {
		int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
		server.stop();
		try {
			action.run();
		} finally {
			server = ShopServer.start(port);
		}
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

	/** Waits until a toast says text. */
	public static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Logs in through the login screen. */
	public static MemberLoginActivity login(String account, String password) {
		MemberLoginActivity login = Robolectric.buildActivity(MemberLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_account)).setText(account);
		((EditText) login.findViewById(R.id.et_password)).setText(password);
		ShadowToast.reset();
		login.findViewById(R.id.btn_login).performClick();
		waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
		return login;
	}

	public static Intent intent(Class<? extends Activity> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	/** Answers the confirm dialog that the last click opened. */
	public static void confirm(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		org.junit.Assert.assertEquals(message, shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The buttons that an order of this tag offers. */
	public static String buttonsFor(String tag) {
		switch (tag) {
		case "0001":
			return "pay_now cancel_order";
		case "0002":
		case "0005":
		case "0009":
			return "del_order";
		case "0003":
			return "remind_fahuo";
		case "0004":
			return "cancel_product confirm_receive";
		case "0008":
			return "confirm_cancel_price";
		case "0010":
			return "yituihuo";
		case "0013":
		case "0014":
			return "cancel_price";
		default:
			return "";
		}
	}

	/** The ids of the visible buttons of root's bottom bar, or "" when the bar is hidden. */
	public static String buttons(View root) {
		ViewGroup bar = (ViewGroup) root.findViewById(R.id.bottom_layout);
		String shown = "";
		for (int i = 0; bar.getVisibility() == View.VISIBLE && i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i).getVisibility() == View.VISIBLE) {
				shown += (shown.isEmpty() ? "" : " ")
						+ root.getResources().getResourceEntryName(bar.getChildAt(i).getId());
			}
		}
		return shown;
	}
}
