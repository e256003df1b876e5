// Stand-in for Google Mobile Ads (an ad service, not served here): only what ChapterActivity calls.
// Every load answers with an ad at once; showing one only logs it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "Shown ad " + adUnitId + " over " + activity.getClass().getSimpleName());
    }
}
