/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (no ad service is rebuilt here).
 * Its callbacks do nothing unless overridden.
 */
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdLeftApplication() {
	}

	public void onAdClosed() {
	}
}
