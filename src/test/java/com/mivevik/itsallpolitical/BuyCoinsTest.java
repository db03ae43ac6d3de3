/*
 * Robolectric tests for BuyCoins. One test reaches it through Shop's cart menu item and checks
 * that an unpaid purchase only toasts. The other makes the helper answer paid and checks that the
 * pack is credited.
 */
package com.mivevik.itsallpolitical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyCoinsTest {

	@Test
	public void cartOpensBuyCoinsWhereNothingIsBought() {
		int rowId = SavedGame.save(1, 50, 20, 0, 0);
		Shop shop = Robolectric.setupActivity(Shop.class);
		shadowOf(shop).clickMenuItem(R.id.action_cart);
		// Builds BuyCoins from the intent Shop started, so it opens as the cart opened it.
		BuyCoins coins = Robolectric.buildActivity(BuyCoins.class, shadowOf(shop).getNextStartedActivity()).setup().get();

		coins.findViewById(R.id.buy1000).performClick();
		assertEquals("Nothing was bought", ShadowToast.getTextOfLatestToast());
		assertEquals("1 50 20 0 0", SavedGame.stats(rowId));
	}

	@Test
	public void paidPurchaseAddsItsPolitibucks() {
		int rowId = SavedGame.save(1, 50, 20, 0, 0);
		BuyCoins coins = Robolectric.setupActivity(BuyCoins.class);
		// Without this call every purchase is reported unpaid, so it has to come before the click.
		coins.mHelper.answerPaid();

		coins.findViewById(R.id.buy3000).performClick();
		// The 50 saved plus the 3000 pack gives 3050; the other stats stay as saved.
		assertEquals("1 3050 20 0 0", SavedGame.stats(rowId));
	}
}
