/*
 * Collects an ad layout id and the view ids of its parts; each Builder setter writes straight into
 * one binder, which build returns.
 */
package admost.sdk;

/**
 * Stand-in for the AdMost ads SDK's native-ad binder: the layout an AdMostView inflates and the
 * ids of its parts.
 */
public class AdMostViewBinder {
    public final int layoutId;
    public int iconImageId, titleId, callToActionId, textId, attributionId, mainImageId, backImageId,
            privacyIconId;
    public boolean isRoundedMode, isFixed;

    private AdMostViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final AdMostViewBinder binder;

        public Builder(int layoutId) {
            binder = new AdMostViewBinder(layoutId);
        }

        public Builder iconImageId(int id) {
            binder.iconImageId = id;
            return this;
        }

        public Builder titleId(int id) {
            binder.titleId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            binder.callToActionId = id;
            return this;
        }

        public Builder textId(int id) {
            binder.textId = id;
            return this;
        }

        public Builder attributionId(int id) {
            binder.attributionId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            binder.mainImageId = id;
            return this;
        }

        public Builder backImageId(int id) {
            binder.backImageId = id;
            return this;
        }

        public Builder privacyIconId(int id) {
            binder.privacyIconId = id;
            return this;
        }

        public Builder isRoundedMode(boolean rounded) {
            binder.isRoundedMode = rounded;
            return this;
        }

        public Builder isFixed(boolean fixed) {
            binder.isFixed = fixed;
            return this;
        }

        public AdMostViewBinder build() {
            return binder;
        }
    }
}
