// Stand-in for a Play Billing log record of one billing result (R8 name v4_2): response code, debug message,
// extra info and event type; built with u4_2 (r()).
package com.google.android.gms.internal.play_billing;

public final class v4_2 {
    int responseCode;
    String debugMessage;
    String extraInfo;
    int eventType;

    public static u4_2 r() {
        return new u4_2(new v4_2());
    }

    public static void p(v4_2 record, int responseCode) {
        record.responseCode = responseCode;
    }

    public static void o(v4_2 record, String debugMessage) {
        record.debugMessage = debugMessage;
    }

    public static void n(v4_2 record, String extraInfo) {
        record.extraInfo = extraInfo;
    }
}
