// Stand-in for the ad service's listener interface (the real SDK is not available here).
// The stand-in ad service shows nothing and never calls these methods.
package com.unity3d.ads;

public interface IUnityAdsListener {
	void onUnityAdsReady(String zoneId);

	void onUnityAdsStart(String zoneId);

	void onUnityAdsFinish(String zoneId, UnityAds.FinishState result);

	void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
