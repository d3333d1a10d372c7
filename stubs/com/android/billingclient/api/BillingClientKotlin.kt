package com.android.billingclient.api

/**
 * Stand-in for the Play billing client's coroutine extensions: the store's listing of the asked
 * products, and acknowledging a purchase.
 */

/** Price the store lists for every product of this app. */
private const val LISTED_PRICE = "€2.99"

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(
        BillingResult(BillingClient.BillingResponseCode.OK),
        params.skusList.map { SkuDetails(it, LISTED_PRICE) }
    )

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    BillingClient.purchases.filter { it.purchaseToken == params.purchaseToken }
        .forEach { it.isAcknowledged = true }
    return BillingResult(BillingClient.BillingResponseCode.OK)
}
