/*
 * Wraps Google Play Billing for the single in-app product "premium_account" inside a view model.
 * On construction it connects the billing client, and it reconnects whenever the service drops.
 * Once connected, it loads the product's details and publishes the price through premiumPrice.
 * setPremiumBilling builds flow params from those details and toggles billingFlowEvent so an
 * observer can launch the purchase. Results return through onPurchasesUpdated, which re-reads
 * owned purchases, acknowledges unacknowledged ones, reports them to AdMost and stores the premium
 * flag. queryPurchaseHistory restores the flag from past purchases.
 */
package com.sytavex.assistivetouch.billing

import admost.sdk.base.AdMost
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeveloperViewModel(val mContext: Application) : AndroidViewModel(mContext), PurchasesUpdatedListener {
    /**
     * Set only after a successful connection and SKU query; until then setPremiumBilling does
     * nothing.
     */
    private var skuDetailsResult: SkuDetailsResult? = null
    val message = MutableLiveData<String>()
    val premiumPrice = MutableLiveData<String>()

    val billingFlowEvent = MutableLiveData<Boolean>()
    var flowParams: BillingFlowParams? = null
        private set
    var billingClient: BillingClient? = null
        private set
    private lateinit var sharedPreferenceController : SharedPreferenceController

    init {
        setUpBillingClient()
        sharedPreferenceController = SharedPreferenceController(mContext)
    }

    // Flips the value so that every request produces a new event for observers
    private fun launchBillingFLowEvent() {
        // Starting from null the value runs true, false, true, and so on, so consecutive requests
        // never post an equal value.
        billingFlowEvent.value = if (billingFlowEvent.value == null) true else !billingFlowEvent.value!!
    }

    private fun setUpBillingClient() {
        billingClient = BillingClient.newBuilder(mContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==
                    BillingClient.BillingResponseCode.OK
                ) {
                    Log.e("debuglog", "Billing service connected!")
                    // querySkuDetails is a suspend function that writes LiveData, so it runs in
                    // viewModelScope rather than directly in the billing callback.
                    viewModelScope.launch {
                        querySkuDetails(billingClient!!)
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e("debuglog", "Billing service has disconnected, reconnecting...")
                // Passing this re-registers the same listener, so each disconnect triggers another
                // attempt, with no limit or delay.
                billingClient?.startConnection(this)
            }
        })
    }

    /**
     * Reads the client's cached in-app purchases and hands each one to handlePurchase; a null
     * client or a null list does nothing.
     */
    internal fun getPurchased() {
        viewModelScope.launch {
            billingClient?.let { client ->
                client.queryPurchases(BillingClient.SkuType.INAPP)?.purchasesList?.let {
                    for (purchase in it) {
                        billingClient?.let {
                            handlePurchase(purchase, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * If the details list is empty, the price becomes an empty string. If the list is null,
     * premiumPrice keeps its previous value.
     */
    internal suspend fun querySkuDetails(client : BillingClient) {
        val skuType = SkuDetailsParams.newBuilder()
        skuType.setSkusList(listOf("premium_account"))
        skuType.setType(BillingClient.SkuType.INAPP)
        skuDetailsResult = client.querySkuDetails(skuType.build())
        skuDetailsResult?.let { skdResult ->
            skdResult.skuDetailsList?.let { list ->
                premiumPrice.value =
                    if (list.isNotEmpty()) list[0].price
                    else ""
            }
        }
    }

    /**
     * OK and ITEM_ALREADY_OWNED both re-read owned purchases instead of using the purchases
     * argument. USER_CANCELED posts a message, and any other code is ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        viewModelScope.launch {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    getPurchased()
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    message.value = mContext.resources.getString(R.string.billing_canceled)
                }
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    getPurchased()
                }
            }
        }

    }

    /**
     * Only PURCHASED counts, so a pending purchase changes nothing here. The success message and
     * AdMost report occur on every call, including for already acknowledged purchases.
     * Acknowledgement runs on the IO dispatcher, and the premium flag is set either way.
     */
    private suspend fun handlePurchase(purchase: Purchase, client : BillingClient) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

            message.value = mContext.resources.getString(R.string.billing_success)
            sendToADMost(purchase, null)
            if (!purchase.isAcknowledged) {

                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)

                withContext(Dispatchers.IO){
                    client.acknowledgePurchase(
                        acknowledgePurchaseParams.build()
                    )
                }
            }

            sharedPreferenceController.setPremiumBilling(true)
        }
    }

    fun queryPurchaseHistory() {
        // Collects only the first SKU of each history record. A failed or null result leaves it
        // empty, so neither the flag nor the message changes.
        val purchasesList = mutableListOf<String>()
        billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP)
        { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                for (purchase in list) {
                    purchasesList.add(purchase.skus[0])
                    // Every history record is reported, not only the premium product.
                    sendToADMost(null, purchase)

                }
            }
            if (purchasesList.contains("premium_account")) {
                sharedPreferenceController.setPremiumBilling(true)
                message.value = mContext.resources.getString(R.string.restore_success)
            }
        }
    }

    /**
     * A live Purchase takes precedence over a history record. For history records, the purchase
     * token is sent as the transaction ID. If both arguments are null, nothing is tracked.
     */
    fun sendToADMost(purchase: Purchase?, purchaseHistoryRecord: PurchaseHistoryRecord?) {
        val transactionId: String?
        val productId: String?
        if (purchase != null) {
            productId = purchase.sku
            transactionId = purchase.orderId
        } else if (purchaseHistoryRecord != null) {
            productId = purchaseHistoryRecord?.sku
            transactionId = purchaseHistoryRecord?.purchaseToken
        } else
            return
        AdMost.getInstance().trackPurchase(transactionId, productId, null);
    }

    fun setPremiumBilling() {
        skuDetailsResult?.let { skdResult ->
            flowParams = skdResult.skuDetailsList?.getOrNull(0)?.let {
                val builder = BillingFlowParams.newBuilder()
                builder.setSkuDetails(it)
                builder.build()
            }
            launchBillingFLowEvent()
        }

    }
}
