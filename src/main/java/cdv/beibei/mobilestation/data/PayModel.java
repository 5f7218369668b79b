package cdv.beibei.mobilestation.data;

/**
 * Where to pay an order: the payment page and its query.
 */
public class PayModel {

	private String url;
	private String param;

	public String getUrl() {
		return url;
	}

	public String getParam() {
		return param;
	}
}
