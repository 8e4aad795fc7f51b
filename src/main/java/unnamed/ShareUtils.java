/*
 * Shares an image by firing an ACTION_SEND intent at a fixed app package, optionally at one exact
 * activity, and grants read access to the content URI. The per-app methods differ only in package
 * and class, and all of them go through sendImage, which reports whether an activity was started.
 * The bitmap variant first writes a JPEG to the cache and turns it into a FileProvider URI.
 * shareText instead opens the system chooser for plain text.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Sends the saved image to one app by an ACTION_SEND intent aimed at that app's package. Every
 * share method reports to its listener on every path, because the caller's spinner closes only
 * there. The share tag, when there is one, goes along as the text.
 */
public class ShareUtils {

    public interface OnShareListener {
        /**
         * isOpenSuccess is false when no activity took the intent; sendImage always passes false
         * for isWaterMarkAdded.
         */
        void onShareFinished(boolean isOpenSuccess, boolean isWaterMarkAdded);
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Lets the user pick any app that accepts plain text; no listener is told.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** Writes the bitmap to the cache folder first and shares that file through the FileProvider. */
    public static void shareBitmapToInstagram(Activity activity, Bitmap bitmap, String target, Object data,
                                              String shareTag, OnShareListener listener) {
        Uri uri;
        try {
            // A share subfolder of the cache dir. The result of mkdirs is not checked, so a
            // failure shows up as an exception when the file is opened.
            File dir = new File(activity.getCacheDir(), "share");
            dir.mkdirs();
            // The fixed name means each share overwrites the previous file.
            File file = new File(dir, "instagram_share.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 95 of 100. try-with-resources closes the stream, so the file is complete
                // before its URI is made.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            // The authority must match the FileProvider declared for this package with the
            // .provider suffix.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } catch (Exception e) {
            // Any failure is reported here without a null check, so listener must not be null for
            // this method, unlike sendImage, which checks.
            listener.onShareFinished(false, false);
            return;
        }
        shareToInstagram(activity, uri, target, data, shareTag, listener);
    }

    public static void shareToInstagram(Activity activity, Uri uri, String target, Object data, String shareTag, OnShareListener listener) {
        // The image goes to that app's package with shareTag as its text.
        sendImage(activity, uri, "com.instagram.android", null, shareTag, listener);
    }

    public static void shareToFacebook(Activity activity, Uri uri, String target, Object data, String shareTag, OnShareListener listener) {
        sendImage(activity, uri, "com.facebook.katana", null, shareTag, listener);
    }

    public static void shareToTwitter(Activity activity, Uri uri, String target, Object data, String shareTag, OnShareListener listener) {
        sendImage(activity, uri, "com.twitter.android", null, shareTag, listener);
    }

    public static void shareToTumblr(Activity activity, Uri uri, String target, Object data, String shareTag, OnShareListener listener) {
        sendImage(activity, uri, "com.tumblr", null, shareTag, listener);
    }

    public static void shareToSina(Activity activity, Uri uri, String target, Object data, String shareTag, OnShareListener listener) {
        sendImage(activity, uri, "com.sina.weibo", null, shareTag, listener);
    }

    public static void shareToQQZone(Activity activity, Uri uri, String target, Object data, String shareTag, OnShareListener listener) {
        sendImage(activity, uri, "com.qzone", null, shareTag, listener);
    }

    public static void shareToQQWeibo(Activity activity, Uri uri, String target, Object data, String shareTag, OnShareListener listener) {
        sendImage(activity, uri, "com.tencent.WBlog", null, shareTag, listener);
    }

    public static void shareToQQ(Activity activity, Uri uri, String target, Object data, String shareTag, OnShareListener listener) {
        sendImage(activity, uri, "com.tencent.mobileqq", null, shareTag, listener);
    }

    /** WeChat Moments: WeChat's timeline share screen. */
    public static void shareToMoment(Activity activity, Uri uri) {
        // With a class name the intent goes to that exact activity; no listener is given, so
        // nothing is reported.
        sendImage(activity, uri, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", null, null);
    }

    /** WeChat chats: WeChat's image share screen. */
    public static void shareToWechat(Activity activity, Uri uri) {
        sendImage(activity, uri, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", null, null);
    }

    public static void shareToWhatsapp(Activity activity, Uri uri, String target, Object data, OnShareListener listener) {
        sendImage(activity, uri, "com.whatsapp", null, null, listener);
    }

    public static void shareToMessenger(Activity activity, Uri uri, OnShareListener listener) {
        sendImage(activity, uri, "com.facebook.orca", null, null, listener);
    }

    /** A missing app reports isOpenSuccess false; the caller only closes its spinner either way. */
    private static void sendImage(Activity activity, Uri uri, String packageName, String className,
                                  String text, OnShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // Without this grant the receiving app could not open the FileProvider content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (className != null) {
            intent.setClassName(packageName, className);
        } else {
            // With only a package, the system picks that app's activity that accepts an image
            // ACTION_SEND.
            intent.setPackage(packageName);
        }
        boolean opened = true;
        // Only a missing activity is caught and turned into opened false; other exceptions
        // propagate.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            opened = false;
        }
        // Null listeners, such as those from the WeChat methods, get no report.
        if (listener != null) {
            listener.onShareFinished(opened, false);
        }
    }
}
