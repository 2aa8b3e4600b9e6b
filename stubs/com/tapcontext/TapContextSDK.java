// Stand-in for the TapContext ad SDK (outside ad service): shows no ad, only logs that it was called.
package com.tapcontext;

import android.content.Context;
import android.util.Log;

public class TapContextSDK {

	public TapContextSDK(final Context context) {
	}

	public void initialize() {
		Log.i("TapContextSDK", "initialize");
	}

	public void showAd() {
		Log.i("TapContextSDK", "showAd: no ad in this stand-in");
	}
}
