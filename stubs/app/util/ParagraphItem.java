// Stand-in for the Play Billing ProductDetails.PricingPhase: text = its formatted price.
package app.util;

public final class ParagraphItem {
    public String text;
}
