/*
 * Tests Tasks. The first level 1 fundraiser pays money and votes, spends days, sets item flag 37
 * and checks off its button. A level 1 character sees only the level1 task group.
 */
package com.mivevik.itsallpolitical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

	@Test
	public void fundraiserCostsDaysAndIsCheckedOff() {
		int rowId = SavedGame.save(1, 500, 10, 2000, 0);
		Tasks tasks = Robolectric.setupActivity(Tasks.class);
		View fundraiser = tasks.findViewById(R.id.doFundraiser1);
		fundraiser.performClick();

		// From 500 dollars and 2000 votes, the fundraiser brings 1700 and 5000, adding 1200 and
		// 3000.
		assertEquals("1 1700 0 5000 0", SavedGame.stats(rowId));
		assertEquals("Y", SavedGame.flag(rowId, 37));
		assertEquals(R.drawable.check, shadowOf(fundraiser.getBackground()).getCreatedFromResId());
		assertFalse(fundraiser.isClickable());
		// the last 10 days are spent, so election day comes
		assertEquals(ElectionDay.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void levelOneSeesOnlyItsOwnTier() {
		SavedGame.save(1, 0, 100, 0, 0);
		Tasks tasks = Robolectric.setupActivity(Tasks.class);
		// The level2 and level3 groups must be GONE, which takes them out of the layout rather
		// than just hiding them.
		assertEquals(View.VISIBLE, tasks.findViewById(R.id.level1).getVisibility());
		assertEquals(View.GONE, tasks.findViewById(R.id.level2).getVisibility());
		assertEquals(View.GONE, tasks.findViewById(R.id.level3).getVisibility());
	}
}
