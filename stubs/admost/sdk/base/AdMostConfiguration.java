package admost.sdk.base;

import android.app.Activity;

/**
 * Stand-in for the AdMost ads SDK's configuration: the activity and app id given to AdMost.init.
 */
public class AdMostConfiguration {
    public final Activity activity;
    public final String appId;

    private AdMostConfiguration(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
    }

    public static class Builder {
        private final Activity activity;
        private final String appId;

        public Builder(Activity activity, String appId) {
            this.activity = activity;
            this.appId = appId;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(activity, appId);
        }
    }
}
