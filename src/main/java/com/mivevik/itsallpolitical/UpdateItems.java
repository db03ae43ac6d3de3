/*
 * Keeps, in a separate SQLite database, one row of text flags per character, each flag column
 * filled with "N" when the row is created. Columns are reached by position: keys lists the column
 * names in the same order as the CREATE TABLE statement, so one index selects the same column in
 * getValue, getKeyValue and updateValue. getRowId opens the character database through
 * UpdateCharacter to learn the latest character's _id, and createEntry takes such an id explicitly
 * so the item row shares the character's id. open() must be called before any query or update, and
 * a DATABASE_VERSION change drops every item row.
 */
package com.mivevik.itsallpolitical;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Callers must pair open() with close(); getRowId manages the separate character connection
 * itself.
 */
public class UpdateItems {
	
	private DbHelper ourHelper;
	private Context ourContext;
	private SQLiteDatabase ourDatabase;
	
	private static final String DATABASE_NAME = "Itemdb";
	private static final String DATABASE_TABLE = "ItemTable";
	/**
	 * Raising this value makes the next open() drop and rebuild ItemTable empty.
	 */
	private static final int DATABASE_VERSION = 6;
	
	public static final String KEY_ROWID = "_id";
	public static final String KEY_SUIT = "suit";
	public static final String KEY_COMPUTER = "computer";
	public static final String KEY_PUBLICIST = "publicist";
	public static final String KEY_PR2 = "pr2";
	public static final String KEY_PR3 = "pr3";
	public static final String KEY_PHONE = "phone";
	public static final String KEY_SHQ = "shq";
	
	public static final String KEY_POSTERS = "posters";
	public static final String KEY_NEWS1 = "news1";
	public static final String KEY_NEWS2 = "news2";
	public static final String KEY_NEWS3 = "news3";
	public static final String KEY_NEWSATTACK1 = "newsattack1";
	public static final String KEY_NEWSATTACK2 = "newsattack2";
	public static final String KEY_NEWSATTACK3 = "newsattack3";
	
	public static final String KEY_CAMPAIGNMGR = "campaignmgr";
	public static final String KEY_TV1 = "tv1";
	public static final String KEY_TV2 = "tv2";
	public static final String KEY_TV3 = "tv3";
	public static final String KEY_TVATTACK1 = "tvattack1";
	public static final String KEY_TVATTACK2 = "tvattack2";
	public static final String KEY_TVATTACK3 = "tvattack3";
	public static final String KEY_PI1 = "pi1";
	public static final String KEY_PI2 = "pi2";
	public static final String KEY_PI3 = "pi3";
	
	public static final String KEY_DHOSP1 = "dhosp1";
	public static final String KEY_DHOSP2 = "dhosp2";
	public static final String KEY_DHOSP3 = "dhosp3";
	public static final String KEY_DSCHOOL1= "dschool1";
	public static final String KEY_DSCHOOL2 = "dschoo2";
	public static final String KEY_DSCHOOL3 = "dschool3";
	public static final String KEY_DSHELTER1 = "dshelter1";
	public static final String KEY_DSHELTER2 = "dshelter2";
	public static final String KEY_DSHELTER3 = "dshelter3";
	public static final String KEY_PHOTO1 = "photo1";
	public static final String KEY_PHOTO2 = "photo2";
	public static final String KEY_PHOTO3 = "photo3";
	public static final String KEY_FUNDRAISER1 = "fundraiser1";
	public static final String KEY_FUNDRAISER2 = "fundraiser2";
	public static final String KEY_FUNDRAISER3 = "fundraiser3";
	public static final String KEY_COMMUNITY = "community";
	public static final String KEY_TOWNHALL = "townhall";
	public static final String KEY_RELIGIOUS = "religious";
	public static final String KEY_DEBATE1 = "debate1";
	public static final String KEY_DEBATE2 = "debate2";
	public static final String KEY_DEBATE3 = "debate3";
	public static final String KEY_BLOOD = "blood";
	
