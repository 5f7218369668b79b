/*
 * Wires the product detail screen's views into ProductDetailedUI's package-visible fields and
 * routes its clicks. ButterKnife.bind(this) in the activity's onCreate hands the content view to
 * bind. bind finds each view by id, casts it to the field's declared type and stores it. Five of
 * the views also get a click listener that forwards to the activity's single onClick switch.
 * unbind reverses only the field assignments, so the listeners stay attached to the views.
 */
package cdv.beibei.mobilestation.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cdv.beibei.mobilestation.R;
import cdv.beibei.mobilestation.view.NoScrollGridView;

/**
 * T is bounded by ProductDetailedUI, so every field written here exists on the target with a
 * matching type.
 */
public class ProductDetailedUI$$ViewBinder<T extends ProductDetailedUI> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops binding with an error quoting the description string when the id
        // is absent from source, so each id listed must exist in activity_product_detailed.
        // mDividerLineView needs no cast because its field is a plain View.
        view = finder.findRequiredView(source, R.id.divider_line, "field 'mDividerLineView'");
        target.mDividerLineView = view;
        view = finder.findRequiredView(source, R.id.ll_01, "field 'll_01'");
        // castView casts to the field's type, so a layout element of another class fails here at
        // bind time rather than at its first use.
        target.ll_01 = finder.castView(view, R.id.ll_01, "field 'll_01'");
        view = finder.findRequiredView(source, R.id.product_price_old, "field 'mProductPriceOld'");
        target.mProductPriceOld = finder.castView(view, R.id.product_price_old, "field 'mProductPriceOld'");
        view = finder.findRequiredView(source, R.id.pager_size, "field 'mPagerSize'");
        target.mPagerSize = finder.castView(view, R.id.pager_size, "field 'mPagerSize'");
        view = finder.findRequiredView(source, R.id.product_company, "field 'mProductCompanyView'");
        target.mProductCompanyView = finder.castView(view, R.id.product_company, "field 'mProductCompanyView'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.product_deposit, "field 'mProductDepositView'");
        target.mProductDepositView = finder.castView(view, R.id.product_deposit, "field 'mProductDepositView'");
        view = finder.findRequiredView(source, R.id.ll_company, "field 'mLLCompany'");
        target.mLLCompany = finder.castView(view, R.id.ll_company, "field 'mLLCompany'");
        view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
        target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");
        view = finder.findRequiredView(source, R.id.shop, "field 'shop'");
        target.shop = finder.castView(view, R.id.shop, "field 'shop'");
        view = finder.findRequiredView(source, R.id.property, "field 'mProductPropertyView'");
        target.mProductPropertyView = finder.castView(view, R.id.property, "field 'mProductPropertyView'");
        view = finder.findRequiredView(source, R.id.product_name, "field 'mProductNameView'");
        target.mProductNameView = finder.castView(view, R.id.product_name, "field 'mProductNameView'");
        view = finder.findRequiredView(source, R.id.sl_01, "field 'sl_01'");
        target.sl_01 = finder.castView(view, R.id.sl_01, "field 'sl_01'");
        // The description names both a field and a method because this view is stored and also
        // listened to.
        view = finder.findRequiredView(source, R.id.buy_product, "field 'bt_buy_product' and method 'onClick'");
        target.bt_buy_product = finder.castView(view, R.id.buy_product, "field 'bt_buy_product'");
        // DebouncingOnClickListener drops further clicks until its posted re-enable has run, so a
        // double tap reaches onClick once. The anonymous class captures target, which is why bind
        // declares it final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.product_flag, "field 'mProductFlagView'");
        target.mProductFlagView = finder.castView(view, R.id.product_flag, "field 'mProductFlagView'");
        view = finder.findRequiredView(source, R.id.impor_car, "field 'bt_impor_car' and method 'onClick'");
        target.bt_impor_car = finder.castView(view, R.id.impor_car, "field 'bt_impor_car'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_car, iv_home and action_bar_back_sp have no field on the activity and are looked up
        // only to forward clicks, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_car, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_home, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.action_bar_back_sp, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the sixteen fields set in bind are nulled; the five click listeners still reference
        // target until the views themselves are released.
        target.mDividerLineView = null;
        target.ll_01 = null;
        target.mProductPriceOld = null;
        target.mPagerSize = null;
        target.mProductCompanyView = null;
        target.mViewPager = null;
        target.mProductDepositView = null;
        target.mLLCompany = null;
        target.mProductPrice = null;
        target.shop = null;
        target.mProductPropertyView = null;
        target.mProductNameView = null;
        target.sl_01 = null;
        target.bt_buy_product = null;
        target.mProductFlagView = null;
        target.bt_impor_car = null;
    }
}
