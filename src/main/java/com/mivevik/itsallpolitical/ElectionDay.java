/*
 * Runs the election-day screen, which reveals whether the player won. onCreate sets the voting
 * background and loads five sound samples into a SoundPool, and onResume reads the latest player
 * row through UpdateCharacter. A tap on the layout compares the votes with a threshold that
 * depends on the level: 100000 for "1", 300000 for "2" and 1000000 for "3". It then shows the
 * outcome, plays a sound and installs a new tap listener for the next step. Wins at levels 1 and 2
 * move the row up a level and open HQActivity on the next tap, while a loss with no days left or a
 * level-3 win deletes the row and opens CheckGame.
 */
package com.mivevik.itsallpolitical;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ElectionDay extends Activity implements SoundPool.OnLoadCompleteListener {

	RelativeLayout rl;
	TextView electionResult;
	Character newPlayer;
	UpdateCharacter player;
	UpdateItems items;
	String name;
	String money;
	String level;
	String votes;
	String corruption;
	String daysLeftString;
	Intent res;
	int votesInt;
	/**
	 * Becomes true only after every read and both parses succeed, so taps do nothing while the row
	 * could not be loaded.
	 */
	boolean trySuccess;
	int daysLeft;
	
	//Soundpool
    SoundPool sp;
    int cheer;
    int drumroll;
    int sad;
    int presidential;
    int tada;
    boolean loaded;
	
	Intent hqIntent;
	/**
	 * Taken from getLastId, so every read, update and delete on this screen acts on the most
	 * recently added player row.
	 */
	int rowId;
	Intent checkGameIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_election_day);
		rl = (RelativeLayout) findViewById(R.id.electionday);
		rl.setBackgroundResource(R.drawable.voting);
		electionResult = (TextView) findViewById(R.id.electionresult);
		electionResult.setText("The votes are being counted. One of the closest elections yet! Click to see if you've won");
		player=new UpdateCharacter(this);
		items=new UpdateItems(this);
		
		AudioManager audioManager=(AudioManager) getSystemService(AUDIO_SERVICE);
		
		// At most three of the five loaded samples can play at once; load returns sample ids that
		// the play calls below pass back.
		sp=new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		cheer=sp.load(this, R.raw.cheer, 1);
		sad=sp.load(this, R.raw.sad, 1);
		presidential=sp.load(this, R.raw.presidential, 1);
		tada=sp.load(this, R.raw.tada, 1);
		drumroll=sp.load(this, R.raw.drumroll, 1);
		sp.setOnLoadCompleteListener(this);	
		hqIntent= new Intent(this, HQActivity.class);
		checkGameIntent=new Intent(this,CheckGame.class);
		
		
		// The flag is set only by onLoadComplete; if the sample is not ready yet, onLoadComplete
		// starts the drumroll once it is.
		try {
			if(loaded){
			sp.play(drumroll, 1, 1, 1, 0, 1);
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),"Drumroll",Toast.LENGTH_LONG).show();
		}
	}


	@Override
	protected void onResume(){
		super.onResume();
		// If any getter or parseInt throws, for example on a non-numeric votes string, trySuccess
		// keeps its previous value and a toast is shown instead.
		try {
			player.open();
			rowId=player.getLastId();
			name=player.getName(rowId);
			money=player.getMoney(rowId);
			level=player.getLevel(rowId);
			votes=player.getVotes(rowId);
			daysLeftString=player.getDaysLeft(rowId);
			corruption=player.getCorruption(rowId);
			player.close();
			votesInt=Integer.parseInt(votes);
			daysLeft=Integer.parseInt(daysLeftString);
			trySuccess=true;
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Somethings not right here",
					  Toast.LENGTH_LONG).show();
		}
		
		// Each resume installs this first-tap listener again, replacing any follow-up listener
		// that an earlier tap left on the layout.
		rl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(trySuccess){
					try {
						//Deal with the mayor scenario
						if(level.equals("1")){
							if(votesInt>=100000){
								electionResult.setText("Congrats! You're the mayor now!");
								player.open();
								rl.setBackgroundResource(R.drawable.winner);
								if(loaded){
									sp.play(tada, 1, 1, 1, 0, 1);
								}
								// A win resets the row for the next race: level 2, 100 days, zero
								// money, corruption and votes, and the poll and share flags back
								// to "N".
								player.updateLevel(rowId, 2);
								player.updateDaysLeft(rowId, 100);
								player.updateMoney(rowId, 0);
								player.updateCorruption(rowId, 0);
								player.updateVotes(rowId, 0);
								player.updatePoll(rowId, "N");
								player.updateShare(rowId, "N");
								player.close();
								// Replacing the listener makes the next tap leave the screen
								// instead of evaluating the result again, which would apply the
								// level-1 updates a second time.
								rl.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {

										try {
											startActivity(hqIntent);
										} catch (Exception e) {
										}
										
									}
								});
							} else if(votesInt<100000&&daysLeft<=0){
								electionResult.setText("Sorry! The people have spoken and they don't want you!");
								rl.setBackgroundResource(R.drawable.loser);
								if(loaded){
									sp.play(sad, 1, 1, 1, 0, 1);
								}
								// The row is not deleted yet; deletion waits for the next tap,
								// just before CheckGame starts.
								rl.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {

										try {
											player.open();
											player.deleteEntry(rowId);
											player.close();
											startActivity(checkGameIntent);
										} catch (Exception e) {
											Toast.makeText(getApplicationContext(), "hqactivity",
													  Toast.LENGTH_LONG).show();
										}
										
									}
								});	
							}
						} else if(level.equals("2")){
							//Deal with the governor scenario
							if(votesInt>=300000){
								// Same steps as the mayor win, except that the row moves to level
								// 3.
								electionResult.setText("Congrats! You're the governor now!");
								rl.setBackgroundResource(R.drawable.winner);
								if(loaded){
									sp.play(tada, 1, 1, 1, 0, 1);
								}
								player.open();
								player.updateLevel(rowId, 3);
								player.updateDaysLeft(rowId, 100);
								player.updateMoney(rowId, 0);
								player.updateCorruption(rowId, 0);
								player.updateVotes(rowId, 0);
								player.updatePoll(rowId, "N");
								player.updateShare(rowId, "N");
								player.close();
								rl.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {

										try {
											startActivity(hqIntent);
										} catch (Exception e) {
										}
										
									}
								});
							}  else if(votesInt<300000&&daysLeft<=0){
								electionResult.setText("Sorry! The people have spoken and they don't want you!");
								rl.setBackgroundResource(R.drawable.loser);
								if(loaded){
									sp.play(sad, 1, 1, 1, 0, 1);
								}
								rl.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {

											try {
												player.open();
												player.deleteEntry(rowId);
												player.close();
												startActivity(checkGameIntent);
											} catch (Exception e) {
											Toast.makeText(getApplicationContext(), "hqactivity",
										  Toast.LENGTH_LONG).show();
											}
									}
								});	
							}
						} else if(level.equals("3")){
							//Deal with the president scenario
							if(votesInt>=1000000){
								// Level 3 is the last level, so nothing is updated; the next tap
								// deletes the row the same way a loss does.
								electionResult.setText("Congrats! You're the president now!");
								rl.setBackgroundResource(R.drawable.president);
								if(loaded){
									sp.play(presidential, 1, 1, 1, 0, 1);
								}
								rl.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										try {
											player.open();
											player.deleteEntry(rowId);
											player.close();
											startActivity(checkGameIntent);
										} catch (Exception e) {
											Toast.makeText(getApplicationContext(), "hqactivity",
													  Toast.LENGTH_LONG).show();
										}
									}
								});	
							} else if(votesInt<1000000&&daysLeft<=0){
								electionResult.setText("Sorry! The people have spoken and they don't want you!");
								rl.setBackgroundResource(R.drawable.loser);
								if(loaded){
									sp.play(sad, 1, 1, 1, 0, 1);
								}
								rl.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {

										try {
											player.open();
											player.deleteEntry(rowId);
											player.close();
											startActivity(checkGameIntent);
										} catch (Exception e) {
											Toast.makeText(getApplicationContext(), "hqactivity",
													  Toast.LENGTH_LONG).show();
										}
										
									}
								});	
							}
						}
					} catch (Exception e) {
						// Reached when something in the first tap throws, for example a null level
						// or a database error; if this happens before the listener swap, the old
						// listener stays and the tap can be retried.
						Toast.makeText(getApplicationContext(), "result warning",
								  Toast.LENGTH_LONG).show();
					}
				}
				
			}
		});
	}

	// The pool is made once in onCreate, so it lives until the screen is destroyed.
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Frees the pool's loaded samples and streams, since no play call can follow once the
		// screen is gone.
		sp.release();
	}
	public void result(){

	}
	
	/**
	 * Fires once for each sample, but one success is enough to set the flag. The drumroll plays
	 * as soon as it has loaded.
	 */
	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId,
			int status) {
		// Set on any completion callback, whatever its status.
		loaded=true;
		// The sample id is compared with the id that load returned for the drumroll.
		if(sampleId==drumroll){
			sp.play(drumroll, 1, 1, 1, 0, 1);
		}
		
	}

}
