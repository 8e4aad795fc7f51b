package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes pictures no larger than needed: the picture is halved (by sample size) while a halved
 * side would still reach its bound.
 */
public final class BitmapLoader {
    /** Decodes an asset, by the asset-relative name the renderer asks for. */
    public static Bitmap load(Context context, String name, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(name)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Decodes a picture file; null when it cannot be read. */
    public static Bitmap loadBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Example: 4000 x 3000 within 2000 x 2000 gives 2 (2000 x 1500). */
    static int sampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }
}
