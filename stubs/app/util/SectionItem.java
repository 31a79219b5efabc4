// Stand-in for the Play Billing ProductDetails.SubscriptionOfferDetails: content = its pricing phases.
package app.util;

import java.util.List;

public final class SectionItem {
    public PricingPhases content;

    /** The pricing phases of an offer, in order. */
    public static final class PricingPhases {
        public List<ParagraphItem> paragraphs;
    }
}
