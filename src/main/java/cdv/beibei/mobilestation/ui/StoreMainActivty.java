/*
 * A screen with no members of its own, behaving as AbsActionUI does.
 */
package cdv.beibei.mobilestation.ui;

public class StoreMainActivty extends AbsActionUI {
}
