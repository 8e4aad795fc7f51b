/*
 * Builds each row in code as a TextView showing a fixed date-like sample in the font named by its
 * entry. The highlighted row is held in selectedPosition (-1 at first, so none is highlighted). A
 * tap updates it, redraws all rows and sends the font file name to the listener, which must be set
 * beforehand.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Font samples, each drawn in its own font from the assets "fonts/" folder; a tap selects one and
 * reports its file name.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {
    public interface OnFontSelectedListener {
        void onFontSelected(String name);
    }

    private final ArrayList<String> fontNames;
    private OnFontSelectedListener listener;
    private int selectedPosition = -1;

    public FontAdapter(ArrayList<String> fontNames) {
        this.fontNames = fontNames;
    }

    public void setOnFontSelectedListener(OnFontSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = DimensionUtils.dpToPx(parent.getContext(), 10);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        // A view made in code needs RecyclerView's own LayoutParams; wrap-content lets each sample
        // take its font's width.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        TextView view = (TextView) holder.itemView;
        view.setText("12 31 '98");
        // A Typeface is created from the asset on every bind; the name must match a file under
        // fonts/, or createFromAsset throws.
        view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + fontNames.get(position)));
        // The selected sample gets the highlight colour; all others are dark grey.
        view.setTextColor(position == selectedPosition ? Color.parseColor("#ff6347") : Color.DKGRAY);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Every row is redrawn because the previous pick's position isn't kept apart to
                // refresh on its own.
                notifyDataSetChanged();
                listener.onFontSelected(fontNames.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
