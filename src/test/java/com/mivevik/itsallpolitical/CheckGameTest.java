/*
 * Checks CheckGame's routing. With an empty store it starts NewGame, and once a character is saved
 * it starts HQActivity. Also checks that UpdateItems resolves the newest character's row.
 */
package com.mivevik.itsallpolitical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckGameTest {

	/**
	 * Launches CheckGame, asserts it finished itself, and answers the class name of the activity
	 * it started.
	 */
	private String next() {
		CheckGame check = Robolectric.setupActivity(CheckGame.class);
		assertTrue(check.isFinishing());
		return shadowOf(check).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void withNoCharacterStartsNewGame() {
		assertEquals(NewGame.class.getName(), next());
	}

	@Test
	public void withSavedCharacterContinuesInHQ() {
		SavedGame.save(1, 0, 100, 0, 0);
		assertEquals(HQActivity.class.getName(), next());
	}

	@Test
	public void itemStoreFindsTheNewestCharacterToo() {
		SavedGame.save(1, 0, 100, 0, 0);
		int rowId = SavedGame.save(1, 0, 100, 0, 0);
		UpdateItems items = new UpdateItems(SavedGame.context());
		// getRowId fills the rowId field; with two rows saved it must pick the second one.
		items.getRowId();
		assertEquals(rowId, items.rowId);
	}
}
