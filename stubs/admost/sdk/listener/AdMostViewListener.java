package admost.sdk.listener;

import android.view.View;

/**
 * Stand-in for the AdMost ads SDK's banner listener: told when an AdMostView has its ad view.
 */
public interface AdMostViewListener {
    void onReady(String network, int ecpm, View adView);

    void onFail(int errorCode);

    void onClick(String network);
}
