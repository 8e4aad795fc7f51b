/*
 * Compound button that inflates a layout holding an image view and a text view into itself, then
 * configures both from XML attributes. The constructors that take an attribute set apply those
 * attributes after inflation; the context-only constructor keeps the layout's own values. Setters
 * let code change the image, text and text colour later.
 */
package galdevio.camera.com.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DimensionUtils;
import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

public class ImageTextButton extends FrameLayout {
    public ImageView imageView ;
    public TextView textView ;

    public ImageTextButton(Context context) {
        super(context) ;
        initViews() ;
    }

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews() ;
        applyAttributes(attrs) ;
    }

    public ImageTextButton(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        initViews() ;
        applyAttributes(attrs) ;
    }

    /**
     * Attaches the inflated layout to this view, so the child lookups search inside it.
     * applyAttributes relies on these fields being set first.
     */
    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rootView = inflater.inflate(R.layout.button_imagetext, this,true) ;
        this.imageView = rootView.findViewById(R.id.imageview) ;
        this.textView = rootView.findViewById(R.id.textview) ;
    }

    /**
     * Reads every attribute before recycle, which must come after the last read. Defaults are
     * black text, size 12, image padding 5 and label height 15; padding and height are passed
     * through dpToPx.
     */
    public final void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextButton);

        int imageResourceId = typedArray.getResourceId(R.styleable.ImageTextButton_buttonImage, 0);

        String text = typedArray.getString(R.styleable.ImageTextButton_buttonText);

        int textId = typedArray.getResourceId(R.styleable.ImageTextButton_buttonTextResId, 0);

        int color = typedArray.getColor(R.styleable.ImageTextButton_buttonTextColor, Color.BLACK);

        // setTextSize below treats this value as scaled pixels.
        float fontSize = typedArray.getInteger(R.styleable.ImageTextButton_buttonTextSize, 12);

        float paddingFloat = typedArray.getFloat(R.styleable.ImageTextButton_buttonImagePadding, 5);

        int padding = DimensionUtils.dpToPx(getContext(),paddingFloat);

        imageView.setPadding(padding,padding,padding,padding);

        float textViewHeight = typedArray.getFloat(R.styleable.ImageTextButton_buttonTextViewHeight,15);

        typedArray.recycle();

        // A resource id of zero means the attribute was absent, so the layout's image is kept.
        if (imageResourceId > 0) {
            imageView.setImageResource(imageResourceId);
        }
        // The resource text is set first, so a literal buttonText, when present, replaces it.
        if (textId > 0) {
            textView.setText(textId);
        }
        if (text != null) {
            textView.setText(text);
        }

        textView.setTextColor(color);
        textView.setTextSize(fontSize);

        // Replaces the label's params from the layout: full width, with the height taken from the
        // textViewHeight attribute.
        LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.height = DimensionUtils.dpToPx(getContext(),textViewHeight);


        textView.setLayoutParams(layoutParams);
    }
    public ImageView getImageView(){
        return this.imageView ;
    }
    public TextView getTextView(){
        return this.textView ;
    }
    public void setButtonBitmap(Bitmap bitmap){
        imageView.setImageBitmap(bitmap);
    }
    public void setButtonText(String text){
        textView.setText(text);
    }
    public void setButtonBitmapResid(int resId){
        imageView.setImageResource(resId);
    }
    /**
     * Takes a colour resource id, not a colour value; the id is resolved through the resources
     * first.
     */
    public void setButtonColorId(int colorId){

        int color = getContext().getResources().getColor(colorId);
        textView.setTextColor(color);
    }
    public void setButtonTextId(int textId) {


        textView.setText(textId);

    }
}
