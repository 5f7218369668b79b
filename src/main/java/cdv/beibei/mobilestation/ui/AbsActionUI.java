package cdv.beibei.mobilestation.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cdv.beibei.mobilestation.MyApplication;
import cdv.beibei.mobilestation.data.User;

/**
 * Base of the app's screens: the action bar and the helpers they share.
 */
public class AbsActionUI extends Activity {

	/**
	 * Shows the action bar for View.VISIBLE and hides it for any other value.
	 */
	public void setActionViewVisibility(int visibility) {
		ActionBar actionBar = getActionBar();
		if (actionBar == null) {
			return;
		}
		if (visibility == View.VISIBLE) {
			actionBar.show();
		} else {
			actionBar.hide();
		}
	}

	public void setViewWH(View view, int width, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = height;
		view.setLayoutParams(params);
	}

	public int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public User getUser_2() {
		return MyApplication.getUser_2();
	}

	public void makeToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
