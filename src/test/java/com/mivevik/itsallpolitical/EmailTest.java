/*
 * Exercises Email, which shows one unread event for the newest character. Each test marks every
 * event flag read except one, so the event shown is fixed. It then taps an answer and checks the
 * saved stats, the flag and the screens that follow. Passing event 0 marks all flags read, leaving
 * Email nothing to show.
 */
package com.mivevik.itsallpolitical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmailTest {

	// a character who has had every event but one
	private Email openWithOnly(int event, int rowId) {
		// Event flags are item keys 57 to 83 inclusive; an event outside that range leaves all of
		// them "Y".
		for (int key = 57; key <= 83; key++) {
			SavedGame.setFlag(rowId, key, key == event ? "N" : "Y");
		}
		return Robolectric.setupActivity(Email.class);
	}

	private String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private String next(Activity screen) {
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void answerWritesTheStatsAndUsesTheEvent() {
		int rowId = SavedGame.save(1, 1500, 50, 20000, 30);
		Email email = openWithOnly(66, rowId);
		assertEquals("Wealthy donor", text(email.getWindow().getDecorView(), R.id.subject));
		assertEquals(View.VISIBLE, email.findViewById(R.id.yes).getVisibility());

		email.findViewById(R.id.yes).performClick();
		// Answering yes to event 66 takes money from 1500 to 4500 and corruption from 30 to 50,
		// with votes unchanged.
		assertEquals("1 4500 50 20000 50", SavedGame.stats(rowId));
		assertEquals("Y", SavedGame.flag(rowId, 66));
		assertEquals(View.GONE, email.findViewById(R.id.yes).getVisibility());

		// Both the result dialog's goHQ button and the action bar's HQ item start HQActivity.
		ShadowDialog.getLatestDialog().findViewById(R.id.goHQ).performClick();
		assertEquals(HQActivity.class.getName(), next(email));
		shadowOf(email).clickMenuItem(R.id.action_hq);
		assertEquals(HQActivity.class.getName(), next(email));
	}

	@Test
	public void payingWithoutTheMoneyCostsVotes() {
		int rowId = SavedGame.save(1, 4999, 50, 20000, 30);
		Email email = openWithOnly(69, rowId);
		email.findViewById(R.id.yes).performClick();
		assertEquals("Sorry", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title));
		// With 4999 dollars, too little to pay, votes drop from 20000 to 19000 and corruption from
		// 30 to 20. Money is kept, and the event is still marked read.
		assertEquals("1 4999 50 19000 20", SavedGame.stats(rowId));
		assertEquals("Y", SavedGame.flag(rowId, 69));
	}

	@Test
	public void familyTroubleCostsTheVotesItNames() {
		int rowId = SavedGame.save(3, 49999, 50, 500000, 0);
		Email email = openWithOnly(83, rowId);
		email.findViewById(R.id.yes).performClick();
		assertEquals("3 49999 50 400000 0", SavedGame.stats(rowId));
		// Setting the flag back to "N" brings event 83 back, so a fresh Email can answer no. Each
		// answer costs 100000 votes.
		SavedGame.setFlag(rowId, 83, "N");
		Robolectric.setupActivity(Email.class).findViewById(R.id.no).performClick();
		assertEquals("3 49999 50 300000 0", SavedGame.stats(rowId));
	}

	@Test
	public void noEventLeftClosesWithNoMessages() {
		int rowId = SavedGame.save(1, 1500, 50, 20000, 30);
		Email email = openWithOnly(0, rowId);
		assertTrue(email.isFinishing());
		assertEquals("No messages", ShadowToast.getTextOfLatestToast());
		assertEquals("1 1500 50 20000 30", SavedGame.stats(rowId));
	}
}
