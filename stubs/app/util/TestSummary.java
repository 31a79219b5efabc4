// Stand-in for the Play Billing ProductDetails as SubscriptionActivity lists it: title, the one-time offer
// (getDetail()) and the subscription offers (sections). The billing stand-in finds no products, so none is made.
package app.util;

import java.util.List;

public final class TestSummary {
    public String title;
    public List<SectionItem> sections;
    private OneTimeOffer detail;

    public OneTimeOffer getDetail() {
        return detail;
    }

    /** The one-time purchase offer: description = its formatted price. */
    public static final class OneTimeOffer {
        public String description;
    }
}
