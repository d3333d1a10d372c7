package com.android.billingclient.api

/**
 * Stand-in for the Play billing client's purchase records: a completed purchase and its history
 * entry.
 */
class Purchase(val sku: String, val orderId: String, val purchaseToken: String) {
    val skus = arrayListOf(sku)
    val purchaseState = PurchaseState.PURCHASED
    var isAcknowledged = false
        internal set

    object PurchaseState {
        const val PURCHASED = 1
    }

    class PurchasesResult(val billingResult: BillingResult, val purchasesList: MutableList<Purchase>?)
}

class PurchaseHistoryRecord(val sku: String, val purchaseToken: String) {
    val skus = arrayListOf(sku)
}
