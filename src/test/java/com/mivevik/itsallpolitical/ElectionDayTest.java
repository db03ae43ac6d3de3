/*
 * Drives ElectionDay by tapping its button twice: the first tap counts the votes, and the second
 * opens the next screen. Each test saves a character at a level and vote count. It then checks the
 * message, the saved stats, the next activity and whether the character row survives.
 */
package com.mivevik.itsallpolitical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElectionDayTest {

	private ElectionDay election;

	// the first tap counts the votes; answers what the screen then says
	private String count() {
		election = Robolectric.setupActivity(ElectionDay.class);
		election.findViewById(R.id.electionday).performClick();
		return ((TextView) election.findViewById(R.id.electionresult)).getText().toString();
	}

	private String nextTap() {
		election.findViewById(R.id.electionday).performClick();
		return shadowOf(election).getNextStartedActivity().getComponent().getClassName();
	}

	private int lastId() {
		UpdateCharacter player = new UpdateCharacter(election);
		player.open();
		int rowId = player.getLastId();
		player.close();
		return rowId;
	}

	@Test
	public void mayorWinStartsTheGovernorCampaign() {
		// At level 1, 100000 votes wins, while 99999 in the loss test does not. The winner moves
		// to level 2 with money, votes and corruption at 0 and 100 days.
		int rowId = SavedGame.save(1, 900, 0, 100000, 30);
		assertEquals("Congrats! You're the mayor now!", count());
		assertEquals("2 0 100 0 0", SavedGame.stats(rowId));
		assertEquals(HQActivity.class.getName(), nextTap());
		assertEquals(rowId, lastId());
	}

	@Test
	public void lossDeletesTheCharacter() {
		SavedGame.save(1, 900, 0, 99999, 0);
		assertEquals("Sorry! The people have spoken and they don't want you!", count());
		assertEquals(CheckGame.class.getName(), nextTap());
		// getLastId answers -1 once no character row is left.
		assertEquals(-1, lastId());
	}

	@Test
	public void presidencyEndsTheGame() {
		SavedGame.save(3, 900, 0, 1000000, 0);
		assertEquals("Congrats! You're the president now!", count());
		assertEquals(CheckGame.class.getName(), nextTap());
		assertEquals(-1, lastId());
	}
}
