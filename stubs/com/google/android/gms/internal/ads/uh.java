// Stand-in for a Google Mobile Ads flag (R8 name uh): b = the "fetch page content" flag; s() = its value.
// No ad server sends values here, so it keeps its default (off).
package com.google.android.gms.internal.ads;

public final class uh {
    public static final uh b = new uh(Boolean.FALSE);

    private final Object value;

    private uh(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
