/*
 * Turns billing results and exceptions into short strings or built log payloads, catching failures
 * so that null comes back instead of an exception. Both payload methods copy the response code
 * from billingResult.a and the message from billingResult.b into an event started by v4_2.r(),
 * then add the event type. They then place that event in an r4_2 payload together with logTarget.
 * createLogPayloadWithExtra also adds extraInfo when it is non-null, and createCountPayload builds
 * a t4_2 holding only a count.
 */
package app.util;

import com.google.android.gms.internal.play_billing.e3_2;
import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.gms.internal.play_billing.q4_2;
import com.google.android.gms.internal.play_billing.r4_2;
import com.google.android.gms.internal.play_billing.t4_2;
import com.google.android.gms.internal.play_billing.u4_2;
import com.google.android.gms.internal.play_billing.v4_2;

public abstract class BillingLogHelper {

    static {
        int logLevel = BillingConstants.LOG_LEVEL;
    }

    public static String describeException(Exception exception) {
        if (exception == null) {
            return null;
        }
        try {
            // Builds "SimpleName:message", using an empty message when getMessage() is null, and
            // keeps at most 40 characters. For example, an IllegalStateException with message
            // "Billing service disconnected" becomes "IllegalStateException:Billing service di".
            String className = exception.getClass().getSimpleName();
            String message = exception.getMessage();
            String exceptionInfo = String.valueOf(className)
                    .concat(":")
                    .concat(String.valueOf(message != null ? message : ""));
            int ignored = n1_2.a;
            return exceptionInfo.length() > 40 ? exceptionInfo.substring(0, 40) : exceptionInfo;
        } catch (Throwable t) {
            n1_2.g("BillingLogger", "Unable to get truncated exception info", t);
            return null;
        }
    }

    public static r4_2 createLogPayload(int eventType,
                                         int logTarget,
                                         d3.f_2 billingResult) {
        try {
            q4_2 payloadBuilder = r4_2.q();
            u4_2 eventBuilder = v4_2.r();
            int responseCode = billingResult.a;
            // Each field write on the built object b is preceded by a d() call on its builder, and
            // the same pairing is kept for every field in these methods.
            eventBuilder.d();
            v4_2.p((v4_2) eventBuilder.b, responseCode);
            String debugMessage = billingResult.b;
            eventBuilder.d();
            v4_2.o((v4_2) eventBuilder.b, debugMessage);
            eventBuilder.e(eventType);
            payloadBuilder.e(eventBuilder);
            payloadBuilder.d();
            r4_2.p((r4_2) payloadBuilder.b, logTarget);
            return (r4_2) payloadBuilder.b();
        } catch (Exception e) {
            n1_2.g("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    public static r4_2 createLogPayloadWithExtra(int eventType,
                                                  int logTarget,
                                                  d3.f_2 billingResult,
                                                  String extraInfo) {
        try {
            u4_2 eventBuilder = v4_2.r();
            int responseCode = billingResult.a;
            eventBuilder.d();
            v4_2.p((v4_2) eventBuilder.b, responseCode);
            String debugMessage = billingResult.b;
            eventBuilder.d();
            v4_2.o((v4_2) eventBuilder.b, debugMessage);
            eventBuilder.e(eventType);
            // extraInfo is optional; when it is null, that field is left unset.
            if (extraInfo != null) {
                eventBuilder.d();
                v4_2.n((v4_2) eventBuilder.b, extraInfo);
            }
            q4_2 payloadBuilder = r4_2.q();
            payloadBuilder.e(eventBuilder);
            payloadBuilder.d();
            r4_2.p((r4_2) payloadBuilder.b, logTarget);
            return (r4_2) payloadBuilder.b();
        } catch (Throwable t) {
            n1_2.g("BillingLogger", "Unable to create logging payload", t);
            return null;
        }
    }

    public static t4_2 createCountPayload(int count) {
        try {
            e3_2 payloadBuilder = t4_2.p();
            payloadBuilder.d();
            t4_2.o((t4_2) payloadBuilder.b, count);
            return (t4_2) payloadBuilder.b();
        } catch (Exception e) {
            n1_2.g("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }
}
