/*
 * Provides the watermark controls: a color list, a font list, a scale seek bar and a date-format
 * popup, all reporting to one optional WaterMarkCallback. A color, font or scale change sends the
 * specific change first, then calls applyDefaultDate, then onChanged. As a result, the first such
 * edit also turns the date on if it still reads "None". The date TextView's text is the only
 * record of the chosen format, and applyDefaultDate reads it. With no callback set, color, font
 * and scale changes do nothing here, but the popup still updates the date text.
 */
package com.pelbezo.kunicam.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.pelbezo.kunicam.util.CenterLinearManager;

import java.util.ArrayList;

import unnamed.ColorAdapter;
import unnamed.DimensionUtils;
import unnamed.FontAdapter;
import unnamed.ListPopup;
import unnamed.PopupPosition;
import unnamed.OnPopupItemSelectedListener;
import unnamed.SettingsStore;
import unnamed.WaterMarkCallback;

import galdevio.camera.com.commonlib.TwoLineSeekBar;

public class WaterMarkDateContainerView extends FrameLayout {
    /**
     * Gives the anonymous listeners the callback as it is at the moment they fire. It can
     * therefore be set or replaced after construction.
     */
    public static WaterMarkCallback getCallback(WaterMarkDateContainerView watermarkDateContainerView) {
        return watermarkDateContainerView.callback;
    }

    /**
     * Replaces a "None" date with the first real format. An already chosen format is left as is.
     */
    public static void applyDefaultDate(WaterMarkDateContainerView watermarkDateContainerView) {
        watermarkDateContainerView.applyDefaultDate();
    }

    public RecyclerView colorRecyclerView;
    public RecyclerView fontRecyclerView;
    public ColorAdapter colorAdapter;
    public FontAdapter fontAdapter;
    public TwoLineSeekBar scaleSeekBar;
    public TextView dateTextView;
    public WaterMarkCallback callback;
    public String[] dateFormats;

    public void setCurrentDelegate(WaterMarkCallback callback) {
        this.callback = callback;
    }

    public WaterMarkDateContainerView(Context context) {
        super(context);
        initViews();
    }

