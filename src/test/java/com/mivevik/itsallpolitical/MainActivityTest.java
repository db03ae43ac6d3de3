/*
 * Checks that tapping the title screen's index view starts CheckGame, which then chooses between
 * NewGame and HQActivity.
 */
package com.mivevik.itsallpolitical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void titleButtonOpensCheckGame() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.index).performClick();
		// getNextStartedActivity answers the intent that the click started, or null if none was
		// started.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(CheckGame.class.getName(), next.getComponent().getClassName());
	}
}
