// Stand-in for the Play Billing ProductDetailsResponseListener as the billing client calls it.
package app.util;

import java.util.List;

public interface ProductDetailsCallback {
    void onResult(d3.f_2 billingResult, List productDetails);
}
