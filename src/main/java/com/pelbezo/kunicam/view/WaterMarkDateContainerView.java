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

/**
 * Watermark controls for color, font, scale and date format. Each change goes to callback and is
 * followed by onChanged.
 */
public class WaterMarkDateContainerView extends FrameLayout {
    public static WaterMarkCallback getCallback(WaterMarkDateContainerView watermarkDateContainerView) {
        return watermarkDateContainerView.callback;
    }

    /**
     * Despite its name, this only replaces a "None" date with the first real format. An already
     * chosen format is left as is.
     */
    public static void refreshDateText(WaterMarkDateContainerView watermarkDateContainerView) {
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

    public void setCurrentDelegate(WaterMarkCallback callback2) {
        this.callback = callback2;
    }

    public WaterMarkDateContainerView(Context context) {
        super(context);
        initViews();
    }

    public WaterMarkDateContainerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public WaterMarkDateContainerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews();
    }

    @Override
    public void setSelected(boolean z) {
        super.setSelected(z);
    }


    public final void initViews() {
        View inflate = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.view_watermark_container, this, true);
        colorRecyclerView = inflate.findViewById(R.id.watermarkColorRecylerview);
        fontRecyclerView = inflate.findViewById(R.id.watermarkFontRecylerview);
        scaleSeekBar = inflate.findViewById(R.id.watermarkScaleSeekBar);
        dateTextView = inflate.findViewById(R.id.datetimetextview);
        colorRecyclerView.setLayoutManager(new CenterLinearManager(getContext(), 0, false));
        fontRecyclerView.setLayoutManager(new CenterLinearManager(getContext(), 0, false));
        // 18 colors in adapter order, passed as parsed ARGB ints.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(Color.parseColor("#000000")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ffffff")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ffa500")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ff8c00")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ff7f50")));
        arrayList.add(Integer.valueOf(Color.parseColor("#8a2be2")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ffe4c4")));
        arrayList.add(Integer.valueOf(Color.parseColor("#6495ed")));
        arrayList.add(Integer.valueOf(Color.parseColor("#e9967a")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ffd700")));
        arrayList.add(Integer.valueOf(Color.parseColor("#f08080")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ffb6c1")));
        arrayList.add(Integer.valueOf(Color.parseColor("#8b4513")));
        arrayList.add(Integer.valueOf(Color.parseColor("#87ceeb")));
        arrayList.add(Integer.valueOf(Color.parseColor("#6a5acd")));
        arrayList.add(Integer.valueOf(Color.parseColor("#ff6347")));
        arrayList.add(Integer.valueOf(Color.parseColor("#f5deb3")));
        arrayList.add(Integer.valueOf(Color.parseColor("#40e0d0")));
        colorAdapter = new ColorAdapter(arrayList);
        colorAdapter.setOnColorSelectedListener(new ColorAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int i) {
                // With no callback, nothing happens, and the date stays "None" too. The order is:
                // apply the change, maybe switch on a date, then onChanged last so both updates
                // land in one refresh.
                if (getCallback(WaterMarkDateContainerView.this) != null) {
                    getCallback(WaterMarkDateContainerView.this).onColorChanged(i);
                    refreshDateText(WaterMarkDateContainerView.this);
                    getCallback(WaterMarkDateContainerView.this).onChanged();
                }
            }
        });
        colorRecyclerView.setAdapter(colorAdapter);
        ArrayList<String> arrayList2 = new ArrayList<>();
        // Each name is passed unchanged to onFontChanged, including spaces and extension.
        arrayList2.add("Digital.otf");
        arrayList2.add("helvetica_normal.ttf");
        arrayList2.add("roboto_light.ttf");
        arrayList2.add("Canter Bold Strips.otf");
        arrayList2.add("Haymaker.ttf");
        arrayList2.add("Lobster 1.4.otf");
        arrayList2.add("Lumberjack_New_jane.otf");
        arrayList2.add("Ostrich Bold.ttf");
        arrayList2.add("provence.otf");
        arrayList2.add("Joyful Juliana.ttf");
        arrayList2.add("JUICE Bold Italic.ttf");
        arrayList2.add("Lavanderia Sturdy.otf");
        arrayList2.add("LeagueGothic-Regular.otf");
        arrayList2.add("Pacifico.ttf");
        fontAdapter = new FontAdapter(arrayList2);
        fontAdapter.setOnFontSelectedListener(new FontAdapter.OnFontSelectedListener() {
            @Override
            public void onFontSelected(String str) {
                if (getCallback(WaterMarkDateContainerView.this) != null) {
                    getCallback(WaterMarkDateContainerView.this).onFontChanged(str);
                    refreshDateText(WaterMarkDateContainerView.this);
                    getCallback(WaterMarkDateContainerView.this).onChanged();
                }
            }
        });
        fontRecyclerView.setAdapter(fontAdapter);
        scaleSeekBar.setRange(0.5f, 3.0f, 1.0f, 0.2f);
        scaleSeekBar.setValue(1.0f);
        // Line width is 1 dp converted to pixels for this screen.
        scaleSeekBar.setLineWidth(DimensionUtils.dpToPx(getContext(), 1.0f));
        scaleSeekBar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onTrackingStarted(TwoLineSeekBar twoLineSeekBar) {

            }

            @Override
            public void onValueChanged(TwoLineSeekBar twoLineSeekBar, float f, float f2) {
                if (getCallback(WaterMarkDateContainerView.this) != null) {
                    // Only the first reported value is forwarded. f2 is ignored.
                    getCallback(WaterMarkDateContainerView.this).onScaleChanged(f);
                    refreshDateText(WaterMarkDateContainerView.this);
                    getCallback(WaterMarkDateContainerView.this).onChanged();
                }
            }

            @Override
            public void onTrackingStopped(TwoLineSeekBar twoLineSeekBar, float f, float f2) {

            }
        });
        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListPopup.Builder builder = new ListPopup.Builder(getContext());
                builder.setShadowEnabled(false);
                builder.setPopupPosition(PopupPosition.Top);
                builder.setAnchorView(dateTextView);
                // dateFormats is assigned later in initViews, but clicks can only arrive after
                // construction, so the array is filled by then.
                builder.createList(dateFormats, new int[0], new OnPopupItemSelectedListener() {
                    @Override
                    public void onItemSelected(int i, String str) {
                        // The label is set before the callbacks, so applyDefaultDate will not
                        // later replace a user choice.
                        dateTextView.setText(dateFormats[i]);
                        // Index 0 ("None") sends an empty format string, not the label.
                        if (i == 0) {
                            if (getCallback(WaterMarkDateContainerView.this) != null) {
                                getCallback(WaterMarkDateContainerView.this).onDateFormatChanged("");
                                getCallback(WaterMarkDateContainerView.this).onChanged();
                            }
                        } else if (getCallback(WaterMarkDateContainerView.this) != null) {
                            getCallback(WaterMarkDateContainerView.this).onDateFormatChanged(dateFormats[i]);
                            getCallback(WaterMarkDateContainerView.this).onChanged();
                        }
                    }
                }).show();
            }
        });
        // 13 entries: "None", then six patterns, each formatted once with the Context and once
        // without. Index 1 is the default that applyDefaultDate picks.
        dateFormats = new String[]{"None", SettingsStore.formatWithContext(getContext(), "mm/dd/yyyy"), SettingsStore.format("mm/dd/yyyy"), SettingsStore.formatWithContext(getContext(), "dd/mm/yyyy"), SettingsStore.format("dd/mm/yyyy"), SettingsStore.formatWithContext(getContext(), "yyyy/mm/dd"), SettingsStore.format("yyyy/mm/dd"), SettingsStore.formatWithContext(getContext(), "mm dd 'yyyy"), SettingsStore.format("mm dd 'yyyy"), SettingsStore.formatWithContext(getContext(), "dd mm 'yyyy"), SettingsStore.format("dd mm 'yyyy"), SettingsStore.formatWithContext(getContext(), "yyyy mm dd"), SettingsStore.format("yyyy mm dd")};
        // Starts at "None", which applyDefaultDate detects by comparing this label.
        dateTextView.setText(dateFormats[0]);
    }

    // Switches from "None" to the first date format once another watermark setting changes
    public final void applyDefaultDate() {
        // Depends on dateFormats[0] being "None". Renaming it stops the automatic switch.
        if (dateTextView.getText().toString().equalsIgnoreCase("None")) {
            dateTextView.setText(dateFormats[1]);
            // Sends no onChanged here. Every caller sends onChanged itself right after.
            if (callback != null) {
                String[] strArr = dateFormats;
                callback.onDateFormatChanged(strArr[1]);
            }
        }
    }
}
