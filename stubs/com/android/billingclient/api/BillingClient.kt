package com.android.billingclient.api

import android.app.Activity
import android.content.Context

/**
 * Stand-in for the Play billing client. The Play billing service is not here, so nothing can be
 * bought: the purchase flow answers BILLING_UNAVAILABLE and the purchase lists are empty. Only a
 * test may put a purchase in them, with recordPurchaseForTest.
 */
class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_ALREADY_OWNED = 7
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build() = BillingClient(listener)
    }

    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun queryPurchases(skuType: String): Purchase.PurchasesResult =
        Purchase.PurchasesResult(BillingResult(BillingResponseCode.OK), purchases.toMutableList())

    fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) {
        listener.onPurchaseHistoryResponse(
            BillingResult(BillingResponseCode.OK),
            purchases.map { PurchaseHistoryRecord(it.sku, it.purchaseToken) }.toMutableList()
        )
    }

    /** Launches the purchase flow; without the billing service only an owned item is reported. */
    fun b(activity: Activity, params: BillingFlowParams): BillingResult {
        val owned = purchases.any { it.sku == params.skuDetails.sku }
        val result = BillingResult(
            if (owned) BillingResponseCode.ITEM_ALREADY_OWNED else BillingResponseCode.BILLING_UNAVAILABLE
        )
        listener?.onPurchasesUpdated(result, null)
        return result
    }

    companion object {
        internal val purchases = mutableListOf<Purchase>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** Only tests call this: records a completed purchase of sku, as the store would. */
        @JvmStatic
        fun recordPurchaseForTest(sku: String) {
            purchases.add(Purchase(sku, "test-order-$sku", "test-token-$sku"))
        }

        /** Only tests call this: forgets every purchase recorded with recordPurchaseForTest. */
        @JvmStatic
        fun clearPurchasesForTest() = purchases.clear()
    }
}

class BillingResult(val responseCode: Int)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(billingResult: BillingResult, list: MutableList<PurchaseHistoryRecord>?)
}
