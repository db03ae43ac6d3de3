/*
 * Shows the title screen and, when the index button is tapped, opens the CheckGame activity
 * through one intent built in onCreate.
 */
package com.mivevik.itsallpolitical;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageButton;

public class MainActivity extends ActionBarActivity{
	
	ImageButton index; //Button to next activity
	Intent i; //Intent to next activity
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		index = (ImageButton)findViewById(R.id.index); //Initialize button
	   
	    	
		// Built once and reused, so each tap on the button starts CheckGame again with the same
		// intent.
		i = new Intent(this, CheckGame.class); //Initialize intent
		index.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(i); //Starts intent
				
			}
		});
	}
}
