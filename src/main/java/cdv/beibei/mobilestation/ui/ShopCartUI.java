/*
 * Adds nothing to AbsActionUI, so its action-bar and toast helpers apply unchanged.
 */
package cdv.beibei.mobilestation.ui;

public class ShopCartUI extends AbsActionUI {
}
