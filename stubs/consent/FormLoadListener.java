// Stand-in for the UMP consent-form load-failure listener.
package consent;

import com.google.android.ump.FormError;

public interface FormLoadListener {
    void onConsentFormLoadFailure(FormError error);
}
