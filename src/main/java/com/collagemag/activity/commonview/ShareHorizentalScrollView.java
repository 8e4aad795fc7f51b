/*
 * Builds a horizontal row of text buttons, one per share target, and reports taps to a listener.
 * Every constructor calls initButtons, so the row exists whether the view is inflated or made in
 * code. Each button carries its target name as its tag. The shared click handler reads the tag
 * back and passes it, with null data, to mCallback.
 */
package com.collagemag.activity.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DimensionUtils;

/**
 * The share bar: one button per share target in a horizontal row. A tap reports the button's
 * target name (the names PhotoShareActivity compares) to the callback.
 */
public class ShareHorizentalScrollView extends HorizontalScrollView {
    /**
     * Parallel to LABELS: button i shows LABELS[i] and reports TARGETS[i]. The loop indexes LABELS
     * by TARGETS.length, so both arrays must stay the same length (13 each).
     */
    public static final String[] TARGETS = {"sync_instagram", "sync_facebook", "sync_whatsapp",
            "sync_messenger", "sync_twitter", "sync_tumblr", "sync_wechat", "sync_moment",
            "sync_qq", "sync_qqzone", "sync_qqweibo", "sync_sina", "sync_more"};
    public static final String[] LABELS = {"Instagram", "Facebook", "WhatsApp", "Messenger",
            "Twitter", "Tumblr", "WeChat", "Moments", "QQ", "Qzone", "Tencent Weibo", "Weibo",
            "More"};

    /**
     * Must be set through setmCallback before the first tap, because the click handler calls it
     * without a null check.
     */
    public OnShareItemClickListener mCallback;

    public ShareHorizentalScrollView(Context context) {
        super(context);
        initButtons(context);
    }

    public ShareHorizentalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButtons(context);
    }

    public ShareHorizentalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initButtons(context);
    }

    public final void initButtons(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int padding = DimensionUtils.dpToPx(context, 12);
        for (int i = 0; i < TARGETS.length; i++) {
            TextView button = new TextView(context);
            button.setText(LABELS[i]);
            button.setTag(TARGETS[i]);
            button.setGravity(Gravity.CENTER);
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onShareTargetSelected((String) v.getTag(), null);
                }
            });
            row.addView(button);
        }
        // The row is the scroll view's single child, so it scrolls sideways when the 13 buttons
        // are wider than the view.
        addView(row);
    }

    public void setmCallback(OnShareItemClickListener callback) {
        this.mCallback = callback;
    }

    public interface OnShareItemClickListener {
        void onShareTargetSelected(String target, Object data);
    }
}
