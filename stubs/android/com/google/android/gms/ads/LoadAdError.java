// Stand-in for Google Mobile Ads (an ad service, not served here): only what ChapterActivity calls.
package com.google.android.gms.ads;

public class LoadAdError {
}
