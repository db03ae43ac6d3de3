/*
 * Tests HQActivity for the newest character. It covers the stat texts and corruption colour, and
 * the dialogs shown on opening: instructions, corruption penalty, poll and next campaign. It also
 * covers the jump to ElectionDay when days run out, the buttons and menu, and the toast when
 * nothing is saved. Dialog checks read all visible text of the latest dialog through
 * SavedGame.shown.
 */
package com.mivevik.itsallpolitical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HQActivityTest {

	/**
	 * Runs before each test, registering R.raw.bell under its android.resource URI with default
	 * media info.
	 */
	@Before
	public void hostKnowsTheBell() {
		// Robolectric's MediaPlayer.create answers null for a sound it has not been told of
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ SavedGame.context().getPackageName() + "/" + R.raw.bell), new ShadowMediaPlayer.MediaInfo());
	}

	private String text(HQActivity hq, int id) {
		return ((TextView) hq.findViewById(id)).getText().toString();
	}

	/**
	 * Answers the drawable resource id the corruption indicator's background was made from, so it
	 * can be compared with R.drawable constants.
	 */
	private int corruptionColour(HQActivity hq) {
		return shadowOf(hq.findViewById(R.id.corruptionI).getBackground()).getCreatedFromResId();
	}

	private String dialogText() {
		return SavedGame.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	@Test
	public void showsTheNewestCharacter() {
		SavedGame.save(1, 0, 100, 0, 0);
		SavedGame.save(1, 1200, 64, 3000, 45);
		HQActivity hq = Robolectric.setupActivity(HQActivity.class);
		// The newest row wins over the first. 1200 is shown as $1,200 with a grouping comma, and
		// corruption 45 gives red where 0 gives yellow.
		assertEquals("$1,200", text(hq, R.id.money));
		assertEquals("3,000", text(hq, R.id.votes));
		assertEquals("64", text(hq, R.id.daysleft));
		assertEquals(R.drawable.red, corruptionColour(hq));
	}

	@Test
	public void newPlayerAndMenuShowTheInstructions() {
		SavedGame.save(1, 0, 100, 0, 0);
		HQActivity hq = Robolectric.setupActivity(HQActivity.class);
		assertEquals(R.drawable.yellow, corruptionColour(hq));
		assertTrue(dialogText().contains("100,000 votes"));
		// Dismissing and resetting means the next getLatestDialog can only find the dialog the
		// menu item opens.
		ShadowDialog.getLatestDialog().dismiss();
		ShadowDialog.reset();
		shadowOf(hq).clickMenuItem(R.id.action_instructions);
		assertTrue(dialogText().contains("100,000 votes"));
	}

	@Test
	public void corruptionAtSeventyCostsVotesAndResets() {
		int rowId = SavedGame.save(1, 500, 50, 40000, 70);
		Robolectric.setupActivity(HQActivity.class);
		// Corruption 70 at 40000 votes takes 25000 votes, leaving 15000, and corruption goes back
		// to 0.
		assertEquals("1 500 50 15000 0", SavedGame.stats(rowId));
		assertTrue(dialogText().contains("25,000 votes"));
	}

	@Test
	public void noDaysLeftStartsElectionDay() {
		SavedGame.save(1, 0, 0, 0, 0);
		HQActivity hq = Robolectric.setupActivity(HQActivity.class);
		// Zero days left is enough for HQActivity to start ElectionDay as soon as it opens.
		assertEquals(ElectionDay.class.getName(), shadowOf(hq).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void buttonsOpenTasksAndShopAndNoEmailWhenAllAreRead() {
		int rowId = SavedGame.save(1, 0, 90, 0, 0);
		// Marking these seven flags read leaves the email button no event, so it toasts instead of
		// opening Email.
		for (int key : new int[] {59, 63, 66, 69, 72, 75, 78}) {
			SavedGame.setFlag(rowId, key, "Y");
		}
		HQActivity hq = Robolectric.setupActivity(HQActivity.class);
		hq.findViewById(R.id.emailB).performClick();
		assertEquals("No messages", ShadowToast.getTextOfLatestToast());
		hq.findViewById(R.id.tasksB).performClick();
		assertEquals(Tasks.class.getName(), shadowOf(hq).getNextStartedActivity().getComponent().getClassName());
		hq.findViewById(R.id.shopB).performClick();
		assertEquals(Shop.class.getName(), shadowOf(hq).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void laggingInTheLastMonthShowsThePollAndMarksIt() {
		// 30 days left at 74999 votes brings up the poll dialog, and the row's poll column is then
		// set to "Y".
		int rowId = SavedGame.save(1, 0, 30, 74999, 0);
		Robolectric.setupActivity(HQActivity.class);
		assertTrue(dialogText().contains("Poll Results"));
		UpdateCharacter player = new UpdateCharacter(SavedGame.context());
		player.open();
		assertEquals("Y", player.getPoll(rowId));
		player.close();
	}

	@Test
	public void newGovernorCampaignIsTheMayorsOffice() {
		// A level 2 character with 100 days gets the mayor's office title and background, plus the
		// governor dialog.
		SavedGame.save(2, 0, 100, 0, 0);
		HQActivity hq = Robolectric.setupActivity(HQActivity.class);
		assertEquals("Mayor's Office", hq.getActionBar().getTitle());
		assertEquals(R.drawable.mayorhq, shadowOf(hq.findViewById(R.id.hq).getBackground()).getCreatedFromResId());
		assertTrue(dialogText().contains("Run for Governor?"));
	}

	@Test
	public void noSavedCharacterWarnsInsteadOfCrashing() {
		// With no row saved, HQActivity toasts instead of showing stats.
		Robolectric.setupActivity(HQActivity.class);
		assertEquals("Somethings not right here", ShadowToast.getTextOfLatestToast());
	}
}
