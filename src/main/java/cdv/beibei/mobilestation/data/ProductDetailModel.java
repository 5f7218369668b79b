/*
 * Reply body of goodsDetail. Each list sits in a ListData because the reply nests it under a data
 * key; prices stay text as sent.
 */
package cdv.beibei.mobilestation.data;

import java.util.ArrayList;

/**
 * A product as goodsDetail returns it.
 */
public class ProductDetailModel {

	public String contentid;
	public String goods_name;
	public String goods_thumb;
	public String goods_desc;
	public String shop_price;
	public String market_price;
	/** 2 when the product is on sale. */
	public int is_show;
	public String provider_id;
	public String provider_name;
	public String provider_thumb;
	public ListData<Property> nature;
	public ListData<String> goods_images;
	public ListData<goods> recommend;

	/**
	 * data is null when the reply omits the list, so readers must check it.
	 */
	public static class ListData<T> {
		public ArrayList<T> data;
	}

	public static class Property {
		public String name;
		public String desc;
	}

	/** A recommended product. */
	public static class goods {
		public String contentid;
		public String goods_name;
		public String goods_thumb;
		public String shop_price;
		public String market_price;
	}
}