	public static final String KEY_VSCHOOL = "vschool";
	public static final String KEY_VRELIGIOUS = "vreligious";
	public static final String KEY_VSHELTER = "vshelter";
	public static final String KEY_VHOSPITAL = "vhospital";
	public static final String KEY_SSCHOOL = "sschool";
	public static final String KEY_SCOLLEGE = "scollege";
	public static final String KEY_SUNIVERSITY = "suniversity";
	public static final String KEY_SBUSINESS = "sbusiness";
	public static final String KEY_SFACTORY = "sfactory";
	public static final String KEY_STEACHERS = "steachers";
	public static final String KEY_LOBBY2 = "lobby2";
	public static final String KEY_LOBBY3 = "lobby3";
	public static final String KEY_DIRT1 = "dirt1";
	public static final String KEY_DIRT2 = "dirt2";
	public static final String KEY_DIRT3 = "dirt3";
	public static final String KEY_SUPERPAC = "superpac";
	public static final String KEY_WEALTHY1 = "wealthy1";
	public static final String KEY_WEALTHY2 = "wealthy2";
	public static final String KEY_WEALTHY3 = "wealthy3";
	public static final String KEY_WEALTHYD1 = "wealthyd1";
	public static final String KEY_WEALTHYD2 = "wearlthyd2";
	public static final String KEY_WEALTHYD3 = "wealthyd3";
	public static final String KEY_NRA1 = "nra1";
	public static final String KEY_NRA2 = "nra2";
	public static final String KEY_NRA3 = "nra3";
	public static final String KEY_TEACHERSUNION1 = "teachersunion1";
	public static final String KEY_TEACHERSUNION2 = "teachersunion2";
	public static final String KEY_TEACHERSUNION3 = "teachersunion3";
	public static final String KEY_WORKERSUNION1 = "workersunion1";
	public static final String KEY_WORKERSUNION2 = "workersunion2";
	public static final String KEY_WORKERSUNION3 = "workersunion3";
	public static final String KEY_OPPONENT1 = "opponent1";
	public static final String KEY_OPPONENT2 = "opponent2";
	public static final String KEY_OPPONENT3 = "opponent3";

	public static final String KEY_CAUGHT = "caught";
	public static final String KEY_KID = "kid";
	public static final String KEY_FAMILY = "family";
	
	/**
	 * Set only by getRowId; createEntry's parameter of the same name shadows it, so the id to
	 * insert is always passed in explicitly.
	 */
	int rowId;
	/**
	 * 84 names: index 0 is _id and indexes 1 to 83 are the data columns, in exactly the order
	 * onCreate declares them, which is what lets an int index stand for a column.
	 */
	public String[] keys = {"_id", "suit", "computer", "publicist", "pr2", "pr3", 
			"phone", "shq", "posters", "news1", "news2", "news3", "newsattack1", 
			"newsattack2", "newsattack3", "campaignmgr", "tv1", "tv2", "tv3", "tvattack1",
			"tvattack2", "tvattack3", "pi1", "pi2", "pi3", "dhosp1", "dhosp2", 
			"dhosp3", "dschool1", "dschoo2", "dschool3", "dshelter1", "dshelter2", 
			"dshelter3", "photo1", "photo2", "photo3", "fundraiser1", "fundraiser2", "fundraiser3", 
			"community", "townhall", "religious", "debate1", "debate2", "debate3", "blood", 
			"vschool", "vreligious", "vshelter", "vhospital", "sschool", "scollege", "suniversity",
			"sbusiness", "sfactory", "steachers", "lobby2", "lobby3", "dirt1", "dirt2", "dirt3",
			"superpac", "wealthy1", "wealthy2", "wealthy3", "wealthyd1", "wearlthyd2", "wealthyd3", 
			"nra1", "nra2", "nra3", "teachersunion1", "teachersunion2", "teachersunion3", "workersunion1",
			"workersunion2", "workersunion3", "opponent1", "opponent2", "opponent3", "caught", "kid", "family"};
	
	/**
	 * A second helper object with its own connection to Characterdb, opened and closed inside
	 * getRowId only.
	 */
	UpdateCharacter charId;
	
	public UpdateItems(Context c) {
		ourContext = c;
		charId = new UpdateCharacter(c);
	}
	
