/*
 * Picks a random event for the current player when constructed. It opens UpdateCharacter to read
 * the latest row's level, money, votes and corruption as ints. With UpdateItems open, it draws an
 * event number from the list for that level. A level outside 1 to 3 draws nothing.
 */
package com.mivevik.itsallpolitical;

import android.content.Context;

import java.util.Random;

public class Events {

	int x;
	int [] eventNumbers= {57, 58, 59, 60, 61, 62, 63, 64, 65, 66,
			67, 68, 69, 70, 71, 72, 73, 74, 75, 76,
			 77, 78, 79, 80, 81, 82, 83};
	/**
	 * The three level lists split the numbers 57 to 83 with no overlap: 7 + 10 + 10 entries make
	 * the 27 in eventNumbers.
	 */
	int [] eventNumbersL1= {59, 63, 66, 69, 72, 75, 78};
	int [] eventNumbersL2= {57, 60, 64, 67, 70, 73, 76, 79, 81, 82};
	int [] eventNumbersL3= {58, 61, 62, 65, 68, 71, 74, 77, 80, 83};

	int eventIndex;
	
	UpdateCharacter eventChar;
	UpdateItems eventItems;
	int rowId;
	int level;
	int money;
	int votes;
	int corruption;
	boolean eventOccurs=false;
	Random num=new Random();
	public Events(Context context) {
		
		eventChar=new UpdateCharacter(context);
		eventItems=new UpdateItems(context);
		
		eventChar.open();
		rowId=eventChar.getLastId();
		
		// parseInt throws NumberFormatException on a non-numeric stored value, and that exception
		// reaches the caller of the constructor.
		level=Integer.parseInt(eventChar.getLevel(rowId));
		money=Integer.parseInt(eventChar.getMoney(rowId));
		votes=Integer.parseInt(eventChar.getVotes(rowId));
		corruption=Integer.parseInt(eventChar.getCorruption(rowId));
		eventChar.close();
		eventItems.open();
		if(level==1){
			// nextInt(7) returns 0 to 6, which matches the seven entries of the level-1 list; the
			// other two levels use 10 for their ten entries.
			eventIndex=num.nextInt(7);
			switch (eventNumbersL1[eventIndex]) {
			default:
				break;
			}
			
		}else if(level==2){
			eventIndex=num.nextInt(10);
			switch (eventNumbersL2[eventIndex]) {
			default:
				break;
			}
			
		}else if(level==3){
			eventIndex=num.nextInt(10);
			switch (eventNumbersL3[eventIndex]) {
			default:
				break;
			}
			
		}
		eventItems.close();
		
				
	}	
}
