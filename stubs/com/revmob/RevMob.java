// Stand-in for the RevMob ad SDK (outside ad service): shows no ad, only logs that it was called.
package com.revmob;

import android.app.Activity;
import android.util.Log;

public class RevMob {

	public static RevMob start(final Activity activity, final String appId) {
		Log.i("RevMob", "start " + appId);
		return new RevMob();
	}

	public void showFullscreen(final Activity activity) {
		Log.i("RevMob", "showFullscreen: no ad in this stand-in");
	}
}
