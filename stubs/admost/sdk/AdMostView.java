package admost.sdk;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import admost.sdk.listener.AdMostViewListener;

/**
 * Stand-in for the AdMost ads SDK's banner view: load inflates the binder's layout and hands it to
 * the listener as the ad.
 */
public class AdMostView {
    private final Activity activity;
    private final AdMostViewListener listener;
    private final AdMostViewBinder binder;
    private View view;

    public AdMostView(Activity activity, String zoneId, AdMostViewListener listener, AdMostViewBinder binder) {
        this.activity = activity;
        this.listener = listener;
        this.binder = binder;
    }

    public void load(String tag) {
        view = LayoutInflater.from(activity).inflate(binder.layoutId, null);
        listener.onReady(tag, 0, view);
    }

    public void destroy() {
        view = null;
    }
}
