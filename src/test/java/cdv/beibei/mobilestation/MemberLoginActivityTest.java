package cdv.beibei.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import cdv.beibei.mobilestation.ui.MemberLoginActivity;
import cdv.beibei.mobilestation.ui.MineOrderUI;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MemberLoginActivityTest extends ShopCase {

	private MemberLoginActivity submit(String account, String password) {
		MemberLoginActivity ui = Robolectric.buildActivity(MemberLoginActivity.class).setup().get();
		((EditText) ui.findViewById(R.id.et_account)).setText(account);
		((EditText) ui.findViewById(R.id.et_password)).setText(password);
		int before = server.served();
		ui.findViewById(R.id.btn_login).performClick();
		waitForReplies(before, 1);
		return ui;
	}

	@Test
	public void logsIn() {
		MemberLoginActivity ui = submit("wangwu", "654321");
		assertEquals("1002", MyApplication.getUser_2().getUid());
		assertEquals("1002", Robolectric.buildActivity(MineOrderUI.class).get().getUser_2().uid);
		assertTrue(ui.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		MemberLoginActivity ui = submit("wangwu", "123456");
		waitForToast("账号或密码错误");
		assertNull(MyApplication.getUser_2());
		assertFalse(ui.isFinishing());
	}
}
