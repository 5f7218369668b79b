package cdv.beibei.mobilestation.adapter;

import android.content.Context;

import cdv.beibei.mobilestation.data.MineOrderDetailedModel;

/**
 * The goods of the order shown in the order detail, in the same rows as the order list.
 */
public class MineOrderDetailAdapter extends MineOrderAdapterTwo {

	public MineOrderDetailAdapter(Context context, MineOrderDetailedModel model) {
		super(context, null, model.goods);
	}
}
