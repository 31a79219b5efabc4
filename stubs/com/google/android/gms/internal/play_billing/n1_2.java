// Stand-in for the Play Billing logging helper (R8 name n1_2): f/g write warnings at priority a,
// c reads the BillingResult out of a billing activity's result Intent.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

public final class n1_2 {
    public static final int a = Log.WARN;

    public static void f(String tag, String message) {
        Log.println(a, tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.println(a, tag, message + "\n" + Log.getStackTraceString(error));
    }

    public static d3.f_2 c(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            f(tag, "Got null intent or no extras");
            return new d3.f_2(6, "An internal error occurred.");
        }
        return new d3.f_2(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE"));
    }
}
