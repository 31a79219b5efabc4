// Stand-in for the AppLovin full-screen ad activity. No ad is ever shown here, so it is a plain activity.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
}
