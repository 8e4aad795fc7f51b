package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Round colour swatches; a tap selects one (ringed) and reports its colour.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private final ArrayList<Integer> colors;
    private OnColorSelectedListener listener;
    private int selectedPosition = -1;

    public ColorAdapter(ArrayList<Integer> colors) {
        this.colors = colors;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        int size = DimensionUtils.dpToPx(parent.getContext(), 30);
        int margin = DimensionUtils.dpToPx(parent.getContext(), 6);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(colors.get(position));
        // A grey ring shows the selection and keeps the white swatch visible.
        int ring = DimensionUtils.dpToPx(holder.itemView.getContext(), position == selectedPosition ? 3 : 1);
        swatch.setStroke(ring, Color.GRAY);
        holder.itemView.setBackground(swatch);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onColorSelected(colors.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
