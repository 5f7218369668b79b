/*
 * Plain bean for one product line of an order being confirmed. It is Serializable, so it and the
 * Merchant that lists it can go into a Bundle or Intent extra. Quantity and prices are kept as
 * text and never parsed here.
 */
package cdv.beibei.mobilestation.data;

import java.io.Serializable;

/**
 * One product line of an order being confirmed.
 */
public class Merchandise implements Serializable {

	/**
	 * 0 until setId is called.
	 */
	private int id;
	private String imgUrl;
	private String name;
	private String number;
	private String shopPrice;
	private String paidPrice;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public void setShopPrice(String shopPrice) {
		this.shopPrice = shopPrice;
	}

	public String getPaidPrice() {
		return paidPrice;
	}

	public void setPaidPrice(String paidPrice) {
		this.paidPrice = paidPrice;
	}
}
