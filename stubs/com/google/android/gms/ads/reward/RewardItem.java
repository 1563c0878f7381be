// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads.reward;

/** The reward handed to onRewarded; the app reads none of it. */
public interface RewardItem {
}
