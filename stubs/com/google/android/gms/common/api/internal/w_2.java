// Stand-in for the Google Play services sign-in coordinator (R8 name w_2): e = the scopes asked for, g = the
// sign-in client (h() disconnects it), h = the connection callbacks the outcome goes to.
package com.google.android.gms.common.api.internal;

import java.util.Set;

import app.client.ServiceClient;

public final class w_2 {
    public Set<?> e;
    public ServiceClient g;
    public p_2 h;
}
