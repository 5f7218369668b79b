/*
 * Login reply's member; its uid is what MineOrderUI sends to orderList.
 */
package cdv.beibei.mobilestation.data;

public class User {

	public String uid;

	public String getUid() {
		return uid;
	}
}
