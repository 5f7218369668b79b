/*
 * Reply body of getOrderDetail, filled from JSON by Retrofit's converter. Field names must match
 * the reply's keys exactly; a renamed field stays null.
 */
package cdv.beibei.mobilestation.data;

import java.util.ArrayList;

/**
 * An order as getOrderDetail returns it.
 */
public class MineOrderDetailedModel {

	public MainMsg main_msg;
	/**
	 * Read by MineOrderDetailAdapter; null gives an empty goods list.
	 */
	public ArrayList<OrderGoods> goods;

	public static class MainMsg {
		public String order_sn;
		public String order_tag;
		public String order_des;
		public String add_time;
		public String money_paid;
		public String buyer_name;
		public String buyer_tel;
		public String buyer_address;
		public String business_name;
		public String business_tel;
		public String des_name;
		public String shipping_name;
		public String des_content;
		public String invoice_number;
		public String delivery_str;
		public String delivery_time;
	}
}
