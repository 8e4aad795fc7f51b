package unnamed;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

/**
 * The app's R.styleable under another name: ImageTextButton's attribute array and indexes.
 */
public final class StyleableIds {
    private StyleableIds() {
    }

    public static final int[] ImageTextButton = R.styleable.ImageTextButton;
    public static final int ImageTextButton_buttonImage = R.styleable.ImageTextButton_buttonImage;
    public static final int ImageTextButton_buttonImagePadding = R.styleable.ImageTextButton_buttonImagePadding;
    public static final int ImageTextButton_buttonText = R.styleable.ImageTextButton_buttonText;
    public static final int ImageTextButton_buttonTextColor = R.styleable.ImageTextButton_buttonTextColor;
    public static final int ImageTextButton_buttonTextResId = R.styleable.ImageTextButton_buttonTextResId;
    public static final int ImageTextButton_buttonTextSize = R.styleable.ImageTextButton_buttonTextSize;
    public static final int ImageTextButton_buttonTextViewHeight = R.styleable.ImageTextButton_buttonTextViewHeight;
}
