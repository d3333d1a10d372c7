/*
 * Declares a single no-argument callback, onBannerAdLoaded, for banner load notifications.
 */
package com.sytavex.assistivetouch.ads

interface OnBannerAdLoadedCallback {
    fun onBannerAdLoaded()
}
