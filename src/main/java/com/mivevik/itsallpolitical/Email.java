/*
 * Shows one campaign message per visit. onCreate reads the latest character row (level, money,
 * votes and corruption) and checks that the level's event list still has an entry marked "N". It
 * then draws a random unused event and fills the subject, message and image for it. Some events
 * apply their effect at once; others show yes and no buttons whose handlers write new totals, mark
 * the event "Y" and open a result dialog whose button leads to the HQ screen. Every write is a
 * value loaded in onCreate plus or minus a fixed amount, and sounds play only once the current
 * pool reports a finished load.
 */
package com.mivevik.itsallpolitical;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

/**
 * Serves as the click listener for the result dialog's HQ button and as the load listener for the
 * sound pool. The yes and no buttons get their own anonymous listeners, set fresh for the event
 * that is drawn.
 */
public class Email extends Activity implements OnClickListener, OnLoadCompleteListener{

	TextView tv, subjecttv, messagetv;
	Intent intent, intentHQ;
	ImageButton yes, no, goHQ;
	Dialog dialog;
	ImageView emailImage;
	/**
	 * rowId is the character row that every read and write in this class uses. money, votes and
	 * corruption are snapshots taken once in onCreate, and the handlers add to or subtract from
	 * them before writing. eventIndex indexes the current level's list and is chosen once per
	 * visit.
	 */
	int money, votes, corruption, rowId, eventIndex;
	int x, level;
	int[] eventNumbers = {57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83};
	/**
	 * Event ids by level. Each id is a key for eventItems.getValue and updateValue, where "N"
	 * means the event has not been shown for this row and "Y" means it has. The draws below use
	 * nextInt(7) for this list and nextInt(10) for the next two, so those bounds must change with
	 * the array lengths.
	 */
	int[] eventNumbersL1 = {59, 63, 66, 69, 72, 75, 78};
	int[] eventNumbersL2 = {57, 60, 64, 67, 70, 73, 76, 79, 81, 82};
	int[] eventNumbersL3 = {58, 61, 62, 65, 68, 71, 74, 77, 80, 83};
	/**
	 * Becomes true when at least one id in the current level's list reads "N"; onCreate leaves the
	 * screen early while it stays false.
	 */
	boolean eventOccurs = false;
	/**
	 * Unseeded, so each visit can draw a different event; the same instance serves every redraw in
	 * the selection loops.
	 */
	Random random = new Random();
	/**
	 * Database helpers. Each use in this class opens the helper, makes its calls and closes it
	 * again, and new calls should keep that bracket.
	 */
	UpdateCharacter eventChar;
	UpdateItems eventItems;

	// define sound variables

	SoundPool sp;
	/**
	 * Becomes true on the first completed load of the current pool and goes back to false when
	 * onResume builds a new pool. Every play call checks it, so a sound requested before any load
	 * finishes is skipped rather than queued.
	 */
	boolean loaded;
	/**
	 * Sample ids returned by sp.load; they are only meaningful for the pool that issued them,
	 * which is why onResume reassigns all four.
	 */
	int click, gasp, cheer, cashreg;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find nothing.
		setContentView(R.layout.activity_email);

		// Builds a default ad request and starts loading it into the banner of this layout.
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		//initialize sounds

		AudioManager  audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Allows up to five sounds at once on the music stream. The four loads run asynchronously
		// and report through onLoadComplete.
		sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		click = sp.load(this, R.raw.click, 1);
		gasp = sp.load(this, R.raw.gasp, 1);
		cheer = sp.load(this, R.raw.cheer, 1);
		cashreg = sp.load(this, R.raw.cashreg, 1);
		sp.setOnLoadCompleteListener(this);

		// create and assign dialog screen

		dialog = new Dialog(this);
		// The dialog's title bar must be removed before its content is set, since Android rejects
		// window features requested after that.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);

		goHQ = (ImageButton) dialog.findViewById(R.id.goHQ);
		// Declared final so the anonymous yes and no handlers can set the dialog's title and body
		// when clicked. Each handler fills both views before or just after the dialog is shown.
		final TextView ttv = (TextView) dialog.findViewById(R.id.title);
		final TextView ctv = (TextView) dialog.findViewById(R.id.body);

		// Routes the dialog's only button to this class's onClick, which opens the HQ screen.
		goHQ.setOnClickListener(this);

		tv = new TextView(this);
		emailImage = (ImageView) findViewById(R.id.emailimage);
		subjecttv = (TextView) findViewById(R.id.subject);
		messagetv = (TextView) findViewById(R.id.message);
		yes = (ImageButton) findViewById(R.id.yes);
		no = (ImageButton) findViewById(R.id.no);

		// get values from last session

		intentHQ = new Intent(this, HQActivity.class);
		// Both helpers take this activity as their context; nothing is read until open is called.
		eventChar = new UpdateCharacter(this);
		eventItems = new UpdateItems(this);