	public UpdateItems open() throws SQLException {
		ourHelper = new DbHelper(ourContext);
		ourDatabase = ourHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		ourHelper.close();
	}
	
	/**
	 * Opens the character database, reads the _id of the last row the cursor reaches and closes it
	 * again, so it works whether or not this object's own open() has run; with no characters
	 * stored rowId becomes -1.
	 */
	public void getRowId() {
		charId.open();
		rowId = charId.getLastId();
		charId.close();
	}

	/**
	 * Inserts a row whose _id is the given value and whose 83 other columns all hold "N"; for
	 * example createEntry(3) creates row 3 with every flag "N". If a row with that _id already
	 * exists, the primary key conflict makes insert return -1 and nothing is added.
	 */
	public long createEntry(int rowId) {
		ContentValues cv = new ContentValues();
		cv.put(KEY_ROWID, rowId);
		// Starts at 1 so the loop does not overwrite the _id put above.
		for (int i = 1; i < keys.length; i++) {
			cv.put(keys[i], "N");
		}
		
		return ourDatabase.insert(DATABASE_TABLE, null, cv);
	}
	
	/**
	 * A null projection returns every column in table order, so index follows the same numbering
	 * as keys; index 0 returns the _id as text. The whole row is fetched even though one column is
	 * read.
	 */
	public String getValue(long l, int index) throws SQLException {
		Cursor c = ourDatabase.query(DATABASE_TABLE, null, KEY_ROWID + "=" + l,
				null, null, null, null);
		
		if (c != null) {
			c.moveToFirst();
			String value = c.getString(index);
			c.close();
			return value;
		}
		
		return null;
	}
	
	/**
	 * Joins the column name and its value, for example index 1 on a fresh row gives "suit : N".
	 */
	public String getKeyValue(long l, int index) throws SQLException {
		Cursor c = ourDatabase.query(DATABASE_TABLE, null, KEY_ROWID + "=" + l,
				null, null, null, null);
		
		if (c != null) {
			c.moveToFirst();
			String value = c.getColumnName(index) + " : " + c.getString(index);
			c.close();
			return value;
		}
		
		return null;
	}
	
	/**
	 * Writes value into the column keys[index]; index 0 would change the row's own _id, and an
	 * index outside 0 to 83 throws ArrayIndexOutOfBoundsException before the database is touched.
	 * Any string can be stored, while createEntry uses "N" as the starting value.
	 */
	public void updateValue(long rowId, int index, String value) throws SQLException {
		ContentValues cvi = new ContentValues();
		cvi.put(keys[index], value);
		ourDatabase.update(DATABASE_TABLE, cvi, KEY_ROWID + "=" + rowId, null);
	}
	
