package cdv.beibei.mobilestation.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner shown while a request is on its way.
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
	}

	public void setTxt(String txt) {
		setMessage(txt);
	}
}