		eventChar.open();
		// getLastId picks the row, and the four reads and all later writes use it.
		// Integer.parseInt throws NumberFormatException if a stored value is not a plain integer,
		// which would end onCreate with an exception.
		rowId = eventChar.getLastId();	
		level = Integer.parseInt(eventChar.getLevel(rowId));
		money = Integer.parseInt(eventChar.getMoney(rowId));
		votes = Integer.parseInt(eventChar.getVotes(rowId));
		corruption = Integer.parseInt(eventChar.getCorruption(rowId));
		// The character helper is closed before the event check and reopened separately by each
		// write below.
		eventChar.close();

		// With every event of the level used, there is no email left to draw.
		eventItems.open();
		// The ternary picks the list: 1 gives the first list, 2 the second, and any other level
		// the third. For example, level 2 with all ten of its ids reading "Y" leaves eventOccurs
		// false.
		for (int n : level == 1 ? eventNumbersL1 : level == 2 ? eventNumbersL2 : eventNumbersL3) {
			// Only an exact "N" counts here, and the loop keeps scanning after a match without
			// changing the result.
			if (eventItems.getValue(rowId, n).equals("N")) {
				eventOccurs = true;
			}
		}
		eventItems.close();
		// Nothing is drawn in this branch: a toast reports that there are no messages and the
		// activity closes.
		if (!eventOccurs) {
			Toast.makeText(getApplicationContext(), "No messages", Toast.LENGTH_LONG).show();
			// finish() does not stop this method, so the return is what keeps the selection code
			// below from running on an exhausted list.
			finish();
			return;
		}

		// select email based on campaign progress, randomly picking an event that has not been used yet

		//level 1 events start here

