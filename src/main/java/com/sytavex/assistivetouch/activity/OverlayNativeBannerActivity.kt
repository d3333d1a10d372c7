package com.sytavex.assistivetouch.activity

import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.sytavex.assistivetouch.ads.AdmostAdManager
import com.sytavex.assistivetouch.ads.OnBannerAdLoadedCallback
import com.sytavex.assistivetouch.databinding.ActivityOverlayNativeBannerBinding
import com.sytavex.assistivetouch.viewmodel.DismissAlertListener
import com.sytavex.assistivetouch.viewmodel.OverlayBannerListener

/**
 * Shows the AdMost banner while the overlay menu is open, for non-premium users. Closes on the
 * next menu click, which is also what dismisses the menu.
 */
class OverlayNativeBannerActivity : AppCompatActivity() {

    private lateinit var overlayNativeBannerBinding: ActivityOverlayNativeBannerBinding
    private val admostAdManager = AdmostAdManager.getInstance()
    private val bannerAdLoadedCallback = object : OnBannerAdLoadedCallback {
        override fun onBannerAdLoaded() {
            showBanner()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overlayNativeBannerBinding = ActivityOverlayNativeBannerBinding.inflate(layoutInflater)
        setContentView(overlayNativeBannerBinding.root)

        admostAdManager.setOnBannerAdLoadedCallback(bannerAdLoadedCallback)
        if (admostAdManager.isBannerAdFilled()) showBanner()
        admostAdManager.loadMRECT(this)

        // The service posts "update" each time it opens the menu
        OverlayBannerListener.status.observe(this) {
            if (it == "update") showBanner()
        }

        // A click from an earlier menu is still held by the LiveData; only a new one closes this
        var staleClick = DismissAlertListener.isClick.value != null
        DismissAlertListener.isClick.observe(this) {
            if (staleClick) staleClick = false else finish()
        }
    }

    private fun showBanner() {
        val bannerView = admostAdManager.getBannerView() ?: return
        // A view can have only one parent, so it leaves its old container first
        (bannerView.parent as? ViewGroup)?.removeView(bannerView)
        overlayNativeBannerBinding.root.removeAllViews()
        overlayNativeBannerBinding.root.addView(bannerView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A newer instance may have set its own callback meanwhile
        if (admostAdManager.onBannerAdLoadedCallback === bannerAdLoadedCallback)
            admostAdManager.setOnBannerAdLoadedCallback(null)
    }
}
