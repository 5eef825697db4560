/*
 * Stand-in for Amazon's in-app purchasing v1, which no registry serves: only the members Startscreen calls.
 * There is no Amazon store here, so no purchase is ever made: every request is answered FAILED.
 */
package com.amazon.inapp.purchasing;

public final class PurchasingManager {

	static BasePurchasingObserver observer;

	public static void registerObserver(BasePurchasingObserver purchasingObserver) {
		observer = purchasingObserver;
	}

	public static void initiatePurchaseRequest(String sku) {
		if (observer != null) {
			observer.onPurchaseResponse(new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.FAILED));
		}
	}
}
