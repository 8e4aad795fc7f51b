/*
 * Checks ItemList's growth and reuse: adding five items leaves size 5 in an array of capacity 8,
 * and clear resets size to 0 while keeping the same array, so the next add overwrites slot 0 and
 * older entries remain beyond size.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ItemListTest {

    @Test
    public void growsByDoublingAndClearKeepsTheArray() {
        ItemList list = new ItemList();
        Item[] added = new Item[5];
        for (int i = 0; i < 5; i++) {
            added[i] = new Item();
            list.add(added[i]);
        }
        assertEquals(5, list.size);
        assertEquals(8, list.items.length);
        for (int i = 0; i < 5; i++) {
            assertSame(added[i], list.items[i]);
        }

        Item[] array = list.items;
        list.clear();
        assertEquals(0, list.size);
        assertSame(array, list.items);
        Item next = new ItemList();
        list.add(next);
        assertEquals(1, list.size);
        assertSame(next, list.items[0]);
        assertSame(added[1], list.items[1]);
    }
}
