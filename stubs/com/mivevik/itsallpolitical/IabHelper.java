// Plain stand-in for Google Play's in-app billing helper (billing, not rebuilt): no store is reached,
// so every purchase finishes unpaid; only a test's own call to answerPaid() makes it answer paid.
package com.mivevik.itsallpolitical;

public class IabHelper {

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(boolean paid, String sku);
	}

	private boolean paid;

	// Tests only
	void answerPaid() {
		paid = true;
	}

	public void launchPurchaseFlow(String sku, OnIabPurchaseFinishedListener listener) {
		listener.onIabPurchaseFinished(paid, sku);
	}

	public void dispose() {
	}
}
