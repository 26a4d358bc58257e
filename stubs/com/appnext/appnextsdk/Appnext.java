// Stand-in for the Appnext ad SDK, which no registry here serves. Ads are not rebuilt: it keeps
// the app ID it is given and shows no ad.
package com.appnext.appnextsdk;

import android.content.Context;

public class Appnext {
	String appID;

	public Appnext(Context context) {
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public void showBubble() {
	}
}
