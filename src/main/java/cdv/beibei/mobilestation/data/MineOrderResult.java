/*
 * One order from orderList's reply. The server's fields are private with getters only, because the
 * converter fills them directly. isChecked is screen state on the same object and is lost when a
 * reload replaces it.
 */
package cdv.beibei.mobilestation.data;

import java.util.ArrayList;

/**
 * An order of the order list.
 */
public class MineOrderResult {

	/**
	 * The key MineOrderUI keeps in CheckedStatus.
	 */
	private String order_sn;
	private String order_tag;
	private String order_des;
	private String pay_back_status;
	private String business_name;
	private String goods_amount;
	private String money_paid;
	private ArrayList<OrderGoods> goods;
	/** Selected in the order list; not sent by the server. */
	public boolean isChecked;

	public String getOrder_sn() {
		return order_sn;
	}

	public String getOrder_tag() {
		return order_tag;
	}

	public String getOrder_des() {
		return order_des;
	}

	public String getPay_back_status() {
		return pay_back_status;
	}

	public String getBusiness_name() {
		return business_name;
	}

	public String getGoods_amount() {
		return goods_amount;
	}

	public String getMoney_paid() {
		return money_paid;
	}

	public ArrayList<OrderGoods> getGoods() {
		return goods;
	}
}
