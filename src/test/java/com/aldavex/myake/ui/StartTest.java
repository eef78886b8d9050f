/*
 * Checks the app's start from LoadingActivity. On first run it starts IntroduceActivity, whose
 * five-page pager starts MainActivity once the last page is reached. With "first_launcher" set
 * false in the "is_frist" preferences, the splash starts nothing at once. After 1000 ms of looper
 * time it starts MainActivity with tab 0 selected. Backing out of the splash and destroying it
 * before that second passes leaves nothing started.
 */
package com.aldavex.myake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.aldavex.myake.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import android.os.Looper;

/** The app's start: splash, first-run intro, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstLaunchShowsIntroWhoseLastPageOpensMain() {
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		Intent next = shadowOf(loading).getNextStartedActivity();
		assertEquals(IntroduceActivity.class.getName(), next.getComponent().getClassName());

		IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class, next).setup().get();
		ViewPager pager = (ViewPager) intro.findViewById(com.aldavex.myake.R.id.scrollView);
		assertEquals(5, pager.getAdapter().getCount());
		// Index 4 is the fifth and last page; the 300 ms of looper time let a delayed start run.
		pager.setCurrentItem(4);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void laterLaunchGoesToMainAfterOneSecond() {
		RuntimeEnvironment.getApplication().getSharedPreferences("is_frist", 0).edit()
				.putBoolean("first_launcher", false).commit();
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// Nothing is started before the clock advances, so the move to the main screen waits on
		// the looper rather than happening in setup.
		assertNull(shadowOf(loading).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Intent main = shadowOf(loading).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		MainActivity tabs = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		assertTrue(tabs.findViewById(com.aldavex.myake.R.id.tab_0).isSelected());
	}

	@Test
	public void laterLaunchLeftWithinOneSecondOpensNothing() {
		RuntimeEnvironment.getApplication().getSharedPreferences("is_frist", 0).edit()
				.putBoolean("first_launcher", false).commit();
		ActivityController<LoadingActivity> splash = Robolectric.buildActivity(LoadingActivity.class).setup();
		splash.get().onBackPressed(); // the user leaves the splash screen
		// Pausing, stopping and destroying the splash before the clock moves checks that its
		// pending start is dropped, so no intent is recorded after the full second.
		splash.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