	/**
	 * Removes item rows with ids 1 up to rowId - 1 and keeps rowId; for example rowId 3 deletes
	 * rows 1 and 2.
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
				// _id is a plain INTEGER PRIMARY KEY with no AUTOINCREMENT, and createEntry always
				// supplies it; every other column is nullable TEXT.
				db.execSQL("CREATE TABLE " + DATABASE_TABLE + " ("
						+ KEY_ROWID + " INTEGER PRIMARY KEY, "
						+ KEY_SUIT + " TEXT, "
						+ KEY_COMPUTER + " TEXT, "
						+ KEY_PUBLICIST + " TEXT, "
						+ KEY_PR2 + " TEXT, "
						+ KEY_PR3 + " TEXT, "
						+ KEY_PHONE + " TEXT, "
						+ KEY_SHQ + " TEXT, "
						+ KEY_POSTERS + " TEXT, "
						+ KEY_NEWS1 + " TEXT, "
						+ KEY_NEWS2 + " TEXT, "
						+ KEY_NEWS3 + " TEXT, "
						+ KEY_NEWSATTACK1 + " TEXT, "
						+ KEY_NEWSATTACK2 + " TEXT, "
						+ KEY_NEWSATTACK3 + " TEXT, "
						+ KEY_CAMPAIGNMGR + " TEXT, "
						+ KEY_TV1 + " TEXT, "
						+ KEY_TV2 + " TEXT, "
						+ KEY_TV3 + " TEXT, "
						+ KEY_TVATTACK1 + " TEXT, "
						+ KEY_TVATTACK2 + " TEXT, "
						+ KEY_TVATTACK3 + " TEXT, "
						+ KEY_PI1 + " TEXT, "
						+ KEY_PI2 + " TEXT, "
						+ KEY_PI3 + " TEXT, "
						+ KEY_DHOSP1 + " TEXT, "
						+ KEY_DHOSP2 + " TEXT, "
						+ KEY_DHOSP3 + " TEXT, "
						+ KEY_DSCHOOL1 + " TEXT, "
						+ KEY_DSCHOOL2 + " TEXT, "
						+ KEY_DSCHOOL3 + " TEXT, "
						+ KEY_DSHELTER1 + " TEXT, "
						+ KEY_DSHELTER2 + " TEXT, "
						+ KEY_DSHELTER3 + " TEXT, "
						+ KEY_PHOTO1 + " TEXT, "
						+ KEY_PHOTO2 + " TEXT, "
						+ KEY_PHOTO3 + " TEXT, "
						+ KEY_FUNDRAISER1 + " TEXT, "
						+ KEY_FUNDRAISER2 + " TEXT, "
						+ KEY_FUNDRAISER3 + " TEXT, "
						+ KEY_COMMUNITY + " TEXT, "
						+ KEY_TOWNHALL + " TEXT, "
						+ KEY_RELIGIOUS + " TEXT, "
						+ KEY_DEBATE1 + " TEXT, "
						+ KEY_DEBATE2 + " TEXT, "
						+ KEY_DEBATE3 + " TEXT, "
						+ KEY_BLOOD + " TEXT, "
						+ KEY_VSCHOOL + " TEXT, "
						+ KEY_VRELIGIOUS + " TEXT, "
						+ KEY_VSHELTER + " TEXT, "
						+ KEY_VHOSPITAL + " TEXT, "
						+ KEY_SSCHOOL + " TEXT, "
						+ KEY_SCOLLEGE + " TEXT, "
						+ KEY_SUNIVERSITY + " TEXT, "
						+ KEY_SBUSINESS + " TEXT, "
						+ KEY_SFACTORY + " TEXT, "
						+ KEY_STEACHERS + " TEXT, "
						+ KEY_LOBBY2 + " TEXT, "
						+ KEY_LOBBY3 + " TEXT, "
						+ KEY_DIRT1 + " TEXT, "
						+ KEY_DIRT2 + " TEXT, "
						+ KEY_DIRT3 + " TEXT, "
						+ KEY_SUPERPAC + " TEXT, "
						+ KEY_WEALTHY1 + " TEXT, "
						+ KEY_WEALTHY2 + " TEXT, "
						+ KEY_WEALTHY3 + " TEXT, "
						+ KEY_WEALTHYD1 + " TEXT, "
						+ KEY_WEALTHYD2 + " TEXT, "
						+ KEY_WEALTHYD3 + " TEXT, "
						+ KEY_NRA1 + " TEXT, "
						+ KEY_NRA2 + " TEXT, "
						+ KEY_NRA3 + " TEXT, "
						+ KEY_TEACHERSUNION1 + " TEXT, "
						+ KEY_TEACHERSUNION2 + " TEXT, "
						+ KEY_TEACHERSUNION3 + " TEXT, "
						+ KEY_WORKERSUNION1 + " TEXT, "
						+ KEY_WORKERSUNION2 + " TEXT, "
						+ KEY_WORKERSUNION3 + " TEXT, "
						+ KEY_OPPONENT1 + " TEXT, "
						+ KEY_OPPONENT2 + " TEXT, "
						+ KEY_OPPONENT3 + " TEXT, "
						+ KEY_CAUGHT + " TEXT, "
						+ KEY_KID + " TEXT, "
						+ KEY_FAMILY + " TEXT);"
						);
			}
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				// Any version change that reaches onUpgrade discards all stored items and
				// recreates the table with no rows.
				db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
				onCreate(db);
			}
		}

}
