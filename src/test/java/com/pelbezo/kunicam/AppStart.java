/*
 * Walks the app's screens in one test run: it grants every permission the manifest asks for,
 * starts the launcher activity, lets the main looper run 1.5 s of looper time, saves a picture of
 * the window, and then builds whichever activity that screen started next. It stops after five
 * screens or when a screen starts nothing.
 */
package com.pelbezo.kunicam;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host, Robolectric (README): launches the manifest's launcher activity, grants what a
 * user would allow, runs the main looper past each hand-off and saves a phone-sized PNG of each screen under
 * target/screens/. Not part of the test command (the name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // requestedPermissions is null when the manifest asks for none, hence the check.
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cap of five ends the walk even if screens keep starting one another.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("Activity: " + activity.getClass().getName());
            // 1.5 s lets delayed hand-offs, such as a splash's timed start, post their next intent
            // before it is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            save(activity);
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // Width and height are kept at least 1, since createBitmap rejects zero sizes for a window
        // that never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named by the activity's simple class name, so a screen shown twice overwrites its
        // earlier picture.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
