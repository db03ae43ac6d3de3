/*
 * Lets the player buy packs of politibucks. onCreate wires three image buttons to onClick, which
 * passes the matching product id to the billing helper's purchase flow. The helper reports back
 * through onIabPurchaseFinished, which either toasts that nothing was bought or adds the pack to
 * the money of the row that getLastId returns. The helper is disposed and dropped in onDestroy.
 */
package com.mivevik.itsallpolitical;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.Toast;

/**
 * Buys politibucks through in-app billing. A purchase that completes adds its amount to the newest
 * character's money; one that doesn't changes nothing.
 */
public class BuyCoins extends Activity implements OnClickListener, IabHelper.OnIabPurchaseFinishedListener {

	ImageButton buy1000, buy3000, buy5000;
	IabHelper mHelper;
	UpdateCharacter coinChar;
	/**
	 * Product ids sent to the helper; onIabPurchaseFinished compares the returned id against them
	 * to pick the pack size.
	 */
	String SKU_BUY1000, SKU_BUY3000, SKU_BUY5000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_coins);

		SKU_BUY1000 = "android.test.purchased";		//In-app billing product ids, as in Shop
		SKU_BUY3000 = "buy3000";
		SKU_BUY5000 = "buy5000";

		mHelper = new IabHelper();
		coinChar = new UpdateCharacter(this);

		buy1000 = (ImageButton) findViewById(R.id.buy1000);
		buy3000 = (ImageButton) findViewById(R.id.buy3000);
		buy5000 = (ImageButton) findViewById(R.id.buy5000);
		buy1000.setOnClickListener(this);
		buy3000.setOnClickListener(this);
		buy5000.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mHelper != null) mHelper.dispose();
		// Clearing the field after dispose means a repeated onDestroy skips the dispose call.
		mHelper = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buy1000:
			mHelper.launchPurchaseFlow(SKU_BUY1000, this);
			break;
		case R.id.buy3000:
			mHelper.launchPurchaseFlow(SKU_BUY3000, this);
			break;
		case R.id.buy5000:
			mHelper.launchPurchaseFlow(SKU_BUY5000, this);
			break;
		}
	}

	@Override
	public void onIabPurchaseFinished(boolean paid, String sku) {
		if (!paid) {
			Toast.makeText(getApplicationContext(), "Nothing was bought", Toast.LENGTH_LONG).show();
			return;
		}
		// Maps the returned id to a pack size, so "buy3000" credits 3000. Any id other than the
		// first two credits 5000.
		int coins = sku.equals(SKU_BUY1000) ? 1000 : sku.equals(SKU_BUY3000) ? 3000 : 5000;
		// The store must be open for the read and the update, and closed after. Money comes back
		// as text, so a stored "50" plus a 3000 pack is written as 3050.
		coinChar.open();
		int rowId = coinChar.getLastId();
		int money = Integer.parseInt(coinChar.getMoney(rowId));
		coinChar.updateMoney(rowId, money + coins);
		coinChar.close();
		Toast.makeText(getApplicationContext(), "You bought $" + coins + " politibucks!", Toast.LENGTH_LONG).show();
	}
}
