package com.aldavex.myake.base;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.aldavex.myake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The patient home's tabs and title bar call the screen's own steps. */
@RunWith(RobolectricTestRunner.class)
public class BaseHomeActivityTest {

	public static class Home extends BaseHomeActivity {
		final StringBuilder steps = new StringBuilder();

		@Override
		public void confRsult(Message msg) {
		}

		public void showConsultFragment() {
			steps.append("consult,");
		}

		public void showAppointmentFragment() {
			steps.append("appointment,");
		}

		public void showProgramFragment() {
			steps.append("program,");
		}

		public void openEditPatient() {
			steps.append("edit,");
		}

		public void onExit() {
			steps.append("exit,");
		}
	}

	@Test
	public void tabsAndBarCallTheScreen() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.home_tab_appointment).performClick();
		home.findViewById(R.id.home_tab_program).performClick();
		home.findViewById(R.id.home_tab_consult).performClick();
		home.findViewById(R.id.actionbar_layRight).performClick();
		home.findViewById(R.id.actionbar_layLeft).performClick();
		assertEquals("appointment,program,consult,edit,exit,", home.steps.toString());
	}
}
