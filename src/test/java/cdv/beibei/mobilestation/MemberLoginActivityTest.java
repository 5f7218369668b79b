/*
 * Robolectric tests of login. A good password must store the member, visible through both
 * MyApplication and a screen's getUser_2, and finish with RESULT_OK. A wrong one must toast the
 * server's msg, store nothing and keep the screen open.
 */
package cdv.beibei.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cdv.beibei.mobilestation.ui.MemberLoginActivity;
import cdv.beibei.mobilestation.ui.MineOrderUI;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MemberLoginActivityTest extends ShopCase {

	@Test
	public void logsIn() {
		MemberLoginActivity ui = login("wangwu", "654321");
		assertEquals("1002", MyApplication.getUser_2().getUid());
		// buildActivity without setup is enough, as getUser_2 only reads the static.
		assertEquals("1002", Robolectric.buildActivity(MineOrderUI.class).get().getUser_2().uid);
		assertTrue(ui.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		MemberLoginActivity ui = login("wangwu", "123456");
		waitForToast("账号或密码错误");
		assertNull(MyApplication.getUser_2());
		assertFalse(ui.isFinishing());
	}
}
