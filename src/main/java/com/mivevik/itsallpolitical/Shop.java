/*
 * Runs the in-game shop screen. Each tapped item button is checked against the money loaded from
 * the newest character row. An affordable purchase writes new days, money, votes and sometimes
 * corruption through UpdateCharacter, then sets that item's numbered flag to "Y" through
 * UpdateItems. onResume() and update() both reload the character values into this activity's int
 * fields, which every click handler reads, so each purchase has to end in update() for the next
 * money check to see the deduction. hideButton() turns the stored flags into check marks, the
 * level field decides which tier rows show, and a SoundPool rebuilt on each resume supplies the
 * sounds.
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
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Acts as the click listener for the 36 item buttons and as the load listener of its own
 * SoundPool. onClick() dispatches on the id of the tapped view, and onLoadComplete() does nothing
 * but set the loaded flag.
 */
public class Shop extends Activity implements OnClickListener, OnLoadCompleteListener {

	/**
	 * money, daysLeft, votes, corruption and level are parsed from strings of the character row by
	 * updateOnce() and update(). rowId is the id that getLastId() returned, and every read and
	 * write here uses it. click, cashreg, speaking, woohoo, zip and phone hold the sample ids that
	 * SoundPool.load() returned in onResume().
	 */
	int money, daysLeft, rowId, votes, level, speaking, woohoo, zip, phone, click, corruption, cashreg;
	/**
	 * Each shown use is bracketed by open() and close(), so no method leaves this helper open for
	 * another method to find.
	 */
	UpdateCharacter shopChar;
	/**
	 * Holds the per-item "Y" flags for rowId, numbered 1 to 36. hideButton() reads them and
	 * update() writes them.
	 */
	UpdateItems shopItem;
	/**
	 * The item buttons among these are found in onCreate() and given this activity as listener in
	 * onResume(). The id of the tapped button selects a case in onClick().
	 */
	ImageButton suitB, computerB, publicistB, phoneB, sHQB, postersB, news1B, newsAttack1B,
	tv1B, tv1AttackB, piB, dHospB, dSchoolB, dShelterB, photoB, pr2B, news2B,
	newsAttack2B, tv2B, tv2AttackB, pi2B, dHosp2B, dSchool2B, dShelter2B, photo2B,
	photo3B, pr3B, news3B, newsAttack3B, campaignMgrB, tv3B, tv3AttackB, pi3B, dHosp3B,
	dSchool3B, dShelter3B, buy1000, buy3000, buy5000, goog, fbook, twit;
	/**
	 * Rows for the three item tiers. onResume() shows or hides rows 2 and 3 according to level.
	 */
	LinearLayout level1, level2, level3;
	SoundPool sp;
	/**
	 * onLoadComplete() sets this flag and onResume() clears it with each new pool. Every play call
	 * checks it, so no sound is requested before the pool has reported a finished load.
	 */
	boolean loaded;
	/**
	 * i serves the action-bar menu. intentHQ and intentBuyCoins are rebuilt on each onClick() and
	 * only read later, when the dialog button is tapped.
	 */
	Intent i, intentHQ, intentBuyCoins;
	IInAppBillingService mService;
	/**
	 * Disposed in onDestroy() when it is non-null.
	 */
	IabHelper mHelper;
	String TAG = null;
	String SKU_BUY1000, SKU_BUY3000, SKU_BUY5000;
	String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	String purchased;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView() must come before the findViewById() calls below; looked up before the
		// layout is set, the views would come back null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
		
		SKU_BUY1000 = "android.test.purchased";							//In-app billing product ids (test purchase for the first one)
		SKU_BUY3000 = "buy3000";
		SKU_BUY5000 = "buy5000";
		
		AdView mAdView = (AdView) findViewById(R.id.adView);				//Google Play ads
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Only constructed here; the database is opened around each batch of reads or writes.
		shopChar = new UpdateCharacter(this);								//SQL database helpers
		shopItem = new UpdateItems(this);
		
