package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

import java.util.ArrayList;

/**
 * The adjustment tools (icon and name). Tapping a tool picks it; tapping it again calls
 * onRefresh.
 */
public class AdjustAdapter extends RecyclerView.Adapter<FilterAdapter.ItemHolder> {
    private final ArrayList<FilterItem> items;
    private FilterDelegate listener;
    private int selected = -1;

    public AdjustAdapter(ArrayList<FilterItem> items) {
        this.items = items;
    }

    public void setSelectListener(FilterDelegate listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FilterAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterAdapter.ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterAdapter.ItemHolder holder, int position) {
        FilterItem item = items.get(position);
        holder.image.setImageResource(item.iconRes);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.label.setText(item.label);
        holder.lock.setVisibility(View.GONE);
        holder.selectedLine.setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (position == selected) {
                listener.onRefresh();
            } else {
                selected = position;
                notifyDataSetChanged();
                listener.onItemSelected(items.get(position), position);
            }
        });
    }
}
