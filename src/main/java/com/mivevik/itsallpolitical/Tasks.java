/*
 * Runs a screen of campaign tasks. Tapping a task button shows a result dialog and plays a sound,
 * then applies fixed changes to days, money, votes or corruption, writes them through
 * UpdateCharacter, and flags the task as done through UpdateItems under a numeric task id.
 * onResume builds a fresh SoundPool, binds the twenty buttons, loads the stored character row
 * through updateOnce, and hides the task groups above the stored level. hideButton is the shared
 * step that turns each task flagged "Y" into a disabled check mark, and both updateOnce and update
 * call it after reading the row. When days left drop below 1, either read path starts ElectionDay.
 */
package com.mivevik.itsallpolitical;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Serves as the click listener for every task button and as the SoundPool load listener, so one
 * onClick switch and one onLoadComplete handle the whole screen.
 */
public class Tasks extends Activity implements OnClickListener, OnLoadCompleteListener {

	/**
	 * Accessor for the character row; it is opened and closed around each group of reads or
	 * writes.
	 */
	UpdateCharacter taskChar;
	/**
	 * Accessor for the per-task done flags, looked up by row id and task number.
	 */
	UpdateItems taskItem;

	/**
	 * The first six are cached copies of the character row, refreshed by updateOnce and update;
	 * onClick changes them in memory and writes them back, and update then re-reads them.
	 * speaking, click, cashreg and woohoo instead hold the sample ids that SoundPool.load returns
	 * in onResume.
	 */
	int money,
	votes,
	corruption,
	daysLeft,
	rowId,
	level,
	
	speaking,
	click,
	cashreg,
	woohoo;
	
	/**
	 * Gates every sp.play call; it is reset to false when a new pool is made and set to true by
	 * onLoadComplete.
	 */
	boolean loaded;

	/**
	 * Groups of task buttons that onResume shows or hides according to the stored level.
	 */
	LinearLayout level1, level2, level3;

    /**
     * The twenty task buttons; their order here matches the buttons array and the task-number
     * table in hideButton.
     */
    ImageButton fundraiser1B, communityMeetingB, religiousEventB, debate1B, bloodB,
	vSchoolB, vReligiousB, vShelterB, vHospitalB, sSchoolB, fundraiser2B, townhallMeetingB,
	debate2B, sCollegeB, sTeachersB, fundraiser3B, debate3B, sUniversityB, sBusinessB,
	sFactoryB;

	/**
	 * intentHQ is rebuilt on each onClick and read later by the dialog's HQ button listener; i is
	 * used by the menu handler.
	 */
	Intent intentHQ, i;
	
	/**
	 * A new pool is built in each onResume and released in onStop.
	 */
	SoundPool sp;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// onCreate only sets the layout and the ad; everything that depends on stored state runs
		// in onResume, so it is reloaded each time the screen returns.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tasks);

