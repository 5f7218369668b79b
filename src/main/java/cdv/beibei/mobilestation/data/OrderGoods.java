package cdv.beibei.mobilestation.data;

/**
 * One product of an order, in the order list and in the order detail.
 */
public class OrderGoods {
	public String goods_name;
	public String goods_thumb;
	public String goods_price;
	public String goods_number;
}