		if (level == 1) {
			// Draws an index from 0 to 6 and redraws while the event there reads "Y". The check
			// above found an "N" in this same list, so the loop ends. For example, if only 78 at
			// index 6 is unused, each draw has a 1 in 7 chance of stopping.
			eventIndex = random.nextInt(7);
			eventItems.open();
			// Only an exact "Y" causes a redraw; any other stored value is treated as unused.
			while (eventItems.getValue(rowId, eventNumbersL1[eventIndex]).equals("Y")) {
				eventIndex = random.nextInt(7);
			}
			eventItems.close();
			// Dispatches on the event id, not the index, so each case label must be an id that
			// appears in the first list.
			switch (eventNumbersL1[eventIndex]) {

			// Event 59 offers a choice. Yes adds 10,000 votes and 20 corruption; no only marks the
			// event used. The buttons are made visible here because only choice events need them.
			case 59 : subjecttv.setText("Thought you might be interested in this...");
			messagetv.setText("As you leave a community meeting with supporters you're approached by a shady looking fellow. \n\"I've got some information on your opponent that you might be interested in. Would you like to have a look?\"");
			emailImage.setBackgroundResource(R.drawable.pi);
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			// Uses the values loaded in onCreate: with votes at 2,000 and corruption at 30, this
			// writes 12,000 and 50.
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					if (loaded) {
						sp.play(gasp, 1, 1, 1, 0, 1);
					}
					ttv.setText("Success!");
					ctv.setText("You decided to use that information to defame your opponent, and it works! You get 10,000 votes and your corruption level increases");
					dialog.show();
					eventChar.open();
					eventChar.updateCorruption(rowId, corruption + 20);
					eventChar.updateVotes(rowId, votes + 10000);
					eventChar.close();
					eventItems.open();
					// Marking the event "Y" after the stat writes keeps it out of every later draw
					// for this row.
					eventItems.updateValue(rowId, eventNumbersL1[eventIndex], "Y");
					eventItems.close();
					// Hiding both buttons after the write means only one choice per email can
					// reach the database, since the snapshot fields are not refreshed after
					// writing.
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			// Declining leaves money, votes and corruption unchanged; only the used flag is
			// written.
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("Good Job!");
					ctv.setText("You decided not to use this information against your opponent. It seems you have a conscience!");
					dialog.show();
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL1[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break;

			// Event 63 applies at once, while onCreate runs, with no buttons: money of 500 becomes
			// 3,500 and the event is marked used immediately.
			case 63 : subjecttv.setText("Wealthy donor");
			messagetv.setText("A local businessman really likes your values and your message. He has decided to donate a considerable amount to your campaign. He gives you $3,000!");
			emailImage.setBackgroundResource(R.drawable.donor);
			eventChar.open();
			eventChar.updateMoney(rowId, money + 3000);
			eventChar.close();
			eventItems.open();
			eventItems.updateValue(rowId, eventNumbersL1[eventIndex], "Y");	
			eventItems.close();
			if (loaded) {
				sp.play(cashreg, 1, 1, 1, 0, 1);
			}
			break;

			// Event 66 is a choice. Yes adds 3,000 money and 20 corruption. No subtracts 10
			// corruption, and nothing here keeps it at zero or above, so 5 becomes -5.
			case 66 : subjecttv.setText("Wealthy donor");
			messagetv.setText("A not so ethical donor has approached you. He would like to donate to your campaign, you know, because he really believes in you! What do you do?");
			emailImage.setBackgroundResource(R.drawable.donorevil);
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("Success!");
					ctv.setText("You could use all the money you can get, even if it means you sell your soul. You get $3,000 and your corruption level increases");
					dialog.show();
					if (loaded) {
						sp.play(cashreg, 1, 1, 1, 0, 1);
					}
					eventChar.open();
					eventChar.updateCorruption(rowId, corruption + 20);
					eventChar.updateMoney(rowId, money + 3000);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL1[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("Good Job!");
					ctv.setText("You decided not to take the money. It seems you have a conscience!");
					dialog.show();
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}
					eventChar.open();
					eventChar.updateCorruption(rowId, corruption - 10);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL1[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break; 

			// Event 69 is a choice. Paying needs at least 5,000 money and costs 5,000 money plus
			// 20 corruption. Declining costs 1,000 votes but lowers corruption by 10.
			case 69 : subjecttv.setText("J'accuse!");
			messagetv.setText("Your opponent accuses you of financial irregularities, this could cost you 1,000 votes. You could pay your way out of this mess for $5,000. Do you want to?");
			emailImage.setBackgroundResource(R.drawable.funds);
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					// The test uses >=, so exactly 5,000 is enough and leaves 0. With 4,999 the
					// else branch runs instead.
					if (money >= 5000) {
						ttv.setText("Success!");
						ctv.setText("You pay a one-time \"fee\" to your opponent's PR guy to avoid losing votes.");
						dialog.show();
						if (loaded) {
							sp.play(gasp, 1, 1, 1, 0, 1);
						}
						eventChar.open();
						eventChar.updateCorruption(rowId, corruption + 20);
						eventChar.updateMoney(rowId, money - 5000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL1[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
					else {
						ttv.setText("Sorry");
						ctv.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
						dialog.show();
						eventChar.open();
						eventChar.updateVotes(rowId, votes - 1000);
						eventChar.updateCorruption(rowId, corruption - 10);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL1[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
				}
			});
			// Votes are not clamped: with 400 votes this writes -600.
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("No way Jose!");
					ctv.setText("You decide to weather the storm and lose the 1,000 votes");
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}
					dialog.show();	
					eventChar.open();
					eventChar.updateVotes(rowId, votes - 1000);
					eventChar.updateCorruption(rowId, corruption - 10);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL1[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break; 

			// Event 72 applies at once: 5,000 votes are added during onCreate and the event is
			// marked used before the screen appears.
			case 72 : subjecttv.setText("Teachers Union endorsement");
			messagetv.setText("The local school district has thrown their support behind you! That gets you 5,000 more pledged votes");
			emailImage.setBackgroundResource(R.drawable.teacher);		
			eventChar.open();
			eventChar.updateVotes(rowId, votes + 5000);
			eventChar.close();
			eventItems.open();
			eventItems.updateValue(rowId, eventNumbersL1[eventIndex], "Y");
			eventItems.close();
			if (loaded) {
				sp.play(cheer, 1, 1, 1, 0, 1);
			}
			break;

			// Event 75 has the same effect as 72, 5,000 votes added at once, but has its own id,
			// so each can be drawn once.
			case 75 : subjecttv.setText("Workers Union endorsement");
			messagetv.setText("The local manufacturers union has thrown their support behind you! That gets you 5,000 more pledged votes");			
			emailImage.setBackgroundResource(R.drawable.worker);		
			eventChar.open();
			eventChar.updateVotes(rowId, votes + 5000);
			eventChar.close();
			eventItems.open();
			eventItems.updateValue(rowId, eventNumbersL1[eventIndex], "Y");
			eventItems.close();
			if (loaded) {
				sp.play(cheer, 1, 1, 1, 0, 1);
			}
			break;

			// Event 78 is a choice. Unlike 69, paying here costs only 5,000 money with no
			// corruption change, and declining costs 1,000 votes with no corruption change.
			case 78 : subjecttv.setText("An Attack Ad..against you");
			messagetv.setText("Your opponent ran an attack ad against you, this could cost you 1,000 votes. You could pay your way out of this mess for $5,000. Do you want to?");
			emailImage.setBackgroundResource(R.drawable.tvattack);
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			if (loaded) {
				sp.play(gasp, 1, 1, 1, 0, 1);
			}
			yes.setOnClickListener(new OnClickListener (){
				@Override
				public void onClick(View v) {
					// With money at 8,000 this writes 3,000; with 4,000 the else branch takes
					// 1,000 votes instead.
					if (money >= 5000) {
						ttv.setText("Success!");
						ctv.setText("You pay a hefty \"fee\" to the newspaper to avoid losing votes.");
						if (loaded) {
							sp.play(cashreg, 1, 1, 1, 0, 1);
						}
						dialog.show();
						eventChar.open();
						eventChar.updateMoney(rowId, money - 5000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL1[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
					else {
						ttv.setText("Sorry");
						ctv.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
						dialog.show();
						eventChar.open();
						eventChar.updateVotes(rowId, votes - 1000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL1[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
				}
			});
			// Both the no button and the short-money branch write votes minus 1,000 and mark the
			// event used.
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("No way Jose!");
					ctv.setText("You decide to weather the storm and lose the 1,000 votes");
					dialog.show();
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}
					eventChar.open();
					eventChar.updateVotes(rowId, votes - 1000);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL1[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			}
		}

		// level 2 events start here

		if (level == 2) {
			// Same draw as level 1, but over ten entries. nextInt(10) yields 0 to 9, matching the
			// second list's length.
			eventIndex = random.nextInt(10);
			eventItems.open();
			while (eventItems.getValue(rowId, eventNumbersL2[eventIndex]).equals("Y")) {
				eventIndex = random.nextInt(10);
			}
			eventItems.close();
			// The case labels below are the second list's ids; the loop above guarantees the drawn
			// id is unused.
			switch (eventNumbersL2[eventIndex]) {

			// Event 57 is a choice. Yes adds 50,000 votes, 1,000 money and 20 corruption; no only
			// marks it used.
			case 57 : subjecttv.setText("State Lobbyist approach");
			messagetv.setText("Your state has a big fossil fuel lobby. A lobbyist has identified you as a good candidate to champion the cause for fossil fuels. This would get you 50,000 votes and $1,000 What do you say?");
			emailImage.setBackgroundResource(R.drawable.lobby);
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			yes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ttv.setText("Success!");
					ctv.setText("You've never really cared for the environment anyways, and why shouldn't the government provide oil subsidies?");
					if (loaded) {
						sp.play(cashreg, 1, 1, 1, 0, 1);
					}
					dialog.show();
					// Three separate updates on one open helper; all three use values loaded in
					// onCreate, so votes of 10,000 become 60,000.
					eventChar.open();
					eventChar.updateCorruption(rowId, corruption + 20);
					eventChar.updateVotes(rowId, votes + 50000);
					eventChar.updateMoney(rowId, money + 1000);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("Good Job!");
					ctv.setText("You decided not to use the lobbyists help. It seems you have a conscience!");
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}
					dialog.show();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break; 

			// Event 60 repeats 59's text for this level. Yes adds 50,000 votes and 20 corruption;
			// no changes only the used flag.
			case 60 : subjecttv.setText("Thought you might be interested in this...");
			messagetv.setText("As you leave a community meeting with supporters you're approached by a shady looking fellow. \n\"I've got some information on your opponent that you might be interested in. Would you like to have a look?\"");
			emailImage.setBackgroundResource(R.drawable.pi);
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("Success!");
					ctv.setText("You decided to use that information to defame your opponent, and it works! You get 50,000 votes and your corruption level increases");
					dialog.show();
					if (loaded) {
						sp.play(gasp, 1, 1, 1, 0, 1);
					}
					eventChar.open();
					eventChar.updateCorruption(rowId, corruption + 20);
					eventChar.updateVotes(rowId, votes + 50000);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("Good Job!");
					ctv.setText("You decided not to use this information against your opponent. It seems you have a conscience!");
					dialog.show();
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break; 

			// Event 64 applies at once: 10,000 money is added during onCreate, so 2,500 becomes
			// 12,500.
			case 64 : subjecttv.setText("Wealthy donor");
			messagetv.setText("A local businessman really likes your values and your message. He has decided to donate a considerable amount to your campaign. He gives you $10,000!");
			emailImage.setBackgroundResource(R.drawable.donor);
			eventChar.open();
			eventChar.updateMoney(rowId, money + 10000);
			eventChar.close();
			eventItems.open();
			eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
			eventItems.close();
			if (loaded) {
				sp.play(cashreg, 1, 1, 1, 0, 1);
			}
			break; 

			// Event 67 is a choice. Yes adds 10,000 money and 20 corruption; no subtracts 10
			// corruption.
			case 67 : subjecttv.setText("Wealthy donor");
			messagetv.setText("A not so ethical donor has approached you. He would like to donate to your campaign, you know, because he really believes in you! He's willing to give you $10,000 What do you do?");
			emailImage.setBackgroundResource(R.drawable.donorevil);
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("Success!");
					ctv.setText("You could use all the money you can get, even if it means you sell your soul. You get $10,000 and your corruption level increases");
					dialog.show();
					if (loaded) {
						sp.play(cashreg, 1, 1, 1, 0, 1);
					}
					eventChar.open();
					eventChar.updateCorruption(rowId, corruption + 20);
					eventChar.updateMoney(rowId, money + 10000);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("Good Job!");
					ctv.setText("You decided not to take the money. It seems you have a conscience!");
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}
					dialog.show();
					eventChar.open();
					eventChar.updateCorruption(rowId, corruption - 10);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break;

			// Event 70 is a choice. Paying needs at least 20,000 money and costs 20,000 plus 20
			// corruption. Declining, or being short of money, costs 10,000 votes and lowers
			// corruption by 10.
			case 70 : subjecttv.setText("J'accuse!");
			messagetv.setText("Your opponent accuses you of financial irregularities, this could cost you 10,000 votes. You could pay your way out of this mess for $20,000. Do you want to?");
			emailImage.setBackgroundResource(R.drawable.funds);
			if (loaded) {
				sp.play(gasp, 1, 1, 1, 0, 1);
			}
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					// With money at 20,000 this pays and writes 0; with 19,999 the else branch
					// costs 10,000 votes.
					if (money >= 20000) {
						ttv.setText("Success!");
						ctv.setText("You pay a one-time \"fee\" to your opponent's PR guy to avoid losing votes.");
						if (loaded) {
							sp.play(cashreg, 1, 1, 1, 0, 1);
						}
						dialog.show();
						eventChar.open();
						eventChar.updateCorruption(rowId, corruption + 20);
						eventChar.updateMoney(rowId, money - 20000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
					else {
						ttv.setText("Sorry");
						ctv.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
						dialog.show();
						eventChar.open();
						eventChar.updateVotes(rowId, votes - 10000);
						eventChar.updateCorruption(rowId, corruption - 10);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
				}
			});
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("No way Jose!");
					ctv.setText("You decide to weather the storm and lose the 1,000 votes");
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}
					dialog.show();	
					eventChar.open();
					// Writes votes minus 10,000: 15,000 becomes 5,000, and 3,000 becomes -7,000
					// since nothing clamps.
					eventChar.updateVotes(rowId, votes - 10000);
					eventChar.updateCorruption(rowId, corruption - 10);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break; 

			// Event 73 applies at once, adding 10,000 votes during onCreate.
			case 73 : subjecttv.setText("Teachers Union endorsement");
			messagetv.setText("The state's biggest school district has thrown their support behind you! That gets you 10,000 more pledged votes");
			emailImage.setBackgroundResource(R.drawable.teacher);		
			eventChar.open();
			eventChar.updateVotes(rowId, votes + 10000);
			eventChar.close();
			eventItems.open();
			eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
			eventItems.close();
			if (loaded) {
				sp.play(cheer, 1, 1, 1, 0, 1);
			}
			break; 

			// Event 76 applies at once, adding 10,000 votes, and is tracked separately from 73.
			case 76 : subjecttv.setText("Workers Union endorsement");
			messagetv.setText("The state's manufacturers union has thrown their support behind you! That gets you 10,000 more pledged votes");
			emailImage.setBackgroundResource(R.drawable.worker);		
			eventChar.open();
			eventChar.updateVotes(rowId, votes + 10000);
			eventChar.close();
			eventItems.open();
			eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
			eventItems.close();
			if (loaded) {
				sp.play(cheer, 1, 1, 1, 0, 1);
			}
			break; 

			// Event 79 is a choice. Paying costs 20,000 money with no corruption change; declining
			// or being short costs 10,000 votes with no corruption change.
			case 79 : subjecttv.setText("An Attack Ad..against you");
			messagetv.setText("Your opponent ran an attack ad against you, this could cost you 10,000 votes. You could pay your way out of this mess for $20,000. Do you want to?");
			emailImage.setBackgroundResource(R.drawable.tvattack);
			if (loaded) {
				sp.play(gasp, 1, 1, 1, 0, 1);
			}
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					// Money of 25,000 becomes 5,000 on payment; 15,000 falls to the else branch.
					if (money >= 20000) {
						ttv.setText("Success!");
						ctv.setText("You pay a hefty \"fee\" to the newspaper to avoid losing votes.");
						dialog.show();
						if (loaded) {
							sp.play(cashreg, 1, 1, 1, 0, 1);
						}
						eventChar.open();
						eventChar.updateMoney(rowId, money - 20000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
					else {
						ttv.setText("Sorry");
						ctv.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
						dialog.show();
						eventChar.open();
						eventChar.updateVotes(rowId, votes - 10000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
				}
			});
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("No way Jose!");
					ctv.setText("You decide to weather the storm and lose the 10,000 votes");
					dialog.show();
					// android.database.SQLException is unchecked, so this catch covers failures in
					// the open and update calls. If one fails, the dialog has already been shown,
					// a toast appears instead, and the buttons stay visible because their hiding
					// comes after the writes.
					try {
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}				
					eventChar.open();
					eventChar.updateVotes(rowId, votes - 10000);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
					}
					catch(SQLException e) {
						Toast.makeText(getApplicationContext(), "case 79", Toast.LENGTH_LONG).show();
					}
				}
			});
			break; 

			// Event 81 is a choice between paying 10,000 money and losing 25,000 votes; neither
			// path changes corruption.
			case 81 : subjecttv.setText("Financial Trouble");
			messagetv.setText("People are getting really curious about how you managed to save your city from financial ruin while lowering taxes. There are also some city workers wondering what happened to their pensions.  Do you want to pay $10,000 to keep this quiet or risk losing 25,000 votes.");
			emailImage.setBackgroundResource(R.drawable.funds);
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			if (loaded) {
				sp.play(gasp, 1, 1, 1, 0, 1);
			}
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					// Exactly 10,000 is enough and leaves 0 money; with 9,999 the else branch
					// subtracts 25,000 votes.
					if (money >= 10000) {
						ttv.setText("Success!");
						ctv.setText("You pay a hefty \"fee\" a journalist to write a nice article about how you believe in good financial ethics.");
						dialog.show();
						if (loaded) {
							sp.play(cashreg, 1, 1, 1, 0, 1);
						}
						eventChar.open();
						eventChar.updateMoney(rowId, money - 10000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
					else {
						ttv.setText("Sorry");
						ctv.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
						dialog.show();
						eventChar.open();
						eventChar.updateVotes(rowId, votes - 25000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
				}
			});
			// Votes of 30,000 become 5,000, and 10,000 become -15,000.
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("No way Jose!");
					ctv.setText("You decide to weather the storm and lose the 25,000 votes");
					dialog.show();
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}				
					eventChar.open();
					eventChar.updateVotes(rowId, votes - 25000);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break;

			// Event 82 has the same costs as 81, 10,000 money or 25,000 votes, with different text
			// and image.
			case 82 : subjecttv.setText("Family Trouble");
			messagetv.setText("You find out you have a child you didn't know about. Neither did your family and the voters, and you'd like to keep it that way. Hush money will be required. Do you want to pay $10,000 to keep this quiet or risk losing 25,000 votes.");
			emailImage.setBackgroundResource(R.drawable.child);
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			if (loaded) {
				sp.play(gasp, 1, 1, 1, 0, 1);
			}
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					// The money test and both branches match 81's; only the dialog wording
					// differs.
					if (money >= 10000) {
						ttv.setText("Success!");
						ctv.setText("You pay a hefty \"fee\" to the mother of your child for \"child support\".");
						dialog.show();
						if (loaded) {
							sp.play(cashreg, 1, 1, 1, 0, 1);
						}
						eventChar.open();
						eventChar.updateMoney(rowId, money - 10000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
					else {
						ttv.setText("Sorry");
						ctv.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
						dialog.show();
						eventChar.open();
						eventChar.updateVotes(rowId, votes - 25000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
				}
			});
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("No way Jose!");
					ctv.setText("You decide to weather the storm and lose the 25,000 votes");
					dialog.show();	
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}
					eventChar.open();
					eventChar.updateVotes(rowId, votes - 25000);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL2[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break;
			}
		}

		// level 3 events start here

		if (level == 3) {
			// Level 3 draws over its ten ids the same way. The earlier check used this list for
			// any level other than 1 or 2, but only level 3 reaches this block.
			eventIndex = random.nextInt(10);
			eventItems.open();
			while (eventItems.getValue(rowId, eventNumbersL3[eventIndex]).equals("Y")) {
				eventIndex = random.nextInt(10);
			}
			eventItems.close();
			// The case labels below are the third list's ids.
			switch (eventNumbersL3[eventIndex]) {

			// Event 58 is a choice. Yes adds 100,000 votes, 5,000 money and 20 corruption; no only
			// marks it used.
			case 58 : subjecttv.setText("National Lobbyist approach");
			messagetv.setText("A national lobbyist has identified you as a good candidate to champion the cause for fossil fuels. This would get you 100,000 votes and $5,000 What do you say?");
			emailImage.setBackgroundResource(R.drawable.lobby);
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			yes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ttv.setText("Success!");
					ctv.setText("You've never really cared for the environment anyways, and why shouldn't the government provide oil subsidies?");
					dialog.show();
					if (loaded) {
						sp.play(cashreg, 1, 1, 1, 0, 1);
					}
					eventChar.open();
					eventChar.updateCorruption(rowId, corruption + 20);
					eventChar.updateVotes(rowId, votes + 100000);
					eventChar.updateMoney(rowId, money + 5000);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("Good Job!");
					ctv.setText("You decided not to use the lobbyists help. It seems you have a conscience!");
					dialog.show();
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break; 

			// Event 61 is a choice. Yes adds 100,000 votes and 20 corruption; no writes only the
			// used flag.
			case 61 : subjecttv.setText("Thought you might be interested in this...");
			messagetv.setText("As you leave a meeting with supporters you're approached by a shady looking fellow. \n\"I've got some information on your opponent that you might be interested in. Would you like to have a look?\"");
			emailImage.setBackgroundResource(R.drawable.pi);
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("Success!");
					ctv.setText("You decided to use that information to defame your opponent, and it works! You get 100,000 votes and your corruption level increases");
					dialog.show();
					if (loaded) {
						sp.play(gasp, 1, 1, 1, 0, 1);
					}
					eventChar.open();
					eventChar.updateCorruption(rowId, corruption + 20);
					eventChar.updateVotes(rowId, votes + 100000);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("Good Job!");
					ctv.setText("You decided not to use this information against your opponent. It seems you have a conscience!");
					dialog.show();
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break; 

			// Event 62 applies at once: 100,000 money is added during onCreate, so 20,000 becomes
			// 120,000.
			case 62 : subjecttv.setText("SUPERPAC!!!");
			messagetv.setText("A Superpac has approached you. Here's a $100,000 to fund your campaign.");
			emailImage.setBackgroundResource(R.drawable.superpac);
			eventChar.open();
			eventChar.updateMoney(rowId, money + 100000);
			eventChar.close();
			eventItems.open();
			eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
			eventItems.close();
			if (loaded) {
				sp.play(cashreg, 1, 1, 1, 0, 1);
			}
			break; 

			// Event 65 applies at once, adding 30,000 money.
			case 65 : subjecttv.setText("Wealthy donor");
			messagetv.setText("A top CEO really likes your values and your message. He has decided to donate a considerable amount to your campaign. He gives you $30,000!");
			emailImage.setBackgroundResource(R.drawable.donor);
			eventChar.open();
			eventChar.updateMoney(rowId, money + 30000);
			eventChar.close();
			eventItems.open();
			eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");	
			eventItems.close();
			if (loaded) {
				sp.play(cashreg, 1, 1, 1, 0, 1);
			}
			break; 

			// Event 68 is a choice. Yes adds 30,000 money and 20 corruption; no subtracts 10
			// corruption.
			case 68 : subjecttv.setText("Wealthy donor");
			messagetv.setText("A not so ethical donor has approached you. He would like to donate to your campaign, you know, because he really believes in you! What do you do?");
			emailImage.setBackgroundResource(R.drawable.donorevil);
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("Success!");
					ctv.setText("You could use all the money you can get, even if it means you sell your soul. You get $30,000 and your corruption level increases");
					if (loaded) {
						sp.play(cashreg, 1, 1, 1, 0, 1);
					}
					dialog.show();
					eventChar.open();
					eventChar.updateCorruption(rowId, corruption + 20);
					eventChar.updateMoney(rowId, money + 30000);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("Good Job!");
					ctv.setText("You decided not to take the money. It seems you have a conscience!");
					dialog.show();
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}
					eventChar.open();
					eventChar.updateCorruption(rowId, corruption - 10);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break;

			// Event 71 is a choice. Paying needs at least 50,000 money and costs 50,000 plus 20
			// corruption. Declining or being short costs 20,000 votes and lowers corruption by 10.
			case 71 : subjecttv.setText("J'accuse!");
			messagetv.setText("Your opponent accuses you of financial irregularities, this could cost you 20,000 votes. You could pay your way out of this mess for $50,000. Do you want to?");
			emailImage.setBackgroundResource(R.drawable.funds);
			if (loaded) {
				sp.play(gasp, 1, 1, 1, 0, 1);
			}
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					// Money of 60,000 becomes 10,000 on payment; 49,999 falls to the else branch.
					if (money >= 50000) {
						ttv.setText("Success!");
						ctv.setText("You pay a one-time \"fee\" to your opponent's PR guy to avoid losing votes.");
						if (loaded) {
							sp.play(cashreg, 1, 1, 1, 0, 1);
						}
						dialog.show();
						eventChar.open();
						eventChar.updateCorruption(rowId, corruption + 20);
						eventChar.updateMoney(rowId, money - 50000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
					else {
						ttv.setText("Sorry");
						ctv.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
						dialog.show();
						eventChar.open();
						eventChar.updateVotes(rowId, votes - 20000);
						eventChar.updateCorruption(rowId, corruption - 10);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
				}
			});
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("No way Jose!");
					ctv.setText("You decide to weather the storm and lose the 20,000 votes");
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}
					dialog.show();	
					eventChar.open();
					// Votes of 50,000 become 30,000, and corruption of 40 becomes 30.
					eventChar.updateVotes(rowId, votes - 20000);
					eventChar.updateCorruption(rowId, corruption - 10);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break; 

			// Event 74 applies at once, adding 50,000 votes.
			case 74 : subjecttv.setText("Teachers Union endorsement");
			messagetv.setText("The country's biggest teachers union has thrown their support behind you! That gets you 50,000 more pledged votes");
			emailImage.setBackgroundResource(R.drawable.teacher);		
			eventChar.open();
			eventChar.updateVotes(rowId, votes + 50000);
			eventChar.close();
			eventItems.open();
			eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
			eventItems.close();
			if (loaded) {
				sp.play(cheer, 1, 1, 1, 0, 1);
			}
			break;

			// Event 77 applies at once, adding 50,000 votes, and is tracked separately from 74.
			case 77 : subjecttv.setText("Workers Union endorsement");
			messagetv.setText("The country's biggest manufacturers union has thrown their support behind you! That gets you 50,000 more pledged votes");
			emailImage.setBackgroundResource(R.drawable.worker);
			eventChar.open();
			eventChar.updateVotes(rowId, votes + 50000);
			eventChar.close();
			eventItems.open();
			eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
			eventItems.close();
			if (loaded) {
				sp.play(cheer, 1, 1, 1, 0, 1);
			}
			break;

			// Event 80 is a choice. Paying costs 50,000 money with no corruption change; declining
			// or being short costs 20,000 votes.
			case 80 : subjecttv.setText("An Attack Ad..against you");
			messagetv.setText("Your opponent ran an attack ad against you, this could cost you 20,000 votes. You could pay your way out of this mess for $50,000. Do you want to?");
			emailImage.setBackgroundResource(R.drawable.tvattack);
			if (loaded) {
				sp.play(gasp, 1, 1, 1, 0, 1);
			}
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					// The same 50,000 threshold as 71, but the paid branch writes only money.
					if (money >= 50000) {
						ttv.setText("Success!");
						ctv.setText("You pay a hefty \"fee\" to the newspaper to avoid losing votes.");
						dialog.show();
						if (loaded) {
							sp.play(cashreg, 1, 1, 1, 0, 1);
						}
						eventChar.open();
						eventChar.updateMoney(rowId, money - 50000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
					else {
						ttv.setText("Sorry");
						ctv.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
						dialog.show();
						eventChar.open();
						eventChar.updateVotes(rowId, votes - 20000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
				}
			});
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("No way Jose!");
					ctv.setText("You decide to weather the storm and lose the 20,000 votes");
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}				
					dialog.show();
					eventChar.open();
					eventChar.updateVotes(rowId, votes - 20000);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break; 

			// Event 83 is a choice between paying 50,000 money and losing 100,000 votes; neither
			// path changes corruption.
			case 83 : subjecttv.setText("Family Trouble");
			messagetv.setText("A close member of your family has been indicted on corruption charges. There are rumours you knew and turned a blind eye to this. Some are even suggesting you had a hand in the corruption! You need to go into damage control ASAP. You can make this go away for $50,000 or risk losing 100,000 votes. What do you do?");
			emailImage.setBackgroundResource(R.drawable.family);
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
			if (loaded) {
				sp.play(gasp, 1, 1, 1, 0, 1);
			}
			yes.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					// With money at 50,000 the payment leaves 0. With less, the else branch
					// subtracts 100,000 votes, so 60,000 becomes -40,000.
					if (money >= 50000) {
						ttv.setText("Success!");
						ctv.setText("You pay a hefty \"fee\" to a PR firm to avoid losing votes.");
						if (loaded) {
							sp.play(cashreg, 1, 1, 1, 0, 1);
						}
						dialog.show();
						eventChar.open();
						eventChar.updateMoney(rowId, money - 50000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
					else {
						ttv.setText("Sorry");
						ctv.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
						dialog.show();
						eventChar.open();
						eventChar.updateVotes(rowId, votes - 100000);
						eventChar.close();
						eventItems.open();
						eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
						eventItems.close();
						yes.setVisibility(View.GONE);
						no.setVisibility(View.GONE);
					}
				}
			});
			// Declining writes the same vote loss as the short-money branch and marks the event
			// used.
			no.setOnClickListener(new OnClickListener () {
				@Override
				public void onClick(View v) {
					ttv.setText("No way Jose!");
					ctv.setText("You decide to weather the storm and lose the 100,000 votes");
					if (loaded) {
						sp.play(cheer, 1, 1, 1, 0, 1);
					}		
					dialog.show();
					eventChar.open();
					eventChar.updateVotes(rowId, votes - 100000);
					eventChar.close();
					eventItems.open();
					eventItems.updateValue(rowId, eventNumbersL3[eventIndex], "Y");
					eventItems.close();
					yes.setVisibility(View.GONE);
					no.setVisibility(View.GONE);
				}
			});
			break; 

			}
		}
	}


	/**
	 * Returning true makes the inflated menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// the HQ item opens the headquarters screen; anything else goes to the default handling
		int id = item.getItemId();
		// Only the HQ item is handled here; it plays the click sound if a sample has loaded and
		// opens HQActivity without finishing this screen.
		if (id == R.id.action_hq) {
			intent = new Intent(this, HQActivity.class);
			if (loaded) {
				sp.play(click, 1, 1, 1, 0, 1);
			}
			startActivity(intent);
			return true;
		}
		// Any other item falls back to the default handling, which reports it as not consumed.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();

		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Each resume builds a new pool and new sample ids, including the resume that follows
		// onCreate. The handlers read sp and the ids at click time, so they use whatever this call
		// last assigned. The previous pool is released, and sounds wait for the new one to load.
		sp.release();
		loaded = false;
		sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		click = sp.load(this, R.raw.click, 1);
		gasp = sp.load(this, R.raw.gasp, 1);
		cheer = sp.load(this, R.raw.cheer, 1);
		cashreg = sp.load(this, R.raw.cashreg, 1);
		sp.setOnLoadCompleteListener(this);
	}


	/**
	 * Only the dialog's goHQ button is registered with this listener, so any call opens
	 * HQActivity. The dialog and this activity are left as they are.
	 */
	@Override
	public void onClick(View v) {
		intent = new Intent(this, HQActivity.class);
		startActivity(intent);
	}


	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// This is set on any completed load, whatever sampleId or status is; onResume sets it back
		// to false with each new pool.
		loaded = true;
	}

}
