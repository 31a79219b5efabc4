// Stand-in for the Play Billing immutable list (the code also names it z7.b_2): a list over an array that
// cannot be changed.
package collections;

import java.util.AbstractList;

public class FixedList extends AbstractList<Object> {
    private final Object[] elements;
    private final int size;

    public FixedList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public FixedListIterator listIterator(int index) {
        return new FixedListIterator(this, index);
    }
}