    public WaterMarkDateContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WaterMarkDateContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Only defers to FrameLayout; selection state is not passed to the child lists.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }


    public final void initViews() {
        // With attachToRoot true, the layout becomes this view's child and the container itself is
        // returned, so the lookups below search the inflated children.
        View root = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_watermark_container, this, true);
        colorRecyclerView = root.findViewById(R.id.watermarkColorRecylerview);
        fontRecyclerView = root.findViewById(R.id.watermarkFontRecylerview);
        scaleSeekBar = root.findViewById(R.id.watermarkScaleSeekBar);
        dateTextView = root.findViewById(R.id.datetimetextview);
        // On both lists, smooth scrolls end with the target item centered.
        colorRecyclerView.setLayoutManager(new CenterLinearManager(getContext(), RecyclerView.HORIZONTAL, false));
        fontRecyclerView.setLayoutManager(new CenterLinearManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Eighteen colors are passed to the adapter in this order as parsed ARGB ints, and a
        // selected one reaches the callback as that int.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#000000"));
        colors.add(Color.parseColor("#ffffff"));
        colors.add(Color.parseColor("#ffa500"));
        colors.add(Color.parseColor("#ff8c00"));
        colors.add(Color.parseColor("#ff7f50"));
        colors.add(Color.parseColor("#8a2be2"));
        colors.add(Color.parseColor("#ffe4c4"));
        colors.add(Color.parseColor("#6495ed"));
        colors.add(Color.parseColor("#e9967a"));
        colors.add(Color.parseColor("#ffd700"));
        colors.add(Color.parseColor("#f08080"));
        colors.add(Color.parseColor("#ffb6c1"));
        colors.add(Color.parseColor("#8b4513"));
        colors.add(Color.parseColor("#87ceeb"));
        colors.add(Color.parseColor("#6a5acd"));
        colors.add(Color.parseColor("#ff6347"));
        colors.add(Color.parseColor("#f5deb3"));
        colors.add(Color.parseColor("#40e0d0"));
        colorAdapter = new ColorAdapter(colors);
        colorAdapter.setOnColorSelectedListener(new ColorAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                if (getCallback(WaterMarkDateContainerView.this) != null) {
                    getCallback(WaterMarkDateContainerView.this).onColorChanged(color);
                    // The specific change is sent before applyDefaultDate and onChanged. A
                    // listener handling onChanged therefore already has the new color and, on a
                    // first edit, a real date format.
                    applyDefaultDate(WaterMarkDateContainerView.this);
                    getCallback(WaterMarkDateContainerView.this).onChanged();
                }
            }
        });
        colorRecyclerView.setAdapter(colorAdapter);
        // Fourteen font file names, in list order. A selection reaches the callback as the same
        // string.
        ArrayList<String> fontNames = new ArrayList<>();
        fontNames.add("Digital.otf");
        fontNames.add("helvetica_normal.ttf");
        fontNames.add("roboto_light.ttf");
        fontNames.add("Canter Bold Strips.otf");
        fontNames.add("Haymaker.ttf");
        fontNames.add("Lobster 1.4.otf");
        fontNames.add("Lumberjack_New_jane.otf");
        fontNames.add("Ostrich Bold.ttf");
        fontNames.add("provence.otf");
        fontNames.add("Joyful Juliana.ttf");
        fontNames.add("JUICE Bold Italic.ttf");
        fontNames.add("Lavanderia Sturdy.otf");
        fontNames.add("LeagueGothic-Regular.otf");
        fontNames.add("Pacifico.ttf");
        fontAdapter = new FontAdapter(fontNames);
        fontAdapter.setOnFontSelectedListener(new FontAdapter.OnFontSelectedListener() {
            @Override
            public void onFontSelected(String fontName) {
                if (getCallback(WaterMarkDateContainerView.this) != null) {
                    getCallback(WaterMarkDateContainerView.this).onFontChanged(fontName);
                    applyDefaultDate(WaterMarkDateContainerView.this);
                    getCallback(WaterMarkDateContainerView.this).onChanged();
                }
            }
        });
        fontRecyclerView.setAdapter(fontAdapter);
        scaleSeekBar.setRange(0.5f, 3.0f, 1.0f, 0.2f);
        // The listener is attached only afterwards, so this starting value of 1.0 is not reported
        // to any callback.
        scaleSeekBar.setValue(1.0f);
        scaleSeekBar.setLineWidth(DimensionUtils.dpToPx(getContext(), 1.0f));
        scaleSeekBar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onTrackingStarted(TwoLineSeekBar bar) {

            }

            @Override
            public void onValueChanged(TwoLineSeekBar bar, float value, float percent) {
                if (getCallback(WaterMarkDateContainerView.this) != null) {
                    // Only the value is forwarded. percent is ignored.
                    getCallback(WaterMarkDateContainerView.this).onScaleChanged(value);
                    // applyDefaultDate runs only when a callback exists, because it sits inside
                    // this null check.
                    applyDefaultDate(WaterMarkDateContainerView.this);
                    getCallback(WaterMarkDateContainerView.this).onChanged();
                }
            }

            @Override
            public void onTrackingStopped(TwoLineSeekBar bar, float value, float percent) {

            }
        });
        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens above the date text without a shadow. It reads dateFormats each
                // time it is clicked, so the array assigned at the end of initViews is in place by
                // then.
                ListPopup.Builder builder = new ListPopup.Builder(getContext());
                builder.setShadowEnabled(false);
                builder.setPopupPosition(PopupPosition.Top);
                builder.setAnchorView(dateTextView);
                builder.createList(dateFormats, new int[0], new OnPopupItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, String text) {
                        // The text is updated even with no callback, so applyDefaultDate later
                        // sees the user's choice.
                        dateTextView.setText(dateFormats[position]);
                        // Entry 0 is "None" and is reported as an empty format string, not the
                        // word itself. Every other entry is reported as the text it shows.
                        if (position == 0) {
                            if (getCallback(WaterMarkDateContainerView.this) != null) {
                                getCallback(WaterMarkDateContainerView.this).onDateFormatChanged("");
                                getCallback(WaterMarkDateContainerView.this).onChanged();
                            }
                        } else if (getCallback(WaterMarkDateContainerView.this) != null) {
                            getCallback(WaterMarkDateContainerView.this).onDateFormatChanged(dateFormats[position]);
                            getCallback(WaterMarkDateContainerView.this).onChanged();
                        }
                    }
                }).show();
            }
        });
        // Thirteen entries: "None" first, then six patterns, each in a formatWithContext version
        // followed by a format version. Index 1, the first real entry, is the formatWithContext
        // version of the first pattern, and applyDefaultDate uses it.
        dateFormats = new String[]{"None", SettingsStore.formatWithContext(getContext(), "mm/dd/yyyy"), SettingsStore.format("mm/dd/yyyy"), SettingsStore.formatWithContext(getContext(), "dd/mm/yyyy"), SettingsStore.format("dd/mm/yyyy"), SettingsStore.formatWithContext(getContext(), "yyyy/mm/dd"), SettingsStore.format("yyyy/mm/dd"), SettingsStore.formatWithContext(getContext(), "mm dd 'yyyy"), SettingsStore.format("mm dd 'yyyy"), SettingsStore.formatWithContext(getContext(), "dd mm 'yyyy"), SettingsStore.format("dd mm 'yyyy"), SettingsStore.formatWithContext(getContext(), "yyyy mm dd"), SettingsStore.format("yyyy mm dd")};
        // Starting at "None" means the first color, font or scale change will switch the date on.
        dateTextView.setText(dateFormats[0]);
    }

    // Switches from "None" to the first date format once another watermark setting changes
    public final void applyDefaultDate() {
        // Example: the text starts as "None", so the first color pick sets it to dateFormats[1]
        // and reports that format. A second pick finds other text and changes nothing. Choosing
        // "None" again in the popup brings this switch back on the next edit.
        if (dateTextView.getText().toString().equalsIgnoreCase("None")) {
            dateTextView.setText(dateFormats[1]);
            // The null check is needed because this public method can be called apart from the
            // guarded listeners.
            if (callback != null) {
                callback.onDateFormatChanged(dateFormats[1]);
            }
        }
    }
}
