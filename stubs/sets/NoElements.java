// Stand-in for the Kotlin EmptySet: instance = the empty set.
package sets;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class NoElements extends AbstractSet<Object> {
    public static final NoElements instance = new NoElements();

    private NoElements() {
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
