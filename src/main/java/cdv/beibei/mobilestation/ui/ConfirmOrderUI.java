/*
 * Screen that adds no code to what AbsActionUI provides.
 */
package cdv.beibei.mobilestation.ui;

public class ConfirmOrderUI extends AbsActionUI {
}
