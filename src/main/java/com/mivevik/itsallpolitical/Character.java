package com.mivevik.itsallpolitical;

import android.content.Context;

/**
 * A new candidate: saved as the newest character row, level 1 with $0, 100 days and 0 votes, with
 * an item row under the same id whose flags all start "N".
 */
public class Character {

	public Character(String gender, String color, String name, Context context) {
		UpdateCharacter player = new UpdateCharacter(context);
		player.open();
		long rowId = player.createEntry(name, 1, 0, 100, 0, 0, gender, color);
		player.close();

		UpdateItems items = new UpdateItems(context);
		items.open();
		items.createEntry((int) rowId);
		items.close();
	}
}
