package com.mivevik.itsallpolitical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * No layout: continues the saved game in HQActivity, or opens NewGame when no character is saved.
 */
public class CheckGame extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UpdateCharacter player = new UpdateCharacter(this);
		player.open();
		int rowId = player.getLastId(); // -1 when no character is saved
		player.close();

		Intent i = new Intent(this, rowId == -1 ? NewGame.class : HQActivity.class);
		startActivity(i);
		finish();
	}
}
