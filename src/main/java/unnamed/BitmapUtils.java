package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;

/**
 * Bitmap helpers for the editor thumbnails and the share preview.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** A copy of the bitmap at the given size; note the height comes before the width. */
    public static Bitmap scale(Bitmap bitmap, boolean filter, int height, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    /** Decodes the picture a file:// uri string names; null when it cannot be read. */
    public static Bitmap loadBitmap(String uriString, Context context) {
        int maxSize = SettingsStore.getMaxImageSize(context);
        return BitmapLoader.loadBitmap(Uri.parse(uriString).getPath(), maxSize, maxSize);
    }

    /** A copy of the bitmap with its corners rounded by the given radius in pixels. */
    public static Bitmap roundCorners(Bitmap bitmap, int radius) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return out;
    }
}
