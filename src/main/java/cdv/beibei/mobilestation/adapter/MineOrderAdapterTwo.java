/*
 * Backs a ListView with a list of OrderGoods. getView reuses the recycled row when one is given,
 * fills every field on each call and loads the thumbnail through the shared
 * MyApplication.mbitmapUtils, so that loader must exist before the first row is drawn.
 * MineOrderDetailAdapter reuses it as is, passing the detail's goods.
 */
package cdv.beibei.mobilestation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cdv.beibei.mobilestation.MyApplication;
import cdv.beibei.mobilestation.R;
import cdv.beibei.mobilestation.data.MineOrderResult;
import cdv.beibei.mobilestation.data.OrderGoods;

import java.util.List;

/**
 * The goods of one order, a row each: image, name, price and quantity. The order itself is not
 * needed to show them.
 */
public class MineOrderAdapterTwo extends BaseAdapter {

	private Context mContext;
	private List<OrderGoods> goodsList;

	/**
	 * Keeps the caller's list itself, not a copy, and does not keep order; a null list gives zero
	 * rows.
	 */
	public MineOrderAdapterTwo(Context context, MineOrderResult order, List<OrderGoods> goodsList) {
		this.mContext = context;
		this.goodsList = goodsList;
	}

	@Override
	public int getCount() {
		return goodsList == null ? 0 : goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids change when rows move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_order_goods, parent, false);
		}
		OrderGoods goods = goodsList.get(position);
		// Every view is set on each call, recycled rows included, so nothing from a row's earlier
		// goods stays visible; a goods_number of 2 shows as x2.
		MyApplication.mbitmapUtils.display((ImageView) convertView.findViewById(R.id.goods_image),
				"http://img.example:8090" + goods.goods_thumb);
		((TextView) convertView.findViewById(R.id.goods_name)).setText(goods.goods_name);
		((TextView) convertView.findViewById(R.id.goods_price)).setText("￥" + goods.goods_price);
		((TextView) convertView.findViewById(R.id.goods_number)).setText("x" + goods.goods_number);
		return convertView;
	}
}
