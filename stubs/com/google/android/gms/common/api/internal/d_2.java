// Stand-in for the Google Play services API manager (R8 name d_2): j = the connection holder of each API key.
package com.google.android.gms.common.api.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class d_2 {
    public final Map<a_2, n_2> j = new ConcurrentHashMap<>();
}
