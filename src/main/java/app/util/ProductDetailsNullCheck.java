/*
 * Casts each element to ProductDetailsParams and throws IllegalArgumentException when it is null;
 * non-null values pass with no effect.
 */
package app.util;

import java.util.function.Consumer;

public final class ProductDetailsNullCheck implements Consumer {
    @Override
    public final void accept(Object obj) {
        ProductDetailsParams params = (ProductDetailsParams)obj;
        if (params == null) {
            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
        }
    }
