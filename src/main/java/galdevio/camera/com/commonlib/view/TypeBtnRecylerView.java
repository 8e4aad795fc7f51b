/*
 * Compound view that inflates a layout holding a type button and a list into itself, keeps
 * references to both, and adds spacing between the list's items.
 */
package galdevio.camera.com.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DimensionUtils;
import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import unnamed.SpacingItemDecoration;

public class TypeBtnRecylerView extends FrameLayout {
  public TextView typeButton;
  public RecyclerView recyclerView;

    public TypeBtnRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TypeBtnRecylerView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews(){
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attached to this frame, so the id lookups below search inside the inflated layout.
        View view = inflater.inflate(R.layout.view_type_recylerview, this, true);

        typeButton = view.findViewById(R.id.masktypebutton);
        recyclerView = view.findViewById(R.id.lomomasklistview2);

        // Each construction adds one spacing decoration, sized from 75 passed through dpToPx.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(getContext(),75)));

    }


}
