// Stand-in for the Kotlin SetBuilder: a set filled with add() and then built (see com.bumptech.glide.e_2),
// after which it cannot change; backing = its elements.
package buildsets;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class BuildableSet extends AbstractSet<Object> {
    public final Set<Object> backing = new LinkedHashSet<>();
    public boolean built;

    @Override
    public boolean add(Object element) {
        if (built) {
            throw new UnsupportedOperationException();
        }
        return backing.add(element);
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.unmodifiableSet(backing).iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
