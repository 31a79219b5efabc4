// Stand-in for the Play Billing BillingFlowParams.ProductDetailsParams.
package app.util;

public final class ProductDetailsParams {
}
