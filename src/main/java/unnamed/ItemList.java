/*
 * Growable array of Item: size counts the filled slots at the front, and the capacity doubles when
 * full.
 */
package unnamed;

import java.util.Arrays;

public class ItemList extends Item {

    public Item[] items;
    public int size;


    public ItemList() {
        this.items = new Item[4];
        this.size = 0;

    }

    /**
     * Only resets size; the old references stay in the array until they are overwritten.
     */
    public void clear() {
        this.size = 0;
    }

    public void add(Item item) {
        if (this.size + 1 > this.items.length)
            this.items = Arrays.copyOf(this.items, this.items.length * 2);
        this.items[this.size] = item;
        this.size++;
    }

}
