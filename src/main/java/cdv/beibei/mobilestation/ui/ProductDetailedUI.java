/*
 * Shows one product loaded from GbApi by the intent's productId: name, prices, properties,
 * supplier, an image pager and a grid of recommended goods, with actions to add it to the cart or
 * buy it at once. init's callback stores goodsDetail, objects and data, which the pager adapter,
 * grid adapter, buy popup and gotoConfirm read later, so those paths rely on a successful load.
 * Tapping a recommended item replaces productId and reruns init in place. Buying opens a popup
 * that sets productCount, then calls addCart or opens ConfirmOrderUI, whose RESULT_OK also closes
 * this screen.
 */
package cdv.beibei.mobilestation.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cdv.beibei.mobilestation.MyApplication;
import cdv.beibei.mobilestation.R;
import cdv.beibei.mobilestation.api.Abs;
import cdv.beibei.mobilestation.api.AbsObject;
import cdv.beibei.mobilestation.api.GbApi;
import cdv.beibei.mobilestation.data.Merchandise;
import cdv.beibei.mobilestation.data.Merchant;
import cdv.beibei.mobilestation.data.ProductDetailModel;
import cdv.beibei.mobilestation.data.ProductDetailModel.Property;
import cdv.beibei.mobilestation.data.ProductDetailModel.goods;
import cdv.beibei.mobilestation.data.SellerDetailModel;
import cdv.beibei.mobilestation.data.SellerDetailModel.Media;
import cdv.beibei.mobilestation.util.Preference;
import cdv.beibei.mobilestation.util.Utils;
import cdv.beibei.mobilestation.view.LoadingDialog;
import cdv.beibei.mobilestation.view.NoScrollGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity is its own page listener so the image counter can be updated from onPageScrolled;
 * init registers it again on each load.
 */
