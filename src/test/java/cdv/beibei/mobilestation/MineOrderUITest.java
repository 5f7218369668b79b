/*
 * Robolectric tests of the order list. open logs in, builds MineOrderUI and waits for the first
 * good reply's adapter. The helpers find the ListView as the content view's only child and look
 * rows up by order_sn through the adapter. The tests cover a row's text and nested goods list,
 * buttons per tag, each row action with its reload, delete clearing the selection, refused and
 * failed actions, refund, return and pay, and the choose icon's selection and events.
 */
package cdv.beibei.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cdv.beibei.mobilestation.data.MineOrderResult;
import cdv.beibei.mobilestation.ui.MineOrderDetailUI;
import cdv.beibei.mobilestation.ui.MineOrderUI;
import cdv.beibei.mobilestation.ui.RefundUI;
import cdv.beibei.mobilestation.ui.WebActivity;
import cdv.beibei.mobilestation.util.Preference;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineOrderUITest extends ShopCase {

	/**
	 * EventBus subscriber: while it is registered, the library calls onEvent for each posted
	 * ChangeEvent, and seen keeps each event's what in order.
	 */
	public static class Events {
		final List<String> seen = new ArrayList<>();

		public void onEvent(Preference.ChangeEvent event) {
			seen.add(event.what);
		}
	}

	private MineOrderUI open() {
		// Logs in every time, unlike the detail tests.
		login("lisi", "123456");
		MineOrderUI ui = Robolectric.buildActivity(MineOrderUI.class).setup().get();
		waitFor(() -> list(ui).getAdapter() != null);
		return ui;
	}

	private static ListView list(MineOrderUI ui) {
		// Depends on MineOrderUI passing the ListView itself to setContentView, which makes it
		// child 0 of android.R.id.content.
		return (ListView) ((ViewGroup) ui.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static int index(MineOrderUI ui, String sn) {
		for (int i = 0; i < list(ui).getAdapter().getCount(); i++) {
			if (((MineOrderResult) list(ui).getAdapter().getItem(i)).getOrder_sn().equals(sn)) {
				return i;
			}
		}
		// -1 for an sn not in the list, which order turns into null, for example after a delete.
		return -1;
	}

	private static MineOrderResult order(MineOrderUI ui, String sn) {
		int i = index(ui, sn);
		return i < 0 ? null : (MineOrderResult) list(ui).getAdapter().getItem(i);
	}

	/** The row of order sn as the list shows it. */
	private static View row(MineOrderUI ui, String sn) {
		// A null convertView asks the adapter for a fresh view rather than a recycled one.
		return list(ui).getAdapter().getView(index(ui, sn), null, list(ui));
	}

	@Test
	public void listsTheMembersOrders() {
		MineOrderUI ui = open();
		// This member's list holds 14 orders.
		assertEquals(14, list(ui).getAdapter().getCount());
		View row = row(ui, "2026120100003");
		assertEquals("五常米业", text(row, R.id.textview_merchant_name));
		assertEquals("当前合计商品4件", text(row, R.id.textview_goods_number));
		assertEquals("商品总价￥:167.50元", text(row, R.id.textview_goods_price));
		assertEquals("等待发货", text(row, R.id.order_statu));
		ListView goods = (ListView) row.findViewById(R.id.listview_goods);
		assertEquals(2, goods.getAdapter().getCount());
		assertEquals("土鸡蛋30枚", text(goods.getAdapter().getView(1, null, goods), R.id.goods_name));
		assertTrue(goods.getLayoutParams().height > 0);
		assertEquals("remind_fahuo", buttons(row));

		// Position 2 must be the order ending 003, because onItemClick reads the order from the
		// adapter at that position; the listener never reads the row argument.
		list(ui).performItemClick(row, 2, 2);
		Intent detail = shadowOf(ui).getNextStartedActivity();
		assertEquals(MineOrderDetailUI.class.getName(), detail.getComponent().getClassName());
		assertEquals("2026120100003", detail.getStringExtra(MineOrderDetailUI.ORDER_Id));
	}

	@Test
	public void buttonsFollowTheOrderTag() throws Exception {
		setTag(12, "0099");
		MineOrderUI ui = open();
		for (int i = 0; i < list(ui).getAdapter().getCount(); i++) {
			String tag = ((MineOrderResult) list(ui).getAdapter().getItem(i)).getOrder_tag();
			assertEquals(tag, buttonsFor(tag), buttons(list(ui).getAdapter().getView(i, null, list(ui))));
		}
	}

	@Test
	public void rowActionsChangeTheOrderAndReload() {
		MineOrderUI ui = open();
		// Each row holds the order sn, the button id name, the confirm text or null, the expected
		// latest toast or null, and the order_des the reloaded list must show.
		String[][] actions = { { "2026120100001", "cancel_order", "确定撤销订单吗？", "撤销订单成功", "已取消" },
				{ "2026120100003", "remind_fahuo", "快点发货啊！", "催货成功，静等发货", "等待发货" },
				{ "2026120100004", "delay_receive", "确定延迟收货吗？", "申请延迟收货成功。", "已发货" },
				{ "2026120100004", "confirm_receive", "确定收货吗？", "确认收货成功，该笔订单交易完成。", "交易完成" },
				{ "2026120100010", "yituihuo", "确定已经退货了吗？", null, "商品已寄回" },
				{ "2026120100008", "confirm_cancel_price", null, "操作完成", "退款完成" } };
		for (String[] action : actions) {
			ShadowToast.reset();
			// Compared by identity: a reload yields new MineOrderResult objects, so item 0 being
			// another object means the reply has been applied.
			Object shown = list(ui).getAdapter().getItem(0);
			row(ui, action[0]).findViewById(ui.getResources().getIdentifier(action[1], "id", ui.getPackageName()))
					.performClick();
			if (action[2] != null) {
				confirm(action[2]);
			}
			// The list reloads with new rows.
			waitFor(() -> list(ui).getAdapter().getItem(0) != shown);
			assertEquals(action[1], action[3], ShadowToast.getTextOfLatestToast());
			// Looked up again, as the reload replaced the objects found before the click.
			assertEquals(action[1], action[4], order(ui, action[0]).getOrder_des());
		}
	}

	@Test
	public void deleteSetsTheFlagAndReloads() {
		MineOrderUI ui = open();
		// One order is selected first, so the delete path must clear it.
		row(ui, "2026120100001").findViewById(R.id.imgview_merchant_choose).performClick();
		row(ui, "2026120100002").findViewById(R.id.del_order).performClick();
		confirm("确定删除订单吗？");
		waitForToast("删除订单成功");
		// Fourteen rows become 13 once the deleted order is gone from the reply.
		waitFor(() -> list(ui).getAdapter().getCount() == 13);
		assertNull(order(ui, "2026120100002"));
		// Zeroed by loadOrders, which clears the selection when isDeleteFlag is set.
		assertEquals(0, ui.selectedMerchantCount);
		assertTrue(ui.CheckedStatus.isEmpty());
	}

	@Test
	public void refusedOrFailedActionKeepsTheList() throws Exception {
		MineOrderUI ui = open();
		// Applied after the list loaded, so the row still offers cancel but the call is refused.
		setTag(0, "0002");
		row(ui, "2026120100001").findViewById(R.id.cancel_order).performClick();
		confirm("确定撤销订单吗？");
		waitForToast("该订单当前不能执行此操作");
		assertEquals("等待付款", order(ui, "2026120100001").getOrder_des());

		serverDown(() -> {
			row(ui, "2026120100003").findViewById(R.id.remind_fahuo).performClick();
			confirm("快点发货啊！");
			waitForToast("网络异常");
		});
		// The latest dialog, whichever the click opened last, must be closed even after a network
		// failure.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void refundAndReturnOpenRefund() {
		MineOrderUI ui = open();
		row(ui, "2026120100013").findViewById(R.id.cancel_price).performClick();
		Intent refund = shadowOf(ui).getNextStartedActivity();
		assertEquals(RefundUI.class.getName(), refund.getComponent().getClassName());
		assertEquals("2026120100013", refund.getStringExtra("orlder_id"));
		assertEquals("确认退款", refund.getStringExtra("msg"));
		row(ui, "2026120100004").findViewById(R.id.cancel_product).performClick();
		refund = shadowOf(ui).getNextStartedActivity();
		assertEquals("2026120100004", refund.getStringExtra("orlder_id"));
		assertEquals("确认退货", refund.getStringExtra("msg"));
	}

	@Test
	public void payNowOpensThePaymentPage() throws Exception {
		MineOrderUI ui = open();
		row(ui, "2026120100001").findViewById(R.id.pay_now).performClick();
		// Needed because gotoPay answers asynchronously; peek leaves the intent for the get below.
		waitFor(() -> shadowOf(ui).peekNextStartedActivity() != null);
		Intent pay = shadowOf(ui).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("支付宝", pay.getStringExtra("key:cntent_name"));
		assertEquals(server.url() + "/pay?order_sn=2026120100001&total_fee=116.00", pay.getStringExtra("key:load_url"));

		// The second gotoPay is refused, so the dialog must close and no screen may start.
		setTag(0, "0002");
		row(ui, "2026120100001").findViewById(R.id.pay_now).performClick();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(ui).getNextStartedActivity());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void chooseIconSelectsTheOrder() {
		MineOrderUI ui = open();
		Events events = new Events();
		EventBus.getDefault().register(events);
		View row = row(ui, "2026120100003");
		View choose = row.findViewById(R.id.imgview_merchant_choose);
		choose.performClick();
		assertTrue(order(ui, "2026120100003").isChecked);
		assertEquals(1, ui.selectedMerchantCount);
		assertTrue(ui.CheckedStatus.contains("2026120100003"));
		assertEquals(R.drawable.cart_select, shadowOf(choose.getBackground()).getCreatedFromResId());
		// The row shows its own order's selection, whether it is drawn anew or recycled.
		assertEquals(R.drawable.cart_select, shadowOf(row(ui, "2026120100003")
				.findViewById(R.id.imgview_merchant_choose).getBackground()).getCreatedFromResId());
		// Passing row as convertView rebinds this same view to another order; choose is the icon
		// inside it.
		list(ui).getAdapter().getView(index(ui, "2026120100004"), row, list(ui));
		assertEquals(R.drawable.cart_normal, shadowOf(choose.getBackground()).getCreatedFromResId());
		list(ui).getAdapter().getView(index(ui, "2026120100003"), row, list(ui));
		choose.performClick();
		// Unregistered before checking, so seen holds only the events from the two clicks.
		EventBus.getDefault().unregister(events);
		assertFalse(order(ui, "2026120100003").isChecked);
		assertEquals(0, ui.selectedMerchantCount);
		assertTrue(ui.CheckedStatus.isEmpty());
		assertEquals(R.drawable.cart_normal, shadowOf(choose.getBackground()).getCreatedFromResId());
		assertEquals("[mineorderUIchanged, mineorderUIchanged]", events.seen.toString());
	}
}
