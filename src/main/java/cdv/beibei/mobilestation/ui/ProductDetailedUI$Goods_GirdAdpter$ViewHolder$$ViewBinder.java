/*
 * Fills the four view fields of a grid item's ViewHolder from its item view and clears them again.
 * The ViewHolder constructor calls ButterKnife.bind(this, rootView), which runs bind with the item
 * view as source, so shop_image is set before that constructor resizes it.
 */
package cdv.beibei.mobilestation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cdv.beibei.mobilestation.R;

public class ProductDetailedUI$Goods_GirdAdpter$ViewHolder$$ViewBinder<T extends ProductDetailedUI.Goods_GirdAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
        target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
        view = finder.findRequiredView(source, R.id.shop_price, "field 'shop_price'");
        target.shop_price = finder.castView(view, R.id.shop_price, "field 'shop_price'");
        view = finder.findRequiredView(source, R.id.shop_image, "field 'shop_image'");
        target.shop_image = finder.castView(view, R.id.shop_image, "field 'shop_image'");
        view = finder.findRequiredView(source, R.id.shop_price_old, "field 'shop_price_old'");
        target.shop_price_old = finder.castView(view, R.id.shop_price_old, "field 'shop_price_old'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the item views themselves are left as they are.
        target.shop_name = null;
        target.shop_price = null;
        target.shop_image = null;
        target.shop_price_old = null;
    }
}
