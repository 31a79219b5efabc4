// Stand-in for the Google Play services API key (R8 name a_2): names one API a client connects to.
package com.google.android.gms.common.api.internal;

public final class a_2 {
    public final String apiName;

    public a_2(String apiName) {
        this.apiName = apiName;
    }
}
