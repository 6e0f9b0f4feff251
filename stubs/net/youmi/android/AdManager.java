/*
 * Stand-in for the ad SDK's AdManager: the ad service is not rebuilt here, so init shows no ad.
 */
package net.youmi.android;

import android.content.Context;

public class AdManager {
	/**
	 * Empty body ignores every argument, unlike the real SDK, whose init sets up its ad service.
	 */
	public static void init(Context context, String appId, String appSecret, int intervalDays,
			boolean testMode) {
	}
}
