/*
 * Loads and shows ads through the AdMost SDK from one shared instance, starting the SDK on demand.
 * loadMRECT and loadInterstitial each check whether SDK init has completed; if it has not, they
 * call initAdmost, whose success callback runs loadMRECT. So a banner request made before init is
 * carried out once init ends, while an interstitial request made then is not. A ready banner view
 * is stored in bannerAdView and announced through onBannerAdLoadedCallback, so that callback
 * should be set before loading. Interstitial shown and dismissed events are passed on to
 * interstitialAdListener.
 */
package com.sytavex.assistivetouch.ads;

import admost.sdk.AdMostInterstitial;
import admost.sdk.AdMostManager;
import admost.sdk.AdMostView;
import admost.sdk.AdMostViewBinder;
import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostAdListener;
import admost.sdk.listener.AdMostInitListener;
import admost.sdk.listener.AdMostViewListener;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sytavex.assistivetouch.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdmostAdManager {
    public String appID = "YOUR_ADMOST_APP_ID";
    public String bannerZoneID = "YOUR_ADMOST_BANNER_ZONE_ID";
    public String interstitialZoneID = "YOUR_ADMOST_INTERSTITIAL_ZONE_ID";
    public AdMostConfiguration.Builder configuration;
    /**
     * Created eagerly when the class loads, and getInstance always returns this same object, so
     * every public field below is shared by all callers.
     */
    private static AdmostAdManager instance = new AdmostAdManager();
    public Activity mActivity;
    public AdMostView adMostBannerView;
    public AdMostInterstitial adMostInterstitial;
    public String bannerTAG = "";
    public OnBannerAdLoadedCallback onBannerAdLoadedCallback;
    /**
     * Set from onReady and read by getBannerView and isBannerAdFilled. Nothing here resets it to
     * null, so once one banner has loaded, these keep reporting that view even if a later load
     * fails.
     */
    public View bannerAdView;

    public static AdmostAdManager getInstance() {
        return instance;
    }

    public void setOnBannerAdLoadedCallback(OnBannerAdLoadedCallback callback) {
        this.onBannerAdLoadedCallback = callback;
    }

    public void setTag(String tag) {
        this.bannerTAG = tag;
    }

    public View getBannerView() {
        return bannerAdView;
    }

    /**
     * The binder maps the native ad's icon, headline, call-to-action, body, attribution, image,
     * back and privacy views onto ids in custom_layout_native_50, drawn in rounded mode.
     */
    public void loadMRECT(Activity activity) {
        AdMostViewBinder binder = new AdMostViewBinder.Builder(R.layout.custom_layout_native_50)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                                .attributionId(R.id.ad_attribution)
                .mainImageId(R.id.ad_image)
                .backImageId(R.id.ad_back)
                .privacyIconId(R.id.ad_privacy_icon)
                .isRoundedMode(true)
                .build();

        // Before init completes, the load is deferred: initAdmost starts the SDK, and its
        // completion callback calls this method again, which then takes the else branch.
        if (!AdMost.getInstance().isInitCompleted()) {
            initAdmost(activity);
        } else {
            // Destroys the earlier banner view before replacing it, so only the newest AdMostView
            // stays in use.
            if (adMostBannerView != null) {
                adMostBannerView.destroy();
            }
            AdMostManager.getInstance();
            adMostBannerView = new AdMostView(activity, bannerZoneID, new AdMostViewListener() {
                @Override
                public void onClick(String placementName) {
                }

                @Override
                public void onReady(String placementName, int adProviderId, View view) {
                    // A view handed back may still sit in a container from an earlier show.
                    // Clearing that parent's children detaches it, so the caller can add it
                    // elsewhere without addView rejecting a child that already has a parent. This
                    // empties the whole parent, not only this view.
                    if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeAllViews();
                    }
                    // The view is stored before the callback runs, so a callback that calls
                    // getBannerView receives this new view.
                    bannerAdView = view;
                    if (onBannerAdLoadedCallback != null)
                        onBannerAdLoadedCallback.onBannerAdLoaded();
                }

                @Override
                public void onFail(int errorCode) {
                    Log.e("Fail","2");
                }
            }, binder);
            adMostBannerView.load("OverlayView_NativeBanner");
        }
    }


    public Activity getmActivity() {
        return mActivity;
    }

    /**
     * True only when an interstitial object exists and the SDK reports its ad as loaded.
     */
    public boolean isInterstitialFilled() {
        return adMostInterstitial != null && adMostInterstitial.isLoaded();
    }

    public boolean isBannerAdFilled() {
        return bannerAdView!=null ;
    }

    /**
     * Builds a fresh configuration on every call but starts the SDK only if init has not
     * completed. On success it always loads a banner with the same activity; on failure nothing
     * happens, so the next load call tries init again.
     */
    public void initAdmost(Activity activity) {
        configuration = new AdMostConfiguration.Builder(activity, appID);
        if (!AdMost.getInstance().isInitCompleted()) {
            AdMost.getInstance().init(configuration.build(), new AdMostInitListener() {
                @Override
                public void onInitCompleted() {
                    loadMRECT(activity);
                }

                @Override
                public void onInitFailed(int errorCode) {

                }
            });
        }
    }

    /**
     * Creates a new AdMostInterstitial on each call, replacing the previous reference. It then
     * requests an ad with refreshAd(false) and calls show straight away under the placement
     * "Admost Open App Ad". Unlike showInterstitial, this path does not check isLoaded first.
     */
    public void loadInterstitial(Activity activity) {
        if (!AdMost.getInstance().isInitCompleted()) {
            initAdmost(activity);
        } else {
            adMostInterstitial = new AdMostInterstitial(activity, interstitialZoneID, new AdMostAdListener() {
                @Override
                public void onReady(String placementName, int adProviderId) {
                }

                @Override
                public void onStatusChanged(int GDPRConsentDialogDecisionStatus) {
                }

                @Override
                public void onClicked(String placementName) {

                }

                @Override
                public void onShown(String placementName) {
                    // Shown and dismissed events are mapped onto onAdOpened and onAdClosed of
                    // interstitialAdListener; failures, clicks and completion are ignored.
                    interstitialAdListener.onAdOpened();
                }

                @Override
                public void onFail(int errorCode) {
                }


                @Override
                public void onDismiss(String placementName) {
                    interstitialAdListener.onAdClosed();
                }

                @Override
                public void onComplete(String placementName) {

                }
            });
            adMostInterstitial.refreshAd(false);
            adMostInterstitial.show("Admost Open App Ad");
        }
    }



    /**
     * Does nothing when no interstitial is loaded, so callers get no signal that the ad was
     * skipped.
     */
    public void showInterstitial(String tag) {
        if (adMostInterstitial != null && adMostInterstitial.isLoaded()){
             adMostInterstitial.show(tag);
        }
    }

    /**
     * Public so a caller can swap in its own listener to hear about interstitial open and close;
     * the default one only defers to the AdListener base methods.
     */
    public AdListener interstitialAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }
    };
}
