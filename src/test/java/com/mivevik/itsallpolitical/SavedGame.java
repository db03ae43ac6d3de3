/*
 * Shared helpers for the tests. save creates a candidate through Character, then overwrites the
 * five stats of the newest row. stats, flag and setFlag each open a store, do one read or write,
 * and close it. shown flattens a view tree into text for assertions.
 */
package com.mivevik.itsallpolitical;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/**
 * Saves a candidate through the game's own stores, as NewGame does, then sets its stats.
 */
final class SavedGame {

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Works only because the new candidate is the last row, so rowId is the row Character just
	 * created.
	 */
	static int save(int level, int money, int days, int votes, int corruption) {
		new Character("male", "white", "Ann", context());
		UpdateCharacter player = new UpdateCharacter(context());
		player.open();
		int rowId = player.getLastId();
		player.updateLevel(rowId, level);
		player.updateMoney(rowId, money);
		player.updateDaysLeft(rowId, days);
		player.updateVotes(rowId, votes);
		player.updateCorruption(rowId, corruption);
		player.close();
		return rowId;
	}

	// level, money, days left, votes and corruption of a character row
	static String stats(int rowId) {
		UpdateCharacter player = new UpdateCharacter(context());
		player.open();
		// Values are joined by single spaces, so save(1, 50, 20, 0, 0) reads back as "1 50 20 0
		// 0".
		String stats = player.getLevel(rowId) + " " + player.getMoney(rowId) + " " + player.getDaysLeft(rowId)
				+ " " + player.getVotes(rowId) + " " + player.getCorruption(rowId);
		player.close();
		return stats;
	}

	static String flag(int rowId, int key) {
		UpdateItems items = new UpdateItems(context());
		items.open();
		String value = items.getValue(rowId, key);
		items.close();
		return value;
	}

	static void setFlag(int rowId, int key, String value) {
		UpdateItems items = new UpdateItems(context());
		items.open();
		items.updateValue(rowId, key, value);
		items.close();
	}

	// every text that a view tree shows
	static String shown(View view) {
		// A view that is not visible adds nothing, and neither does anything under it. A visible
		// TextView adds its text plus a newline, such as "Sorry\n", and its children are not
		// visited.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		String text = "";
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text += shown(((ViewGroup) view).getChildAt(i));
			}
		}
		return text;
	}
}
