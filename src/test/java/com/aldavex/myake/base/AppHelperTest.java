package com.aldavex.myake.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.aldavex.myake.R;
import com.aldavex.utils.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The confirm dialog the screens build, and the version rule of the update check. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

	@Test
	public void confirmDialogRunsTheListenerOfTheButtonPressed() {
		final StringBuilder pressed = new StringBuilder();
		Dialog dialog = AppHelper.createConfirmDialog(RuntimeEnvironment.getApplication(), "提示", "删除?", "删除",
				"取消", new View.OnClickListener() {
					public void onClick(View v) {
						pressed.append("ok");
					}
				}, new View.OnClickListener() {
					public void onClick(View v) {
						pressed.append("cancel");
					}
				});
		dialog.show();
		dialog.findViewById(R.id.calcel).performClick();
		assertEquals("cancel", pressed.toString());
		dialog.findViewById(R.id.confim).performClick();
		assertEquals("cancelok", pressed.toString());
	}

	@Test
	public void updateIsOfferedOnlyForANewerVersion() {
		assertTrue(AppHelper.isVersionNewer("1.9", "1.10"));
		assertFalse(AppHelper.isVersionNewer("1.2.0", "1.2"));
		assertFalse(AppHelper.isVersionNewer("2.0", "1.9.9"));
	}
}