		// Listeners are not attached here but in onResume(), after the bought state has been
		// reloaded from the database.
		suitB = (ImageButton) findViewById(R.id.buySuit);					//All the buttons to buy items
        computerB = (ImageButton) findViewById(R.id.buyComputer);
        publicistB = (ImageButton) findViewById(R.id.buyPublicist);
        phoneB = (ImageButton) findViewById(R.id.buyPhone);
        sHQB = (ImageButton) findViewById(R.id.buySmallHQ);
        postersB = (ImageButton) findViewById(R.id.buyPosters);
        news1B = (ImageButton) findViewById(R.id.buyNewspaper1);
        newsAttack1B = (ImageButton) findViewById(R.id.buyNewspaperAttack1);
        tv1B = (ImageButton) findViewById(R.id.buyTV1);
        tv1AttackB = (ImageButton) findViewById(R.id.buyTVAttack1);
        piB = (ImageButton) findViewById(R.id.buyPI1);
        dHospB = (ImageButton) findViewById(R.id.buyDHospital);
        dSchoolB = (ImageButton) findViewById(R.id.buyDSchool);
        dShelterB = (ImageButton) findViewById(R.id.buyDShelter);
        photoB = (ImageButton) findViewById(R.id.buyPhoto);
        pr2B = (ImageButton) findViewById(R.id.buyPRCompany);
        news2B = (ImageButton) findViewById(R.id.buyNewspaper2);
        newsAttack2B = (ImageButton) findViewById(R.id.buyNewspaperAttack2);
        tv2B = (ImageButton) findViewById(R.id.buyTV2);
        tv2AttackB = (ImageButton) findViewById(R.id.buyTVAttack2);
        pi2B = (ImageButton) findViewById(R.id.buyPI2);
        dHosp2B = (ImageButton) findViewById(R.id.buyDHospital2);
        dSchool2B = (ImageButton) findViewById(R.id.buyDSchool2);
        dShelter2B = (ImageButton) findViewById(R.id.buyDShelter2);
        photo2B = (ImageButton) findViewById(R.id.buyPhoto2);
        pr3B = (ImageButton) findViewById(R.id.buyPR3);
        news3B = (ImageButton) findViewById(R.id.buyNewspaper3);
        newsAttack3B = (ImageButton) findViewById(R.id.buyNewspaperAttack3);
        campaignMgrB = (ImageButton) findViewById(R.id.buyCampaignManager);
        tv3B = (ImageButton) findViewById(R.id.buyTV3);
        tv3AttackB = (ImageButton) findViewById(R.id.buyTVAttack3);
        pi3B = (ImageButton) findViewById(R.id.buyPI3);
        dHosp3B = (ImageButton) findViewById(R.id.buyDHospital3);
        dSchool3B = (ImageButton) findViewById(R.id.buyDSchool3);
        dShelter3B = (ImageButton) findViewById(R.id.buyDShelter3);
        photo3B = (ImageButton) findViewById(R.id.buyPhoto3);
        
	}
	
    @Override
	protected void onStop() {
		super.onStop();
		// Releases the pool that onResume() built. The next resume builds a fresh pool and loads
		// new sample ids into the sound fields.
		sp.release();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after dispose() means a repeated call finds null and skips the
        // dispose.
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.shop_menu, menu);
		// The title is built from the int fields. For example, money 50 and daysLeft 12 give "$50
		// | 12 days". update() rewrites the same text after each purchase.
		getActionBar().setTitle("$"+money+" | "+daysLeft+" days");
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Stays true for the two handled ids. Any other menu item falls to the Activity default,
		// and that result is returned instead.
		boolean itemSelected = true;
		int id = item.getItemId();
		
		if(id == R.id.action_hq) {
			i = new Intent(this, HQActivity.class);
			// The HQ route plays the click before starting HQActivity, while the cart route starts
			// BuyCoins first and then plays. Both play only once loaded is set.
			if(loaded) {sp.play(click, 1, 1, 1, 0, 1);}
			startActivity(i);
		} else if(id == R.id.action_cart) {
			i = new Intent(this, BuyCoins.class);
			startActivity(i);
			if(loaded) {sp.play(click, 1, 1, 1, 0, 1);}
		} else {
			itemSelected = super.onOptionsItemSelected(item);
		}
		return itemSelected;
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// This has to run before the tier rows are set below, because it reloads level, money and
		// days from the database. It may also start ElectionDay when no days remain.
		updateOnce();
		
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		
		// At most two sounds play at once. The third argument is the sample-rate converter
		// quality, where 0 is the default. A pool left from a pause is released, and sounds wait
		// for the new one to load.
		if (sp != null) sp.release();
		loaded = false;
		sp = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		// load() returns a sample id that the play() calls later pass back. The last argument is
		// the load priority, 1 for all six sounds.
		click = sp.load(this, R.raw.click, 1);
		cashreg = sp.load(this, R.raw.cashreg, 1);
		speaking = sp.load(this, R.raw.speaking, 1);
		woohoo = sp.load(this, R.raw.woohoo, 1);
		zip = sp.load(this, R.raw.zip, 1);
		phone = sp.load(this, R.raw.phone, 1);
		
		// Once attached, onLoadComplete() sets loaded on the first callback, whichever sample or
		// status it reports.
		sp.setOnLoadCompleteListener(this);
		
		// Wired after updateOnce() has run hideButton(). All 36 buttons route to this activity's
		// onClick().
		suitB.setOnClickListener(this);
        computerB.setOnClickListener(this);
        publicistB.setOnClickListener(this);
        phoneB.setOnClickListener(this);
        sHQB.setOnClickListener(this);
        postersB.setOnClickListener(this);
        news1B.setOnClickListener(this);
        newsAttack1B.setOnClickListener(this);
        tv1B.setOnClickListener(this);
        tv1AttackB.setOnClickListener(this);
        piB.setOnClickListener(this);
        dHospB.setOnClickListener(this);
        dSchoolB.setOnClickListener(this);
        dShelterB.setOnClickListener(this);
        photoB.setOnClickListener(this);
        pr2B.setOnClickListener(this);
        news2B.setOnClickListener(this);
        newsAttack2B.setOnClickListener(this);
        tv2B.setOnClickListener(this);
        tv2AttackB.setOnClickListener(this);
        pi2B.setOnClickListener(this);
        dHosp2B.setOnClickListener(this);
        dSchool2B.setOnClickListener(this);
        dShelter2B.setOnClickListener(this);
        photo2B.setOnClickListener(this);
        pr3B.setOnClickListener(this);
        news3B.setOnClickListener(this);
        newsAttack3B.setOnClickListener(this);
        campaignMgrB.setOnClickListener(this);
        tv3B.setOnClickListener(this);
        tv3AttackB.setOnClickListener(this);
        pi3B.setOnClickListener(this);
        dHosp3B.setOnClickListener(this);
        dSchool3B.setOnClickListener(this);
        dShelter3B.setOnClickListener(this);
        photo3B.setOnClickListener(this);
        
        // Level 1 hides tiers 2 and 3, and level 2 hides tier 3. Level 3, or any other value,
        // hides nothing. Both are shown first, so a tier unlocked since the last resume appears.
        level1 = (LinearLayout) findViewById(R.id.level1);
	    level2 = (LinearLayout) findViewById(R.id.level2);
	    level3 = (LinearLayout) findViewById(R.id.level3);
	    level2.setVisibility(LinearLayout.VISIBLE);
	    level3.setVisibility(LinearLayout.VISIBLE);
	    
        if(level == 1) {
	    	level2.setVisibility(LinearLayout.GONE);
	    	level3.setVisibility(LinearLayout.GONE);
	    } else if(level == 2) {
	    	level3.setVisibility(LinearLayout.GONE);
	    }
        
	}
	
	/**
	 * Reads the newest character row into the fields, refreshes the check marks, and hands off to
	 * ElectionDay when the days have run out. Unlike update(), it writes nothing and leaves the
	 * action-bar title alone.
	 */
	private void updateOnce() {
		shopChar.open();
		// The row with the last id is treated as the active character. Every read and write in
		// this activity then goes through rowId.
		rowId = shopChar.getLastId();
		// The helper returns strings, which are parsed here. A stored value that is not an integer
		// makes parseInt throw NumberFormatException.
		votes = Integer.parseInt(shopChar.getVotes(rowId));
		daysLeft = Integer.parseInt(shopChar.getDaysLeft(rowId));
		money = Integer.parseInt(shopChar.getMoney(rowId));
		corruption = Integer.parseInt(shopChar.getCorruption(rowId));
		level = Integer.parseInt(shopChar.getLevel(rowId));
		// Closed before hideButton() opens the item helper, so within this method the two helpers
		// are not open at the same time.
		shopChar.close();
		
		hideButton();
		
		// startActivity() only queues the new screen, so the rest of onResume() still wires
		// buttons and sets the tier rows after this.
		if(daysLeft < 1) {
        	Intent i = new Intent(this, ElectionDay.class);
        	startActivity(i);
        }
	}
	
	//Marks items already bought with a check and makes them unclickable
	private void hideButton() {
		// itemNumbers[i] is the flag number for view[i], so both arrays must keep the same order
		// and length, 36 each. For example, index 7 pairs flag 12 with newsAttack1B, the same key
		// that button's onClick case passes to update(). The keys run in tier groups, such as 9,
		// 10 and 11 for the three newspaper ads and 25 to 27 for the hospital donations.
		int[] itemNumbers = {1,2,3,6,7,8,9,12,16,19,22,25,28,31,34,4,10,13,17,20,23,26,29,32,35,5,11,14,15,18,21,24,27,30,33,36};
		View[] view = {suitB,computerB,publicistB,phoneB,sHQB,postersB,news1B,newsAttack1B,tv1B,tv1AttackB,piB,dHospB,dSchoolB,dShelterB,photoB,pr2B,news2B,
				newsAttack2B,tv2B,tv2AttackB,pi2B,dHosp2B,dSchool2B,dShelter2B,photo2B,pr3B,news3B,newsAttack3B,campaignMgrB,tv3B,tv3AttackB,pi3B,dHosp3B,
				dSchool3B,dShelter3B,photo3B};
		shopItem.open();
		
		for(int i=0; i<itemNumbers.length; i++) {
			// Only the exact string "Y" counts as bought. Any other stored value leaves the button
			// as it is, and no branch here restores a button that was marked earlier.
			if(shopItem.getValue(rowId, itemNumbers[i]).equals("Y")) {
				try {
					// The check drawable replaces the item's picture. onClick() copies whatever
					// background the button has into the dialog icon.
					view[i].setBackgroundResource(R.drawable.check);
				} catch(Exception e) {
					// A failed background change shows a toast and the loop goes on, so the
					// clickable flag below is still cleared for that button.
					Toast.makeText(getApplicationContext(), "Somethings not right here", Toast.LENGTH_LONG).show();
				}
				view[i].setClickable(false);
			}
		}
		shopItem.close();
	}
	
	/**
	 * Called after a purchase has written its changes. It reloads every field from the database so
	 * that later money checks see the deducted amount, sets the item's flag to "Y", then redraws
	 * the check marks and title. For example, money 350 and daysLeft 10 before buying the computer
	 * leave 50 and 9 stored, so the fields become 50 and 9 and the title reads "$50 | 9 days".
	 */
	private void update(int key) {
		shopChar.open();
		rowId = shopChar.getLastId();
		votes = Integer.parseInt(shopChar.getVotes(rowId));
		daysLeft = Integer.parseInt(shopChar.getDaysLeft(rowId));
		money = Integer.parseInt(shopChar.getMoney(rowId));
		corruption = Integer.parseInt(shopChar.getCorruption(rowId));
		level = Integer.parseInt(shopChar.getLevel(rowId));
		shopChar.close();
		
		shopItem.open();
		// The flag is written after the character row has been saved. hideButton() on the next
		// line reads it to draw the check.
		shopItem.updateValue(rowId, key, "Y");
		shopItem.close();
		hideButton();
		getActionBar().setTitle("$"+money+" | "+daysLeft+" days");
		
		// Zero and negative counts both end the campaign. Purchases subtract days with no floor: 2
		// days left minus 3 for posters stores -1, which still starts ElectionDay here.
		if(daysLeft < 1) {
        	Intent i = new Intent(this, ElectionDay.class);
        	startActivity(i);
        }
	}
	
	@Override
	public void onClick(View v) {
		
		// A new dialog is built on every tap and shown by whichever item branch runs. The default
		// case builds it but never shows it.
		Dialog d = new Dialog(this);
		
		// Rebuilt on each tap, so the listeners below start intents that were created for this
		// click.
		intentHQ = new Intent(this, HQActivity.class);
		intentBuyCoins = new Intent(this, BuyCoins.class);
		
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.dialog);
		final TextView tv1 = (TextView) d.findViewById(R.id.title);
		final TextView tv2 = (TextView) d.findViewById(R.id.body);
		final ImageButton goHQ = (ImageButton) d.findViewById(R.id.goHQ);
		final ImageView taskIcon = (ImageView) d.findViewById(R.id.taskicon);
		
		// The icon copies the current drawable of the tapped button. That is the item picture, or
		// the check once hideButton() has marked the item.
		taskIcon.setBackground(v.getBackground());
		// Every item case replaces this listener with mGotoHQ or mGotoBuyCoins; only the default
		// branch keeps it.
		goHQ.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(intentHQ);
			}
		});
		
		// Success branches attach this listener. Failure branches attach mGotoBuyCoins and also
		// swap goHQ's picture to the buycoins drawable.
		OnClickListener mGotoHQ = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(intentHQ);
			}
		};
		
		OnClickListener mGotoBuyCoins = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(intentBuyCoins);
			}
		};
		
		
		
		// Each item case follows one pattern. It compares the money field with the price. On
		// success it plays a sound if loaded, shows the dialog, writes days, money, votes and any
		// corruption change through shopChar, and then calls update() with the item's flag number.
		// The money compared is the value from the last reload, which is why update() has to
		// follow each purchase.
		switch (v.getId()) {
		case R.id.buyComputer:
			
			// With money 350, the test 350 >= 300 passes, 50 is written and votes rise by 4,500.
			// With money 299, the else branch shows the buy-coins dialog and writes nothing.
			if(money>=300) {
				tv1.setText("Good Job!");
				tv2.setText("You bought a new computer! Using your social media skills you've managed to get 4,500 more votes!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(click, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				// Each write uses the fields loaded before the tap, not values re-read now.
				// update(2) below then reloads all of them.
				shopChar.updateMoney(rowId, money-300);
				shopChar.updateVotes(rowId, votes+4500);
				computerB.setClickable(false);
				shopChar.close();
				// Flag 2 sits at index 1 of hideButton()'s arrays, where it is paired with
				// computerB.
				update(2);
			} else {
				// The buycoins image is set on this dialog's own button. Since each tap builds a
				// new dialog, the swap does not carry over to the next one.
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;

		case R.id.buySuit:
			
			// A price of 100 buys 1,500 votes for one day. Flag 1 is index 0 in hideButton()'s
			// arrays.
			if(money>=100) {
				tv1.setText("Good Job!");
				tv2.setText("You bought a suit..snazzzy!!! You paid $100 but people seem to like you more and it gets you 1,500 votes!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(zip, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-100);
				shopChar.updateVotes(rowId, votes+1500);
				shopChar.close();
				update(1);
			} else {
				tv1.setText("Sorry...");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyPhone:
			
			// Most plain items give 15 votes per dollar: 100 here buys 1,500, the same rate as the
			// computer's 300 for 4,500.
			if(money>=100) {
				tv1.setText("Good Job!");
				tv2.setText("How else are you going to call the senior citizens? Every vote counts, especially 1,500 of them!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(phone, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-100);
				shopChar.updateVotes(rowId, votes+1500);
				phoneB.setClickable(false);
				shopChar.close();
				update(6);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyPublicist:
			
			// Costs three days. A player with daysLeft 3 stores 0, and update(3) then starts
			// ElectionDay.
			if(money>=1000) {
				tv1.setText("Good Job!");
				tv2.setText("Hiring this publicist was a smart move, a little bit pricey but it gets you 15,000 votes");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(speaking, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-3);
				shopChar.updateMoney(rowId, money-1000);
				shopChar.updateVotes(rowId, votes+15000);
				publicistB.setClickable(false);
				shopChar.close();
				update(3);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buySmallHQ:
			
			// Same price and vote gain as the publicist, but it costs one day instead of three.
			if(money>=1000) {
				tv1.setText("Good Job!");
				tv2.setText("People tend not to trust a candidate that campaigns on the street. This HQ is small, but it will do for now. It gets you 15,000 more votes!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(woohoo, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-1000);
				shopChar.updateVotes(rowId, votes+15000);
				sHQB.setClickable(false);
				shopChar.close();
				update(7);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyPosters:
			
			// At 100 dollars and three days, a player with 2 days left ends at -1, which update()
			// treats like 0.
			if(money>=100) {
				tv1.setText("Good Job!");
				tv2.setText("You spent three days putting up posters (and were tempted to take down your opponent's posters!) This gets you 1,500 votes.");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-3);
				shopChar.updateMoney(rowId, money-100);
				shopChar.updateVotes(rowId, votes+1500);
				postersB.setClickable(false);
				shopChar.close();
				update(8);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
		
		case R.id.buyNewspaper1:
			
			// Flag 9 is the first of 9, 10 and 11, the keys used by the three newspaper tiers.
			if(money>=300) {
				tv1.setText("Good Job!");
				tv2.setText("You took out an Ad in the local newspaper for $300. No, not the personals! This gets you 4,500 more votes");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-3);
				shopChar.updateMoney(rowId, money-300);
				shopChar.updateVotes(rowId, votes+4500);
				news1B.setClickable(false);
				shopChar.close();
				update(9);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
		
		case R.id.buyTV1:
			
			// Costs five days. With daysLeft 5 the stored value is 0, and the election starts
			// right after the purchase.
			if(money>=3000) {
				tv1.setText("Good Job!");
				tv2.setText("You bought a tv Ad. Sure, it might only come on during the day when everyone's at work but it still gets you 45,000 votes!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-5);
				shopChar.updateMoney(rowId, money-3000);
				shopChar.updateVotes(rowId, votes+45000);
				tv1B.setClickable(false);
				shopChar.close();
				update(16);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyTVAttack1:
			
			// Also adds 20 to corruption, so 30 becomes 50. For the same 3,000 dollars this attack
			// ad gives 50,000 votes against 45,000 for the plain TV ad.
			if(money>=3000) {
				tv1.setText("Good Job!");
				tv2.setText("Who knew politicians would stoop so low? Your attack Ad did some damage to your opponent and to your image as well. It got you 50,000 votes though");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-5);
				shopChar.updateCorruption(rowId, corruption+20);
				shopChar.updateMoney(rowId, money-3000);
				shopChar.updateVotes(rowId, votes+50000);
				tv1AttackB.setClickable(false);
				shopChar.close();
				update(19);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyNewspaperAttack1:
			
			// The order of the four writes does not matter, since each uses values captured before
			// the tap.
			if(money>=300) {
				tv1.setText("Good Job!");
				tv2.setText("You bought a local newspaper Ad showing your opponent in a not so nice angle, it gets you 5,000 more votes and slightly increases your corruption");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-3);
				shopChar.updateCorruption(rowId, corruption+20);
				shopChar.updateMoney(rowId, money-300);
				shopChar.updateVotes(rowId, votes+5000);
				newsAttack1B.setClickable(false);
				shopChar.close();
				update(12);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyPI1:
			
			// Gives the same 20-point corruption rise as the attack ads, but at a cost of one day.
			if(money>=1000) {
				tv1.setText("Good Job!");
				tv2.setText("You hired a PI to get some dirt on your opponent for $1,000. What's the matter? You don't think you'll win this election? Leaking the dirt to the press gets you 15,000 votes but increases your corruption");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(speaking, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-1000);
				shopChar.updateVotes(rowId, votes+15000);
				shopChar.updateCorruption(rowId, corruption+20);
				piB.setClickable(false);
				shopChar.close();
				update(22);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyDHospital:
			
			// Donations subtract 10 from corruption, and no bound is applied in this method.
			// Corruption 5 would be stored as -5.
			if(money>=1000) {
				tv1.setText("Good Job!");
				tv2.setText("You donated to a hospital with no ulterior motives whatsoever! It got you 15,000 votes anyways!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(woohoo, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-1000);
				shopChar.updateCorruption(rowId, corruption-10);
				shopChar.updateVotes(rowId, votes+15000);
				dHospB.setClickable(false);
				shopChar.close();
				update(25);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyDSchool:
			
			// Flags 28 to 30 cover the three school tiers, matching the order of dSchoolB,
			// dSchool2B and dSchool3B in hideButton().
			if(money>=1000) {
				tv1.setText("Good Job!");
				tv2.setText("You donated to a school with no ulterior motives whatsoever! It got you 15,000 votes anyways!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(woohoo, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateCorruption(rowId, corruption-10);
				shopChar.updateMoney(rowId, money-1000);
				shopChar.updateVotes(rowId, votes+15000);
				dSchoolB.setClickable(false);
				shopChar.close();
				update(28);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyDShelter:
			
			// Flags 31 to 33 cover the three shelter tiers. This one pairs with dShelterB at index
			// 13 of hideButton()'s arrays.
			if(money>=1000) {
				tv1.setText("Good Job!");
				tv2.setText("You donated to a shelter with no ulterior motives whatsoever! It got you 15,000 votes anyways!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(woohoo, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateCorruption(rowId, corruption-10);
				shopChar.updateMoney(rowId, money-1000);
				shopChar.updateVotes(rowId, votes+15000);
				dShelterB.setClickable(false);
				shopChar.close();
				update(31);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyPhoto:
			
			// Pays 500 for 7,500 votes. The later photo tiers cost 1,000 and 1,500 and use flags
			// 35 and 36.
			if(money>=500) {
				tv1.setText("Good Job!");
				tv2.setText("It doesn't hurt to be seen with popular people, even if you have to pay for it! You get 7,500 more votes!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(click, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-500);
				shopChar.updateVotes(rowId, votes+7500);
				photoB.setClickable(false);
				shopChar.close();
				update(34);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyPRCompany:
			
			// Flag 4 follows the publicist's 3 and comes before buyPR3's 5. These three keys form
			// one group in the numbering.
			if(money>=10000) {
				tv1.setText("Good Job!");
				tv2.setText("You've decided you need a PR company to spread the good word about you! A bit pricey at $10,000 but it gets you 150,000 votes");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(speaking, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-5);
				shopChar.updateMoney(rowId, money-10000);
				shopChar.updateVotes(rowId, votes+150000);
				pr2B.setClickable(false);
				shopChar.close();
				update(4);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyNewspaper2:
			
			// Costs five days, against three for the first newspaper ad, and pays 1,000 for 15,000
			// votes.
			if(money>=1000) {
				tv1.setText("Good Job!");
				tv2.setText("You take out an Ad in the city newspaper for $1,000. 15,000 people decide to vote for you. Maybe they think if you're willing to spend money on print you're probably worth voting for");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-5);
				shopChar.updateMoney(rowId, money-1000);
				shopChar.updateVotes(rowId, votes+15000);
				news2B.setClickable(false);
				shopChar.close();
				update(10);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyNewspaperAttack2:
			
			// With money 1,200 and corruption 40, the check passes, and 200 money and 60
			// corruption are stored.
			if(money>=1000) {
				tv1.setText("Good Job!");
				tv2.setText("You paid for an Ad in the city paper attacking your opponent and saying things that aren't entirely true. It gets you 20,000 votes but some people are not liking you as much");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-5);
				shopChar.updateMoney(rowId, money-1000);
				shopChar.updateVotes(rowId, votes+20000);
				shopChar.updateCorruption(rowId, corruption+20);
				newsAttack2B.setClickable(false);
				shopChar.close();
				update(13);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyTV2:
			
			// Costs six days. Any daysLeft of 6 or less ends the campaign when update(17) runs.
			if(money>=10000) {
				tv1.setText("Good Job!");
				tv2.setText("Buying a TV Ad that your entire state will see is always a good idea. Who could resist looking at that face? It gets you 150,000 votes");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-6);
				shopChar.updateMoney(rowId, money-10000);
				shopChar.updateVotes(rowId, votes+150000);
				tv2B.setClickable(false);
				shopChar.close();
				update(17);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyTVAttack2:
			
			// Here the attack ad gives fewer votes than the plain one, 140,000 against 150,000,
			// and still adds 20 corruption.
			if(money>=10000) {
				tv1.setText("Good Job!");
				tv2.setText("You buy a tv Ad to be shown right before and after a planned speech by your opponent mocking them. Sure it gets you 140,000 votes but at what cost?");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-6);
				shopChar.updateCorruption(rowId, corruption+20);
				shopChar.updateMoney(rowId, money-10000);
				shopChar.updateVotes(rowId, votes+140000);
				tv2AttackB.setClickable(false);
				shopChar.close();
				update(20);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyPI2:
			
			// Pays 5,000 for 75,000 votes plus 20 corruption. Flag 23 is the middle of the PI
			// group 22 to 24.
			if(money>=5000) {
				tv1.setText("Good Job!");
				tv2.setText("You hired a PI to get some dirt on your opponent. This gets you 75,000 votes but some people don't like you as much now");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-5);
				shopChar.updateMoney(rowId, money-5000);
				shopChar.updateVotes(rowId, votes+75000);
				shopChar.updateCorruption(rowId, corruption+20);
				pi2B.setClickable(false);
				shopChar.close();
				update(23);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyDHospital2:
			
			// The tier-2 donations all cost 5,000 and one day. With corruption 12, this one stores
			// 2.
			if(money>=5000) {
				tv1.setText("Good Job!");
				tv2.setText("You donated to a hospital with no ulterior motives whatsoever! It got you 75,000 votes anyways!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(woohoo, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-5000);
				shopChar.updateCorruption(rowId, corruption-10);
				shopChar.updateVotes(rowId, votes+75000);
				dHosp2B.setClickable(false);
				shopChar.close();
				update(26);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyDSchool2:
			
			// Flag 29 is the middle of the school group and pairs with dSchool2B in hideButton().
			if(money>=5000) {
				tv1.setText("Good Job!");
				tv2.setText("You donated to a school with no ulterior motives whatsoever! It got you 75,000 votes anyways!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(woohoo, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateCorruption(rowId, corruption-10);
				shopChar.updateMoney(rowId, money-5000);
				shopChar.updateVotes(rowId, votes+75000);
				dSchool2B.setClickable(false);
				shopChar.close();
				update(29);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyDShelter2:
			
			// Flag 32 is the middle of the shelter group and pairs with dShelter2B in
			// hideButton().
			if(money>=5000) {
				tv1.setText("Good Job!");
				tv2.setText("You donated to a shelter with no ulterior motives whatsoever! It got you 75,000 votes anyways!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(woohoo, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-5000);
				shopChar.updateCorruption(rowId, corruption-10);
				shopChar.updateVotes(rowId, votes+75000);
				dShelter2B.setClickable(false);
				shopChar.close();
				update(32);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyPhoto2:
			
			// Doubles the first photo's price and votes: 1,000 dollars for 15,000.
			if(money>=1000) {
				tv1.setText("Good Job!");
				tv2.setText("It doesn't hurt to be seen with popular people, even if you have to pay for it! You get 15,000 more votes!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(click, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-1000);
				shopChar.updateVotes(rowId, votes+15000);
				photo2B.setClickable(false);
				shopChar.close();
				update(35);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyPR3:
			
			// Costs 20,000 and seven days. Money 25,000 stores 5,000, and votes rise by 300,000.
			if(money>=20000) {
				tv1.setText("Good Job!");
				tv2.setText("You hired a major PR firm to handle your image! 300,000 people vote for you!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(speaking, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-7);
				shopChar.updateMoney(rowId, money-20000);
				shopChar.updateVotes(rowId, votes+300000);
				pr3B.setClickable(false);
				shopChar.close();
				update(5);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyNewspaper3:
			
			// Costs seven days. With daysLeft 7 or less, update(11) starts ElectionDay.
			if(money>=5000) {
				tv1.setText("Good Job!");
				tv2.setText("You bought a print Ad in a nationally distributed newspaper. It gets you a further 75,000 votes.");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-7);
				shopChar.updateMoney(rowId, money-5000);
				shopChar.updateVotes(rowId, votes+75000);
				news3B.setClickable(false);
				shopChar.close();
				update(11);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyNewspaperAttack3:
			
			// Written effect: minus 5,000 money and seven days, plus 85,000 votes and 20
			// corruption, followed by flag 14.
			if(money>=5000) {
				tv1.setText("Good Job!");
				tv2.setText("You bought a full page attack Ad in a major national newspaper. It gets you 52,500 votes, you meanie!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-7);
				shopChar.updateMoney(rowId, money-5000);
				shopChar.updateVotes(rowId, votes+85000);
				shopChar.updateCorruption(rowId, corruption+20);
				newsAttack3B.setClickable(false);
				shopChar.close();
				update(14);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyCampaignManager:
			
			// Flag 15 stands alone between the newspaper attack keys 12 to 14 and the TV keys 16
			// to 18. This item costs only one day, against seven for the other tier-3 ads.
			if(money>=10000) {
				tv1.setText("Good Job!");
				tv2.setText("It's getting a bit overwhelming, you decided to hire a campaign manager to handle the nitty gritty. 150,000 more people decided to vote for you.");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(speaking, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-10000);
				shopChar.updateVotes(rowId, votes+150000);
				campaignMgrB.setClickable(false);
				shopChar.close();
				update(15);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyTV3:
			
			// 50,000 is the highest price in this switch. The 750,000 vote gain stays far below
			// the int limit of about 2.1 billion.
			if(money>=50000) {
				tv1.setText("Good Job!");
				tv2.setText("You bought a TV Ad that airs right before a popular show. Well done! This gets you a further 750,000 votes!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-7);
				shopChar.updateMoney(rowId, money-50000);
				shopChar.updateVotes(rowId, votes+750000);
				tv3B.setClickable(false);
				shopChar.close();
				update(18);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyTVAttack3:
			
			// Adds 25,000 more votes than the plain tier-3 TV ad for the same 50,000 dollars, at
			// the cost of 20 corruption.
			if(money>=50000) {
				tv1.setText("Good Job!");
				tv2.setText("You bought an attack Ad that airs during the nightly news. Ouch! It gets you 775,000 votes but people don't like you as much ");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-7);
				shopChar.updateMoney(rowId, money-50000);
				shopChar.updateVotes(rowId, votes+775000);
				shopChar.updateCorruption(rowId, corruption+20);
				tv3AttackB.setClickable(false);
				shopChar.close();
				update(21);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyPI3:
			
			// Costs five days, fewer than the seven of the tier-3 ads. Flag 24 closes the PI
			// group.
			if(money>=10000) {
				tv1.setText("Good Job!");
				tv2.setText("You hired the best PI you could find, and boy! did he find something! You get 150,000 more voters on your side but some people also don't like you as much");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(cashreg, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-5);
				shopChar.updateMoney(rowId, money-10000);
				shopChar.updateVotes(rowId, votes+150000);
				shopChar.updateCorruption(rowId, corruption+20);
				pi3B.setClickable(false);
				shopChar.close();
				update(24);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyDHospital3:
			
			// The tier-3 donations all cost 10,000 and one day and lower corruption by 10. Flag 27
			// closes the hospital group.
			if(money>=10000) {
				tv1.setText("Good Job!");
				tv2.setText("You donated to a hospital with no ulterior motives whatsoever! It got you 150,000 votes anyways!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(woohoo, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-10000);
				shopChar.updateVotes(rowId, votes+150000);
				shopChar.updateCorruption(rowId, corruption-10);
				dHosp3B.setClickable(false);
				shopChar.close();
				update(27);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyDSchool3:
			
			// Flag 30 closes the school group and pairs with dSchool3B in hideButton().
			if(money>=10000) {
				tv1.setText("Good Job!");
				tv2.setText("You donated to a school with no ulterior motives whatsoever! It got you 150,000 votes anyways!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(woohoo, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-10000);
				shopChar.updateVotes(rowId, votes+150000);
				shopChar.updateCorruption(rowId, corruption-10);
				dSchool3B.setClickable(false);
				shopChar.close();
				update(30);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyDShelter3:
			
			// Flag 33 closes the shelter group and pairs with dShelter3B in hideButton().
			if(money>=10000) {
				tv1.setText("Good Job!");
				tv2.setText("You donated to a shelter with no ulterior motives whatsoever! It got you 150,000 votes anyways!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(woohoo, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-10000);
				shopChar.updateVotes(rowId, votes+150000);
				shopChar.updateCorruption(rowId, corruption-10);
				dShelter3B.setClickable(false);
				shopChar.close();
				update(33);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
			
		case R.id.buyPhoto3:
			
			// Flag 36 is the last entry of both hideButton() arrays, paired with photo3B.
			if(money>=1500) {
				tv1.setText("Good Job!");
				tv2.setText("It doesn't hurt to be seen with popular people, even if you have to pay for it! You get 22,500 more votes!");
				goHQ.setOnClickListener(mGotoHQ);
				if(loaded) {sp.play(click, 1, 1, 1, 0, 1);}
				d.show();
				shopChar.open();
				shopChar.updateDaysLeft(rowId, daysLeft-1);
				shopChar.updateMoney(rowId, money-1500);
				shopChar.updateVotes(rowId, votes+22500);
				photo3B.setClickable(false);
				shopChar.close();
				update(36);
			} else {
				tv1.setText("Sorry");
				goHQ.setBackgroundResource(R.drawable.buycoins);
				tv2.setText("You don't have enough money for this. See if you can do any activities to get some money. Or you can always buy some politibucks!");
				goHQ.setOnClickListener(mGotoBuyCoins);
				d.show();
			}
			
			break;
	
		// Any other view id leaves the dialog unshown. onResume() attaches this listener to the 36
		// item buttons.
		default:
			break;
		}
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// Set on the first completion callback from any of the six samples, whatever its status.
		// onResume() clears it again when it builds the next pool.
		loaded = true;
	}
	
}
