/*
 * Shows the logged-in member's orders in a ListView made in code. loadOrders posts orderList; on a
 * good reply it creates the MineOrderAdapterOne once and later passes it each new list through
 * refresh. The public fields hold the selection, which loadOrders clears after a delete. A member
 * must be logged in before the first load.
 */
package cdv.beibei.mobilestation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import cdv.beibei.mobilestation.MyApplication;
import cdv.beibei.mobilestation.adapter.MineOrderAdapterOne;
import cdv.beibei.mobilestation.api.AbsObject;
import cdv.beibei.mobilestation.api.GbApi;
import cdv.beibei.mobilestation.data.MineOrderResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 我的订单: the logged-in member's orders, a row each. Tapping a row opens its detail.
 */
public class MineOrderUI extends AbsActionUI {

	/** Set by the row adapter before it reloads after a delete. */
	public boolean isDeleteFlag;
	/** The selected orders: their count and their order_sn. */
	public int selectedMerchantCount;
	/**
	 * A set, so the same order_sn is held at most once.
	 */
	public Set<String> CheckedStatus = new HashSet<String>();

	private ListView mListView;
	private MineOrderAdapterOne adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("我的订单");
		mListView = new ListView(this);
		setContentView(mListView);
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the order_sn is passed; the order is found through the adapter at that
				// position, not through the clicked view.
				Intent intent = new Intent(MineOrderUI.this, MineOrderDetailUI.class);
				intent.putExtra(MineOrderDetailUI.ORDER_Id,
						((MineOrderResult) parent.getItemAtPosition(position)).getOrder_sn());
				startActivity(intent);
			}
		});
		loadOrders();
	}

	public void loadOrders() {
		GbApi.getGbApi().orderList(MyApplication.getUser_2().getUid(),
				new Callback<AbsObject<ArrayList<MineOrderResult>>>() {

					@Override
					public void success(AbsObject<ArrayList<MineOrderResult>> result,
							Response response) {
						if (!result.status.equals("1")) {
							makeToast(result.msg);
							return;
						}
						// A deleted order can no longer stay selected.
						if (isDeleteFlag) {
							// Reset only on a good reply, so a refused or failed reload leaves the
							// flag set for the next one.
							isDeleteFlag = false;
							selectedMerchantCount = 0;
							CheckedStatus.clear();
						}
						// One adapter for the activity's life; later replies go through refresh.
						if (adapter == null) {
							adapter = new MineOrderAdapterOne(MineOrderUI.this, result.data);
							mListView.setAdapter(adapter);
						} else {
							adapter.refresh(result.data);
						}
					}

					@Override
					public void failure(RetrofitError error) {
						// Leaves the list, flag and selection as they were.
						makeToast("网络异常");
					}
				});
	}
}
