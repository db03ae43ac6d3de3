package com.mivevik.itsallpolitical;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

/**
 * Character creation screen. Gender and colour start as male and white and take the value of the
 * last button tapped.
 */
public class NewGame extends Activity {

	ImageButton maleB; //Male button
	ImageButton femaleB; //Female button
	ImageButton whiteB; //White button
	ImageButton brownB; //Brown button
	ImageButton startB; //Start button
	String name; //String for name
	String gender; //String for gender
	String color; //String for color
	String FILE_NAME; //String for filename
	EditText playerName; //Edit text for name
	Character newPlayer; //Character object
	Button viewDb; //Button to view database 
	Intent i; //Call activities via intent
	Context con; //Context object
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_game); //Set layout
		//Initialise variables
		name = null; 
		gender = "male";
		color = "white";
		con = this; //assign current context
	}

	@Override
	protected void onResume() {
		super.onResume();
		//Locate buttons and assign objects to them
		maleB = (ImageButton) findViewById(R.id.male);
		femaleB = (ImageButton) findViewById(R.id.female);
		whiteB = (ImageButton) findViewById(R.id.white);
		brownB = (ImageButton) findViewById(R.id.brown);
		startB = (ImageButton) findViewById(R.id.start);
		playerName = (EditText) findViewById(R.id.editText1);
		viewDb = (Button)findViewById(R.id.sqlViewB);
		//Listener for clicks on buttons
		viewDb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the database view screen.
				Intent inten = new Intent(con, SqlView.class);
				startActivity(inten);
				
			}
		});
		//What to do on various button clicks
		//Change gender to male
		maleB.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				gender = "male";
			}
		});
		//Change gender to female
		femaleB.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				gender = "female";
			}
		});
		//Change color to white
		whiteB.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				color = "white";
			}
		});
		//Change color to brown
		brownB.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				color = "brown";
			}
		});
		//Start button
		startB.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Taken as typed; an empty field gives an empty string, passed on unchanged.
				name = playerName.getText().toString(); //Fetch and store name
				newPlayer = new Character(gender, color, name, con); //Make new player

				//try and start next activity 
				try {
					i = new Intent(getApplicationContext(), HQActivity.class);
					startActivity(i);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),"Somethings not right here", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
