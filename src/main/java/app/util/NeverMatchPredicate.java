/*
 * Rejects every ProductDetailsParams argument: test casts it, then always returns false.
 */
package app.util;

import java.util.function.Predicate;

public final class NeverMatchPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        ProductDetailsParams pp = (ProductDetailsParams)obj;
        return false;
    }
}
