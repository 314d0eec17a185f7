/*
 * Read-only List whose elements are the first count slots of a String array; get checks the index
 * against count, not the array length. When the vector field is set, get and both toArray forms
 * read from it instead of the array. Mutators such as add are inherited from AbstractList, which
 * throws UnsupportedOperationException.
 */
package app.xml;

import T4.d;

import androidx.appcompat.widget.t_2;

import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.Vector;

public final class ImmutableStringList extends AbstractList implements d {
    /**
     * Shared zero-length list: every get throws and toArray returns an empty array.
     */
    public static final ImmutableStringList EMPTY = new ImmutableStringList(new String[0], 0);
    public final String[] items;
    public final int count;
    public final Vector vector;

    public ImmutableStringList(String[] items, int count) {
        this.items = items;
        this.count = count;
        this.vector = null;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException(t_2.a(index, "Index: "));
        }
        Vector vector = this.vector;
        if (vector != null) {
            return vector.elementAt(index);
        }
        return this.items[index];
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Object[] toArray() {
        Vector vector = this.vector;
        if (vector != null) {
            return vector.toArray();
        }
        int count = this.count;
        Object[] result = new Object[count];
        if (count > 0) {
            System.arraycopy(this.items, 0, result, 0, count);
        }
        return result;
    }

    @Override
    public final Object[] toArray(Object[] dest) {
        Vector vector = this.vector;
        if (vector != null) {
            return vector.toArray(dest);
        }
        int destLength = dest.length;
        int count = this.count;
        Object[] result = dest;
        if (destLength < count) {
            // The caller's array is too short, so a new array of the same runtime component type
            // is made, sized exactly count.
            result = (Object[]) Array.newInstance(
                    dest.getClass().getComponentType(), count);
        }
        if (count > 0) {
            System.arraycopy(this.items, 0, result, 0, count);
        }
        // When dest has spare room, the slot after the last element is nulled, as
        // Collection.toArray specifies; with count 2 and a length-4 dest, index 2 becomes null.
        if (result.length > count) {
            result[count] = null;
        }
        return result;
    }
}
