/*
 * Robolectric tests of the product detail screen, run against the local ShopServer that ShopCase
 * resets to its data file before each test, with no user logged in. Each test opens the screen for
 * a product id and waits for the detail reply. It then checks the views, the cart and buy popups,
 * and which activities get started. Tests that need a different reply call changeData before the
 * request that should see it. Cart and buy need a login first, since logged out they only open the
 * login screen.
 */
package cdv.beibei.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cdv.beibei.mobilestation.data.Merchandise;
import cdv.beibei.mobilestation.data.Merchant;
import cdv.beibei.mobilestation.ui.ConfirmOrderUI;
import cdv.beibei.mobilestation.ui.MemberLoginActivity;
import cdv.beibei.mobilestation.ui.ProductDetailedUI;
import cdv.beibei.mobilestation.ui.ShopCartUI;
import cdv.beibei.mobilestation.ui.StoreMainActivty;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProductDetailedUITest extends ShopCase {

	/**
	 * Builds the activity through onCreate, onStart and onResume with the product id as a string
	 * extra. It then runs the main looper until the most recent dialog is closed, so the detail
	 * reply has been handled before any assertion; waitFor fails the test after five seconds.
	 */
	private ProductDetailedUI open(String productId) {
		ProductDetailedUI ui = Robolectric.buildActivity(ProductDetailedUI.class,
				intent(ProductDetailedUI.class).putExtra("productId", productId)).setup().get();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return ui;
	}

	/** Clicks the cart or buy button and returns the popup it opens, if any. */
	private PopupWindow click(Activity ui, int button) throws InterruptedException {
		// The cart button ignores a click within half a second of the one before it.
		Thread.sleep(600);
		tap(ui, button);
		// Robolectric keeps the latest popup of the whole application, which may be one an earlier
		// click opened and then closed; only a popup still showing counts, so a click that opens
		// nothing yields null.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup != null && popup.isShowing() ? popup : null;
	}

	/**
	 * The resource id the view's background drawable was created from, which lets tests tell the
	 * minus button's drawables apart by their R.drawable ids.
	 */
	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsProduct() {
		ProductDetailedUI ui = open("101");
		assertEquals("有机大米5kg", text(ui.getWindow().getDecorView(), R.id.product_name));
		assertEquals("￥58.00", text(ui.getWindow().getDecorView(), R.id.product_price));
		TextView old = (TextView) ui.findViewById(R.id.product_price_old);
		assertEquals("￥68.00", old.getText().toString());
		assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		// Each property becomes one "name：value" line, the last one included, so two properties
		// end in a newline.
		assertEquals("产地：黑龙江五常\n重量：5kg\n", text(ui.findViewById(R.id.ll_01), R.id.property));
		assertEquals("五常米业", text(ui.findViewById(R.id.ll_01), R.id.product_company));
		assertEquals("东北五常有机稻花香大米", text(ui.findViewById(R.id.ll_01), R.id.product_deposit));
		assertEquals(3, ((ViewPager) ui.findViewById(R.id.view_pager)).getAdapter().getCount());
		// The counter is the 1-based current page over the page count, so the first of three
		// images reads "1/3".
		assertEquals("1/3", text(ui.findViewById(R.id.ll_01), R.id.pager_size));
		GridView grid = (GridView) ui.findViewById(R.id.shop);
		assertEquals(2, grid.getAdapter().getCount());
		View first = grid.getAdapter().getView(0, null, grid);
		assertEquals("土鸡蛋30枚", text(first, R.id.shop_name));
		assertEquals("￥36.50", text(first, R.id.shop_price));
		assertEquals(View.VISIBLE, ui.findViewById(R.id.buy_product).getVisibility());
		assertEquals(View.VISIBLE, ui.findViewById(R.id.impor_car).getVisibility());
	}

	@Test
	public void swipingImagesMovesTheCounter() {
		ProductDetailedUI ui = open("101");
		ViewPager pager = (ViewPager) ui.findViewById(R.id.view_pager);
		long now = SystemClock.uptimeMillis();
		// A finger swipes left by one and a half pages.
		float[] xs = { pager.getWidth() - 10, pager.getWidth() - 70, -pager.getWidth() / 2 };
		// With pager width W the finger goes from W-10 to W-70 and then to -W/2, 1.5W-10 pixels in
		// all, so the pager is dragged just under halfway from the second image to the third.
		for (int i = 0; i < xs.length; i++) {
			// Events are 10 ms apart and share one down time; no ACTION_UP follows, so the counter
			// must already read "2/3" while the finger is still down.
			pager.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10,
					i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xs[i], 100, 0));
		}
		assertEquals("2/3", text(ui.findViewById(R.id.ll_01), R.id.pager_size));
	}

	@Test
	public void recommendedProductReloadsInPlaceAtTheTop() {
		ProductDetailedUI ui = open("101");
		ui.findViewById(R.id.sl_01).scrollTo(0, 200);
		GridView grid = (GridView) ui.findViewById(R.id.shop);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		waitFor(() -> text(ui.findViewById(R.id.ll_01), R.id.product_name).equals("土鸡蛋30枚"));
		// The counter starts over for the new product's images: the first of two.
		assertEquals("1/2", text(ui.findViewById(R.id.ll_01), R.id.pager_size));
		assertEquals(0, ui.findViewById(R.id.sl_01).getScrollY());
		// No activity is started for the recommended product; the same screen loads it.
		assertNull(shadowOf(ui).getNextStartedActivity());
	}

	@Test
	public void reloadedProductDropsWhatThePreviousOneHad() throws Exception {
		// Properties hidden for a product without them show again for the next one that has them.
		ProductDetailedUI noProperties = open("102");
		GridView grid = (GridView) noProperties.findViewById(R.id.shop);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		waitFor(() -> text(noProperties.findViewById(R.id.ll_01), R.id.product_name).equals("有机大米5kg"));
		assertEquals(View.VISIBLE, noProperties.findViewById(R.id.property).getVisibility());
		assertEquals(View.VISIBLE, noProperties.findViewById(R.id.divider_line).getVisibility());
		// A recycled cell shows the product of its new position.
		assertEquals("野生蜂蜜500g", text(grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid), R.id.shop_name));

		// changeData starts from the data file each time, so this change is the only one in force.
		// The next click loads the product changed here, left with no images and no
		// recommendations.
		changeData(data -> {
			JsonObject egg = data.getAsJsonArray("products").get(1).getAsJsonObject();
			egg.add("images", new JsonArray());
			egg.add("recommend", new JsonArray());
		});
		// The grid now holds the reloaded product's recommendations, so position 0 is a different
		// product from the first click's.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		waitFor(() -> text(noProperties.findViewById(R.id.ll_01), R.id.product_name).equals("土鸡蛋30枚"));
		// Runs whatever the reload posted to the main looper after the name changed, so the pager
		// and grid counts below are read after it.
		shadowOf(noProperties.getMainLooper()).idle();
		assertEquals(0, ((ViewPager) noProperties.findViewById(R.id.view_pager)).getAdapter().getCount());
		assertEquals("0/0", text(noProperties.findViewById(R.id.ll_01), R.id.pager_size));
		assertEquals(0, grid.getAdapter().getCount());
	}

	@Test
	public void topBarGoesHomeBackOrToTheCart() throws Exception {
		ProductDetailedUI ui = open("101");
		// ShopCase logs everyone out before each test, so the cart icon opens the login screen for
		// a result instead of the cart.
		tap(ui, R.id.iv_car);
		assertEquals(MemberLoginActivity.class.getName(),
				shadowOf(ui).getNextStartedActivityForResult().intent.getComponent().getClassName());
		tap(ui, R.id.iv_home);
		assertEquals(StoreMainActivty.class.getName(), shadowOf(ui).getNextStartedActivity().getComponent().getClassName());
		assertTrue(ui.isFinishing());

		ProductDetailedUI back = open("101");
		tap(back, R.id.action_bar_back_sp);
		assertTrue(back.isFinishing());

		login("lisi", "123456");
		ProductDetailedUI cart = open("101");
		tap(cart, R.id.iv_car);
		assertEquals(ShopCartUI.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
		assertFalse(cart.isFinishing());
	}

	@Test
	public void addsToCartThroughThePopup() throws Exception {
		login("lisi", "123456");
		ProductDetailedUI ui = open("101");
		PopupWindow popup = click(ui, R.id.impor_car);
		View view = popup.getContentView();
		assertEquals("58.00", text(view, R.id.textview_goods_price));
		assertEquals("有机大米5kg", text(view, R.id.textview_goods_name));
		assertEquals("五常米业", text(view, R.id.textview_goods_merchant));
		// The screen dims its own window to half opacity while the popup is open and restores full
		// opacity once the popup closes.
		assertEquals(0.5f, ui.getWindow().getAttributes().alpha, 0);
		view.findViewById(R.id.product_plus).performClick();
		view.findViewById(R.id.product_plus).performClick();
		assertEquals("3", text(view, R.id.product_count));
		view.findViewById(R.id.btn_submit).performClick();
		waitForToast("添加成功，商品在购物车等您");
		assertFalse(popup.isShowing());
		assertEquals(1f, ui.getWindow().getAttributes().alpha, 0);
	}

	@Test
	public void buysThroughConfirmOrder() throws Exception {
		login("lisi", "123456");
		ProductDetailedUI ui = open("101");
		View view = click(ui, R.id.buy_product).getContentView();
		view.findViewById(R.id.product_plus).performClick();
		view.findViewById(R.id.btn_submit).performClick();
		Intent confirm = shadowOf(ui).getNextStartedActivityForResult().intent;
		assertEquals(ConfirmOrderUI.class.getName(), confirm.getComponent().getClassName());
		// getBooleanExtra's default is true here, so false passes only if the screen put the extra
		// as false.
		assertFalse(confirm.getBooleanExtra("key:catid", true));
		// The order goes out as one merchant holding one merchandise. The quantity is kept as the
		// string "2", and shop and paid price are both the unit price, not 2 × 58.00.
		@SuppressWarnings("unchecked")
		List<Merchant> merchants = (List<Merchant>) confirm.getSerializableExtra("merchantList");
		assertEquals(1, merchants.size());
		assertEquals(101, merchants.get(0).getId());
		assertEquals("五常米业", merchants.get(0).getName());
		Merchandise item = merchants.get(0).getMerchandises().get(0);
		assertEquals(1, merchants.get(0).getMerchandises().size());
		assertEquals(101, item.getId());
		assertEquals("有机大米5kg", item.getName());
		assertEquals("/upload/rice.jpg", item.getImgUrl());
		assertEquals("2", item.getNumber());
		assertEquals("58.00", item.getShopPrice());
		assertEquals("58.00", item.getPaidPrice());

		// receiveResult delivers onActivityResult for the request that started ConfirmOrderUI;
		// RESULT_OK makes the detail screen finish with RESULT_OK too.
		shadowOf(ui).receiveResult(confirm, Activity.RESULT_OK, null);
		assertTrue(ui.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
	}

	@Test
	public void refusedProductKeepsWhatIsShown() throws Exception {
		ProductDetailedUI ui = open("101");
		// Dropping the data file's second product makes the server refuse the details of the
		// product the first recommended cell points to.
		changeData(data -> data.getAsJsonArray("products").remove(1));
		GridView grid = (GridView) ui.findViewById(R.id.shop);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		waitForToast("商品不存在");
		assertEquals("有机大米5kg", text(ui.findViewById(R.id.ll_01), R.id.product_name));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void hidesPropertiesAndButtonsThatDoNotApply() {
		ProductDetailedUI ui = open("103");
		assertEquals(View.GONE, ui.findViewById(R.id.buy_product).getVisibility());
		assertEquals(View.GONE, ui.findViewById(R.id.impor_car).getVisibility());
		assertEquals(View.VISIBLE, ui.findViewById(R.id.property).getVisibility());

		ProductDetailedUI noProperties = open("102");
		assertEquals(View.GONE, noProperties.findViewById(R.id.property).getVisibility());
		assertEquals(View.GONE, noProperties.findViewById(R.id.divider_line).getVisibility());
		assertEquals(View.VISIBLE, noProperties.findViewById(R.id.buy_product).getVisibility());
	}

	@Test
	public void quantityNeverDropsBelowOne() throws Exception {
		login("lisi", "123456");
		View view = click(open("101"), R.id.buy_product).getContentView();
		View minus = view.findViewById(R.id.product_minus);
		// Minus at the starting count of 1 changes nothing and keeps the normal drawable.
		minus.performClick();
		assertEquals("1", text(view, R.id.product_count));
		assertEquals(R.drawable.icon_product_minus_normal, background(minus));
		view.findViewById(R.id.product_plus).performClick();
		assertEquals("2", text(view, R.id.product_count));
		// Above 1 the minus button shows its selected drawable.
		assertEquals(R.drawable.icon_product_minus_selected, background(minus));
		minus.performClick();
		// The second press lands at 1 and is ignored, like the first one above.
		minus.performClick();
		assertEquals("1", text(view, R.id.product_count));
		assertEquals(R.drawable.icon_product_minus_normal, background(minus));
	}

	@Test
	public void refusedCartKeepsThePopup() throws Exception {
		login("lisi", "123456");
		ProductDetailedUI ui = open("101");
		PopupWindow popup = click(ui, R.id.impor_car);
		// Setting is_show to 1 on the shown product after the popup opened makes the server refuse
		// the add, so only the submit sees the change.
		changeData(data -> data.getAsJsonArray("products").get(0).getAsJsonObject().addProperty("is_show", 1));
		popup.getContentView().findViewById(R.id.btn_submit).performClick();
		waitForToast("该商品不能加入购物车");
		assertTrue(popup.isShowing());
	}

	@Test
	public void loggedOutCartAndBuyOpenLogin() throws Exception {
		ProductDetailedUI ui = open("101");
		// Both buttons are clicked on the same screen; click's 600 ms pause keeps the second click
		// outside the half-second guard.
		for (int button : new int[] { R.id.impor_car, R.id.buy_product }) {
			assertNull(click(ui, button));
			assertEquals(MemberLoginActivity.class.getName(),
					shadowOf(ui).getNextStartedActivityForResult().intent.getComponent().getClassName());
		}
	}
}
