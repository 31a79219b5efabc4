// Stand-in for the UMP ConsentInformation's update-success listener.
package com.google.android.ump;

public interface ConsentInformation {
    /** Told when the consent information was updated. */
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