public class ProductDetailedUI extends AbsActionUI implements
		ViewPager.OnPageChangeListener {

	@Bind(R.id.shop)
	NoScrollGridView shop;
	@Bind(R.id.ll_company)
	LinearLayout mLLCompany;
	@Bind(R.id.product_price)
	TextView mProductPrice;
	@Bind(R.id.product_price_old)
	TextView mProductPriceOld;
	@Bind(R.id.view_pager)
	ViewPager mViewPager;
	@Bind(R.id.pager_size)
	TextView mPagerSize;
	@Bind(R.id.product_name)
	TextView mProductNameView;
	@Bind(R.id.property)
	TextView mProductPropertyView;
	@Bind(R.id.divider_line)
	View mDividerLineView;
	@Bind(R.id.product_company)
	TextView mProductCompanyView;
	@Bind(R.id.product_deposit)
	TextView mProductDepositView;
	@Bind(R.id.product_flag)
	ImageView mProductFlagView;
	@Bind(R.id.sl_01)
	ScrollView sl_01;
	@Bind(R.id.ll_01)
	LinearLayout ll_01;
	@Bind(R.id.buy_product)
	Button bt_buy_product;// 购买新物品
	@Bind(R.id.impor_car)
	Button bt_impor_car;// 加入购物车

	private Preference mPreference;
	private String companyId;
	/**
	 * Pager images of the current product, rebuilt by init; ImagePagerAdapter and onPageScrolled
	 * read this field at call time, and it stays null until the first successful load.
	 */
	private ArrayList<SellerDetailModel.Media> objects;
	private String productId;
	private ArrayList<goods> data;
	private Goods_GirdAdpter madpter;
	private ImagePagerAdapter mAdapter;
	private PopupWindow window;
	private LoadingDialog dialog;
	private ProductDetailModel goodsDetail;
	/**
	 * Request code for the login screen; onActivityResult acts only on FROM_Confirm_RequesCode, so
	 * a return from login just leaves the user on this page to tap again.
	 */
	private int FROM_LOGIN = 1000;
	/**
	 * Quantity chosen in the popup. Being a field starting at 1, it carries over between popups
	 * and between products loaded into this screen.
	 */
	int productCount = 1;
	private int FROM_Confirm_RequesCode=2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detailed);
		ButterKnife.bind(this);
		setViewWH(mViewPager, LayoutParams.MATCH_PARENT, 662);
		setActionViewVisibility(View.GONE);
		productId = getIntent().getStringExtra("productId");
		// The dialog is shown once here; init dismisses it in both callbacks, and reloads started
		// from the grid do not show it again.
		dialog = new LoadingDialog(this);
		dialog.setTxt("正在加载...");
		dialog.show();
		init();
		// A grid tap swaps productId for the tapped recommendation's contentid and reloads this
		// same activity instead of starting a new one.
		shop.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				productId = ((goods) parent.getAdapter().getItem(position)).contentid;
				init();
			}
		});
	}

	/**
	 * Fetches the product for the current productId and fills every section, so that nothing of
	 * an earlier product stays on screen.
	 */
	public void init() {
		GbApi.getGbApi().goodsDetail(productId,
				new Callback<AbsObject<ProductDetailModel>>() {

					@Override
					public void success(
							AbsObject<ProductDetailModel> result,
							Response response) {
						// Only status "1" fills the screen; any other status shows the server's
						// msg and leaves the previous product's content in place.
						if (result.status.equals("1")) {
							final ProductDetailModel item = result.data;
							goodsDetail = item;
							// is_show equal to 2 is the only value that shows both purchase
							// buttons; any other value hides them, which also keeps the buy popup
							// out of reach from them.
							if (item.is_show == 2) {
								bt_buy_product.setVisibility(View.VISIBLE);
								bt_impor_car.setVisibility(View.VISIBLE);
							} else {
								bt_buy_product.setVisibility(View.GONE);
								bt_impor_car.setVisibility(View.GONE);
							}
							mProductNameView.setText(item.goods_name);
							mProductPrice.setText("￥" + item.shop_price);
							mProductPriceOld.getPaint().setFlags(
									Paint.STRIKE_THRU_TEXT_FLAG);
							mProductPriceOld.setText("￥" + item.market_price);
							// Each property adds one line of name, a full-width colon and desc:
							// colour/red and size/L give "colour：red\nsize：L\n". An absent or
							// empty nature hides both the text and its divider.
							String property = "";
							if (item.nature != null
									&& item.nature.data.size() > 0) {
								ArrayList<Property> nature = item.nature.data;
								for (Property list : nature) {
									property += list.name + "：" + list.desc
											+ "\n";
								}
								mProductPropertyView.setText(property);
								mDividerLineView.setVisibility(View.VISIBLE);
								mProductPropertyView.setVisibility(View.VISIBLE);
							} else {
								mDividerLineView.setVisibility(View.GONE);
								mProductPropertyView.setVisibility(View.GONE);
							}
							// Image paths from the server are relative and get the same image host
							// prefix here, in the popup, in the pager and in the grid.
							MyApplication.mbitmapUtils
									.display(mProductFlagView,
											"http://img.example:8090"
													+ item.provider_thumb);
							mProductCompanyView
									.setText(item.provider_name);
							mProductDepositView.setText(item.goods_desc);
							companyId = item.provider_id;

							// With no goods_images the list stays empty, giving a pager with no
							// pages.
							objects = new ArrayList<SellerDetailModel.Media>();
							// 配置图片
							if (item.goods_images != null
									&& item.goods_images.data.size() > 0) {
								objects.clear();
								ArrayList<String> images = item.goods_images.data;
								for (String img : images) {
									Media media = new Media();
									media.MEDIA_TYPE = "1";
									media.IMG_URL = img;
									objects.add(media);
								}
							}
							// The pager gets a new adapter on every load, as the old one would
							// read the new list. For three images the counter starts at "1/3",
							// and with none it reads "0/0".
							mViewPager
									.setAdapter(mAdapter = new ImagePagerAdapter());
							mPagerSize.setText(Math.min(objects.size(), 1) + "/" + objects.size());
							mViewPager.setOnPageChangeListener(ProductDetailedUI.this);
							// 配置商品列表
							data = item.recommend.data;
							// The grid's onItemClick reads items through its current adapter, so
							// replacing the adapter on each load keeps taps in step with the goods
							// shown.
							madpter = new Goods_GirdAdpter(
									ProductDetailedUI.this, data);
							shop.setAdapter(madpter);
							// Scrolling back to the top makes a product opened from the grid start
							// at its images rather than where the previous one was left.
							scrollToTop(sl_01, ll_01);

						} else {
							makeToast(result.msg);
						}
						// The dialog is dismissed on both status branches here and again in
						// failure.
						dialog.dismiss();
					}

					@Override
					public void failure(RetrofitError error) {
						makeToast("网络异常");
						dialog.dismiss();
					}
				});

	}

	@OnClick({ R.id.iv_home, R.id.iv_car, R.id.action_bar_back_sp,
			R.id.buy_product, R.id.impor_car })
	public void onClick(View v) {
		// One handler for all five bound views; cart, add-to-cart and buy need getUser_2 to be
		// non-null, and otherwise open MemberLoginActivity for a result.
		switch (v.getId()) {

		case R.id.iv_home:
			// Home starts StoreMainActivty and finishes this page, so back does not return to the
			// product.
			Intent intent = new Intent(this, StoreMainActivty.class);
			startActivity(intent);
			this.finish();
			break;
		case R.id.iv_car:

			if (getUser_2() != null) {
				Intent intent2 = new Intent(this, ShopCartUI.class);
				startActivity(intent2);
			} else {
				Intent intent3 = new Intent(this, MemberLoginActivity.class);
				startActivityForResult(intent3, FROM_LOGIN);
			}

			break;
		case R.id.action_bar_back_sp:
			this.finish();
			break;
		case R.id.impor_car:
			// Only add-to-cart is also guarded by Utils.isFastClick on top of the listener's
			// debouncing; buy is not.
			if (!Utils.isFastClick()) {
				if (getUser_2() != null) {
					showPopwindow(v);
				} else {
					Intent intent3 = new Intent(this, MemberLoginActivity.class);
					startActivityForResult(intent3, FROM_LOGIN);
				}
			}

			break;
		case R.id.buy_product:
			if (getUser_2() != null) {
				showPopwindow(v);
			} else {
				Intent intent3 = new Intent(this, MemberLoginActivity.class);
				startActivityForResult(intent3, FROM_LOGIN);
			}
			break;
		default:
			break;
		}

	}

	// 弹出购买窗口
	private void showPopwindow(final View fromview) {

		// A new popup is built and stored in window on each call, and its labels read goodsDetail,
		// so it needs a loaded product. fromview decides what submit does, while the popup is
		// always anchored on the impor_car view.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_buynow, null);

		// 创建一个PopuWidow对象
		window = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// 使其聚集
		window.setFocusable(true);
		// 设置允许在外点击消失
		ColorDrawable dw = new ColorDrawable(0xb0000000);

		// 设置弹出窗体的背景
		window.setBackgroundDrawable(dw);

		// 设置弹出动画
		window.setAnimationStyle(R.style.mypopwindow_anim_style);

		// The activity window is dimmed to half opacity while the popup is up; onDismiss sets
		// alpha back to 1.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.5f;
		getWindow().setAttributes(params);

		window.showAtLocation((View) findViewById(R.id.impor_car),
				Gravity.BOTTOM, 0, 0);

		TextView textview_goods_price = (TextView) view
				.findViewById(R.id.textview_goods_price);
		textview_goods_price.setText(goodsDetail.shop_price);
		TextView textview_goods_name = (TextView) view
				.findViewById(R.id.textview_goods_name);
		textview_goods_name.setText(goodsDetail.goods_name);
		TextView textview_goods_merchant = (TextView) view
				.findViewById(R.id.textview_goods_merchant);
		textview_goods_merchant.setText(goodsDetail.provider_name);
		ImageView imgview_goods = (ImageView) view
				.findViewById(R.id.imgview_goods);
		MyApplication.mbitmapUtils.display(imgview_goods,
				"http://img.example:8090" + goodsDetail.goods_thumb);

		// 关闭
		ImageView btn_close = (ImageView) view.findViewById(R.id.btn_close);
		if (btn_close != null) {
			btn_close.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					window.dismiss();
				}
			});
		}
		// 加减
		final TextView product_count = (TextView) view
				.findViewById(R.id.product_count);
		// The count starts from the field, so reopening the popup shows the last quantity picked,
		// not 1.
		product_count.setText("" + productCount);
		final ImageView product_plus = (ImageView) view
				.findViewById(R.id.product_plus);
		final ImageView product_minus = (ImageView) view
				.findViewById(R.id.product_minus);
		// Plus has no upper limit; once the count reaches 2 the minus icon switches to its
		// selected drawable.
		product_plus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				product_plus.setSelected(true);
				productCount++;
				product_count.setText("" + productCount);
				if (productCount >= 2) {
					product_minus
							.setBackgroundResource(R.drawable.icon_product_minus_selected);

				}
			}
		});
		product_minus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Minus never goes below 1: at 1 it only clears its selected state. From 3 it goes
				// to 2 and stays selected; from 2 it goes to 1, is deselected and its icon returns
				// to the normal drawable.
				if (productCount < 2)
					product_minus.setSelected(false);
				else {
					product_minus.setSelected(productCount == 2 ? false : true);
					productCount--;
					if (productCount < 2)
						product_minus
								.setBackgroundResource(R.drawable.icon_product_minus_normal);
					product_count.setText("" + productCount);
				}
			}
		});
		// 提交
		Button submit = (Button) view.findViewById(R.id.btn_submit);
		// impor_car as opener adds to the cart, which closes the popup on success; buy_product
		// opens order confirmation and leaves the popup open.
		submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// window is passed as an argument so addCart's callback still holds the popup even
				// if onDismiss has cleared the field meanwhile.
				if (fromview.getId() == R.id.impor_car)
					addCart(window);
				else if (fromview.getId() == R.id.buy_product)
					gotoConfirm();
			}
		});

		// Resetting alpha here undoes the dimming however the popup closes: the close button, a
		// touch outside it, or addCart's success.
		window.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {

				System.out.println("popWindow消失");
				if (window != null) {
					window.dismiss();
					window = null;
					WindowManager.LayoutParams params = getWindow()
					.getAttributes();
					params.alpha = 1f;
					getWindow().setAttributes(params);
				}

			}
		});
	}

	/**
	 * The popup is closed only when the server reports status "1". On other statuses the message
	 * is shown, on a failure "网络异常", and the popup stays open.
	 */
	private void addCart(final PopupWindow window) {

		// Unlike onClick, this login path starts MemberLoginActivity without a request code.
		if (getUser_2() == null) {
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
			this.startActivity(new Intent(this, MemberLoginActivity.class));
		} else
			GbApi.getGbApi().addShopCart(getUser_2().getUid(),
					goodsDetail.contentid, productCount,
					new Callback<Abs<String>>() {

						@Override
						public void success(Abs<String> result,
								Response response) {
							if (result.status.equals("1")) {

								Toast.makeText(ProductDetailedUI.this, "添加成功，商品在购物车等您",
										Toast.LENGTH_SHORT).show();
								window.dismiss();
							} else
								Toast.makeText(ProductDetailedUI.this,
										result.msg, Toast.LENGTH_SHORT).show();
						}

						@Override
						public void failure(RetrofitError error) {
							Toast.makeText(ProductDetailedUI.this, "网络异常",
									Toast.LENGTH_SHORT).show();
						}
					});
	}

	/**
	 * Packs the current product as the only Merchandise of the only Merchant and hands the list to
	 * ConfirmOrderUI as a Serializable extra, with quantity productCount and a paid price equal to
	 * shop_price. contentid must parse as an int, or Integer.valueOf throws NumberFormatException;
	 * the merchant id is that same contentid.
	 */
	public void gotoConfirm() {
		// 情况一 [购买一个商品]
		List<Merchant> merchantList = new ArrayList<Merchant>();
		ArrayList<Merchandise> list = new ArrayList<Merchandise>();
		Merchandise merchandise = new Merchandise();
		merchandise.setId(Integer.valueOf(goodsDetail.contentid));
		merchandise.setImgUrl(goodsDetail.goods_thumb);
		merchandise.setName(goodsDetail.goods_name);
		merchandise.setNumber(String.valueOf(productCount));
		merchandise.setShopPrice(goodsDetail.shop_price);
		merchandise.setPaidPrice(goodsDetail.shop_price);
		list.add(merchandise);

		Merchant merchant = new Merchant();
		merchant.setId(Integer.valueOf(goodsDetail.contentid));
		merchant.setName(goodsDetail.provider_name);
		merchant.setMerchandises(list);
		merchantList.add(merchant);
		Intent intent = new Intent(this, ConfirmOrderUI.class);
		intent.putExtra("merchantList", (Serializable) merchantList);
		intent.putExtra("key:catid", false);
		startActivityForResult(intent, FROM_Confirm_RequesCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A confirmed order comes back as RESULT_OK; this page passes it on to its own caller and
		// closes.
		if(requestCode==FROM_Confirm_RequesCode&&resultCode==RESULT_OK)
		{	
			setResult(RESULT_OK);
			this.finish();
		}

	}

	/**
	 * Posts the scroll to a Handler so it runs after the current layout pass has measured inner. A
	 * nonzero offset is forced to 0 and 0 stays 0, so the scroll always goes to the top: an 800px
	 * view holding 1500px of content gives -700, which becomes 0.
	 */
	public static void scrollToTop(final View scroll, final View inner) {

		Handler mHandler = new Handler();
		mHandler.post(new Runnable() {
			public void run() {
				if (scroll == null || inner == null) {
					return;
				}

				int offset = scroll.getHeight() - inner.getMeasuredHeight();
				if (offset < 0 || offset > 0) {
					offset = 0;
				}

				scroll.scrollTo(0, offset);
			}
		});
	}

	/**
	 * Reads the activity's objects field on each call instead of keeping its own list, so it shows
	 * whatever init stored last.
	 */
	public class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return objects == null ? 0 : objects.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Each page view is its own key, as instantiateItem returns it, so removing that
			// object removes the page.
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page inflates pager_item_video, stretches its image view to fill the page and
			// loads that position's image with the host prefix.
			View view = getLayoutInflater().inflate(R.layout.pager_item_video,
					container, false);
			ImageView videoImageView = (ImageView) view
					.findViewById(R.id.video_image_view);
			videoImageView.setLayoutParams(new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			
			MyApplication.mbitmapUtils.display(videoImageView,
					"http://img.example:8090" + objects.get(position).IMG_URL);
			container.addView(view);
			return view;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager treat every page as gone when notified of a change, so
			// all pages are rebuilt.
			return POSITION_NONE;
		}
	}

	/**
	 * Holds the list passed in by reference; getCount calls size on it directly, so the list must
	 * not be null.
	 */
	public class Goods_GirdAdpter extends BaseAdapter {
		private Context mContext;
		private LayoutInflater mInflater;
		private ArrayList<ProductDetailModel.goods> myList;

		/**
		 * Java runs the width and height initialisers before the constructor body, so both are
		 * ready once bind has filled shop_image. shop_image's layout params must be RelativeLayout
		 * ones, or the cast fails.
		 */
		class ViewHolder {
			public ViewHolder(View rootView) {
				ButterKnife.bind(this, rootView);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shop_image.getLayoutParams();
				params.width = width;
				params.height = height;
				shop_image.setLayoutParams(params);

			}

			@Bind(R.id.shop_name)
			TextView shop_name;
			@Bind(R.id.shop_price)
			TextView shop_price;
			@Bind(R.id.shop_image)
			ImageView shop_image;
			@Bind(R.id.shop_price_old)
			TextView shop_price_old;
			/**
			 * Width scales the screen width by 297/1080 with integer division: a 1080-pixel screen
			 * gives 297, a 720-pixel one 198. Height equals width, so the image is square.
			 */
			int width = getScreenWidth() * 297 / 1080;
			int height = width * 297 / 297;

		}

		@Override
		public int getCount() {
			return myList.size();
		}

		public Goods_GirdAdpter(Context context,
				ArrayList<goods> arrayList) {
			this.myList = arrayList;
			mContext = context;
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public Object getItem(int position) {
			return myList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			// Item data is bound on every call, so a recycled view shows its new position.
			ViewHolder mviewHolder;
			if (view == null) {
				// Inflated with no parent, so the inflater does not apply the root's layout params
				// from list_item_shop.
				view = mInflater.inflate(R.layout.list_item_shop, null);
				mviewHolder = new ViewHolder(view);

				mviewHolder.shop_image = (ImageView) view
						.findViewById(R.id.shop_image);
				mviewHolder.shop_name = (TextView) view
						.findViewById(R.id.shop_name);
				mviewHolder.shop_price = (TextView) view
						.findViewById(R.id.shop_price);
				// The holder rides on the view's tag, which the else branch reads back when the
				// grid recycles the view.
				view.setTag(mviewHolder);
			} else {
				mviewHolder = (ViewHolder) view.getTag();
			}
			MyApplication.mbitmapUtils.display(mviewHolder.shop_image,"http://img.example:8090" + myList.get(position).goods_thumb);
			mviewHolder.shop_name.setText(myList.get(position).goods_name);
			mviewHolder.shop_price.setText("￥"+myList.get(position).shop_price);
			// setFlags replaces the paint's flags with strike-through alone, the same as for
			// mProductPriceOld in init.
			mviewHolder.shop_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			mviewHolder.shop_price_old.setText("￥"+myList.get(position).market_price);
			return view;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * position is the index of the leftmost visible page plus one over the list size, so resting
	 * on the second of three images reads "2/3".
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		mPagerSize.setText((position + 1) + "/" + objects.size());
	}

	@Override
	public void onPageSelected(int position) {
	}

}
