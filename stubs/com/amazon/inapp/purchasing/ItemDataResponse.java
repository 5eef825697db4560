/*
 * Stand-in for Amazon's in-app purchasing v1 (see PurchasingManager): no item data is ever sent.
 */
package com.amazon.inapp.purchasing;

public class ItemDataResponse {
}
