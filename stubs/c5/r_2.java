// Stand-in for the Google Mobile Ads client settings (R8 name c5.r_2): d = the one instance, c.a(flag) =
// the flag's value. No ad server sends values here, so each flag has its default.
package c5;

import com.google.android.gms.internal.ads.xg;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    /** Reads ad flags. */
    public static final class Flags {
        public Object a(xg flag) {
            return flag.defaultValue;
        }
    }
}
