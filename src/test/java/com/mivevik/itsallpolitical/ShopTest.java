/*
 * Tests Shop's suit purchase. With enough money it charges, changes days and votes, sets item flag
 * 1 and disables the checked button. With too little it changes nothing, and its dialog's button
 * leads to BuyCoins.
 */
package com.mivevik.itsallpolitical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Test
	public void buyingTheSuitChargesAndChecksIt() {
		int rowId = SavedGame.save(1, 150, 20, 1000, 0);
		Shop shop = Robolectric.setupActivity(Shop.class);
		View suit = shop.findViewById(R.id.buySuit);
		suit.performClick();

		// 150 dollars minus the suit leaves 50, one day is spent, and votes go from 1000 to 2500.
		assertEquals("1 50 19 2500 0", SavedGame.stats(rowId));
		assertEquals("Y", SavedGame.flag(rowId, 1));
		assertEquals(R.drawable.check, shadowOf(suit.getBackground()).getCreatedFromResId());
		assertFalse(suit.isClickable());
	}

	@Test
	public void tooLittleMoneyOffersPolitibucks() {
		int rowId = SavedGame.save(1, 99, 20, 1000, 0);
		Shop shop = Robolectric.setupActivity(Shop.class);
		shop.findViewById(R.id.buySuit).performClick();

		assertEquals("1 99 20 1000 0", SavedGame.stats(rowId));
		assertEquals("N", SavedGame.flag(rowId, 1));
		// The dialog reuses the goHQ id, but its button shows the buycoins drawable and opens
		// BuyCoins.
		View button = ShadowDialog.getLatestDialog().findViewById(R.id.goHQ);
		assertEquals(R.drawable.buycoins, shadowOf(button.getBackground()).getCreatedFromResId());
		button.performClick();
		assertEquals(BuyCoins.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
	}
}
