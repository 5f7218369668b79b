/*
 * Declares the shop server's calls as form-encoded POSTs for Retrofit 1, which builds one shared
 * implementation behind getGbApi. Each call returns at once and later reports to its Callback:
 * success with the parsed reply, or failure on a network or conversion error. Callers must still
 * check status before reading data.
 */
package cdv.beibei.mobilestation.api;

import java.util.ArrayList;

import cdv.beibei.mobilestation.data.MineOrderDetailedModel;
import cdv.beibei.mobilestation.data.MineOrderResult;
import cdv.beibei.mobilestation.data.PayModel;
import cdv.beibei.mobilestation.data.ProductDetailModel;
import cdv.beibei.mobilestation.data.User;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * The shop server's HTTP API. Its address is the system property gbapi.endpoint.
 */
public interface GbApi {

	/**
	 * Read once, when the interface is initialized, so the property must be set before GbApi is
	 * first used.
	 */
	String ENDPOINT = System.getProperty("gbapi.endpoint", "http://127.0.0.1:8080");

	class Holder {
		/**
		 * The nested holder builds the RestAdapter lazily, once, on the first getGbApi call; JVM
		 * class initialization guards concurrent first calls.
		 */
		static final GbApi API = new RestAdapter.Builder().setEndpoint(ENDPOINT).build()
				.create(GbApi.class);
	}

	static GbApi getGbApi() {
		return Holder.API;
	}

	@FormUrlEncoded
	@POST("/login")
	void login(@Field("account") String account, @Field("password") String password,
			Callback<AbsObject<User>> callback);

	@FormUrlEncoded
	@POST("/goodsDetail")
	void goodsDetail(@Field("contentid") String contentid,
			Callback<AbsObject<ProductDetailModel>> callback);

	@FormUrlEncoded
	@POST("/addShopCart")
	void addShopCart(@Field("uid") String uid, @Field("contentid") String contentid,
			@Field("quantity") int quantity, Callback<Abs<String>> callback);

	@FormUrlEncoded
	@POST("/orderList")
	void orderList(@Field("uid") String uid,
			Callback<AbsObject<ArrayList<MineOrderResult>>> callback);

	@FormUrlEncoded
	@POST("/getOrderDetail")
	void getOrderDetail(@Field("uid") String uid, @Field("order_sn") String order_sn,
			Callback<AbsObject<MineOrderDetailedModel>> callback);

	@FormUrlEncoded
	@POST("/orderOperation")
	void orderOperation(@Field("uid") String uid, @Field("order_sn") String order_sn,
			@Field("op") String op, @Field("note") String note, Callback<Abs> callback);

	@FormUrlEncoded
	@POST("/gotoPay")
	void gotoPay(@Field("uid") String uid, @Field("order_sn") String order_sn,
			Callback<AbsObject<PayModel>> callback);
}
