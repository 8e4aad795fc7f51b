package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

/**
 * The dialog shown when a permission is denied: it explains that the permissions are needed and
 * offers to open the app's settings screen, where they can be granted.
 */
public final class PermissionDialogHelper {

    /**
     * No instances are made; the class only holds the static method.
     */
    private PermissionDialogHelper() {
    }

    /** Shows the dialog and returns it, so the caller can dismiss it when it leaves the screen. */
    public static AlertDialog showPermissionDeniedDialog(final Activity activity) {
        // show builds and displays the dialog in one call, so it must run while the activity can
        // show windows.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.title_settings_dialog)
                .setMessage(R.string.rationale_ask_again)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A package URI naming this app makes the settings screen open on this
                        // app's own details page rather than a general list.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
