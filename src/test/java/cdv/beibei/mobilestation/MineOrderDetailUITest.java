/*
 * Robolectric tests of MineOrderDetailUI. open starts the screen for one order_sn, logging in only
 * when no member is stored, and waits for both of its loads. The tests then check the shown order,
 * the actions each order tag offers and the reload on resume. They also check that every action
 * confirms, toasts and finishes, that a refused or failed action keeps the screen, and where
 * refund, return and pay lead.
 */
package cdv.beibei.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cdv.beibei.mobilestation.ui.MineOrderDetailUI;
import cdv.beibei.mobilestation.ui.RefundUI;
import cdv.beibei.mobilestation.ui.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MineOrderDetailUITest extends ShopCase {

	private ActivityController<MineOrderDetailUI> open(String sn) {
		if (MyApplication.getUser_2() == null) {
			login("lisi", "123456");
		}
		// Counted before building, so the wait below counts only this screen's requests.
		int before = server.served();
		ActivityController<MineOrderDetailUI> controller = Robolectric.buildActivity(MineOrderDetailUI.class,
				intent(MineOrderDetailUI.class).putExtra(MineOrderDetailUI.ORDER_Id, sn)).setup();
		// It loads when created and again when resumed.
		waitFor(() -> server.served() == before + 2
				&& ((ListView) controller.get().findViewById(R.id.listview_goods)).getAdapter() != null);
		return controller;
	}

	@Test
	public void showsTheOrder() {
		MineOrderDetailUI ui = open("2026120100004").get();
		View root = ui.getWindow().getDecorView();
		assertEquals("订单详情", ui.getTitle());
		assertEquals("已发货", text(root, R.id.textview_order_status));
		assertEquals("李四", text(root, R.id.mine_order_detailed_consignee));
		assertEquals("13800000001", text(root, R.id.mine_order_detailed_phone));
		assertEquals("北京市海淀区中关村大街1号", text(root, R.id.mine_order_detailed_consignee_address));
		assertEquals("青山农场", text(root, R.id.mine_order_detailed_seller));
		assertEquals("029-5550002", text(root, R.id.mine_order_detailed_seller_phone));
		assertEquals("2026120100004", text(root, R.id.mine_order_detailed_order_code));
		assertEquals("2026-12-03 08:45", text(root, R.id.mine_order_detailed_order_time));
		assertEquals("￥:73.00", text(root, R.id.mine_order_detailed_product_total_price));
		assertEquals("￥:73.00", text(root, R.id.mine_order_detailed_pay_total_price));
		assertEquals("快递公司：", text(root, R.id.mine_order_express_company_tip));
		assertEquals("顺丰速运", text(root, R.id.mine_order_detailed_express_company));
		assertEquals("快递单号：", text(root, R.id.mine_order_express_code_tip));
		assertEquals("SF1234567890", text(root, R.id.mine_order_detailed_express_code));
		assertEquals("发货时间：", text(root, R.id.mine_order_express_time_tip));
		assertEquals("2026-12-04 16:00", text(root, R.id.mine_order_detailed_express_time));
		ListView goods = (ListView) ui.findViewById(R.id.listview_goods);
		assertEquals(1, goods.getAdapter().getCount());
		// A null convertView asks for a fresh row; x2 is the quantity with its prefix.
		assertEquals("x2", text(goods.getAdapter().getView(0, null, goods), R.id.goods_number));
		// A positive height means an explicit size, as MATCH_PARENT is -1 and WRAP_CONTENT is -2.
		assertTrue(goods.getLayoutParams().height > 0);
		assertEquals("cancel_product confirm_receive", buttons(root));
	}

	@Test
	public void buttonsFollowTheOrderTag() throws Exception {
		// Applied before any screen opens; pass i == 12 below expects this tag.
		setTag(12, "0099");
		for (int i = 0; i < 14; i++) {
			// The table maps pass i to an sn suffix. For i = 3 it gives 4, so the sn ends in 00004
			// and substring(9) yields tag 0004.
			String sn = "20261201000" + String.format("%02d", new int[] { 1, 2, 3, 4, 5, 8, 9, 10, 13, 6, 7, 11, 12, 14 }[i]);
			MineOrderDetailUI ui = open(sn).get();
			// Pass 12 gives suffix 12 but expects 0099, the tag set above.
			String tag = i == 12 ? "0099" : sn.substring(9);
			assertEquals(tag, buttonsFor(tag), buttons(ui.getWindow().getDecorView()));
		}
	}

	@Test
	public void reloadsOnResume() throws Exception {
		ActivityController<MineOrderDetailUI> controller = open("2026120100004");
		// Changed after the screen has loaded, so only a reload can show it.
		setTag(3, "0005");
		// The screen must load again on resume for the wait below to end.
		controller.pause().resume();
		waitFor(() -> text(controller.get().getWindow().getDecorView(), R.id.textview_order_status).equals("交易完成"));
		assertEquals("del_order", buttons(controller.get().getWindow().getDecorView()));
	}

	@Test
	public void actionsChangeTheOrderAndClose() {
		// Each row holds the order sn, the button id name, the confirm text or null when the
		// action asks nothing, and the expected latest toast or null when none is shown.
		String[][] actions = { { "2026120100001", "cancel_order", "确定撤销订单吗？", "撤销订单成功" },
				{ "2026120100003", "remind_fahuo", "快点发货啊！", "催货成功，静等发货" },
				{ "2026120100004", "delay_receive", "确定延迟收货吗？", "申请延迟收货成功" },
				{ "2026120100004", "confirm_receive", "确定收货吗？", "确认收货成功，该笔订单交易完成。" },
				{ "2026120100010", "yituihuo", "确定已经退货了吗？", null },
				{ "2026120100008", "confirm_cancel_price", null, "操作完成" },
				{ "2026120100002", "del_order", "确定删除订单吗？", "删除订单成功" } };
		for (String[] action : actions) {
			// Cleared so a toast from an earlier row cannot satisfy this one.
			ShadowToast.reset();
			MineOrderDetailUI ui = open(action[0]).get();
			// getIdentifier turns the name into its R.id at run time.
			tap(ui, ui.getResources().getIdentifier(action[1], "id", ui.getPackageName()));
			if (action[2] != null) {
				confirm(action[2]);
			}
			waitFor(() -> ui.isFinishing());
			assertEquals(action[1], action[3], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void refusedOrFailedActionKeepsTheScreen() throws Exception {
		MineOrderDetailUI ui = open("2026120100001").get();
		// Applied after the screen opened, so the cancel button is still there but the call is
		// refused.
		setTag(0, "0002");
		tap(ui, R.id.cancel_order);
		confirm("确定撤销订单吗？");
		waitForToast("该订单当前不能执行此操作");
		assertFalse(ui.isFinishing());

		// Inside this block the action is expected to end in the network-error toast.
		serverDown(() -> {
			tap(ui, R.id.del_order);
			confirm("确定删除订单吗？");
			waitForToast("网络异常");
		});
		assertFalse(ui.isFinishing());
	}

	@Test
	public void refundAndReturnOpenRefund() {
		MineOrderDetailUI ui = open("2026120100013").get();
		tap(ui, R.id.cancel_price);
		Intent refund = shadowOf(ui).getNextStartedActivity();
		assertEquals(RefundUI.class.getName(), refund.getComponent().getClassName());
		assertEquals("2026120100013", refund.getStringExtra("orlder_id"));
		assertEquals("确认退款", refund.getStringExtra("msg"));
		ui = open("2026120100004").get();
		tap(ui, R.id.cancel_product);
		refund = shadowOf(ui).getNextStartedActivity();
		assertEquals("2026120100004", refund.getStringExtra("orlder_id"));
		assertEquals("确认退货", refund.getStringExtra("msg"));
	}

	@Test
	public void payNowOpensThePaymentPage() {
		MineOrderDetailUI ui = open("2026120100001").get();
		tap(ui, R.id.pay_now);
		// Needed because gotoPay answers asynchronously; peek leaves the intent for the get below.
		waitFor(() -> shadowOf(ui).peekNextStartedActivity() != null);
		Intent pay = shadowOf(ui).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("支付宝", pay.getStringExtra("key:cntent_name"));
		// The page URL is the server's url with the query order_sn and total_fee.
		assertEquals(server.url() + "/pay?order_sn=2026120100001&total_fee=116.00", pay.getStringExtra("key:load_url"));
	}
}
