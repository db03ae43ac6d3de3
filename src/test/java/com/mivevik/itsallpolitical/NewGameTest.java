/*
 * Fills NewGame's form with a name, gender and colour, then taps start. It checks that a character
 * row and its item row were saved and that HQActivity opens.
 */
package com.mivevik.itsallpolitical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

	@Test
	public void startSavesTheCandidateAndOpensHQ() {
		NewGame game = Robolectric.setupActivity(NewGame.class);
		((EditText) game.findViewById(R.id.editText1)).setText("Maria");
		game.findViewById(R.id.female).performClick();
		game.findViewById(R.id.brown).performClick();
		game.findViewById(R.id.start).performClick();

		UpdateCharacter player = new UpdateCharacter(game);
		player.open();
		int rowId = player.getLastId();
		// getData lists each row as id, name, level, money, days, votes and corruption. A new
		// candidate reads 1, 0, 100, 0, 0.
		assertEquals(rowId + " Maria 1 0 100 0 0 \n", player.getData());
		// gender and colour are kept in the poll and share columns
		assertEquals("female", player.getPoll(rowId));
		assertEquals("brown", player.getShare(rowId));
		player.close();
		UpdateItems items = new UpdateItems(game);
		items.open();
		// Key 0 is skipped; every other item key must start as "N".
		for (int key = 1; key < items.keys.length; key++) {
			assertEquals("N", items.getValue(rowId, key));
		}
		items.close();
		assertEquals(HQActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
