/*
 * Sets up the app's image libraries at startup. attachBaseContext runs AppInitializer before
 * onCreate. onCreate then registers a callback the CGE native library uses to load images by name,
 * and initializes the Album picker with DefaultSdkConfig as its loader.
 */
package com.pelbezo.kunicam;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import org.wysaid.nativePort.CGENativeLibrary;

import unnamed.AppInitializer;
import unnamed.BitmapLoader;
import unnamed.DefaultSdkConfig;
import unnamed.SettingsStore;

import galdevio.camera.com.commonlib.BaseApplication;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class PolarApplication extends BaseApplication{
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            try {
                // BaseActivity.currentInstance must be an activity. The thumbnail size setting is
                // passed as both size bounds, and any error yields null.
                int standardBitmapHeight = SettingsStore.getThumbnailSize(BaseActivity.currentInstance);
                return BitmapLoader.load(BaseActivity.currentInstance, name, standardBitmapHeight, standardBitmapHeight);
            } catch (Throwable e) {
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            //! bmp should be recycled or cached by user according to the arg parameter.
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache");
        }

        @Override
        public String loadText(String name) {
            //! You can load a text file, but it has not been implemented.
            return "";
        }
    };
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppInitializer.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration happens once per process, before any screen can ask the native library for
        // an image.
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);

        AlbumConfig.Builder builder = AlbumConfig.newBuilder(this);
        builder.setAlbumLoader(new DefaultSdkConfig());
        Album.initialize(builder.build());
    }

}
