/*
 * Shows one order and offers the actions its current state allows. onCreate reads the order key
 * from the intent and asks GbApi for the details; the success callback stores the model, and
 * setView fills the text fields, sizes the goods list and picks the bottom buttons from order_tag.
 * Each confirm-style handler sends one orderOperation call with the stored order key, shows the
 * shared LoadingDialog until the reply, and closes the screen on status "1". The refund buttons
 * open RefundUI and the pay button calls gotoPay instead. onResume reloads the details, so the
 * screen follows changes made in other screens.
 */
package cdv.beibei.mobilestation.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cdv.beibei.mobilestation.MyApplication;
import cdv.beibei.mobilestation.R;
import cdv.beibei.mobilestation.adapter.MineOrderDetailAdapter;
import cdv.beibei.mobilestation.api.Abs;
import cdv.beibei.mobilestation.api.AbsObject;
import cdv.beibei.mobilestation.api.GbApi;
import cdv.beibei.mobilestation.data.MineOrderDetailedModel;
import cdv.beibei.mobilestation.data.PayModel;
import cdv.beibei.mobilestation.view.LoadingDialog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 订单详情界面
 */
public class MineOrderDetailUI extends AbsActionUI implements Callback<AbsObject<MineOrderDetailedModel>> {
	
	/**
	 * Intent extra key under which callers pass the order key; onCreate reads it into oderSn.
	 */
	public static final String ORDER_Id = "key:order_id";

    @Bind(R.id.mine_order_express_code_tip)    //快递代码提示
    TextView mExpresscodetipView;

    //订单状态
    @Bind(R.id.textview_order_status)
    TextView mOrderStatus;

    //收货人地址
    @Bind(R.id.mine_order_detailed_consignee_address)
    TextView mDetailedConsigneeAddressView;

    //删除订单
    @Bind(R.id.del_order)
    Button mDeletView;

    @Bind(R.id.cancel_price)   //退款
    Button mCancelPriceView;

    @Bind(R.id.mine_order_detailed_product_total_price)  //商品金额总计
    TextView mDetailedProductTotalPriceView;

    //商品列表
    @Bind(R.id.listview_goods)
    ListView mGoodsList;

    @Bind(R.id.mine_order_detailed_consignee)   //收货人
    TextView mDetailedConsigneeView;

    //商家联系方式
    @Bind(R.id.mine_order_detailed_seller_phone)
    TextView mDetailedSellerPhoneView;

    @Bind(R.id.mine_order_detailed_express_time)   //发货时间
    TextView mDetailedExpressTimeView;

    @Bind(R.id.confirm_receive)    //确认收货
    Button mConfirmReceiveView;

    @Bind(R.id.mine_order_detailed_order_code)       //订单编号
    TextView mDetailedOrderCodeView;

    //快递时间提示
    @Bind(R.id.mine_order_express_time_tip)
    TextView mDetailedExpresstime;

    @Bind(R.id.delay_receive)   //延迟收货
    Button mDelayReceiveView;

    //提醒发货
    @Bind(R.id.remind_fahuo)
    Button mRemindfahuoView;

    @Bind(R.id.mine_order_detailed_order_time)   //下单时间
    TextView mDetailedOrderTimeView;


    //底部栏
    @Bind(R.id.bottom_layout)
    LinearLayout mBottomLayout;

    //取消商品
    @Bind(R.id.cancel_product)
    Button mCancelProductView;

    //立即支付
    @Bind(R.id.pay_now)
    Button mPayNowView;

    //商家
    @Bind(R.id.mine_order_detailed_seller)
    TextView mDetailedSellerView;

    //快递公司提示
    @Bind(R.id.mine_order_express_company_tip)
    TextView mExpresscompanytipView;

    //支付总金额
    @Bind(R.id.mine_order_detailed_pay_total_price)
    TextView mDetailedPayTotalPriceView;

    //快递代码
    @Bind(R.id.mine_order_detailed_express_code)
    TextView mDetailedExpressCodeView;

    //电话
    @Bind(R.id.mine_order_detailed_phone)
    TextView mDetailedPhoneView;

    //已退货
    @Bind(R.id.yituihuo)
    Button mYituihuoView;

    //确认退款
    @Bind(R.id.confirm_cancel_price)
    Button mConfirmCancelPriceView;

    //快递公司
    @Bind(R.id.mine_order_detailed_express_company)
    TextView mDetailedExpressOrgView;

