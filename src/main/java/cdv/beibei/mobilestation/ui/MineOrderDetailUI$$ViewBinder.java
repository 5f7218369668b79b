/*
 * Connects a MineOrderDetailUI screen to the views of its layout. bind looks up each view by
 * resource ID in the given source, casts it to the type of the matching field and stores it on the
 * target. For the action buttons it also installs a click listener that forwards to the screen's
 * handler method. unbind clears those same fields on the target afterwards. The screen reaches
 * bind through ButterKnife.bind once its content view is set, so every ID looked up here has to
 * exist in that layout.
 */
package cdv.beibei.mobilestation.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cdv.beibei.mobilestation.R;

/**
 * Typed on T so one binder serves MineOrderDetailUI and any subclass of it; the fields it writes
 * have no access modifier in that class, which is why this binder must sit in the same package.
 */
public class MineOrderDetailUI$$ViewBinder<T extends cdv.beibei.mobilestation.ui.MineOrderDetailUI> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches, here the activity itself. Each step pairs
   * findRequiredView, which throws naming the quoted description if the ID is absent, with
   * castView, which throws if the view is not of the field's type. A throw stops binding at that
   * point, so every field after it stays null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a listener has to be attached before the next
    // findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.mine_order_express_code_tip, "field 'mExpresscodetipView'");
    target.mExpresscodetipView = finder.castView(view, R.id.mine_order_express_code_tip, "field 'mExpresscodetipView'");
    view = finder.findRequiredView(source, R.id.textview_order_status, "field 'mOrderStatus'");
    target.mOrderStatus = finder.castView(view, R.id.textview_order_status, "field 'mOrderStatus'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_consignee_address, "field 'mDetailedConsigneeAddressView'");
    target.mDetailedConsigneeAddressView = finder.castView(view, R.id.mine_order_detailed_consignee_address, "field 'mDetailedConsigneeAddressView'");
    // del_order is both stored in a field and wired to a method, so the description names both and
    // a lookup failure points at each of them.
    view = finder.findRequiredView(source, R.id.del_order, "field 'mDeletView' and method 'delet_order'");
    target.mDeletView = finder.castView(view, R.id.del_order, "field 'mDeletView'");
    // DebouncingOnClickListener drops further clicks until a re-enable step it posts to the main
    // thread has run, so a quick double tap does not open the confirmation dialog twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Passes the clicked view as p0, so a handler shared by two buttons can tell from its ID
          // which one fired.
          target.delet_order(p0);
        }
      });
    // cancel_price and cancel_product further down both call cancelProductClick; that handler
    // checks the view ID to choose the refund or the return message.
    view = finder.findRequiredView(source, R.id.cancel_price, "field 'mCancelPriceView' and method 'cancelProductClick'");
    target.mCancelPriceView = finder.castView(view, R.id.cancel_price, "field 'mCancelPriceView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.cancelProductClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_product_total_price, "field 'mDetailedProductTotalPriceView'");
    target.mDetailedProductTotalPriceView = finder.castView(view, R.id.mine_order_detailed_product_total_price, "field 'mDetailedProductTotalPriceView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_consignee, "field 'mDetailedConsigneeView'");
    target.mDetailedConsigneeView = finder.castView(view, R.id.mine_order_detailed_consignee, "field 'mDetailedConsigneeView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_seller_phone, "field 'mDetailedSellerPhoneView'");
    target.mDetailedSellerPhoneView = finder.castView(view, R.id.mine_order_detailed_seller_phone, "field 'mDetailedSellerPhoneView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_express_time, "field 'mDetailedExpressTimeView'");
    target.mDetailedExpressTimeView = finder.castView(view, R.id.mine_order_detailed_express_time, "field 'mDetailedExpressTimeView'");
    // mGoodsList is bound as a ListView; the screen sets its adapter and fixes its height after
    // each order load.
    view = finder.findRequiredView(source, R.id.listview_goods, "field 'mGoodsList'");
    target.mGoodsList = finder.castView(view, R.id.listview_goods, "field 'mGoodsList'");
    view = finder.findRequiredView(source, R.id.confirm_receive, "field 'mConfirmReceiveView' and method 'confirmReceiveClick'");
    target.mConfirmReceiveView = finder.castView(view, R.id.confirm_receive, "field 'mConfirmReceiveView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.confirmReceiveClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_order_code, "field 'mDetailedOrderCodeView'");
    target.mDetailedOrderCodeView = finder.castView(view, R.id.mine_order_detailed_order_code, "field 'mDetailedOrderCodeView'");
    view = finder.findRequiredView(source, R.id.mine_order_express_time_tip, "field 'mDetailedExpresstime'");
    target.mDetailedExpresstime = finder.castView(view, R.id.mine_order_express_time_tip, "field 'mDetailedExpresstime'");
    view = finder.findRequiredView(source, R.id.delay_receive, "field 'mDelayReceiveView' and method 'delayReceiveClick'");
    target.mDelayReceiveView = finder.castView(view, R.id.delay_receive, "field 'mDelayReceiveView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.delayReceiveClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.remind_fahuo, "field 'mRemindfahuoView' and method 'remind_fahuo'");
    target.mRemindfahuoView = finder.castView(view, R.id.remind_fahuo, "field 'mRemindfahuoView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.remind_fahuo(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_order_time, "field 'mDetailedOrderTimeView'");
    target.mDetailedOrderTimeView = finder.castView(view, R.id.mine_order_detailed_order_time, "field 'mDetailedOrderTimeView'");
    // mBottomLayout holds the action buttons; the screen hides it as a whole for status tags that
    // offer no action.
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.cancel_product, "field 'mCancelProductView' and method 'cancelProductClick'");
    target.mCancelProductView = finder.castView(view, R.id.cancel_product, "field 'mCancelProductView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.cancelProductClick(p0);
        }
      });
    // pay_now forwards to payNowClick, which starts a network call at once rather than asking for
    // confirmation first.
    view = finder.findRequiredView(source, R.id.pay_now, "field 'mPayNowView' and method 'payNowClick'");
    target.mPayNowView = finder.castView(view, R.id.pay_now, "field 'mPayNowView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.payNowClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_seller, "field 'mDetailedSellerView'");
    target.mDetailedSellerView = finder.castView(view, R.id.mine_order_detailed_seller, "field 'mDetailedSellerView'");
    view = finder.findRequiredView(source, R.id.mine_order_express_company_tip, "field 'mExpresscompanytipView'");
    target.mExpresscompanytipView = finder.castView(view, R.id.mine_order_express_company_tip, "field 'mExpresscompanytipView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_pay_total_price, "field 'mDetailedPayTotalPriceView'");
    target.mDetailedPayTotalPriceView = finder.castView(view, R.id.mine_order_detailed_pay_total_price, "field 'mDetailedPayTotalPriceView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_express_code, "field 'mDetailedExpressCodeView'");
    target.mDetailedExpressCodeView = finder.castView(view, R.id.mine_order_detailed_express_code, "field 'mDetailedExpressCodeView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_phone, "field 'mDetailedPhoneView'");
    target.mDetailedPhoneView = finder.castView(view, R.id.mine_order_detailed_phone, "field 'mDetailedPhoneView'");
    view = finder.findRequiredView(source, R.id.yituihuo, "field 'mYituihuoView' and method 'yituihuo_order'");
    target.mYituihuoView = finder.castView(view, R.id.yituihuo, "field 'mYituihuoView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.yituihuo_order(p0);
        }
      });
    // confirm_cancel_price forwards to a handler that also sends its request without a
    // confirmation dialog.
    view = finder.findRequiredView(source, R.id.confirm_cancel_price, "field 'mConfirmCancelPriceView' and method 'confirmCancelPriceClick'");
    target.mConfirmCancelPriceView = finder.castView(view, R.id.confirm_cancel_price, "field 'mConfirmCancelPriceView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.confirmCancelPriceClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_express_company, "field 'mDetailedExpressOrgView'");
    target.mDetailedExpressOrgView = finder.castView(view, R.id.mine_order_detailed_express_company, "field 'mDetailedExpressOrgView'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrderView' and method 'cancelOrderClick'");
    target.mCancelOrderView = finder.castView(view, R.id.cancel_order, "field 'mCancelOrderView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.cancelOrderClick(p0);
        }
      });
  }

  /**
   * Clears every reference bind stored, the same 28 fields, so the target no longer holds the view
   * tree. Listeners attached in bind stay on the views themselves. A field added to bind needs a
   * matching null here.
   */
  @Override
  public void unbind(T target) {
    target.mExpresscodetipView = null;
    target.mOrderStatus = null;
    target.mDetailedConsigneeAddressView = null;
    target.mDeletView = null;
    target.mCancelPriceView = null;
    target.mDetailedProductTotalPriceView = null;
    target.mDetailedConsigneeView = null;
    target.mDetailedSellerPhoneView = null;
    target.mDetailedExpressTimeView = null;
    target.mGoodsList = null;
    target.mConfirmReceiveView = null;
    target.mDetailedOrderCodeView = null;
    target.mDetailedExpresstime = null;
    target.mDelayReceiveView = null;
    target.mRemindfahuoView = null;
    target.mDetailedOrderTimeView = null;
    target.mBottomLayout = null;
    target.mCancelProductView = null;
    target.mPayNowView = null;
    target.mDetailedSellerView = null;
    target.mExpresscompanytipView = null;
    target.mDetailedPayTotalPriceView = null;
    target.mDetailedExpressCodeView = null;
    target.mDetailedPhoneView = null;
    target.mYituihuoView = null;
    target.mConfirmCancelPriceView = null;
    target.mDetailedExpressOrgView = null;
    target.mCancelOrderView = null;
  }
}
