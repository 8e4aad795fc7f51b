/*
 * Routes runtime permission results to EasyPermissions after the base class has seen them. The two
 * callbacks do nothing here; a subclass overrides them to react.
 */
package galdevio.camera.com.adslib;

import androidx.annotation.NonNull;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import galdevio.camera.com.commonlib.activity.BaseActivity;

/**
 * Screen base between BaseActivity and the app's screens. Permission results go to EasyPermissions,
 * which reports them to the callbacks below and re-runs the subclass's
 * {@code @AfterPermissionGranted} method once every permission it asked for is granted.
 */
public class ScreenAdActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this makes the activity both the callback target and the receiver whose
        // annotated methods EasyPermissions runs, so methods declared in a subclass are found.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
