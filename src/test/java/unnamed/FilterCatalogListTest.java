/*
 * Checks the catalog's lookup, colour and 3D filter lists and which of their items carry a lock,
 * partly through a FilterAdapter shown in a real horizontal RecyclerView. show and relayout
 * measure and lay out the list at 2000 by 100 pixels so rows near the start are bound and
 * findViewHolderForAdapterPosition can return them; badge then reads the lock icon's visibility on
 * a row. After unlock state changes, the adapter is notified and the list laid out again before
 * badges are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The catalog's lists and locks as the filter lists show them. */
@RunWith(RobolectricTestRunner.class)
public class FilterCatalogListTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private RecyclerView show(FilterAdapter adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        relayout(list);
        return list;
    }

    private static void relayout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 100);
    }

    /**
     * Reads whether a row's lock icon is visible; the position must have been bound by the last
     * layout, or the view holder lookup gives null.
     */
    private static boolean badge(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return row.findViewById(R.id.item_filter_lock).getVisibility() == View.VISIBLE;
    }

    @Test
    public void lookupListShowsHeadersAndLocksPastTheFreeItems() {
        ArrayList<FilterItem> lookups = FilterCatalog.builder.getLookupFilters();
        assertEquals(110, lookups.size());
        assertEquals(9, FilterCatalog.FilterLists.instance.getLookupHeaders().size());
        RecyclerView list = show(new FilterAdapter(lookups, false));
        // ORI, the FILM header, then FILM 1..15: FILM 8 is free, FILM 9 needs a video
        assertEquals("FILM", ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText());
        // Headers are items in this list: position 0 is ORI and 1 the FILM header, so FILM n sits
        // at n + 1 and FILM 8 at 9.
        assertEquals("FILM 8", lookups.get(9).label);
        assertEquals(false, badge(list, 9));
        assertEquals(true, badge(list, 10));

        // unlocking keys on the item's id, the one the lists check
        PurchaseUnlocker.setFilterLockState(context, lookups.get(10).getId(), true);
        // notifyDataSetChanged only marks rows stale; the relayout rebinds them so the badges show
        // the new unlock state.
        list.getAdapter().notifyDataSetChanged();
        relayout(list);
        assertEquals(false, badge(list, 10));
        assertEquals(true, badge(list, 11));

        // With everything unlocked, freshly built lookup items carry no lock type at all.
        PurchaseUnlocker.setAllLocked(context, true);
        for (FilterItem item : FilterCatalog.builder.getLookupFilters()) {
            assertEquals(null, item.lockType);
        }
    }

    @Test
    public void colourAndThreeDListsLockTheirLaterItems() {
        // these lists are built once: start them afresh, as a first launch does
        FilterCatalog.FilterLists.instance.getColorFilters().clear();
        FilterCatalog.FilterLists.instance.setThreedFilters(new ArrayList<>());
        ArrayList<FilterItem> colours = FilterCatalog.builder.buildColorFilters();
        int locked = 0;
        for (FilterItem item : colours) {
            locked += item.lockType == LockType.LOCK_WATCHADVIDEO ? 1 : 0;
        }
        // 61 colour filters of which 27 need a watched ad; in the 3D list index 3 is the last
        // locked item checked and index 4 is free.
        assertEquals(61, colours.size());
        assertEquals(27, locked);
        assertEquals(R.color.bgcolor_skyblue, colours.get(10).bgColorRes);
        ArrayList<FilterItem> threeD = FilterCatalog.builder.buildThreeDFilters();
        assertEquals(LockType.LOCK_WATCHADVIDEO, threeD.get(3).lockType);
        assertEquals(null, threeD.get(4).lockType);
    }
}
