/*
 * Checks SqlView's two texts. The first lists every character row in getData's format. The second
 * lists the newest row's event flags as name : value pairs separated by " | ".
 */
package com.mivevik.itsallpolitical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqlViewTest {

	@Test
	public void listsCharactersAndTheNewestsEventFlags() {
		int first = SavedGame.save(1, 100, 90, 500, 0);
		int newest = SavedGame.save(2, 200, 80, 600, 10);
		SavedGame.setFlag(newest, 57, "Y");
		SqlView view = Robolectric.setupActivity(SqlView.class);

		assertEquals(first + " Ann 1 100 90 500 0 \n" + newest + " Ann 2 200 80 600 10 \n",
				((TextView) view.findViewById(R.id.tvSQLinfo)).getText().toString());
		// Flag 57 was set on the newest row only, so the first listed flag shows Y and the next
		// two stay N.
		assertTrue(((TextView) view.findViewById(R.id.textView1)).getText().toString()
				.startsWith("lobby2 : Y | dirt2 : N | wealthy2 : N"));
	}
}