    //取消订单
    @Bind(R.id.cancel_order)
    Button mCancelOrderView;
    /**
     * Created in onCreate and shared by every network action: shown before a request and dismissed
     * in both of its callbacks.
     */
    private LoadingDialog mDialog;


    /**
     * Last successfully loaded order; null until the first success and replaced on every reload.
     */
    private MineOrderDetailedModel mMineOrderDetailedModel;
	private MineOrderDetailAdapter adapter;
	/**
	 * Order key sent with every request. It is first set from the intent, then overwritten by
	 * main_msg.order_sn on each load, so later actions use the key the server returned.
	 */
	private String oderSn;
	/**
	 * order_tag of the loaded order; setView switches on it to choose which buttons appear.
	 */
	private String statu;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// The layout must be set before ButterKnife.bind, since binding looks up every bound ID in
    	// it and fails if one is missing.
    	setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
    	setTitle("订单详情");
    	mDialog = new LoadingDialog(this);
        if(getIntent()!=null){
    		// If the extra is absent, getStringExtra returns null and oderSn stays null.
    		oderSn = getIntent().getStringExtra(ORDER_Id);
    	}
    	// The detail request goes out here and again in onResume, which Android runs right after
    	// onCreate on first start, so opening the screen makes two requests.
    	loadDetailOrder();
    }
    
    private void loadDetailOrder(){
    	// Passes this activity as the callback, so the reply arrives in success or failure below;
    	// the uid comes from MyApplication.getUser_2().
    	GbApi.getGbApi().getOrderDetail(MyApplication.getUser_2().getUid(), oderSn, this);
    }
    
    /**
     * Must only run after mMineOrderDetailedModel is set, since every line reads its main_msg.
     */
    private void setView(){
    	// Made anew on each load, so the goods follow the order as it now stands.
    	adapter = new MineOrderDetailAdapter(this, mMineOrderDetailedModel);
    	mGoodsList.setAdapter(adapter);
        // Height is fixed after setAdapter because the helper reads the rows through
        // listView.getAdapter(); with no adapter set it would return without changing anything.
        setListViewHeightBasedOnChildren(mGoodsList);
    	mDetailedConsigneeView.setText(mMineOrderDetailedModel.main_msg.buyer_name);
        mDetailedPhoneView.setText(mMineOrderDetailedModel.main_msg.buyer_tel);
        mDetailedConsigneeAddressView.setText(mMineOrderDetailedModel.main_msg.buyer_address);
        mDetailedSellerView.setText(mMineOrderDetailedModel.main_msg.business_name);
        mDetailedSellerPhoneView.setText(mMineOrderDetailedModel.main_msg.business_tel);
        mOrderStatus.setText(mMineOrderDetailedModel.main_msg.order_des);
        mDetailedOrderCodeView.setText(mMineOrderDetailedModel.main_msg.order_sn);
        mDetailedOrderTimeView.setText(mMineOrderDetailedModel.main_msg.add_time);
        // Both total fields get money_paid with the same "￥:" prefix; for example, a money_paid of
        // 12.5 shows as ￥:12.5 in each.
        mDetailedProductTotalPriceView.setText("￥:"+mMineOrderDetailedModel.main_msg.money_paid);
        mDetailedPayTotalPriceView.setText("￥:"+mMineOrderDetailedModel.main_msg.money_paid);
        mExpresscompanytipView.setText(mMineOrderDetailedModel.main_msg.des_name);
        mDetailedExpressOrgView.setText(mMineOrderDetailedModel.main_msg.shipping_name);
        mExpresscodetipView.setText(mMineOrderDetailedModel.main_msg.des_content);
        mDetailedExpressCodeView.setText(mMineOrderDetailedModel.main_msg.invoice_number);
        mDetailedExpresstime.setText(mMineOrderDetailedModel.main_msg.delivery_str);
        mDetailedExpressTimeView.setText(mMineOrderDetailedModel.main_msg.delivery_time);
        statu = mMineOrderDetailedModel.main_msg.order_tag;
        // From here on, later actions and reloads use the server's order_sn instead of the key
        // from the intent.
        oderSn = mMineOrderDetailedModel.main_msg.order_sn;
        // 按订单状态决定底部显示哪些操作按钮
        switch(statu){
        // 0001 is the only tag that shows pay_now and cancel_order.
        case "0001":
        	mBottomLayout.setVisibility(View.VISIBLE);
        	mPayNowView.setVisibility(View.VISIBLE);
        	mCancelOrderView.setVisibility(View.VISIBLE);
        	mCancelProductView.setVisibility(View.GONE);
        	mCancelPriceView.setVisibility(View.GONE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.GONE);
        	mConfirmCancelPriceView.setVisibility(View.GONE);
        	mDeletView.setVisibility(View.GONE);
        	mRemindfahuoView.setVisibility(View.GONE);
        	mYituihuoView.setVisibility(View.GONE);
        	break;
        // 0002, 0005 and 0009 each show only del_order.
        case "0002":
        	mBottomLayout.setVisibility(View.VISIBLE);
        	mPayNowView.setVisibility(View.GONE);
        	mCancelOrderView.setVisibility(View.GONE);
        	mCancelProductView.setVisibility(View.GONE);
        	mCancelPriceView.setVisibility(View.GONE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.GONE);
        	mConfirmCancelPriceView.setVisibility(View.GONE);
        	mDeletView.setVisibility(View.VISIBLE);
        	mRemindfahuoView.setVisibility(View.GONE);
        	mYituihuoView.setVisibility(View.GONE);
        	break;
        // 0003 alone shows remind_fahuo.
        case "0003":
        	mBottomLayout.setVisibility(View.VISIBLE);
        	mPayNowView.setVisibility(View.GONE);
        	mCancelOrderView.setVisibility(View.GONE);
        	mCancelProductView.setVisibility(View.GONE);
        	mCancelPriceView.setVisibility(View.GONE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.GONE);
        	mConfirmCancelPriceView.setVisibility(View.GONE);
        	mDeletView.setVisibility(View.GONE);
        	mRemindfahuoView.setVisibility(View.VISIBLE);
        	mYituihuoView.setVisibility(View.GONE);
        	break;
        // 0004 pairs confirm_receive with cancel_product, which opens RefundUI with the return
        // message.
        case "0004":
        	mBottomLayout.setVisibility(View.VISIBLE);
        	mPayNowView.setVisibility(View.GONE);
        	mCancelOrderView.setVisibility(View.GONE);
        	mCancelProductView.setVisibility(View.VISIBLE);
        	mCancelPriceView.setVisibility(View.GONE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.VISIBLE);
        	mConfirmCancelPriceView.setVisibility(View.GONE);
        	mDeletView.setVisibility(View.GONE);
        	mRemindfahuoView.setVisibility(View.GONE);
        	mYituihuoView.setVisibility(View.GONE);
        	break;
        case "0005":
        	mBottomLayout.setVisibility(View.VISIBLE);
        	mPayNowView.setVisibility(View.GONE);
        	mCancelOrderView.setVisibility(View.GONE);
        	mCancelProductView.setVisibility(View.GONE);
        	mCancelPriceView.setVisibility(View.GONE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.GONE);
        	mConfirmCancelPriceView.setVisibility(View.GONE);
        	mDeletView.setVisibility(View.VISIBLE);
        	mRemindfahuoView.setVisibility(View.GONE);
        	mYituihuoView.setVisibility(View.GONE);
        	break;
        case "0006":
        	mBottomLayout.setVisibility(View.GONE);
        	mPayNowView.setVisibility(View.GONE);
        	mCancelOrderView.setVisibility(View.GONE);
        	mCancelProductView.setVisibility(View.GONE);
        	mCancelPriceView.setVisibility(View.GONE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.GONE);
        	mConfirmCancelPriceView.setVisibility(View.GONE);
        	mDeletView.setVisibility(View.GONE);
        	mRemindfahuoView.setVisibility(View.GONE);
        	mYituihuoView.setVisibility(View.GONE);
        	break;
        case "0007":
        	mBottomLayout.setVisibility(View.GONE);
        	mPayNowView.setVisibility(View.GONE);
        	mCancelOrderView.setVisibility(View.GONE);
        	mCancelProductView.setVisibility(View.GONE);
        	mCancelPriceView.setVisibility(View.GONE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.GONE);
        	mConfirmCancelPriceView.setVisibility(View.GONE);
        	mDeletView.setVisibility(View.GONE);
        	mRemindfahuoView.setVisibility(View.GONE);
        	mYituihuoView.setVisibility(View.GONE);
        	break;
        // 0008 alone shows confirm_cancel_price.
        case "0008":
        	mBottomLayout.setVisibility(View.VISIBLE);
        	mPayNowView.setVisibility(View.GONE);
        	mCancelOrderView.setVisibility(View.GONE);
        	mCancelProductView.setVisibility(View.GONE);
        	mCancelPriceView.setVisibility(View.GONE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.GONE);
        	mConfirmCancelPriceView.setVisibility(View.VISIBLE);
        	mDeletView.setVisibility(View.GONE);
        	mRemindfahuoView.setVisibility(View.GONE);
        	mYituihuoView.setVisibility(View.GONE);
        	break;
        case "0009":
        	mBottomLayout.setVisibility(View.VISIBLE);
        	mPayNowView.setVisibility(View.GONE);
        	mCancelOrderView.setVisibility(View.GONE);
        	mCancelProductView.setVisibility(View.GONE);
        	mCancelPriceView.setVisibility(View.GONE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.GONE);
        	mConfirmCancelPriceView.setVisibility(View.GONE);
        	mDeletView.setVisibility(View.VISIBLE);
        	mRemindfahuoView.setVisibility(View.GONE);
        	mYituihuoView.setVisibility(View.GONE);
        	break;
        // 0010 alone shows yituihuo.
        case "0010":
        	mBottomLayout.setVisibility(View.VISIBLE);
        	mPayNowView.setVisibility(View.GONE);
        	mCancelOrderView.setVisibility(View.GONE);
        	mCancelProductView.setVisibility(View.GONE);
        	mCancelPriceView.setVisibility(View.GONE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.GONE);
        	mConfirmCancelPriceView.setVisibility(View.GONE);
        	mDeletView.setVisibility(View.GONE);
        	mRemindfahuoView.setVisibility(View.GONE);
        	mYituihuoView.setVisibility(View.VISIBLE);
        	break;
        case "0011":
        	mBottomLayout.setVisibility(View.GONE);
        	mPayNowView.setVisibility(View.GONE);
        	mCancelOrderView.setVisibility(View.GONE);
        	mCancelProductView.setVisibility(View.GONE);
        	mCancelPriceView.setVisibility(View.GONE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.GONE);
        	mConfirmCancelPriceView.setVisibility(View.GONE);
        	mDeletView.setVisibility(View.GONE);
        	mRemindfahuoView.setVisibility(View.GONE);
        	mYituihuoView.setVisibility(View.GONE);
        	break;
        case "0012":
        	mBottomLayout.setVisibility(View.GONE);
        	mPayNowView.setVisibility(View.GONE);
        	mCancelOrderView.setVisibility(View.GONE);
        	mCancelProductView.setVisibility(View.GONE);
        	mCancelPriceView.setVisibility(View.GONE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.GONE);
        	mConfirmCancelPriceView.setVisibility(View.GONE);
        	mDeletView.setVisibility(View.GONE);
        	mRemindfahuoView.setVisibility(View.GONE);
        	mYituihuoView.setVisibility(View.GONE);
        	break;
        // 0013 and 0014 both show only cancel_price, which opens RefundUI with the refund message.
        case "0013":
        	mBottomLayout.setVisibility(View.VISIBLE);
        	mPayNowView.setVisibility(View.GONE);
        	mCancelOrderView.setVisibility(View.GONE);
        	mCancelProductView.setVisibility(View.GONE);
        	mCancelPriceView.setVisibility(View.VISIBLE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.GONE);
        	mConfirmCancelPriceView.setVisibility(View.GONE);
        	mDeletView.setVisibility(View.GONE);
        	mRemindfahuoView.setVisibility(View.GONE);
        	mYituihuoView.setVisibility(View.GONE);
        	break;
        case "0014":
        	mBottomLayout.setVisibility(View.VISIBLE);
        	mPayNowView.setVisibility(View.GONE);
        	mCancelOrderView.setVisibility(View.GONE);
        	mCancelProductView.setVisibility(View.GONE);
        	mCancelPriceView.setVisibility(View.VISIBLE);
        	mDelayReceiveView.setVisibility(View.GONE);
        	mConfirmReceiveView.setVisibility(View.GONE);
        	mConfirmCancelPriceView.setVisibility(View.GONE);
        	mDeletView.setVisibility(View.GONE);
        	mRemindfahuoView.setVisibility(View.GONE);
        	mYituihuoView.setVisibility(View.GONE);
        	break;
        // Any other tag hides the bar but leaves the buttons inside it as an earlier load set
        // them; none of them can be seen while the bar is gone.
        default:
        	mBottomLayout.setVisibility(View.GONE);
        	break;
        }
    }

	@Override
	public void success(AbsObject<MineOrderDetailedModel> result, Response response) {
		// A status other than "1" is dropped without a message, so the screen keeps whatever it
		// showed before.
		if(result.status.equals("1")){
			mMineOrderDetailedModel = result.data;
			// setView reads the field just assigned, so this order must stay.
			setView();
        }
	}

	/**
	 * A failed load leaves the current content unchanged and tells the user.
	 */
	@Override
	public void failure(RetrofitError error) {
		makeToast("网络异常");
	}
	
	/**
	 * 设置ListView显示属性
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		// Sums each row's unconstrained height, then adds one divider between each pair of rows.
		// Example: 3 rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px. With zero rows
		// the result is minus one divider height.
		int totalHeight = 0;
		int len = listAdapter.getCount();
		for (int i = 0; i < len; i++) {
			// Passing null as convertView builds a fresh row view for each position; these rows
			// are only measured and never shown.
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes the MeasureSpec value 0, which is UNSPECIFIED mode with size 0,
			// so each row reports the height it wants; a row whose height depends on the available
			// width can measure differently from how it is later laid out.
			listItem.measure(0, 0); // 计算子项View的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		// listAdapter.getCount()返回数据项的数目
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Setting this height makes the ListView as tall as all its rows together, so every row is
		// laid out at once instead of the list scrolling them.
		params.height = totalHeight + listView.getDividerHeight()
				* (listAdapter.getCount() - 1);
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

    /**
     * Asks for confirmation first; only the positive button sends the "delay" operation with an
     * empty fourth argument. On status "1" the screen closes; any other status shows the server's
     * msg and keeps the screen open.
     */
    @OnClick(R.id.delay_receive)  //延迟收货
    void delayReceiveClick(View v){
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定延迟收货吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Shown before the request and dismissed in both callbacks, so it covers
                        // the whole call.
                        mDialog.show();
                        GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid,oderSn, "delay", "", new Callback<Abs>() {
                            @Override
                            public void failure(RetrofitError retrofitError) {
                                mDialog.dismiss();
                                makeToast("网络异常");
                            }

                            @Override
                            public void success(Abs abs, Response response) {
                                if (abs.status.equals("1")) {
                                    makeToast("申请延迟收货成功");
                                    // finish only schedules the close, so the dismiss below still
                                    // runs on this instance.
                                    finish();
                                } else {
                                    makeToast(abs.msg);
                                }
                                mDialog.dismiss();
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * Unlike the other operations, this one is sent without a confirmation dialog, passing
     * "refundok" and a fixed note as the fourth argument.
     */
    @OnClick(R.id.confirm_cancel_price)   //确认退款
    void confirmCancelPriceClick(View v){
        mDialog.show();
        GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, oderSn, "refundok", "确认已收款", new Callback<Abs>() {
            @Override
            public void failure(RetrofitError retrofitError) {
                mDialog.dismiss();
                makeToast("网络异常");
            }

            @Override
            public void success(Abs abs, Response response) {
                if (abs.status.equals("1")) {
                    makeToast("操作完成");
                    finish();
                } else {
                    makeToast(abs.msg);
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * Serves both refund buttons, and the view ID tells which one was pressed: cancel_price gets
     * the message "确认退款" and cancel_product gets "确认退货". Both pass the current oderSn to RefundUI
     * under the key "orlder_id". No request is sent here and this screen stays open, so onResume
     * reloads it on return.
     */
    @OnClick({R.id.cancel_price,R.id.cancel_product})  //申请退货
    void cancelProductClick(View v){
        boolean isCanel = v.getId()==R.id.cancel_price;
        String msg = isCanel?"确认退款":"确认退货";
        Intent it = new Intent(this,RefundUI.class);
        it.putExtra("orlder_id",oderSn);
        it.putExtra("msg",msg);
        startActivity(it);
    }

    /**
     * Same confirm-then-request flow as delayReceiveClick, using the "cancel" operation; on
     * success a toast is shown and the screen closes.
     */
    @OnClick(R.id.cancel_order)    //取消订单
    void cancelOrderClick(View v){
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定撤销订单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.show();
                        GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid,oderSn, "cancel", "", new Callback<Abs>() {
                            @Override
                            public void failure(RetrofitError retrofitError) {
                                mDialog.dismiss();
                                makeToast("网络异常");
                            }

                            @Override
                            public void success(Abs abs, Response response) {
                                if (abs.status.equals("1")) {
                                    makeToast("撤销订单成功");
                                    finish();
                                } else {
                                    makeToast(abs.msg);
                                }
                                mDialog.dismiss();
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * Confirm-then-request with the "del" operation; on success a toast is shown and the screen
     * closes.
     */
    @OnClick(R.id.del_order)   //删除订单
    void delet_order(View v){
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除订单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.show();
                        GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid,oderSn, "del", "", new Callback<Abs>() {
                            @Override
                            public void failure(RetrofitError retrofitError) {
                                mDialog.dismiss();
                                makeToast("网络异常");
                            }

                            @Override
                            public void success(Abs abs, Response response) {
                                if (abs.status.equals("1")) {
                                    makeToast("删除订单成功");
                                    finish();
                                } else {
                                    makeToast(abs.msg);
                                }
                                mDialog.dismiss();
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Confirm-then-request with the "confirm" operation; any status other than "1" shows the
     * server's msg instead.
     */
    @OnClick(R.id.confirm_receive)    //确认收货
    void confirmReceiveClick(View v){
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确定收货吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.show();
                        GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid,oderSn, "confirm", "", new Callback<Abs>() {
                            @Override
                            public void failure(RetrofitError retrofitError) {
                                mDialog.dismiss();
                                makeToast("网络异常");
                            }

                            @Override
                            public void success(Abs abs, Response response) {
                                if (abs.status.equals("1")) {
                                    makeToast("确认收货成功，该笔订单交易完成。");
                                    finish();
                                } else {
                                    makeToast(abs.msg);
                                }
                                mDialog.dismiss();
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    
    /**
     * Sends the "return" operation after confirmation; unlike the other handlers, it closes on
     * success without a toast.
     */
    @OnClick(R.id.yituihuo)   //已退货
    void yituihuo_order(View v){
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定已经退货了吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.show();

                        GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid,
                                oderSn, "return", "", new Callback<Abs>() {
                            @Override
                            public void failure(RetrofitError retrofitError) {
                                mDialog.dismiss();
                                makeToast("网络异常");
                            }

                            @Override
                            public void success(Abs abs, Response response) {
                                if (abs.status.equals("1")) {
                                    finish();
                                } else {
                                    makeToast(abs.msg);
                                }
                                mDialog.dismiss();
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    
    
    /**
     * Confirm-then-request with the "remind" operation; on success a toast is shown and the screen
     * closes.
     */
    @OnClick(R.id.remind_fahuo)    //催货
    void remind_fahuo(View v){
        new AlertDialog.Builder(this).setTitle("催货").setMessage("快点发货啊！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.show();
                        GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid,oderSn, "remind", "", new Callback<Abs>() {
                            @Override
                            public void failure(RetrofitError retrofitError) {
                                mDialog.dismiss();
                                makeToast("网络异常");
                            }

                            @Override
                            public void success(Abs abs, Response response) {
                                if (abs.status.equals("1")) {
                                    makeToast("催货成功，静等发货");
                                    finish();
                                } else {
                                    makeToast(abs.msg);
                                }
                                mDialog.dismiss();
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    
    
    /**
     * Requests payment data and opens it in WebActivity. A status other than "1", or a failure,
     * is told to the user. This screen stays open, so onResume reloads the status after
     * returning from payment.
     */
    @OnClick(R.id.pay_now)
    void payNowClick(View v){
        // Dismissed in both callbacks; in success, the dismiss comes after startActivity, so it
        // also runs when WebActivity is opened.
        mDialog.show();
        GbApi.getGbApi().gotoPay(MyApplication.getUser_2().uid, oderSn, new Callback<AbsObject<PayModel>>() {
            @Override
            public void success(AbsObject<PayModel> payModelAbsObject, Response response) {
                if(payModelAbsObject.status.equals("1")){
                    Intent intent = new Intent(MineOrderDetailUI.this,WebActivity.class);
                    // WebActivity gets the title under key:cntent_name and the page address under
                    // key:load_url.
                    intent.putExtra("key:cntent_name","支付宝");
                    // url and param are joined as they are, so any separator between them has to
                    // be part of one of the two values already.
                    intent.putExtra("key:load_url",payModelAbsObject.data.getUrl()+payModelAbsObject.data.getParam());
                    startActivity(intent);
                } else {
                    makeToast(payModelAbsObject.msg);
                }
                mDialog.dismiss();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                makeToast("网络异常");
                mDialog.dismiss();
            }
        });
    }

    /**
     * Reloads every time the screen returns to the foreground, for example after RefundUI or
     * WebActivity closes, so the status and buttons follow the server. Each reload replaces the
     * model and rebuilds the adapter through setView.
     */
    @Override
    protected void onResume() {
        super.onResume();

        loadDetailOrder();
    }
}
