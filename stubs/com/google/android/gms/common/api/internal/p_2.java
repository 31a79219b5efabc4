// Stand-in for the Google Play services connection callbacks of one client (R8 name p_2; the code also uses
// it as an ad overlay's state): a = connected, b = the client, c = the API key, d = the account accessor,
// e = the scopes, f = the API manager. d(status) reports a failed connection to the API's holder;
// e(event, params) reports an overlay event.
package com.google.android.gms.common.api.internal;

import android.util.Log;

import java.util.Map;

import app.connection.ConnectionStatus;

public final class p_2 {
    public boolean a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    public void d(ConnectionStatus status) {
        n_2 holder = f == null ? null : ((d_2) f).j.get((a_2) c);
        if (holder != null) {
            holder.l(status, null);
        }
    }

    public void e(String event, Map<String, ?> params) {
        Log.d("Ads", event + " " + params);
    }
}
