package com.mivevik.itsallpolitical;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SqlView extends Activity {

	int rowId; //Hold player ID in database
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sql_view); //Set layout
 
		TextView tv = (TextView)findViewById(R.id.tvSQLinfo); //Find textview in layout
		TextView tv1 = (TextView)findViewById(R.id.textView1); 
		UpdateCharacter info = new UpdateCharacter(this); //Setup database for characters
		UpdateItems info1 = new UpdateItems(this);
		
		//Open database, fetch data and put it into the textview, close database connection
		
		info.open();
		String data = info.getData();
		// Read after getData, so the item values below belong to the most recent character.
		rowId = info.getLastId();
		tv.setText(data);
		info.close();
		
		try {
			info1.open();
			// Nine item keys for that character, joined with " | ".
			String data1 = (info1.getKeyValue(rowId, 57)+" | "+info1.getKeyValue(rowId, 60)+ " | "+info1.getKeyValue(rowId, 64)+" | "+info1.getKeyValue(rowId, 67)+" | "+info1.getKeyValue(rowId, 70)+" | "+info1.getKeyValue(rowId, 73)+" | "+info1.getKeyValue(rowId, 68)+" | "+info1.getKeyValue(rowId, 81)+" | "+info1.getKeyValue(rowId, 82)+" | ");
		
			tv1.setText(data1);
			info1.close();
		}catch(Exception e){
			// Any failure while reading items replaces the whole line with "error".
			tv1.setText("error");
			info1.close();
		}
	}
}
