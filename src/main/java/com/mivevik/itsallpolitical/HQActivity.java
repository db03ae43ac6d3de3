package com.mivevik.itsallpolitical;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Random;

/**
 * Home screen for the latest saved character. Stats are reloaded from the database in onResume, so
 * coming back from Email, Tasks or Shop shows the updated values. The class also handles its own
 * button clicks and sound load callbacks.
 */
public class HQActivity extends Activity implements View.OnClickListener,
		SoundPool.OnLoadCompleteListener {

	ImageButton emailB; // Button to events/email
	ImageButton tasksB; // Button to tasks and activities
	ImageButton shopB; // Button to accessories shop
	ImageButton goHQ; // Button for dialog
	TextView moneytv; // Textview for money
	TextView votestv; // Textview for votes
	TextView dayslefttv; // Textview for days left
	TextView nametv; // Textview for player name
	String name; // String for player name
	int corr; // Int for corruption level
	ImageView corruptionI; // Image to represent corruption level
	Intent i; // Intent to another activity

	// Sound Pool
	SoundPool sp;
	// Sound Pool hash map
	HashMap spMap;
	// Sound sample IDs
	int bell;
	int click;
	int gasp;

	// Media Player
	MediaPlayer mplayer;

	// Stream Volume variables
	float actualVol;
	float maxVol;
	float vol;

	/**
	 * Set true by the first load-complete callback for any sample, whatever its status, and false
	 * with each new pool. Every play call checks it first, so no click sounds until a sample of the
	 * current pool has loaded.
	 */
	boolean loaded; // Boolean to hold loaded sound samples

	int cash; // Int to hold cash/money
	int daysLeft; // Int to hold days to election (days in game)
	int vote; // Int to hold votes

	String money; // String to hold cash/money
	String daysleft; // String to hold days to election/days left
	String votes; // String to hold votes

	String level; // String for level (who player is running for)
	UpdateCharacter player; // Database object for character
	UpdateItems items; // Database object for items
	int rowId; // Player ID
	String polled; // Player polled Y or N

	NumberFormat nf = NumberFormat.getInstance();

	String corruption; // Stores corruption level

	RelativeLayout rl; // Relative Layout object for HQ
	boolean isNew = false; // Boolean to check if player is new

	 //Event numbers in database to be held in arrays
	int[] eventNumbers = { 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69,
			70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83 };
	/**
	 * L1, L2 and L3 split the 27 numbers in eventNumbers among levels 1, 2 and 3 (7 + 10 + 10),
	 * each number in exactly one list.
	 */
	int[] eventNumbersL1 = { 59, 63, 66, 69, 72, 75, 78 };
	int[] eventNumbersL2 = { 57, 60, 64, 67, 70, 73, 76, 79, 81, 82 };
	int[] eventNumbersL3 = { 58, 61, 62, 65, 68, 71, 74, 77, 80, 83 };

	Random num = new Random(); // New Random object

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hq);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		rl = (RelativeLayout) findViewById(R.id.hq); // Find HQ Layout for
														// background

		// Setup stream volume
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Initialize all textviews
		moneytv = (TextView) findViewById(R.id.money);
		votestv = (TextView) findViewById(R.id.votes);
		dayslefttv = (TextView) findViewById(R.id.daysleft);

		// Initialize corruption image
		corruptionI = (ImageView) findViewById(R.id.corruptionI);

		// Initialize buttons
		emailB = (ImageButton) findViewById(R.id.emailB);
		tasksB = (ImageButton) findViewById(R.id.tasksB);
		shopB = (ImageButton) findViewById(R.id.shopB);

		// Setup database
		player = new UpdateCharacter(this);
		items = new UpdateItems(this);

	}

	public boolean onCreateOptionsMenu(Menu menu){
		getMenuInflater().inflate(R.menu.instruction, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		if (item.getItemId() == R.id.action_instructions) {
			Dialog d = new Dialog(this);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.instructions);
			d.show();
			if (loaded) {
				sp.play(click, 1, 1, 1, 0, 1f);
			}
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The previous player and pool are released before new ones are made.
		if (mplayer != null) {
			mplayer.release();
		}
		// create() returns a ready player for the bell, which rings below only when the email
		// button ends up activated.
		mplayer = MediaPlayer.create(this, R.raw.bell);
		AudioManager audioManager = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);

		// Setup sound pool/ sounds
		if (sp != null) {
			sp.release();
		}
		loaded = false;
		sp = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		click = sp.load(this, R.raw.click, 1);
		gasp = sp.load(this, R.raw.gasp, 1);
		sp.setOnLoadCompleteListener(this);

		// Setup music/sounds and volume
		actualVol = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVol = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Current volume as a 0 to 1 fraction of the maximum, e.g. 5 of 15 gives about 0.33.
		vol = actualVol / maxVol;

		// Try to load information from database
		try {
			// Open database
			player.open();
			// Get last player
			rowId = player.getLastId();
			// Get all required information
			money = player.getMoney(rowId);
			votes = player.getVotes(rowId);
			daysleft = player.getDaysLeft(rowId);
			corruption = player.getCorruption(rowId);
			level = player.getLevel(rowId);
			polled = player.getPoll(rowId);
			// Parse into ints and format
			corr = Integer.parseInt(corruption);
			vote = Integer.parseInt(votes);
			daysLeft = Integer.parseInt(daysleft);
			cash = Integer.parseInt(money);

			moneytv.setText("$" + nf.format(cash));
			votestv.setText(nf.format(vote));
			dayslefttv.setText(daysleft);

			player.close(); // Close database

		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Somethings not right here",
					Toast.LENGTH_LONG).show(); // Warning message
			player.close();
			return; // Nothing below can run without the player's stats
		}

		// If corruption is below 0
		if (corr < 0) {
			corruptionI.setBackgroundResource(R.drawable.green);
		}
		// Else if corruption is above 40%
		else if (corr > 40) {
			corruptionI.setBackgroundResource(R.drawable.red);
		}
		// Else yellow rectangle
		else {
			corruptionI.setBackgroundResource(R.drawable.yellow);
		}
		// If days left for election is below 1, go to Election Day Activity
		if (daysLeft < 1) {
			emailB.setActivated(false);
			Intent e = new Intent(this, ElectionDay.class);
			startActivity(e);
		}
		items.open();
		// If level is 1, update background
		if (level.equals("1")) {
			// Item key 7 set to "Y" swaps in the level 1 headquarters background.
			if (items.getValue(rowId, 7).equals("Y")) {
				rl.setBackgroundResource(R.drawable.smallhq);
			}
			// If not polled show poll results
			if (polled.equals("Y") == false && vote < 75000 && daysLeft < 31) {
				Dialog d = new Dialog(this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.setContentView(R.layout.dialog);
				goHQ = (ImageButton) d.findViewById(R.id.goHQ);
				goHQ.setVisibility(View.GONE);
				TextView ttv = (TextView) d.findViewById(R.id.title);
				TextView ctv = (TextView) d.findViewById(R.id.body);
				ttv.setText("Poll Results");
				ctv.setText("The latest polls show that you're lagging behind your opponent. You need to step it up or else you will lose the election! Try spending some money on Ads!");
				d.show();
				player.open();
				player.updatePoll(rowId, "Y");
				player.close();
			}
		}
		// Mayor Activity
		else if (level.equals("2")) {
			if (polled.equals("Y") == false && vote < 250000 && daysLeft < 31) {
				Dialog d = new Dialog(this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.setContentView(R.layout.dialog);
				goHQ = (ImageButton) d.findViewById(R.id.goHQ);
				goHQ.setVisibility(View.GONE);
				TextView ttv = (TextView) d.findViewById(R.id.title);
				TextView ctv = (TextView) d.findViewById(R.id.body);
				ttv.setText("Poll Results");
				ctv.setText("The latest polls show that you're lagging behind your opponent. You need to step it up or else you will lose the election! Try spending some money on Ads!");
				d.show();
				player.open();
				player.updatePoll(rowId, "Y");
				player.close();
			}
			getActionBar().setTitle("Mayor's Office");
			rl.setBackgroundResource(R.drawable.mayorhq);
		}
		// Governor Activity
		else if (level.equals("3")) {
			if (polled.equals("Y") == false && vote < 750000 && daysLeft < 31) {
				Dialog d = new Dialog(this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.setContentView(R.layout.dialog);
				goHQ = (ImageButton) d.findViewById(R.id.goHQ);
				goHQ.setVisibility(View.GONE);
				TextView ttv = (TextView) d.findViewById(R.id.title);
				TextView ctv = (TextView) d.findViewById(R.id.body);
				ttv.setText("Poll Results");
				ctv.setText("The latest polls show that you're lagging behind your opponent. You need to step it up or else you will lose the election! Try spending some money on Ads!");
				d.show();
				player.open();
				player.updatePoll(rowId, "Y");
				player.close();

			}
			getActionBar().setTitle("Governor's Office");
			rl.setBackgroundResource(R.drawable.govhq);
		}
		emailB.setOnClickListener(this);
		tasksB.setOnClickListener(this);
		shopB.setOnClickListener(this);
		// 22% chance of getting a new event
		if (num.nextInt(100) < 22) {
			emailB.setActivated(false); // Set again only for an unused event
			if (level.equals("1")) {
				for (int counter = 0; counter < eventNumbersL1.length; counter++) {
					if (items.getValue(rowId, eventNumbersL1[counter]).equals(
							"N")) {
						emailB.setActivated(true);
					}
				}
			} else if (level.equals("2")) {
				for (int counter = 0; counter < eventNumbersL2.length; counter++) {
					if (items.getValue(rowId, eventNumbersL2[counter]).equals(
							"N")) {
						emailB.setActivated(true);
					}
				}
			} else if (level.equals("3")) {
				for (int counter = 0; counter < eventNumbersL3.length; counter++) {
					if (items.getValue(rowId, eventNumbersL3[counter]).equals(
							"N")) {
						emailB.setActivated(true);
					}
				}
			}

		} else {
			emailB.setActivated(false);
		}
		items.close();
		// activated is the only signal for a pending message; onClick checks the same flag.
		if (emailB.isActivated()) {
			mplayer.start();
		}
		
		// If new player at each level, show special dialog and update isNew
		if (level.equals("1") && daysleft.equals("100") && votes.equals("0")
				&& money.equals("0")) {
			isNew = true;
			Dialog d = new Dialog(this);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.instructions);
			d.show();
		} else if (level.equals("2") && daysleft.equals("100")
				&& votes.equals("0") && money.equals("0")) {
			isNew = true;
			Dialog d = new Dialog(this);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			goHQ.setVisibility(View.GONE);
			TextView ttv = (TextView) d.findViewById(R.id.title);
			TextView ctv = (TextView) d.findViewById(R.id.body);
			ttv.setText("Run for Governor?");
			ctv.setText("Nearing the end of your first term as mayor, you've been a hugely popular mayor and people are asking you to run for governor. You've decided to run! Good luck!");
			d.show();
		} else if (level.equals("3") && daysleft.equals("100")
				&& votes.equals("0") && money.equals("0")) {
			isNew = true;
			Dialog d = new Dialog(this);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			goHQ.setVisibility(View.GONE);
			TextView ttv = (TextView) d.findViewById(R.id.title);
			TextView ctv = (TextView) d.findViewById(R.id.body);
			ttv.setText("Commander in Chief?");
			ctv.setText("WOW! It feels like you've only just been governor and party leaders feel you're the best candidate for the presidency.It's going to be tough! ");
			d.show();
		} else {
			isNew = false;
		}
		// If corruption is at least 50% but below 70% then show warning
		if (corr >= 50 && corr < 70) {
			Dialog d = new Dialog(this);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			goHQ.setVisibility(View.GONE);
			TextView ttv = (TextView) d.findViewById(R.id.title);
			TextView ctv = (TextView) d.findViewById(R.id.body);
			ttv.setText("Corruption!");
			ctv.setText("People are getting to know your corrupt ways. You need to decrease your corruption level by doing good activities or you will lose votes.");
			if (loaded) {
				sp.play(click, 1, 1, 1, 0, 1f);
			}
			d.show();
		}
		// Else if corruption is at least 70%
		else if (corr >= 70) {
			Dialog d = new Dialog(this);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			goHQ.setVisibility(View.GONE);
			TextView ttv = (TextView) d.findViewById(R.id.title);
			TextView ctv = (TextView) d.findViewById(R.id.body);
			// Reduces votes and resets corruption level
			player.open();
			if (level.equals("1")) {
				ttv.setText("Corruption!");
				ctv.setText("It seems you've chosen the wrong path, your corrupt ways are well known this will cost you 25,000 votes!");
				player.updateVotes(rowId, vote - 25000);
				player.updateCorruption(rowId, 0);
			} else if (level.equals("2")) {
				ttv.setText("Corruption!");
				ctv.setText("It seems you've chosen the wrong path, your corrupt ways are well known this will cost you 180,000 votes!");
				player.updateVotes(rowId, vote - 180000);
				player.updateCorruption(rowId, 0);
			} else if (level.equals("3")) {
				ttv.setText("Corruption!");
				ctv.setText("It seems you've chosen the wrong path, your corrupt ways are well known this will cost you 300,000 votes!");
				player.updateVotes(rowId, vote - 300000);
				player.updateCorruption(rowId, 0);
			}
			// Show the new votes and the reset corruption
			votestv.setText(nf.format(Integer.parseInt(player.getVotes(rowId))));
			corruptionI.setBackgroundResource(R.drawable.yellow);
			player.close();
			if (loaded) {
				sp.play(click, 1, 1, 1, 0, 1f);
			}
			d.show();

		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.emailB: // Goes to email/event activity if button is activated
			// Reflects the event roll made in the last onResume.
			if (emailB.isActivated()) {
				if (loaded) {
					sp.play(click, 1, 1, 1, 0, 1f);
				}
				i = new Intent(this, Email.class);
				startActivity(i);
			} else {
				Toast.makeText(getApplicationContext(), "No messages",
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.tasksB: // Goes to Tasks activity
			i = new Intent(this, Tasks.class);
			if (loaded) {
				sp.play(click, 1, 1, 1, 0, 1f);
			}
			startActivity(i);
			break;
		case R.id.shopB: // Goes to Accessories Shop activity
			i = new Intent(this, Shop.class);
			if (loaded) {
				sp.play(click, 1, 1, 1, 0, 1f);
			}
			startActivity(i);
			break;
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Both are recreated in onResume, matching this teardown.
		sp.release();
		mplayer.stop();
		mplayer.release();
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		loaded = true;
	}
}
