/*
 * Opens the settings screen fresh before each test and clicks its rows, reading the dialogs and
 * intents they produce; the date test checks that a date chosen here reaches the editor's
 * date-stamp view, built afterwards on the same context.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pelbezo.kunicam.Steps.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.pelbezo.kunicam.view.WaterMarkDateContainerView;
import com.yarolegovich.mp.MaterialStandardPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigsActivityTest {
    private AppConfigsActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(AppConfigsActivity.class).setup().get();
    }

    /**
     * Returns the screen the click started, or null if none, taken from this activity's own
     * started queue.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pickedDateIsTheEditorsDateStamp() {
        activity.findViewById(R.id.currentyearsetview).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so month 2 shows as 03 in both formats.
        picker.updateDate(2020, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work the button posted run before the stamp view is built.
        idle(0);

        WaterMarkDateContainerView dateStamp = new WaterMarkDateContainerView(activity);
        // Index 1 is month/day/year and index 5 is year/month/day, both zero-padded.
        assertEquals("03/05/2020", dateStamp.dateFormats[1]);
        assertEquals("2020/03/05", dateStamp.dateFormats[5]);
    }

    @Test
    public void showsTheVersionAndItsRowsOpenTheirIntentsAndCloseLeaves() {
        MaterialStandardPreference row = activity.findViewById(R.id.currentversion);
        // The row's title is the version label, a colon and the app's version name.
        assertEquals(activity.getString(R.string.current_version) + ": 1.0", row.titleView.getText().toString());

        Intent chooser = click(R.id.tellfriends);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the text-sharing intent in EXTRA_INTENT.
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end is checked: the shared text ends with a details query naming this package.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));

        Intent rate = click(R.id.ratefivestarr);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("id=" + activity.getPackageName()));

        Intent privacy = click(R.id.privacy_policy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy-policy.example/", privacy.getDataString());

        activity.findViewById(R.id.closebutton).performClick();
        // Close finishes the activity rather than starting another screen.
        assertTrue(activity.isFinishing());
    }
}
