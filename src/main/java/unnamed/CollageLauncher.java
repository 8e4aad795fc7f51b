package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.collagemag.activity.activity.CollageComposeSingleActivity;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

import galdevio.camera.com.commonlib.activity.BaseActivity;

/**
 * The home screen's collage cards. Single: one photo from the album picker goes to the square
 * composer. Multi: up to 9 photos are laid out in an equal grid, which goes to the composer. The
 * current screen (BaseActivity.currentInstance) hosts the picker; the callers pass no activity.
 */
public class CollageLauncher {
    public static final int MAX_PHOTOS = 9;
    /** Width of the grid image in pixels. */
    public static final int GRID_SIZE = 1080;
    /** Space kept free around each photo in its cell, in pixels. */
    public static final int CELL_INSET = 6;

    public static void startSingleCollage(Activity activity) {
        final Activity host = BaseActivity.currentInstance;
        Album.image(host)
                .singleChoice()
                .camera(false)
                .columnCount(4)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        if (result.size() > 0) {
                            int maxSize = SettingsStore.getMaxImageSize(host);
                            Bitmap bitmap = BitmapLoader.loadBitmap(result.get(0).getPath(), maxSize, maxSize);
                            CollageComposeSingleActivity.start(host, bitmap, null);
                        }
                    }
                })
                .start();
    }

    public static void startMultiCollage(Activity activity) {
        final Activity host = BaseActivity.currentInstance;
        Album.image(host)
                .multipleChoice()
                .selectCount(MAX_PHOTOS)
                .camera(false)
                .columnCount(4)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        int cell = GRID_SIZE / gridColumns(result.size());
                        List<Bitmap> photos = new ArrayList<>();
                        for (AlbumFile file : result) {
                            Bitmap bitmap = BitmapLoader.loadBitmap(file.getPath(), cell, cell);
                            if (bitmap != null) {
                                photos.add(bitmap);
                            }
                        }
                        if (photos.size() > 0) {
                            CollageComposeSingleActivity.start(host, composeGrid(photos), null);
                        }
                    }
                })
                .start();
    }

    /** Columns of the grid: the smallest square grid that holds count photos, e.g. 3 for 5 to 9. */
    public static int gridColumns(int count) {
        return Math.max(1, (int) Math.ceil(Math.sqrt(count)));
    }

    /**
     * Lays the photos out row by row in equal square cells, each photo centre-cropped into its
     * cell. Rows = only as many as needed; free cells stay transparent.
     */
    public static Bitmap composeGrid(List<Bitmap> photos) {
        int columns = gridColumns(photos.size());
        int rows = (photos.size() + columns - 1) / columns;
        int cell = GRID_SIZE / columns;
        Bitmap grid = Bitmap.createBitmap(columns * cell, rows * cell, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grid);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < photos.size(); i++) {
            Bitmap photo = photos.get(i);
            int side = Math.min(photo.getWidth(), photo.getHeight());
            int left = (photo.getWidth() - side) / 2;
            int top = (photo.getHeight() - side) / 2;
            Rect source = new Rect(left, top, left + side, top + side);
            int x = (i % columns) * cell;
            int y = (i / columns) * cell;
            Rect target = new Rect(x + CELL_INSET, y + CELL_INSET, x + cell - CELL_INSET, y + cell - CELL_INSET);
            canvas.drawBitmap(photo, source, target, paint);
        }
        return grid;
    }
}
