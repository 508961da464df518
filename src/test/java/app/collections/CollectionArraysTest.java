/*
 * Checks that copying a collection into an array follows its iterator rather than size(), returns
 * the shared EMPTY array when nothing is iterated, and marks the end with null when an existing
 * array is reused.
 */
package app.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionArraysTest {
    /** A collection whose size() says one thing while its iterator gives another. */
    private static Collection<Object> lying(int reported, Object... items) {
        List<Object> list = Arrays.asList(items);
        return new AbstractCollection<Object>() {
            @Override public Iterator<Object> iterator() { return list.iterator(); }
            @Override public int size() { return reported; }
        };
    }

    @Test
    public void copiesWhatTheIteratorGivesWhateverTheReportedSize() {
        assertArrayEquals(new Object[] {"a", "b"}, CollectionArrays.toArray(lying(5, "a", "b")));
        // Size says 2 but the iterator gives five items, so the array must hold all five.
        assertArrayEquals(new Object[] {1, 2, 3, 4, 5}, CollectionArrays.toArray(lying(2, 1, 2, 3, 4, 5)));
        assertSame(CollectionArrays.EMPTY, CollectionArrays.toArray(lying(3)));
    }

    @Test
    public void reusedArrayIsNullTerminated() {
        Object[] into = {"x", "x", "x", "x"};
        assertSame(into, CollectionArrays.toArrayInto(lying(2, "a", "b"), into));
        // Only the slot right after the copied items is set to null; the last slot keeps its old
        // value.
        assertArrayEquals(new Object[] {"a", "b", null, "x"}, into);
    }
}
