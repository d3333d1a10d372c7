package admost.sdk.listener;

/**
 * Stand-in for the AdMost ads SDK's interstitial listener: told when an AdMostInterstitial loads,
 * shows and is dismissed.
 */
public interface AdMostAdListener {
    void onReady(String network, int ecpm);

    void onFail(int errorCode);

    void onDismiss(String message);

    void onComplete(String network);

    void onClicked(String network);

    void onShown(String network);

    void onStatusChanged(int status);
}
