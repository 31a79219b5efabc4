// Stand-in for the Play Billing table of canned BillingResults: serviceTimeout = SERVICE_TIMEOUT (-3).
package app.util;

public final class BillingResponses {
    public static final d3.f_2 serviceTimeout = new d3.f_2(-3, "Timeout communicating with service.");

    private BillingResponses() {
    }
}
