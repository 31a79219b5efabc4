// Stand-in for the Play Billing library constant read by BillingLogHelper: the log priority it logs at.
package app.util;

public final class BillingConstants {
    public static final int LOG_LEVEL = android.util.Log.WARN;
}