		// Loads a banner into adView with a request built with default settings.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// The title shows the cached money and days fields as last read; update rewrites it after
		// each task.
		getActionBar().setTitle("$" + money + " | " + daysLeft + " days");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for the HQ item so the event counts as handled; any other item is passed on
		// to the framework.
		boolean result = true;
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_hq) {
			i = new Intent(Tasks.this, HQActivity.class);
			// The click sound is skipped until the pool has reported a finished load.
			if (loaded){
            sp.play(click, 1, 1, 1, 0, 1); //click
            }
			startActivity(i);
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Frees the pool when the screen is no longer visible; onResume builds a replacement.
		sp.release();
	}

	@Override
	protected void onResume() {
		super.onResume();

		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // At most 2 sounds play at once on the music stream. A quality of 0 is the default.
        // A pool left from a pause is released, and sounds wait for the new one to load.
        if (sp != null) {
            sp.release();
        }
        // Cleared before the new pool is built, so no play call reaches the fresh pool before one
        // of its loads reports completion.
        loaded = false;
        sp = new SoundPool(2, AudioManager.STREAM_MUSIC ,0);
        // Each load returns the sample id that the later play calls pass in; loading completes
        // asynchronously and is reported through onLoadComplete.
        click = sp.load(this, R.raw.click, 1);
        cashreg = sp.load(this, R.raw.cashreg, 1);
        speaking = sp.load(this, R.raw.speaking, 1);
        woohoo = sp.load(this, R.raw.woohoo, 1);
        sp.setOnLoadCompleteListener(this);

        
		// Initializing the UpdateObject so we can access the DB
		taskChar = new UpdateCharacter(this);
		// Both accessors are created again on every resume, with this activity as their Context.
		taskItem = new UpdateItems(this);

		// *****Task Buttons*****
		fundraiser1B = (ImageButton) findViewById(R.id.doFundraiser1);

		// Giving people a chance to meet the candidate in person.
		communityMeetingB = (ImageButton) findViewById(R.id.doCommunityMeetings);

		religiousEventB = (ImageButton) findViewById(R.id.doReligiousEvent);

		debate1B = (ImageButton) findViewById(R.id.doDebate1);

		bloodB = (ImageButton) findViewById(R.id.doBlood);

		vSchoolB = (ImageButton) findViewById(R.id.doVSchool);

		vReligiousB = (ImageButton) findViewById(R.id.doVReligious);

		vShelterB = (ImageButton) findViewById(R.id.doVShelter);

		vHospitalB = (ImageButton) findViewById(R.id.doVHospital);

		sSchoolB = (ImageButton) findViewById(R.id.doSSchool);

		fundraiser2B = (ImageButton) findViewById(R.id.doFundraiser2);

		// Giving people a chance to meet the candidate in person.
		townhallMeetingB = (ImageButton) findViewById(R.id.doTownhallMeetings);

		debate2B = (ImageButton) findViewById(R.id.doDebate2);

		sCollegeB = (ImageButton) findViewById(R.id.doSCollege);

		sTeachersB = (ImageButton) findViewById(R.id.doSTeachers);

		fundraiser3B = (ImageButton) findViewById(R.id.doFundraiser3);

		debate3B = (ImageButton) findViewById(R.id.doDebate3);

		sUniversityB = (ImageButton) findViewById(R.id.doSUniversity);

		sBusinessB = (ImageButton) findViewById(R.id.doSBusiness);

		sFactoryB = (ImageButton) findViewById(R.id.doSFactory);

		// Set onclick listeners
		fundraiser1B.setOnClickListener(this);
		// Every button routes to onClick below, which tells them apart by view id.
		communityMeetingB.setOnClickListener(this);
		religiousEventB.setOnClickListener(this);
		debate1B.setOnClickListener(this);
		bloodB.setOnClickListener(this);
		vSchoolB.setOnClickListener(this);
		vReligiousB.setOnClickListener(this);
		vShelterB.setOnClickListener(this);
		vHospitalB.setOnClickListener(this);
		sSchoolB.setOnClickListener(this);
		fundraiser2B.setOnClickListener(this);
		townhallMeetingB.setOnClickListener(this);
		debate2B.setOnClickListener(this);
		sCollegeB.setOnClickListener(this);
		sTeachersB.setOnClickListener(this);
		fundraiser3B.setOnClickListener(this);
		debate3B.setOnClickListener(this);
		sUniversityB.setOnClickListener(this);
		sBusinessB.setOnClickListener(this);
		sFactoryB.setOnClickListener(this);

		// Must run after the buttons are bound, because hideButton disables them, and before the
		// level check, which reads the level this call loads.
		updateOnce();

		// Get the linear layouts
		level1 = (LinearLayout) findViewById(R.id.level1);
		level2 = (LinearLayout) findViewById(R.id.level2);
		level3 = (LinearLayout) findViewById(R.id.level3);

		// Level 1 hides groups 2 and 3, and level 2 hides group 3. Any other value, for example 3,
		// leaves all three groups visible.
		if (level == 1) {
			// Hide tasks that are lvl 2 and 3
			level2.setVisibility(View.GONE);
			level3.setVisibility(View.GONE);
		} else if (level == 2) {
			// Hide tasks that are lvl3
			level3.setVisibility(View.GONE);

		}
	}

	/**
	 * Reads the character row without recording a task. On resume it loads the cached values,
	 * marks tasks already done and checks whether the days have run out.
	 */
	public void updateOnce() {
		// Open the DB
		taskChar.open();

		// Get the rowId and character values
		rowId = taskChar.getLastId();
		// The accessors return strings that are parsed here; a non-numeric value makes
		// Integer.parseInt throw NumberFormatException.
		votes = Integer.parseInt(taskChar.getVotes(rowId));
		daysLeft = Integer.parseInt(taskChar.getDaysLeft(rowId));
		money = Integer.parseInt(taskChar.getMoney(rowId));
		corruption = Integer.parseInt(taskChar.getCorruption(rowId));
		// level decides which task groups onResume hides after this call returns.
		level = Integer.parseInt(taskChar.getLevel(rowId));

		// Close the DB
		taskChar.close();

		// Hide the buttons that the user has already clicked on
		hideButton();

		// Check to see if the days has run out

		if (daysLeft < 1) {
			// Zero or negative days both count as run out. For example, 40 days minus a 25-day
			// task and a 16-day task leaves -1, which opens ElectionDay. This activity is not
			// finished here.
			Intent i = new Intent(this, ElectionDay.class);
			startActivity(i);
		}
	}

	/**
	 * Called from onClick after the new values are written. It re-reads the row so the fields
	 * match what was stored, flags task tasknum as "Y", refreshes the buttons and title, and
	 * checks the day limit. tasknum must be one of the numbers in hideButton's table, or no button
	 * shows the task as done.
	 */
	public void update(int tasknum) {
		// Open the DB
		taskChar.open();

		// Get the rowId and character values
		rowId = taskChar.getLastId();
		// Same read-and-parse sequence as updateOnce, so the fields now hold what the preceding
		// writes stored.
		votes = Integer.parseInt(taskChar.getVotes(rowId));
		daysLeft = Integer.parseInt(taskChar.getDaysLeft(rowId));
		money = Integer.parseInt(taskChar.getMoney(rowId));
		corruption = Integer.parseInt(taskChar.getCorruption(rowId));
		level = Integer.parseInt(taskChar.getLevel(rowId));

		// Close the DB
		taskChar.close();

		// Update the ID column where the task was clicked to Y
		taskItem.open();
		// Records this task as done for the row; hideButton reads this value back just below.
		taskItem.updateValue(rowId, tasknum, "Y");
		taskItem.close();

		// Hide the buttons that the user has already clicked on
		hideButton();

		// Set the days text to reflect real time
		getActionBar().setTitle("$" + money + " | " + daysLeft + " days");

		// Check to see if the days has run out
		if (daysLeft < 1) {
			// Same day check as updateOnce, made after the title already shows the new count.
			Intent i = new Intent(this, ElectionDay.class);
			startActivity(i);
		}
	}

	/**
	 * Looks up the stored flag of each task and turns the buttons of finished tasks into check
	 * marks.
	 */
	public void hideButton() {

		// Parallel to buttons below: index i pairs a task number with its button. For example,
		// index 0 pairs 37 with fundraiser1B and index 10 pairs 38 with fundraiser2B. Each number
		// must equal the one onClick passes to update for that button, and both arrays must keep
		// the same length and order.
		int tasknums[] = new int[] { 37, 40, 42, 43, 46, 47, 48, 49, 50, 51,
				38, 41, 44, 52, 56, 39, 45, 53, 54, 55 };
		View buttons[] = { fundraiser1B, communityMeetingB, religiousEventB,
				debate1B, bloodB, vSchoolB, vReligiousB, vShelterB, vHospitalB,
				sSchoolB, fundraiser2B, townhallMeetingB, debate2B, sCollegeB,
				sTeachersB, fundraiser3B, debate3B, sUniversityB, sBusinessB,
				sFactoryB };

		// Opened once for the whole loop rather than for each lookup.
		taskItem.open();

		// Mark the buttons of tasks already done in the DB
		for (int i = 0; i < tasknums.length; i++) {
			String hide = taskItem.getValue(rowId, tasknums[i]);
			// Only the exact string "Y" counts as done; any other stored value leaves the button
			// as it is. Nothing here re-enables a button once it is marked done.
			if (hide.equals("Y")) {
				buttons[i].setBackgroundResource(R.drawable.check);
				// Turning off both clicking and enabled state stops a finished task's button from
				// firing onClick again, so its effects are not applied twice.
				buttons[i].setClickable(false);
				buttons[i].setEnabled(false);
			}
		}
		taskItem.close();

	}

	@Override
	public void onClick(View v) {

		// A new dialog is built for each tap, and each case fills the shared dialog layout with
		// its own text.
		final Dialog d = new Dialog(this);
		TextView ttv;
		TextView ctv;
		ImageButton goHQ;
		// Rebuilt on each tap and read by the dialog's HQ button listener when that button is
		// pressed.
		intentHQ = new Intent(this, HQActivity.class);

		// Update DB based on the task
		switch (v.getId()) {
		// Every case follows the same order: open taskChar, build and show the dialog with a
		// sound, change the cached values, write them, then call update with the task's number.
		// This case closes taskChar after update, while the other cases close it before.
		case R.id.doFundraiser1:

			// Open the DB
			taskChar.open();

			// The no-title feature has to be requested before setContentView, because Android
			// rejects window feature requests once content has been added.
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			ImageView taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			// Copies the tapped button's drawable so the dialog shows that task's icon.
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("It took you 10 days to prepare a fundraiser but it got you $1,200 and 3,000 people promised to vote for you!");
			// Pressing the dialog's HQ button opens HQActivity; the dialog is not dismissed in
			// this listener.
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			// Fundraiser tasks play the cash-register sound; the speaking and volunteering tasks
			// use the other samples.
			if (loaded){
            // Left and right volume are both 1, priority is 1, loop 0 plays the sound once, and
            // rate 1 keeps normal speed.
            sp.play(cashreg, 1, 1, 1, 0, 1);
            }
			d.show();
			// Example: 40 days, $500 and 10,000 votes become 30 days, $1,700 and 13,000 votes.
			daysLeft -= 10;
			money += 1200;
			votes += 3000;
			// Writes go to the row id read by the last updateOnce or update, and update(37) then
			// reads them back.
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			// 37 is this task's number at index 0 of hideButton's table.
			update(37);

			// Close the DB
			taskChar.close();
			break;

		case R.id.doCommunityMeetings:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You attended community meetings for a week, it got you $300 and 1,050 people promised to vote for you!");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(speaking, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 7;
			money += 300;
			// The stored gain comes from these lines, not from the dialog text above.
			votes += 1500;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			// Closed before update, which opens the accessor again for its own read.
			taskChar.close();
			update(40);

			break;

		case R.id.doReligiousEvent:
			// Open the DB
			taskChar.open();
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You attended 10 days of religious events, that got you $500 in donations and 1,050 promised votes");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(speaking, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 10;
			money += 500;
			// Gains 1,050 votes for 10 days; money rises by 500 and corruption is left as stored.
			votes += 1050;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			update(42);

			break;

		case R.id.doDebate1:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You took part in a local debate that took you 15 days of preparation. It got you $1,000 and 4,500 promised votes");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			if (loaded){
            sp.play(speaking, 1, 1, 1, 0, 1);
            }
			d.show();
			// Costs 15 days. Example: 30 days left becomes 15, and $1,700 becomes $2,700.
			daysLeft -= 15;
			money += 1000;
			votes += 4500;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			update(43);

			break;

		case R.id.doBlood:

			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You gave blood, left you a bit woozy and you had to take a break for 6 days, but it got you 900 in votes and people see you as a less corrupt candidate!");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(woohoo, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 6;
			// Lowers corruption instead of adding money, so the writes below use updateCorruption
			// and money stays as stored. Example: corruption 25 becomes 15 and 30 days become 24.
			// Nothing here bounds the value, so several of these tasks together can take it below
			// zero.
			corruption -= 10;
			votes += 900;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateVotes(rowId, votes);
			taskChar.updateCorruption(rowId, corruption);
			taskChar.close();
			update(46);

			break;

		case R.id.doVSchool:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You volunteered at the local school for 10 days, people really like that! You got 3,000 votes and people like you more!");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(woohoo, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 10;
			// The four volunteering tasks, numbered 47 to 50, share this shape: minus 10 days,
			// minus 10 corruption and plus 3,000 votes.
			corruption -= 10;
			votes += 3000;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateCorruption(rowId, corruption);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			update(47);

			break;

		case R.id.doVReligious:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You volunteered at the local religious center for 10 days, people really like that! You got 3,000 votes and people like you more!");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(woohoo, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 10;
			corruption -= 10;
			votes += 3000;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateCorruption(rowId, corruption);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			// 48 pairs with vReligiousB at index 6 of hideButton's table.
			update(48);

			break;

		case R.id.doVShelter:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You volunteered at the local shelter for 10 days, people really like that! You got 3,000 votes and people like you more!");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(woohoo, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 10;
			corruption -= 10;
			votes += 3000;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateCorruption(rowId, corruption);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			update(49);

			break;

		case R.id.doVHospital:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You volunteered at the local hospital for 10 days, people really like that! You got 3,000 votes and people like you more!");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(woohoo, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 10;
			corruption -= 10;
			votes += 3000;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateCorruption(rowId, corruption);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			update(50);

			break;

		case R.id.doSSchool:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You spoke at the local school. Prep took 8 days but  you got 1,200 votes and $100");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(speaking, 1, 1, 1, 0, 1);
            }
			d.show();
			// The cheapest speaking task: 8 days for $100 and 1,200 votes.
			daysLeft -= 8;
			money += 100;
			votes += 1200;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			update(51);

			break;

		case R.id.doFundraiser2:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("It took you 15 days to prepare a fundraiser but it got you $5,000 and 7,500 people promised to vote for you!");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(cashreg, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 15;
			money += 5000;
			votes += 7500;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			// 38 pairs with fundraiser2B at index 10 of hideButton's table.
			update(38);

			break;

		case R.id.doTownhallMeetings:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You attended townhall meetings for a week, it got you $500 and 4,500 people promised to vote for you!");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(speaking, 1, 1, 1, 0, 1);
            }
			d.show();
			// Takes 15 days off the cached count, and that is the value written below.
			daysLeft -= 15;
			money += 500;
			votes += 4500;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			update(41);
			break;

		case R.id.doDebate2:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You took part in a local debate that took you 25 days of preparation. It got you $5,000 and 25,000 promised votes");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(speaking, 1, 1, 1, 0, 1);
            }
			d.show();
			// Together with debate3 this carries the highest day cost, 25. With 20 days left the
			// count drops to -5, and update then opens ElectionDay.
			daysLeft -= 25;
			money += 5000;
			votes += 25000;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			update(44);
			break;

		case R.id.doSCollege:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You spoke at popular college. Prep took 15 days but  you got 7,500 votes and $1000");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(speaking, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 15;
			money += 1000;
			votes += 7500;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			// 52 pairs with sCollegeB at index 13 of hideButton's table.
			update(52);

			break;

		case R.id.doSTeachers:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You spoke to a group of teachers. Prep took 15 days but  you got 7,500 votes and $1000");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(speaking, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 15;
			money += 1000;
			votes += 7500;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			// 56 is the largest task number; it sits at index 14, paired with sTeachersB.
			update(56);

			break;

		case R.id.doFundraiser3:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("It took you 20 days to prepare a fundraiser but it got you $10,000 and 20,000 people promised to vote for you!");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(cashreg, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 20;
			money += 10000;
			votes += 20000;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			// 39 pairs with fundraiser3B at index 15 of hideButton's table.
			update(39);

			break;

		case R.id.doDebate3:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You took part in a local debate that took you 25 days of preparation. It got you $10,000 and 52,500 promised votes");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(speaking, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 25;
			money += 10000;
			// The largest vote gain of any task. Example: 13,000 votes become 65,500.
			votes += 52500;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			update(45);

			break;

		case R.id.doSUniversity:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You spoke at major university. Prep took 16 days but  you got 15,000 votes and $10,000");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(speaking, 1, 1, 1, 0, 1);
            }
			d.show();
			// The three 16-day speaking tasks, 53, 54 and 55, each add $10,000 and 15,000 votes.
			daysLeft -= 16;
			money += 10000;
			votes += 15000;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			update(53);

			break;

		case R.id.doSBusiness:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You spoke at a major employer. Prep took 16 days but  you got 15,000 votes and $10,000");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(speaking, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 16;
			money += 10000;
			votes += 15000;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			// 54 pairs with sBusinessB at index 18 of hideButton's table.
			update(54);

			break;

		case R.id.doSFactory:
			// Open the DB
			taskChar.open();

			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.dialog);
			ttv = (TextView) d.findViewById(R.id.title);
			ctv = (TextView) d.findViewById(R.id.body);
			goHQ = (ImageButton) d.findViewById(R.id.goHQ);
			taskIcon = (ImageView) d.findViewById(R.id.taskicon);
			taskIcon.setBackground(v.getBackground());

			ttv.setText("Success!");
			ctv.setText("You spoke to a group of workers. Prep took 16 days but  you got 15,000 votes and $10,000");
			goHQ.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(intentHQ);

				}
			});
			
			if (loaded){
            sp.play(speaking, 1, 1, 1, 0, 1);
            }
			d.show();
			daysLeft -= 16;
			money += 10000;
			votes += 15000;
			taskChar.updateDaysLeft(rowId, daysLeft);
			taskChar.updateMoney(rowId, money);
			taskChar.updateVotes(rowId, votes);
			taskChar.close();
			// 55 is the last entry of hideButton's table, paired with sFactoryB.
			update(55);

			break;
		}

	}

	/**
	 * Fires once per sample. loaded becomes true on the first callback whatever its sampleId or
	 * status, so it shows that some load has finished rather than that each one has.
	 */
	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		loaded = true;
	}

}
