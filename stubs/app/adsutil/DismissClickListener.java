// Stand-in for the Google Mobile Ads shared-preferences manager: the ad settings read from the "admob"
// preferences file, guarded by lock; onPreferencesLoaded() marks them loaded and wakes anyone waiting.
package app.adsutil;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.dt;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;

/**
 * Holds the ad settings as public fields with their starting values. No code in this class reads
 * the preferences into them, and onPreferencesLoaded sets only the loaded flag, under lock.
 */
public final class DismissClickListener {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean loaded;

    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes = "";
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes = "";
    public int versionCode = -1;
    public dt appSettings = new dt("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout = "";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTimestamp;
    public String inspectorInfo = "";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    public String inspectorUiStorage = "{}";
    public String tcString;
    public int hasConsentForCookies = -1;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    public void onPreferencesLoaded() {
        synchronized (lock) {
            loaded = true;
            lock.notifyAll();
        }
    }
}
