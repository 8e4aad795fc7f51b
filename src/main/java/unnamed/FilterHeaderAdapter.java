/*
 * Shows a row of group titles, dimming all but the selected one to half opacity. A tap moves the
 * selection, redraws every title and passes the tapped header to the listener, which must be set
 * before any tap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

import java.util.ArrayList;

/**
 * The group tabs over the lookup list; the selected one is drawn at full strength.
 */
public class FilterHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(FilterHeader header);
    }

    private final ArrayList<FilterHeader> headers;
    private OnItemClickListener listener;
    /**
     * Starts at 0, so the first title is highlighted until another is picked.
     */
    private int selectedPosition;

    public FilterHeaderAdapter(ArrayList<FilterHeader> headers) {
        this.headers = headers;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        // Nothing is redrawn here; the new choice shows at the next bind.
        selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is used directly as the TextView in onBindViewHolder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_header, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView title = (TextView) holder.itemView;
        title.setText(headers.get(position).title);
        title.setAlpha(position == selectedPosition ? 1f : 0.5f);
        title.setOnClickListener(v -> {
            selectedPosition = position;
            notifyDataSetChanged();
            listener.onItemClick(headers.get(position));
        });
    }
}
