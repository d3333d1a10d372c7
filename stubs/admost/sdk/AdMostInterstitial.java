package admost.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import admost.sdk.listener.AdMostAdListener;

/**
 * Stand-in for the AdMost ads SDK's interstitial: refreshAd loads it at once; show reports it shown
 * and then dismissed, and notes the tag in shownTags.
 */
public class AdMostInterstitial {
    /** Tag of every interstitial shown in this process, oldest first. */
    public static final List<String> shownTags = new ArrayList<>();

    private final String zoneId;
    private final AdMostAdListener listener;
    private boolean loaded;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void refreshAd(boolean autoShow) {
        loaded = true;
        listener.onReady(zoneId, 0);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(String tag) {
        if (!loaded) {
            return;
        }
        // An interstitial is shown once; the next show needs another refreshAd.
        loaded = false;
        shownTags.add(tag);
        listener.onShown(tag);
        listener.onDismiss(tag);
    }
}
