/*
 * Binds a mixed list of section titles and filter rows, choosing the row layout by whether an
 * entry is a FilterHeader. Each filter row's thumbnail comes either from the item's own art or
 * from the source bitmap, rendered through CGENativeLibrary with a copy of the shared config plus
 * that item. The picked index lives in selected and is changed by onItemClick or setSelected.
 * Every setter that changes what thumbnails show redraws the whole list. Picks and repeat taps go
 * to the FilterDelegate, which must be set before the first tap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

import org.wysaid.nativePort.CGENativeLibrary;

import java.util.ArrayList;

/**
 * A filter list with its section headers. Tapping an item picks it (onItemSelected); tapping the
 * picked item again calls onRefresh. Thumbnails are the item's own art when showItemArt is set
 * (its asset, colour or icon), otherwise the source bitmap rendered with the current config and
 * the item. A lock badge marks a video-locked item not unlocked within the last day.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and checked again in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final ArrayList<FilterItem> items;
    private final boolean showItemArt;
    private FilterDelegate listener;
    private Bitmap sourceBitmap;
    private FilterConfig filterConfig;
    /**
     * Adapter position of the picked row; -1 means none, and then no row draws the selection line.
     */
    private int selected = -1;

    public FilterAdapter(ArrayList<FilterItem> items, boolean showItemArt) {
        this.items = items;
        this.showItemArt = showItemArt;
    }

    public void setSelectListener(FilterDelegate listener) {
        this.listener = listener;
    }

    /** Marks the item at position as picked; -1 marks none. */
    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        notifyDataSetChanged();
    }

    public void setFilterConfig(FilterConfig config) {
        filterConfig = config;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the class decides the type: a FilterHeader, or any subclass of it, is a header row,
        // and anything else gets the full item layout.
        return items.get(position) instanceof FilterHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            // Header rows need no holder fields, but onBindViewHolder casts the inflated root
            // straight to a TextView, so the header layout's root must be one.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_filter_header, parent, false)) {
            };
        }
        return new ItemHolder(inflater.inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FilterItem item = items.get(position);
        // Header rows show only their title and get no click listener.
        if (!(holder instanceof ItemHolder)) {
            ((TextView) holder.itemView).setText(item.title);
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.label.setText(item.label);
        // The background is set separately from the image, so it shows behind any transparent part
        // of the thumbnail.
        itemHolder.image.setBackgroundResource(item.bgColorRes);
        bindThumbnail(itemHolder.image, item);
        itemHolder.lock.setVisibility(isLocked(holder.itemView, item) ? View.VISIBLE : View.GONE);
        itemHolder.selectedLine.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        // Taps go through onItemClick, which decides between a new pick and a refresh.
        itemHolder.itemView.setOnClickListener(v -> onItemClick(position));
    }

    private void bindThumbnail(ImageView image, FilterItem item) {
        // The branches are tried in order. With showItemArt, an asset URL comes first, then a
        // ColorFilter's colour, then the icon. Without showItemArt, the icon is used only while no
        // source bitmap exists: an item with iconRes set and no sourceBitmap shows its icon, but
        // once setSourceBitmap supplies one, every row is rendered by CGE.
        if (showItemArt && !item.assetUrl.isEmpty()) {
            Glide.with(image).load(item.assetUrl).into(image);
            return;
        }
        if (showItemArt) {
            // a recycled row may still have a load under way
            Glide.with(image).clear(image);
        }
        if (showItemArt && item instanceof ColorFilter) {
            image.setImageDrawable(new ColorDrawable(((ColorFilter) item).color));
        } else if ((showItemArt || sourceBitmap == null) && item.iconRes != 0) {
            image.setImageResource(item.iconRes);
        } else if (sourceBitmap != null) {
            // A new bitmap is rendered on every bind with the item's preview rule at full
            // intensity (1f); nothing is cached here.
            image.setImageBitmap(CGENativeLibrary.filterImage_MultipleEffects(sourceBitmap, previewConfig(item), 1f));
        } else {
            // Clears any image a recycled row still shows.
            image.setImageDrawable(null);
        }
    }

    /** The current config with the item put in, as its thumbnail shows it. */
    private String previewConfig(FilterItem item) {
        // A new config is filled from the shared one, so the item's changes stay off filterConfig;
        // with no shared config, the constructor defaults apply.
        FilterConfig config = new FilterConfig();
        if (filterConfig != null) {
            config.copyFrom(filterConfig);
        }
        // Only lookups and 3D effects are put into the preview; any other item type renders the
        // current config unchanged.
        if (item instanceof LookupFilter) {
            config.setLookup(item.path);
        } else if (item instanceof ThreeDFilter) {
            config.setThreeD((ThreeDFilter) item);
            FilterParameter strength = config.getFilter(FilterType.ThreeD_Effect);
            // The 3D strength starts at 0, which buildConfigString would drop, so a zero is raised
            // to the default (0.5) to make the effect show in the thumbnail.
            if (strength.value == 0f) {
                strength.value = strength.defaultValue;
            }
        }
        return config.buildConfigString();
    }

    private static boolean isLocked(View view, FilterItem item) {
        return item.lockType == LockType.LOCK_WATCHADVIDEO
                && !PurchaseUnlocker.isLockedWithDefaultWindow(view.getContext(), item.filterId, item.getId());
    }

    private void onItemClick(int position) {
        // A second tap on the picked row leaves the selection alone and only calls onRefresh.
        if (position == selected) {
            listener.onRefresh();
            return;
        }
        int previous = selected;
        selected = position;
        // Only the old and new rows are redrawn, e.g. moving from 3 to 5 redraws rows 3 and 5. On
        // the first pick, previous is -1 and there is no old row to clear.
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
        // The listener is told after the redraws are scheduled, with the item and its adapter
        // position.
        listener.onItemSelected(items.get(position), position);
    }

    /**
     * Looks up the four child views of item_filter once, so binding doesn't search the view tree
     * each time.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView lock;
        final TextView label;
        final View selectedLine;

        ItemHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_filter_image);
            lock = view.findViewById(R.id.item_filter_lock);
            label = view.findViewById(R.id.item_filter_label);
            selectedLine = view.findViewById(R.id.item_filter_selected);
        }
    }
}
