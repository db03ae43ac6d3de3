/*
 * Builds Events 200 times for a level 2 character and collects the number each picks from
 * eventNumbersL2 at eventIndex. The collected set must come out as exactly these ten numbers.
 */
package com.mivevik.itsallpolitical;

import static org.junit.Assert.assertEquals;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

	@Test
	public void levelTwoDrawsEveryEventOfItsPool() {
		SavedGame.save(2, 0, 100, 0, 0);
		Set<Integer> drawn = new TreeSet<>();
		for (int i = 0; i < 200; i++) {
			Events events = new Events(SavedGame.context());
			drawn.add(events.eventNumbersL2[events.eventIndex]);
		}
		assertEquals("[57, 60, 64, 67, 70, 73, 76, 79, 81, 82]", drawn.toString());
	}
}
