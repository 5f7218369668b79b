/*
 * Stand-in for the shop's HTTP server behind GbApi, which can't be had here. It serves GbApi's
 * calls on a free port of 127.0.0.1, computing each reply from the data file (stubs/shop.json,
 * or the file named by the system property shop.data) and the request.
 */
package stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ShopServer {

	static class Data {
		List<User> users;
		List<Product> products;
		List<Order> orders;
		/** The status text of each order tag. */
		Map<String, String> tags;
		/** The labels of an order's delivery fields. */
		Map<String, String> labels;
		/** uid to contentid to quantity. */
		Map<String, Map<String, Integer>> carts = new HashMap<>();
	}

	static class User {
		String uid, account, password;
	}

	static class Product {
		String contentid, goods_name, goods_thumb, goods_desc, shop_price, market_price;
		String provider_id, provider_name, provider_thumb;
		int is_show;
		List<Map<String, String>> nature;
		List<String> images;
		List<String> recommend;
	}

	static class Order {
		String order_sn, uid, order_tag, add_time, buyer_name, buyer_tel, buyer_address;
		String business_name, business_tel, shipping_name, invoice_number, delivery_time;
		List<Line> goods;
	}

	static class Line {
		String contentid;
		int number;
	}

	/** Operation to the tags it is allowed at; the tag it leads to, null for a removal. */
	private static final String[][] OPERATIONS = { { "cancel", "0001", "0002" },
			{ "confirm", "0004", "0005" }, { "refundok", "0008", "0009" },
			{ "return", "0010", "0011" }, { "remind", "0003", "0003" },
			{ "delay", "0004", "0004" }, { "del", "0002", null }, { "del", "0005", null },
			{ "del", "0009", null } };

	private final Gson gson = new Gson();
	private final HttpServer server;
	private final AtomicInteger served = new AtomicInteger();
	private Data data;

	private ShopServer(int port) throws IOException {
		reset();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts on the given port of 127.0.0.1, or on a free one for 0. */
	public static ShopServer start(int port) throws IOException {
		return new ShopServer(port);
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** How many requests have been answered. */
	public int served() {
		return served.get();
	}

	/** Reloads the data file, dropping every change made since. */
	public synchronized void reset() throws IOException {
		try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(System
				.getProperty("shop.data", "stubs/shop.json"))), StandardCharsets.UTF_8)) {
			data = gson.fromJson(reader, Data.class);
		}
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		Map<String, Object> reply;
		synchronized (this) {
			reply = answer(exchange.getRequestURI().getPath().substring(1), form,
					exchange.getRequestHeaders().getFirst("Host"));
		}
		byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
		served.incrementAndGet();
	}

	private Map<String, Object> answer(String call, Map<String, String> form, String host) {
		if (call.equals("login")) {
			for (User user : data.users) {
				if (user.account.equals(form.get("account"))
						&& user.password.equals(form.get("password"))) {
					Map<String, Object> member = new LinkedHashMap<>();
					member.put("uid", user.uid);
					return ok(member);
				}
			}
			return refuse("账号或密码错误");
		}
		if (call.equals("goodsDetail")) {
			Product product = product(form.get("contentid"));
			return product == null ? refuse("商品不存在") : ok(detail(product));
		}
		User user = null;
		for (User each : data.users) {
			if (each.uid.equals(form.get("uid"))) {
				user = each;
			}
		}
		if (user == null) {
			return refuse("请先登录");
		}
		if (call.equals("addShopCart")) {
			Product product = product(form.get("contentid"));
			int quantity = Integer.parseInt(form.getOrDefault("quantity", "0"));
			if (product == null || product.is_show != 2 || quantity < 1) {
				return refuse("该商品不能加入购物车");
			}
			data.carts.computeIfAbsent(user.uid, k -> new HashMap<>()).merge(product.contentid,
					quantity, Integer::sum);
			return ok(null);
		}
		if (call.equals("orderList")) {
			List<Object> orders = new ArrayList<>();
			for (Order order : data.orders) {
				if (order.uid.equals(user.uid)) {
					Map<String, Object> row = new LinkedHashMap<>();
					row.put("order_sn", order.order_sn);
					row.put("order_tag", order.order_tag);
					row.put("order_des", data.tags.get(order.order_tag));
					row.put("business_name", order.business_name);
					row.put("goods_amount", String.valueOf(amount(order)));
					row.put("money_paid", total(order));
					row.put("goods", goods(order));
					orders.add(row);
				}
			}
			return ok(orders);
		}
		Order order = null;
		for (Order each : data.orders) {
			if (each.order_sn.equals(form.get("order_sn")) && each.uid.equals(user.uid)) {
				order = each;
			}
		}
		if (order == null) {
			return refuse("订单不存在");
		}
		if (call.equals("getOrderDetail")) {
			Map<String, Object> main = new LinkedHashMap<>();
			main.put("order_sn", order.order_sn);
			main.put("order_tag", order.order_tag);
			main.put("order_des", data.tags.get(order.order_tag));
			main.put("add_time", order.add_time);
			main.put("money_paid", total(order));
			main.put("buyer_name", order.buyer_name);
			main.put("buyer_tel", order.buyer_tel);
			main.put("buyer_address", order.buyer_address);
			main.put("business_name", order.business_name);
			main.put("business_tel", order.business_tel);
			main.put("shipping_name", order.shipping_name);
			main.put("invoice_number", order.invoice_number);
			main.put("delivery_time", order.delivery_time);
			main.putAll(data.labels);
			Map<String, Object> detail = new LinkedHashMap<>();
			detail.put("main_msg", main);
			detail.put("goods", goods(order));
			return ok(detail);
		}
		if (call.equals("orderOperation")) {
			for (String[] operation : OPERATIONS) {
				if (operation[0].equals(form.get("op")) && operation[1].equals(order.order_tag)) {
					if (operation[2] == null) {
						data.orders.remove(order);
					} else {
						order.order_tag = operation[2];
					}
					return ok(null);
				}
			}
			return refuse("该订单当前不能执行此操作");
		}
		if (call.equals("gotoPay")) {
			if (!order.order_tag.equals("0001")) {
				return refuse("该订单无需支付");
			}
			Map<String, Object> pay = new LinkedHashMap<>();
			pay.put("url", "http://" + host + "/pay");
			pay.put("param", "?order_sn=" + order.order_sn + "&total_fee=" + total(order));
			return ok(pay);
		}
		return refuse("未知的请求 " + call);
	}

	private Product product(String contentid) {
		for (Product product : data.products) {
			if (product.contentid.equals(contentid)) {
				return product;
			}
		}
		return null;
	}

	private Map<String, Object> detail(Product product) {
		Map<String, Object> item = summary(product);
		item.put("goods_desc", product.goods_desc);
		item.put("is_show", product.is_show);
		item.put("provider_id", product.provider_id);
		item.put("provider_name", product.provider_name);
		item.put("provider_thumb", product.provider_thumb);
		item.put("nature", list(product.nature));
		item.put("goods_images", list(product.images));
		List<Object> recommend = new ArrayList<>();
		for (String contentid : product.recommend) {
			recommend.add(summary(product(contentid)));
		}
		item.put("recommend", list(recommend));
		return item;
	}

	private static Map<String, Object> summary(Product product) {
		Map<String, Object> item = new LinkedHashMap<>();
		item.put("contentid", product.contentid);
		item.put("goods_name", product.goods_name);
		item.put("goods_thumb", product.goods_thumb);
		item.put("shop_price", product.shop_price);
		item.put("market_price", product.market_price);
		return item;
	}

	private List<Object> goods(Order order) {
		List<Object> goods = new ArrayList<>();
		for (Line line : order.goods) {
			Product product = product(line.contentid);
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("goods_name", product.goods_name);
			row.put("goods_thumb", product.goods_thumb);
			row.put("goods_price", product.shop_price);
			row.put("goods_number", String.valueOf(line.number));
			goods.add(row);
		}
		return goods;
	}

	private static int amount(Order order) {
		int amount = 0;
		for (Line line : order.goods) {
			amount += line.number;
		}
		return amount;
	}

	private String total(Order order) {
		double total = 0;
		for (Line line : order.goods) {
			total += Double.parseDouble(product(line.contentid).shop_price) * line.number;
		}
		return String.format("%.2f", total);
	}

	private static Map<String, Object> list(List<?> items) {
		Map<String, Object> holder = new LinkedHashMap<>();
		holder.put("data", items);
		return holder;
	}

	private static Map<String, Object> ok(Object payload) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("status", "1");
		reply.put("msg", "成功");
		reply.put("data", payload);
		return reply;
	}

	private static Map<String, Object> refuse(String msg) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("status", "0");
		reply.put("msg", msg);
		return reply;
	}
}
