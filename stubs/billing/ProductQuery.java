// Stand-in for the Play Billing QueryProductDetailsParams.Product (the code also names it d3.n_2): one product
// to ask details of.
package billing;

public final class ProductQuery {
    public final String productId;
    public final String productType;

    public ProductQuery(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
