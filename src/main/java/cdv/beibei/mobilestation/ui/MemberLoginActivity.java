/*
 * Reads the two fields when the button is tapped and posts them to login. The reply arrives later
 * in the Callback, which Retrofit 1 runs on the main thread on Android, so it can set the result,
 * finish and toast directly.
 */
package cdv.beibei.mobilestation.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import cdv.beibei.mobilestation.MyApplication;
import cdv.beibei.mobilestation.R;
import cdv.beibei.mobilestation.api.AbsObject;
import cdv.beibei.mobilestation.api.GbApi;
import cdv.beibei.mobilestation.data.User;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 会员登录: on success the member is kept in MyApplication and the screen closes with RESULT_OK.
 */
public class MemberLoginActivity extends AbsActionUI {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_login);
		setTitle(R.string.login);
		// final so the anonymous listener can read them.
		final EditText account = (EditText) findViewById(R.id.et_account);
		final EditText password = (EditText) findViewById(R.id.et_password);
		findViewById(R.id.btn_login).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GbApi.getGbApi().login(account.getText().toString(),
						password.getText().toString(), new Callback<AbsObject<User>>() {

							@Override
							public void success(AbsObject<User> result, Response response) {
								// Any status other than "1" keeps the screen open and shows msg.
								if (result.status.equals("1")) {
									// Stored before setResult and finish, so whoever gets
									// RESULT_OK can already read the member.
									MyApplication.setUser_2(result.data);
									setResult(RESULT_OK);
									finish();
								} else {
									makeToast(result.msg);
								}
							}

							@Override
							public void failure(RetrofitError error) {
								// A network or conversion error leaves the stored member as it
								// was.
								makeToast("网络异常");
							}
						});
			}
		});
	}
}
