// Stand-in for the Google Play services API key (R8 name a_2): names one API a client connects to; the API
// manager (d_2) keeps a connection holder under each.
package com.google.android.gms.common.api.internal;

public final class a_2 {
}
