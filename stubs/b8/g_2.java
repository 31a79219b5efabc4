/*
 * Stand-in for FirebaseApp: c() = getInstance(), the default app that FirebaseMessaging.getInstance(app) is
 * asked for. There is no Firebase project here, so the app holds nothing.
 */
package b8;

public final class g_2 {
    private static final g_2 DEFAULT = new g_2();

    private g_2() {
    }

    public static g_2 c() {
        return DEFAULT;
    }
}
