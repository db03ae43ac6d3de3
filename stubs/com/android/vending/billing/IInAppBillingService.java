// Plain stand-in for Google Play's in-app billing service interface (billing, not rebuilt): Shop only declares it.
package com.android.vending.billing;

public interface IInAppBillingService {
}
