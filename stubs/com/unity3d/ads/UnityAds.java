// Stand-in for the ad service (the real SDK is not available here). It shows nothing.
// For tests it is observable: isReady() is true once initialize() has run, and every
// show() call is counted in ShowCount (LastActivity is the activity it was asked for).
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR, INTERNAL_ERROR }

	public static boolean Initialized = false;
	public static String GameId = "";
	public static IUnityAdsListener Listener = null;
	public static int ShowCount = 0;
	public static Activity LastActivity = null;

	private UnityAds() {}

	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
		Initialized = true;
		GameId = gameId;
		Listener = listener;
	}

	public static boolean isReady() {
		return Initialized;
	}

	public static void show(Activity activity) {
		ShowCount++;
		LastActivity = activity;
	}

	// For tests: back to the state before initialize().
	public static void reset() {
		Initialized = false;
		GameId = "";
		Listener = null;
		ShowCount = 0;
		LastActivity = null;
	}
}
