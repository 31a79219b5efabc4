// Stand-in for a Google Mobile Ads overlay event (R8 name xq0): a = the event code, b = its message.
package com.google.android.gms.internal.ads;

public final class xq0 {
    public final int a;
    public final String b;

    public xq0(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
