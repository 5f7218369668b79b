/*
 * Adapter for a list of orders in which each row shows one MineOrderResult together with a nested
 * ListView of that order's goods. The constructor and refresh build one MineOrderAdapterTwo per
 * order, at the same index as the order, and getView hands it to the row's inner list. getView
 * picks which action buttons to show from the order's tag string and wires each button to an
 * AlertDialog confirmation, a GbApi call, or a RefundUI or WebActivity screen. Every network call
 * shows the shared LoadingDialog and dismisses it in both callbacks; on a status of "1" the code
 * asks the owning MineOrderUI to reload its orders. The selection icon writes its state into the
 * order object and into counters held by MineOrderUI, then posts an EventBus event.
 */
package cdv.beibei.mobilestation.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cdv.beibei.mobilestation.MyApplication;
import cdv.beibei.mobilestation.R;
import cdv.beibei.mobilestation.api.Abs;
import cdv.beibei.mobilestation.api.AbsObject;
import cdv.beibei.mobilestation.api.GbApi;
import cdv.beibei.mobilestation.data.MineOrderResult;
import cdv.beibei.mobilestation.data.PayModel;
import cdv.beibei.mobilestation.ui.MineOrderUI;
import cdv.beibei.mobilestation.ui.RefundUI;
import cdv.beibei.mobilestation.ui.WebActivity;
import cdv.beibei.mobilestation.util.Preference;
import cdv.beibei.mobilestation.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MineOrderAdapterOne extends BaseAdapter {

	/**
	 * Created on the first call to getPreference and then reused.
	 */
	private Preference mPreference;
	/**
	 * The constructor and refresh store the caller's list itself rather than a copy, so the
	 * isChecked flags toggled here land on the caller's MineOrderResult objects.
	 */
	private List<MineOrderResult> ordersList = new ArrayList<MineOrderResult>();
	/**
	 * Typed as MineOrderUI rather than Context because the handlers call loadOrders and write
	 * isDeleteFlag, selectedMerchantCount and CheckedStatus on it.
	 */
	private MineOrderUI mContext;
	/**
	 * Holds one child adapter per order, index-aligned with ordersList. getView reads
	 * adapters.get(position), so both lists must always have the same length and order.
	 */
	private List<MineOrderAdapterTwo> adapters = new ArrayList<MineOrderAdapterTwo>();
    /**
     * A single dialog shared by every row. Each request shows it, and each success and failure
     * callback dismisses it.
     */
    private LoadingDialog mDialog;

	/**
	 * ordersList must not be null, because it is iterated straight away. Each child adapter
	 * receives both the order and its goods list.
	 */
	public MineOrderAdapterOne(MineOrderUI context, List<MineOrderResult> ordersList) {
		this.mContext = context;
		this.ordersList = ordersList;
        mDialog = new LoadingDialog(context);
		for (MineOrderResult ors : ordersList) {
			adapters.add(new MineOrderAdapterTwo(context, ors,ors.getGoods()));
		}
	}
	
	/**
	 * Clearing the child adapters before rebuilding them keeps index i pointing at the adapter for
	 * the new order i. Without the clear, old adapters would stay in front and rows would show
	 * goods from the previous list. notifyDataSetChanged then makes the ListView call getView
	 * again.
	 */
	public void refresh(List<MineOrderResult> ordersList){
		this.ordersList = ordersList;
		adapters.clear();
		for (MineOrderResult ors : ordersList) {
			adapters.add(new MineOrderAdapterTwo(mContext, ors,ors.getGoods()));
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return ordersList.size();
	}

	@Override
	public Object getItem(int position) {
		return ordersList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are simply positions, so an id does not follow an order when the list is
		// replaced.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflates and binds a new holder only when there is no recycled row. A recycled row
		// carries its holder in the tag, so the views are not looked up again.
		if (convertView == null) {
			// With a null parent the layout's root layout_* attributes are not applied, and the
			// ListView gives the row its own default layout params.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_mine_order_one, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The order tag chooses the set of visible buttons in the switch below.
		String statu=ordersList.get(position).getOrder_tag();
		String mStatu=ordersList.get(position).getPay_back_status();
		viewHolder.mMerChantName.setText(ordersList.get(position).getBusiness_name());
		// The goods count is wrapped in fixed text; for example, a count of 3 yields "当前合计商品3件".
		viewHolder.mMerchantNumber.setText("当前合计商品"+ordersList.get(position).getGoods_amount()+"件");
		viewHolder.mMerchantPrice.setText("商品总价￥:"+ordersList.get(position).getMoney_paid()+"元");
		viewHolder.morder_statu.setText(ordersList.get(position).getOrder_des());
        // The adapter is set on every bind, because a recycled row's inner list may still hold the
        // adapter of the order it showed before.
        viewHolder.mMerChantList.setAdapter(adapters.get(position));
        // This must come after setAdapter, because the helper measures rows through the list's
        // current adapter.
        setListViewHeightBasedOnChildren(viewHolder.mMerChantList);
        // Disabling the inner list stops its item rows from reacting to clicks, so only the
        // buttons of the outer row respond.
        viewHolder.mMerChantList.setEnabled(false);

		// Each listed case sets all eleven visibilities explicitly, because a recycled row would
		// otherwise keep the buttons of its previous order. Tags 0001 show pay and cancel; 0002,
		// 0005 and 0009 show delete; 0003 shows mRemindfahuoView; 0004 shows cancel-product and
		// confirm-receive; 0008 shows confirm-cancel-price; 0010 shows mYituihuoView; 0013 and
		// 0014 show cancel-price. Tags 0006, 0007, 0011 and 0012 hide the whole bottom bar.
		switch(statu)
		{
		case "0001":
			viewHolder.mBottomLayout.setVisibility(View.VISIBLE);
			viewHolder.mPayNowView.setVisibility(View.VISIBLE);
			viewHolder.mCancelOrderView.setVisibility(View.VISIBLE);
			viewHolder.mCancelProductView.setVisibility(View.GONE);
			viewHolder.mCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDeletView.setVisibility(View.GONE);
			viewHolder.mRemindfahuoView.setVisibility(View.GONE);
			viewHolder.mYituihuoView.setVisibility(View.GONE);
			
		break;
		
		case "0002":
			viewHolder.mBottomLayout.setVisibility(View.VISIBLE);
			viewHolder.mPayNowView.setVisibility(View.GONE);
			viewHolder.mCancelOrderView.setVisibility(View.GONE);
			viewHolder.mCancelProductView.setVisibility(View.GONE);
			viewHolder.mCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDeletView.setVisibility(View.VISIBLE);
			viewHolder.mRemindfahuoView.setVisibility(View.GONE);
			viewHolder.mYituihuoView.setVisibility(View.GONE);
		break;
		
		case "0003":
			viewHolder.mBottomLayout.setVisibility(View.VISIBLE);
			viewHolder.mPayNowView.setVisibility(View.GONE);
			viewHolder.mCancelOrderView.setVisibility(View.GONE);
			viewHolder.mCancelProductView.setVisibility(View.GONE);
			viewHolder.mCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDeletView.setVisibility(View.GONE);
			viewHolder.mRemindfahuoView.setVisibility(View.VISIBLE);
			viewHolder.mYituihuoView.setVisibility(View.GONE);
		break;
		
		case "0004":
			viewHolder.mBottomLayout.setVisibility(View.VISIBLE);
			viewHolder.mPayNowView.setVisibility(View.GONE);
			viewHolder.mCancelOrderView.setVisibility(View.GONE);
			viewHolder.mCancelProductView.setVisibility(View.VISIBLE);
			viewHolder.mCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.VISIBLE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDeletView.setVisibility(View.GONE);
			viewHolder.mRemindfahuoView.setVisibility(View.GONE);
			viewHolder.mYituihuoView.setVisibility(View.GONE);
		break;
		
		case"0005":
			viewHolder.mBottomLayout.setVisibility(View.VISIBLE);
			viewHolder.mPayNowView.setVisibility(View.GONE);
			viewHolder.mCancelOrderView.setVisibility(View.GONE);
			viewHolder.mCancelProductView.setVisibility(View.GONE);
			viewHolder.mCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDeletView.setVisibility(View.VISIBLE);
			viewHolder.mRemindfahuoView.setVisibility(View.GONE);
			viewHolder.mYituihuoView.setVisibility(View.GONE);
		break;
		
		// The bottom bar is hidden along with every button, so the row shows no actions at all.
		case "0006":
			viewHolder.mBottomLayout.setVisibility(View.GONE);
			viewHolder.mPayNowView.setVisibility(View.GONE);
			viewHolder.mCancelOrderView.setVisibility(View.GONE);
			viewHolder.mCancelProductView.setVisibility(View.GONE);
			viewHolder.mCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDeletView.setVisibility(View.GONE);
			viewHolder.mRemindfahuoView.setVisibility(View.GONE);
			viewHolder.mYituihuoView.setVisibility(View.GONE);
			break;
			
		case "0007":
			viewHolder.mBottomLayout.setVisibility(View.GONE);
			viewHolder.mPayNowView.setVisibility(View.GONE);
			viewHolder.mCancelOrderView.setVisibility(View.GONE);
			viewHolder.mCancelProductView.setVisibility(View.GONE);
			viewHolder.mCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDeletView.setVisibility(View.GONE);
			viewHolder.mRemindfahuoView.setVisibility(View.GONE);
			viewHolder.mYituihuoView.setVisibility(View.GONE);
			break;
			
		case "0008":
			viewHolder.mBottomLayout.setVisibility(View.VISIBLE);
			viewHolder.mPayNowView.setVisibility(View.GONE);
			viewHolder.mCancelOrderView.setVisibility(View.GONE);
			viewHolder.mCancelProductView.setVisibility(View.GONE);
			viewHolder.mCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.VISIBLE);
			viewHolder.mDeletView.setVisibility(View.GONE);
			viewHolder.mRemindfahuoView.setVisibility(View.GONE);
			viewHolder.mYituihuoView.setVisibility(View.GONE);
			break;
			
		case "0009":
			viewHolder.mBottomLayout.setVisibility(View.VISIBLE);
			viewHolder.mPayNowView.setVisibility(View.GONE);
			viewHolder.mCancelOrderView.setVisibility(View.GONE);
			viewHolder.mCancelProductView.setVisibility(View.GONE);
			viewHolder.mCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDeletView.setVisibility(View.VISIBLE);
			viewHolder.mRemindfahuoView.setVisibility(View.GONE);
			viewHolder.mYituihuoView.setVisibility(View.GONE);
			break;
			
		case "0010":
			viewHolder.mBottomLayout.setVisibility(View.VISIBLE);
			viewHolder.mPayNowView.setVisibility(View.GONE);
			viewHolder.mCancelOrderView.setVisibility(View.GONE);
			viewHolder.mCancelProductView.setVisibility(View.GONE);
			viewHolder.mCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDeletView.setVisibility(View.GONE);
			viewHolder.mRemindfahuoView.setVisibility(View.GONE);
			viewHolder.mYituihuoView.setVisibility(View.VISIBLE);
			break;
			
		case "0011":
			viewHolder.mBottomLayout.setVisibility(View.GONE);
			viewHolder.mPayNowView.setVisibility(View.GONE);
			viewHolder.mCancelOrderView.setVisibility(View.GONE);
			viewHolder.mCancelProductView.setVisibility(View.GONE);
			viewHolder.mCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDeletView.setVisibility(View.GONE);
			viewHolder.mRemindfahuoView.setVisibility(View.GONE);
			viewHolder.mYituihuoView.setVisibility(View.GONE);
			break;
			
		case "0012":
			viewHolder.mBottomLayout.setVisibility(View.GONE);
			viewHolder.mPayNowView.setVisibility(View.GONE);
			viewHolder.mCancelOrderView.setVisibility(View.GONE);
			viewHolder.mCancelProductView.setVisibility(View.GONE);
			viewHolder.mCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDeletView.setVisibility(View.GONE);
			viewHolder.mRemindfahuoView.setVisibility(View.GONE);
			viewHolder.mYituihuoView.setVisibility(View.GONE);
			break;
			
		case "0013":
			viewHolder.mBottomLayout.setVisibility(View.VISIBLE);
			viewHolder.mPayNowView.setVisibility(View.GONE);
			viewHolder.mCancelOrderView.setVisibility(View.GONE);
			viewHolder.mCancelProductView.setVisibility(View.GONE);
			viewHolder.mCancelPriceView.setVisibility(View.VISIBLE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDeletView.setVisibility(View.GONE);
			viewHolder.mRemindfahuoView.setVisibility(View.GONE);
			viewHolder.mYituihuoView.setVisibility(View.GONE);
			break;
			
		case "0014":
			viewHolder.mBottomLayout.setVisibility(View.VISIBLE);
			viewHolder.mPayNowView.setVisibility(View.GONE);
			viewHolder.mCancelOrderView.setVisibility(View.GONE);
			viewHolder.mCancelProductView.setVisibility(View.GONE);
			viewHolder.mCancelPriceView.setVisibility(View.VISIBLE);
			viewHolder.mDelayReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmReceiveView.setVisibility(View.GONE);
			viewHolder.mConfirmCancelPriceView.setVisibility(View.GONE);
			viewHolder.mDeletView.setVisibility(View.GONE);
			viewHolder.mRemindfahuoView.setVisibility(View.GONE);
			viewHolder.mYituihuoView.setVisibility(View.GONE);
			break;
			
		// For any other tag only the bar is hidden. The buttons inside keep their earlier
		// visibility, but none of them appears while their parent is GONE.
		default:
			viewHolder.mBottomLayout.setVisibility(View.GONE);
			break;
		}
		
		
		// Listeners are attached on every bind, replacing those from a recycled row. Each listener
		// captures position and reads ordersList at click time, so it acts on whatever order sits
		// at that index when clicked.
		viewHolder.mDelayReceiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button of the confirmation dialog runs this listener, so no
                // request is sent unless the user confirms.
                DialogInterface.OnClickListener listener=new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.show();
                        // orderOperation takes the user's uid, the order's order_sn, an action
                        // string ("delay" here) and a remark, which is empty for this action. The
                        // reply arrives in the Callback.
                        GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(),"delay","", new Callback<Abs>() {
                            @Override
                            public void failure(RetrofitError error) {
                                mDialog.dismiss();
                                Toast.makeText(mContext, "网络异常",
                                        Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void success(Abs abs, Response response) {
                                // Only a status of "1" counts as success. Any other status shows
                                // the server's msg instead. Neither branch reloads the list on a
                                // non-success reply.
                                if (abs.status
                                        .equals("1")) {
                                    Toast.makeText(mContext, "申请延迟收货成功。", Toast.LENGTH_LONG).show();
                                    mContext.loadOrders();
                                } else {
                                    Toast.makeText(mContext,
                                            abs.msg, Toast.LENGTH_LONG).show();
                                }
                                // The dismissal sits after the if/else, so the dialog closes on
                                // both success paths. The failure callback dismisses it
                                // separately.
                                mDialog.dismiss();

                            }
                        });
                    }
                };
                new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定延迟收货吗？").setPositiveButton("确定", listener).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        });

        // Unlike most actions, this one sends "refundok" at once with a fixed remark, without a
        // confirmation dialog.
        viewHolder.mConfirmCancelPriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.show();
                GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(),"refundok","确认已收款", new Callback<Abs>() {
                    @Override
                    public void failure(RetrofitError error) {
                        mDialog.dismiss();
                        Toast.makeText(mContext, "网络异常",
                                Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void success(Abs abs, Response response) {
                        if (abs.status
                                .equals("1")) {
                            Toast.makeText(mContext, "操作完成", Toast.LENGTH_LONG).show();
                            mContext.loadOrders();
                        } else {
                            Toast.makeText(mContext,
                                    abs.msg, Toast.LENGTH_LONG).show();
                        }
                        mDialog.dismiss();

                    }
                });

            }
        });

		
		// Opens RefundUI for this order. The extra key is spelled "orlder_id", and the receiving
		// screen must read exactly that key. The msg extra carries the confirmation text.
		viewHolder.mCancelPriceView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String msg="确认退款";
				Intent it=new Intent(mContext,RefundUI.class);
				it.putExtra("orlder_id", ordersList.get(position).getOrder_sn());
				it.putExtra("msg", msg);
				mContext.startActivity(it);
			}
		});
		
		// Opens the same RefundUI screen as cancel-price, with the same order extra; only the msg
		// text differs.
		viewHolder.mCancelProductView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String msg="确认退货";
				Intent it=new Intent(mContext,RefundUI.class);
				it.putExtra("orlder_id", ordersList.get(position).getOrder_sn());
				it.putExtra("msg", msg);
				mContext.startActivity(it);
			}
		});
		
		
		
		// Asks for confirmation, then sends the "cancel" action for the order and reloads on
		// success.
		viewHolder.mCancelOrderView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);			
	        builder.setTitle("提示");
	        builder.setMessage("确定撤销订单吗？");
	        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	mDialog.show();
	            	GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(),"cancel","", new Callback<Abs>() {
						@Override
						public void success(Abs abs,
								Response response) {
							 if(abs.status.equals("1")){
								 Toast.makeText(mContext, "撤销订单成功", Toast.LENGTH_LONG).show();  
								 mContext.loadOrders();
							 }else{
								 Toast.makeText(mContext, abs.msg, Toast.LENGTH_LONG).show();
							 }
							 mDialog.dismiss();
						}
						
						@Override
						public void failure(RetrofitError error) {
							 mDialog.dismiss();
							Toast.makeText(mContext, "网络异常", Toast.LENGTH_LONG).show();

						}
					});
	               }
	               });
	        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.dismiss();
	            }
	            });
	        builder.show();
			}
		});
		
		// Asks for confirmation, then sends the "del" action for the order.
		viewHolder.mDeletView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);			
	        builder.setTitle("提示");
	        builder.setMessage("确定删除订单吗？");
	        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	mDialog.show();
	            	GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(),"del","", new Callback<Abs>() {
						@Override
						public void success(Abs abs,
								Response response) {
							if(abs.status.equals("1")){
								 Toast.makeText(mContext, "删除订单成功", Toast.LENGTH_LONG).show();
								 // The flag is set before loadOrders, so the activity can tell
								 // that this reload follows a deletion.
								 mContext.isDeleteFlag = true;
								 mContext.loadOrders();
							 }else{
								 Toast.makeText(mContext, abs.msg, Toast.LENGTH_LONG).show();  
							 }
							 mDialog.dismiss();
						}
						@Override
						public void failure(RetrofitError error) {
							mDialog.dismiss();
							Toast.makeText(mContext, "网络异常", Toast.LENGTH_LONG).show();
						}
					});
	               }
	               });
	        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.dismiss();
	            }
	            });
	        builder.show();
			}
		});
		
		// Asks for confirmation, then sends the "confirm" action and reloads on success.
		viewHolder.mConfirmReceiveView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			AlertDialog.Builder builder  = new AlertDialog.Builder(mContext);
	        builder.setTitle("提示");
	        builder.setMessage("确定收货吗？");
	        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	mDialog.show();
	            	GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid,ordersList.get(position).getOrder_sn(), "confirm","", new Callback<Abs>() {
						@Override
						public void success(Abs abs,Response response) {
							 if(abs.status.equals("1")){
								 Toast.makeText(mContext, "确认收货成功，该笔订单交易完成。", Toast.LENGTH_LONG).show();   
								 mContext.loadOrders();
							 }else{
								 Toast.makeText(mContext, abs.msg, Toast.LENGTH_LONG).show();
							 }
							 mDialog.dismiss();
						}
						@Override
						public void failure(RetrofitError error) {
							mDialog.dismiss();
							Toast.makeText(mContext, "网络异常", Toast.LENGTH_LONG).show();
							}
					});
	               }
	               });
	        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.dismiss();
	            }
	            });
	        builder.show();
			}
		});
		
		// Sends the "return" action after confirmation. On success it only reloads, with no toast,
		// unlike the other actions.
		viewHolder.mYituihuoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);			
	        builder.setTitle("提示");
	        builder.setMessage("确定已经退货了吗？");
	        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	mDialog.show();
	            	GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(),"return","", new Callback<Abs>() {
						@Override
						public void success(Abs abs,Response response) {
							 if(abs.status.equals("1")){
								 mContext.loadOrders();
							 }else{
								 Toast.makeText(mContext, abs.msg, Toast.LENGTH_LONG).show(); 
							 }
							 mDialog.dismiss();
						}
						@Override
						public void failure(RetrofitError error) {
							mDialog.dismiss();
							Toast.makeText(mContext, "网络异常", Toast.LENGTH_LONG).show();
						}
					});
	               }
	               });
	        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.dismiss();
	            }
	            });
	        builder.show();
			}
		});
		
		
		// Asks for confirmation in a dialog, then sends the "remind" action for the order.
		viewHolder.mRemindfahuoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);			
	        builder.setTitle("催货");
		    builder.setMessage("快点发货啊！");

	        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	mDialog.show();
	            	GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(),"remind","", new Callback<Abs>() {
						@Override
						public void success(Abs abs,
								Response response) {
							 if(abs.status.equals("1")){
								 Toast.makeText(mContext, "催货成功，静等发货", Toast.LENGTH_LONG).show(); 
								 mContext.loadOrders();
							 }else{
								 Toast.makeText(mContext, abs.msg, Toast.LENGTH_LONG).show();
							 }
							 mDialog.dismiss();
							}
						@Override
						public void failure(RetrofitError error) {
							mDialog.dismiss();
							Toast.makeText(mContext, "网络异常", Toast.LENGTH_LONG).show();
						}
					});
	               }
	               });
	        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.dismiss();
	            }
	            });
	        builder.show();
			}
		});
		
		// Requests payment data for the order rather than calling orderOperation. No confirmation
		// dialog is shown.
		viewHolder.mPayNowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.show();
                GbApi.getGbApi().gotoPay(MyApplication.getUser_2().uid, ordersList.get(position).getOrder_sn(), new Callback<AbsObject<PayModel>>() {
                    @Override
                    public void success(AbsObject<PayModel> result, Response response) {
                        if (result.status.equals("1")) {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("key:cntent_name", "支付宝");
                            // The URL is getUrl() and getParam() joined with nothing in between,
                            // so any separator such as "?" must already be part of one of the two
                            // strings.
                            intent.putExtra("key:load_url", result.data.getUrl() + result.data.getParam());
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, result.msg, Toast.LENGTH_LONG).show();
                        }
                        mDialog.dismiss();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_LONG).show();
                        mDialog.dismiss();
                    }
                });
            }
        });

		// A final copy of the holder lets the anonymous click listener below reach this row's
		// views.
		final ViewHolder holder = viewHolder;
		// A recycled row shows the selection of the order it now holds.
		holder.mChooseImg.setBackgroundResource(ordersList.get(position).isChecked ? R.drawable.cart_select : R.drawable.cart_normal);
		// Each click flips the order's isChecked flag and moves the activity's state with it: the
		// count goes up or down by one and the order_sn is added to or removed from CheckedStatus.
		// For example, with two orders selected, clicking one of them sets its flag to false,
		// lowers the count to 1 and removes its order_sn. The event is posted after the state
		// change so subscribers read the updated values.
		viewHolder.mChooseImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(ordersList.get(position).isChecked)
				{
					ordersList.get(position).isChecked = false;
					mContext.selectedMerchantCount--;
					mContext.CheckedStatus.remove(ordersList.get(position).getOrder_sn());
					holder.mChooseImg.setBackgroundResource(R.drawable.cart_normal);	
				}
				else
				{
					ordersList.get(position).isChecked = true;
					mContext.selectedMerchantCount ++;
					mContext.CheckedStatus.add(ordersList.get(position).getOrder_sn());
					holder.mChooseImg.setBackgroundResource(R.drawable.cart_select);
				}
				EventBus.getDefault().post(
						new Preference.ChangeEvent("mineorderUIchanged"));
			}
 		});
		return convertView;
	}

	/**
	 * 动态设置listivew的高度,根据子项
	 * @param listView
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取listview的adapter
		ListAdapter listAdapter = listView.getAdapter();
		// With no adapter there is nothing to measure, and the list keeps its current height.
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		int len = listAdapter.getCount();
		// Each row is built and measured with unspecified width and height specs, so it reports
		// its natural height and not a height limited by the list.
		for (int i = 0; i < len; i++) {
			// listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// 计算子项View 的宽高
			listItem.measure(0, 0);
			// 统计所有子项的总高度
			totalHeight += listItem.getMeasuredHeight();
		}
		// The list must already have layout params, because they are read and changed here rather
		// than created.
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Sums the row heights plus one divider between each pair of rows. For example, three rows
		// of 100px with a 2px divider give 300 + 2 × 2 = 304, enough to show every row without the
		// inner list scrolling.
		params.height = totalHeight + listView.getDividerHeight()	* (listAdapter.getCount() - 1);
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	/**
	 * Lazily created from the activity on the first call and returned unchanged afterwards.
	 */
	public Preference getPreference() {
		if (mPreference == null)
			mPreference = Preference.newInstance(mContext);

		return mPreference;
	}

	class ViewHolder {
		@Bind(R.id.imgview_merchant_choose)
		ImageView mChooseImg;

		@Bind(R.id.imgview_merchant)
		ImageView mMerChantImg;

		@Bind(R.id.order_statu)
		TextView morder_statu;

		@Bind(R.id.textview_merchant_name)
		TextView mMerChantName;

		@Bind(R.id.textview_goods_number)
		TextView mMerchantNumber;

		@Bind(R.id.textview_goods_price)
		TextView mMerchantPrice;

		@Bind(R.id.listview_goods)
		ListView mMerChantList;

		@Bind(R.id.yituihuo)
		Button mYituihuoView;

		@Bind(R.id.remind_fahuo)
		Button mRemindfahuoView;

		@Bind(R.id.del_order)
		Button mDeletView;

		@Bind(R.id.cancel_price)
		Button mCancelPriceView;

		@Bind(R.id.cancel_product)
		Button mCancelProductView;

		@Bind(R.id.cancel_order)
		Button mCancelOrderView;

		@Bind(R.id.confirm_receive)
		Button mConfirmReceiveView;

		@Bind(R.id.delay_receive)
		Button mDelayReceiveView;

		@Bind(R.id.confirm_cancel_price)
		Button mConfirmCancelPriceView;

		@Bind(R.id.pay_now)
		Button mPayNowView;

		@Bind(R.id.bottom_layout)
		LinearLayout mBottomLayout;

		/**
		 * Binding happens once per inflated row. The adapter then reuses the holder through the
		 * row's tag.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}
