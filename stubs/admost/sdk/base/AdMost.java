package admost.sdk.base;

import admost.sdk.listener.AdMostInitListener;

/**
 * Stand-in for the AdMost ads SDK's entry point: init completes at once (there is no ad network
 * here) and purchase tracking goes nowhere.
 */
public class AdMost {
    private static final AdMost instance = new AdMost();
    private boolean initCompleted;

    public static AdMost getInstance() {
        return instance;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        initCompleted = true;
        listener.onInitCompleted();
    }

    public boolean isInitCompleted() {
        return initCompleted;
    }

    public void trackPurchase(String transactionId, String productId, String signature) {
    }
}
