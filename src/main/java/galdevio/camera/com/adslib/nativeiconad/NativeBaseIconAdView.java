/*
 * Base for the icon-style native ad views: it keeps the last headline given to updateIconText and
 * forwards each update to an optional IconTextListener.
 */
package galdevio.camera.com.adslib.nativeiconad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.IconTextListener;

import galdevio.camera.com.adslib.nativead.NativeAdView;

public abstract class NativeBaseIconAdView extends NativeAdView{
    /**
     * Starts as an empty string, so getIconTitle returns empty text until a subclass renders an
     * ad.
     */
    public String iconTitle = "";

    public NativeBaseIconAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTextListener iconTextListener;

    /**
     * The title is stored before the listener runs, so getIconTitle already returns the new text
     * inside the callback.
     */
    public void updateIconText(View view, String text){
        this.iconTitle = text;
        if(iconTextListener != null){
            iconTextListener.onIconText(view, text);
        }
    }

    public String getIconTitle(){
        return iconTitle;
    }


    public void setIconTextListener(final IconTextListener listener){
        this.iconTextListener = listener;
    }
}
