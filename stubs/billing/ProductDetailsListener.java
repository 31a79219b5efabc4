// Stand-in for the Play Billing ProductDetailsResponseListener: gets the product details found.
package billing;

import java.util.ArrayList;

public interface ProductDetailsListener {
    void setProductList(ArrayList productDetails);
}
