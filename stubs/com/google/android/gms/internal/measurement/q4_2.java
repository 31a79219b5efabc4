// Stand-in for the Play Billing QueryProductDetailsParams.Product builder (R8 name q4_2; the code also uses it
// as a two-field holder): a = product id, b = product type, h() builds the billing.ProductQuery.
package com.google.android.gms.internal.measurement;

import billing.ProductQuery;

public final class q4_2 {
    public Object a;
    public Object b;

    public ProductQuery h() {
        if (a == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (b == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new ProductQuery((String) a, (String) b);
    }
}
