// Stand-in for the Google Mobile Ads service holder: instance = the one holder; jsonConverter turns a signal
// bundle into JSON.
package app.adsclient;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsServices {
    public static final AdsServices instance = new AdsServices();

    public final JsonConverter jsonConverter = new JsonConverter();

    private AdsServices() {
    }

    /** Bundle to JSON: each key with its value, nested bundles as nested objects. */
    public static final class JsonConverter {
        public JSONObject toJson(Bundle bundle) throws JSONException {
            JSONObject json = new JSONObject();
            if (bundle == null) {
                return json;
            }
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                json.put(key, value instanceof Bundle ? toJson((Bundle) value) : JSONObject.wrap(value));
            }
            return json;
        }
    }
}
