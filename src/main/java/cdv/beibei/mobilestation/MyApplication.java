/*
 * Keeps app-wide state in statics: the BitmapUtils image loader made once in onCreate, used by the
 * goods rows, and the logged-in member.
 */
package cdv.beibei.mobilestation;

import android.app.Application;

import cdv.beibei.mobilestation.data.User;

import com.lidroid.xutils.BitmapUtils;

public class MyApplication extends Application {

	public static BitmapUtils mbitmapUtils;
	/**
	 * The member logged in through MemberLoginActivity, null until then.
	 */
	private static User mUser;

	@Override
	public void onCreate() {
		super.onCreate();
		// Built here because BitmapUtils needs a Context.
		mbitmapUtils = new BitmapUtils(this);
	}

	public static User getUser_2() {
		return mUser;
	}

	public static void setUser_2(User user) {
		mUser = user;
	}
}
