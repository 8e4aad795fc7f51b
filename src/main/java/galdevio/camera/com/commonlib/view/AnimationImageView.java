/*
 * Tap-to-focus indicator. showFocusAt moves the view so it is centred on the touch point, shows it
 * with a shrinking scale animation, and hands a delayed-hide task the main-thread handler. The
 * handler hides the view when message 100 arrives, and an increasing animation id lets it ignore
 * hide requests from earlier animations. The animating flag blocks a new animation until hideFocus
 * clears it.
 */
package galdevio.camera.com.commonlib.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import unnamed.DelayedMessageTask;
import unnamed.DimensionUtils;

public class AnimationImageView extends AppCompatImageView {

    public Animation focusAnimation;
    public Context context;

    /**
     * True from the start of an animation until hideFocus; while it is true, showFocusAt only
     * repositions the view.
     */
    public boolean animating = false;
    /**
     * Incremented once per started animation and passed with the hide task, so a stale hide
     * request can be recognised.
     */
    public int animationId = 0;
    public Handler mainHandler = null;
    /**
     * Created during field initialisation, before any constructor body runs, so initView can
     * install it as mainHandler. A message with no object always hides; a message carrying an id
     * hides only if it matches the current animationId.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                if (msg.obj == null) {
                    hideFocus();
                } else {
                    Integer animID = (Integer) msg.obj;
                    // only hide if no newer focus animation has started meanwhile
                    if (animationId == animID) {
                        hideFocus();
                    }
                }

            }
        }
    };


    public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be set before initView, which reads resources through it.
        this.context = context;
        this.initView();
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    public AnimationImageView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public void showFocusAt(MotionEvent event) {

        // Side length of the indicator; the margins put its centre on the touch. For size 180 and
        // a touch at (300, 400), the margins are 210 and 310.
        int size = DimensionUtils.dpToPx(getContext(), 60.0f);
        // Frame parents get fresh params and constraint parents have theirs edited in place; any
        // other parent type leaves the position unchanged.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            params.leftMargin = (int) event.getX() - (size / 2);
            params.topMargin = (int) event.getY() - (size / 2);
            params.width = size;
            params.height = size;
            setLayoutParams(params);
        } else if (getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();

            params.leftMargin = (int) event.getX() - (size / 2);
            params.topMargin = (int) event.getY() - (size / 2);
            params.width = size;
            params.height = size;
            setLayoutParams(params);
        }


        // A tap during a running animation moves the indicator but starts no new animation or hide
        // task.
        if (animating) {
            return;
        }

        animating = true;
        animationId += 1;


        setVisibility(VISIBLE);
        startAnimation(focusAnimation);

        Drawable drawable = context.getResources().getDrawable(R.drawable.focus_succeed);
        drawable.setColorFilter(getResources().getColor(R.color.bgcolor), PorterDuff.Mode.SRC_ATOP);
        setBackground(drawable);

        // Given the handler, message code 100, 1000 and this animation's id, and run on its own
        // thread.
        DelayedMessageTask hideTask = new DelayedMessageTask(mainHandler, 100, 1000, animationId);
        new Thread(hideTask).start();
    }

    public void initView() {

        // Scales from twice the view's size down to normal size about its centre over 200 ms.
        ScaleAnimation anim = new ScaleAnimation(2, 1, 2, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200);
        setFocusAnimation(anim);


        Drawable drawable = context.getResources().getDrawable(R.drawable.focus_succeed);
        drawable.setColorFilter(getResources().getColor(R.color.bgcolor), PorterDuff.Mode.SRC_ATOP);
        setBackground(drawable);

        setMainHandler(messageHandler);


    }


    /**
     * Clearing the flag lets the next showFocusAt start a fresh animation.
     */
    public void hideFocus() {
        animating = false;

        setVisibility(INVISIBLE);

    }


    public void setFocusAnimation(Animation focusAnimation) {
        this.focusAnimation = focusAnimation;
    }


    public void setMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }
}
