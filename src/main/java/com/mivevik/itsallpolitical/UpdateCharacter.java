/*
 * Stores player characters in a local SQLite database and reads or changes one field of a row at a
 * time by its _id. A caller builds the object with a Context and must call open() before any other
 * method, because open() creates the DbHelper and the writable database that every query and
 * update shares; close() releases them afterwards. The nested DbHelper creates the table the first
 * time the database is opened and, when the stored version is older than DATABASE_VERSION, drops
 * and recreates it, discarding every saved character. Getters return column values as strings;
 * each update writes a single column.
 */
package com.mivevik.itsallpolitical;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UpdateCharacter {
	
	/**
	 * Both stay null until open() runs, so any query, update or createDB call made before open()
	 * has no database to work on.
	 */
	private DbHelper ourHelper;
	private final Context ourContext;
	private SQLiteDatabase ourDatabase;
	
	private static final String DATABASE_NAME = "Characterdb";
	private static final String DATABASE_TABLE = "CharacterTable";
	/**
	 * Raising this number makes the next open() run onUpgrade, which drops CharacterTable together
	 * with all its rows.
	 */
	private static final int DATABASE_VERSION = 2;
	
	/**
	 * Autoincrement primary key; UpdateItems reads the latest value through getLastId and uses it
	 * as the id of its own item row.
	 */
	public static final String KEY_ROWID = "_id";
	public static final String KEY_NAME = "player_name";
	public static final String KEY_LEVEL = "player_level";
	public static final String KEY_MONEY = "player_money";
	public static final String KEY_DAYSLEFT = "player_daysleft";
	public static final String KEY_VOTES = "player_votes";
	public static final String KEY_CORRUPTION = "player_corruption";
	public static final String KEY_GENDER = "player_gender";
	public static final String KEY_COLOR = "player_color";
	
	/**
	 * Runs the CREATE TABLE statement on the already open database, so open() must come first;
	 * because the helper has already created the table on first open, SQLite rejects a second
	 * CREATE TABLE for an existing table with an SQLException.
	 */
	public void createDB(){
		ourHelper.onCreate(ourDatabase);
	}
	
	public UpdateCharacter(Context c) {
		ourContext = c;
	}
	
	public UpdateCharacter open() throws SQLException {
		ourHelper = new DbHelper(ourContext);
		ourDatabase = ourHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		ourHelper.close();
	}

	/**
	 * Returns the new row's _id from insert, or -1 if the insert fails; every column is NOT NULL,
	 * so a null name, gender or color makes it fail. The gender and color columns are later
	 * overwritten by updatePoll and updateShare.
	 */
	public long createEntry(String name, int level, int money,
			int dayleft, int votes, int corruption, String gender, String color) {
		ContentValues cv = new ContentValues();
		cv.put(KEY_NAME, name);
		cv.put(KEY_LEVEL, level);
		cv.put(KEY_MONEY, money);
		cv.put(KEY_DAYSLEFT, dayleft);
		cv.put(KEY_VOTES, votes);
		cv.put(KEY_CORRUPTION, corruption);
		cv.put(KEY_GENDER, gender);
		cv.put(KEY_COLOR, color);
		return ourDatabase.insert(DATABASE_TABLE, null, cv);
	}
	
	/**
	 * Builds one text line per row, fields separated by spaces and ending in " \n", for example a
	 * row with id 1, name Ann, level 2, money 500, 30 days left, 100 votes and corruption 0 gives
	 * "1 Ann 2 500 30 100 0 \n". Gender and color are not included. An empty table yields "".
	 */
	public String getData() throws SQLException {
		
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_LEVEL, KEY_MONEY,
				KEY_DAYSLEFT, KEY_VOTES, KEY_CORRUPTION};
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, null);
		String result = "";
		
		int iRow = c.getColumnIndex(KEY_ROWID);
		int iName = c.getColumnIndex(KEY_NAME);
		int iLevel = c.getColumnIndex(KEY_LEVEL);
		int iMoney = c.getColumnIndex(KEY_MONEY);
		int iDaysLeft = c.getColumnIndex(KEY_DAYSLEFT);
		int iVotes = c.getColumnIndex(KEY_VOTES);
		int iCorruption = c.getColumnIndex(KEY_CORRUPTION);
		
		// On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop body
		// never runs.
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			result = result + c.getString(iRow) + " " + c.getString(iName) + " " +
					c.getInt(iLevel) + " " + c.getInt(iMoney) + " " + c.getInt(iDaysLeft) + 
					" " + c.getInt(iVotes) + " " + c.getInt(iCorruption)
					+ " \n";
			
		}
		c.close();
		return result;
	}
	
	/**
	 * Takes _id from whichever row the cursor reaches last. The query has no ORDER BY, so "last"
	 * depends on the table's default row order. An empty table gives -1.
	 */
	public int getLastId() {
		int currentId = 0;
		
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_LEVEL, KEY_MONEY,
				KEY_DAYSLEFT, KEY_VOTES, KEY_CORRUPTION};
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, null);
		if (c.moveToLast()) {
			// Index 0 is _id because the projection lists KEY_ROWID first.
			currentId = c.getInt(0);
		} else {
			currentId = -1;
		}
		c.close();
		
		return currentId; 
	}
	
	/**
	 * The index passed to getString is the position in this method's projection, not in the table;
	 * 1 is player_name. The same holds for the getters below, for example 2 is player_level,
	 * returned as text such as "3".
	 */
	public String getName(long l) throws SQLException {
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_LEVEL, KEY_MONEY,
				KEY_DAYSLEFT, KEY_VOTES, KEY_CORRUPTION};
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID
				+ "=" + l, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
			String name = c.getString(1);
			c.close();
			return name;
		}
		return null;
	}
	
	public String getLevel(long l) throws SQLException {
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_LEVEL, KEY_MONEY,
				KEY_DAYSLEFT, KEY_VOTES, KEY_CORRUPTION};
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID
				+ "=" + l, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
			String level = c.getString(2);
			c.close();
			return level;
		}
		return null;
	}
	
	public String getMoney(long l) throws SQLException {
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_LEVEL, KEY_MONEY,
				KEY_DAYSLEFT, KEY_VOTES, KEY_CORRUPTION};
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID
				+ "=" + l, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
			String money = c.getString(3);
			c.close();
			return money;
		}
		return null;
	}
	
	public String getDaysLeft(long l) throws SQLException {
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_LEVEL, KEY_MONEY,
				KEY_DAYSLEFT, KEY_VOTES, KEY_CORRUPTION};
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID
				+ "=" + l, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
			String daysLeft = c.getString(4);
			c.close();
			return daysLeft;
		}
		return null;
	}
	
	public String getVotes(long l) throws SQLException {
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_LEVEL, KEY_MONEY,
				KEY_DAYSLEFT, KEY_VOTES, KEY_CORRUPTION};
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID
				+ "=" + l, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
			String votes = c.getString(5);
			c.close();
			return votes;
		}
		return null;
	}
	
	/**
	 * Uses a nine-column projection so that position 8 is player_color, the column that
	 * updateShare writes.
	 */
	public String getShare(long l) throws SQLException {
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_LEVEL, KEY_MONEY,
				KEY_DAYSLEFT, KEY_VOTES, KEY_CORRUPTION, KEY_GENDER, KEY_COLOR};
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID
				+ "=" + l, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
			String share = c.getString(8);
			c.close();
			return share;
		}
		return null;
	}
	
	/**
	 * Position 7 of the nine-column projection is player_gender, the column updatePoll writes.
	 */
	public String getPoll(long l) throws SQLException {
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_LEVEL, KEY_MONEY,
				KEY_DAYSLEFT, KEY_VOTES, KEY_CORRUPTION, KEY_GENDER, KEY_COLOR};
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID
				+ "=" + l, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
			String poll = c.getString(7);
			c.close();
			return poll;
		}
		return null;
	}
	
	public String getCorruption(long l) throws SQLException {
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_LEVEL, KEY_MONEY,
				KEY_DAYSLEFT, KEY_VOTES, KEY_CORRUPTION};
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID
				+ "=" + l, null, null, null, null);
		if (c != null) {
			c.moveToFirst();
			String corruption = c.getString(6);
			c.close();
			return corruption;
		}
		return null;
	}
	
	/**
	 * The share value is stored in the player_color column and read back by getShare; an update
	 * whose rowId matches no row changes nothing.
	 */
	public void updateShare(long rowId, String share) throws SQLException {
		ContentValues cvi = new ContentValues();
		cvi.put(KEY_COLOR, share);
		ourDatabase.update(DATABASE_TABLE, cvi, KEY_ROWID + "=" + rowId, null);
	}
	
	/**
	 * The poll value is stored in the player_gender column and read back by getPoll.
	 */
	public void updatePoll(long rowId, String poll) throws SQLException {
		ContentValues cvi = new ContentValues();
		cvi.put(KEY_GENDER, poll);
		ourDatabase.update(DATABASE_TABLE, cvi, KEY_ROWID + "=" + rowId, null);
	}
	
	public void updateLevel(long rowId, int level) throws SQLException {
		ContentValues cvi = new ContentValues();
		cvi.put(KEY_LEVEL, level);
		ourDatabase.update(DATABASE_TABLE, cvi, KEY_ROWID + "=" + rowId, null);
	}
	
	public void updateMoney(long rowId, int money) throws SQLException {
		ContentValues cvi = new ContentValues();
		cvi.put(KEY_MONEY, money);
		ourDatabase.update(DATABASE_TABLE, cvi, KEY_ROWID + "=" + rowId, null);
	}
	
	public void updateDaysLeft(long rowId, int daysLeft) throws SQLException {
		ContentValues cvi = new ContentValues();
		cvi.put(KEY_DAYSLEFT, daysLeft);
		ourDatabase.update(DATABASE_TABLE, cvi, KEY_ROWID + "=" + rowId, null);
	}
	
	public void updateVotes(long rowId, int votes) throws SQLException {
		ContentValues cvi = new ContentValues();
		cvi.put(KEY_VOTES, votes);
		ourDatabase.update(DATABASE_TABLE, cvi, KEY_ROWID + "=" + rowId, null);
	}
	
	public void updateCorruption(long rowId, int corruption) throws SQLException {
		ContentValues cvi = new ContentValues();
		cvi.put(KEY_CORRUPTION, corruption);
		ourDatabase.update(DATABASE_TABLE, cvi, KEY_ROWID + "=" + rowId, null);
	}

	public void deleteEntry(long rowId) throws SQLException {
		ourDatabase.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null);
	}
	
	/**
	 * Deletes every row with an _id from 1 up to rowId - 1 and keeps rowId itself; for example
	 * rowId 4 deletes ids 1, 2 and 3, while rowId 1 or less deletes nothing.
	 */
	public void deleteMulti(long rowId) throws SQLException {
		for (int i = 1; i < rowId; i++) {
			ourDatabase.delete(DATABASE_TABLE, KEY_ROWID + "=" + i, null); 
		}
	}
	

private static class DbHelper extends SQLiteOpenHelper {
		
		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
			// AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so after
			// deleteMulti new characters still get ids above the highest one ever used.
			db.execSQL("CREATE TABLE " + DATABASE_TABLE + " ("
					+ KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ KEY_NAME + " TEXT NOT NULL, "
					+ KEY_LEVEL + " INTEGER NOT NULL, "
					+ KEY_MONEY + " INTEGER NOT NULL, "
					+ KEY_DAYSLEFT + " INTEGER NOT NULL, "
					+ KEY_VOTES + " INTEGER NOT NULL, "
					+ KEY_CORRUPTION + " INTEGER NOT NULL, "
					+ KEY_GENDER + " TEXT NOT NULL, "
					+ KEY_COLOR + " TEXT NOT NULL);"
					);
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Upgrading keeps no data: the table is dropped and rebuilt empty by onCreate.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	}
}
