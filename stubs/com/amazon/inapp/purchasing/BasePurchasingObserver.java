/*
 * Stand-in for Amazon's in-app purchasing v1 (see PurchasingManager): the observer that the app extends.
 */
package com.amazon.inapp.purchasing;

import android.content.Context;

public abstract class BasePurchasingObserver {

	public BasePurchasingObserver(Context context) {
	}

	public void onItemDataResponse(ItemDataResponse itemDataResponse) {
	}

	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
	}
}
