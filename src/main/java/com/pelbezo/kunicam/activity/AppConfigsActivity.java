/*
 * Settings screen that ties each row of its layout to an action. The actions are closing, picking
 * a date stored through SettingsStore, showing the installed version name, sharing a store link,
 * opening the store rating, and viewing the privacy policy page. All wiring happens in onCreate,
 * and each listener calls a helper class or starts an activity. The toolbar home item closes the
 * screen the same way the close icon does.
 */
package com.pelbezo.kunicam.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.yarolegovich.mp.MaterialRightIconPreference;
import com.yarolegovich.mp.MaterialStandardPreference;
import com.yarolegovich.mp.NewSettingMeterialPreference;

import unnamed.AdClickHandler;
import unnamed.AppInfo;
import unnamed.SettingsStore;
import unnamed.ShareUtils;
import unnamed.ViewTinter;

public class AppConfigsActivity extends AppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_config);
        ImageView closeButton = (ImageView) findViewById(R.id.closebutton);
        ViewTinter.tint(this, closeButton, R.color.bgcolor_gray_depth);

        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                closeActivity();
            }
        });

        NewSettingMeterialPreference yearPreference = (NewSettingMeterialPreference) findViewById(R.id.currentyearsetview);
        yearPreference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the stored year, month and day. Its month is zero-based as
                // DatePickerDialog uses it, and the chosen month is stored exactly as received.
                final DatePickerDialog datePickerDialog = new DatePickerDialog(AppConfigsActivity.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The year is saved as a string, while day and month are saved as ints.
                        SettingsStore.setYear(AppConfigsActivity.this,String.valueOf(year));
                        SettingsStore.setDay(AppConfigsActivity.this,day);
                        SettingsStore.setMonth(AppConfigsActivity.this,month);
                    }
                },SettingsStore.getYear(AppConfigsActivity.this), SettingsStore.getMonth(AppConfigsActivity.this),SettingsStore.getDay(AppConfigsActivity.this));
                datePickerDialog.show();
            }
        });

        MaterialStandardPreference currentVersionPref = (MaterialStandardPreference) findViewById(R.id.currentversion);

        try {
            String packageName  = this.getPackageName();
            // versionName comes from the installed package; if the lookup fails, the title keeps
            // its layout text.
            String versionName = this.getPackageManager().getPackageInfo(packageName, 0).versionName;
            currentVersionPref.setTitle(getResources().getString(R.string.current_version)+": "+versionName);
        } catch (PackageManager.NameNotFoundException ex){
            ex.printStackTrace();
        }

        Button tellFriend = (Button)findViewById(R.id.tellfriends);
        tellFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any error while building or sending the share text is only printed.
                try {
                    //If share button is clicked
                    String packageName = getPackageName();
                    // The link is the public store page built from this app's package name.
                    String shareText = "Download "+ AppInfo.getAppName(AppConfigsActivity.this)+" for free in Google play \uff1a"+ "https://play.google.com/store/apps/details?id="+packageName;
                    ShareUtils.shareText(AppConfigsActivity.this, shareText);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        Button rateItButton = (Button)findViewById(R.id.ratefivestarr);
        rateItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //If rate button is clicked
                AdClickHandler.openStoreRating(AppConfigsActivity.this);
            }
        });

        tellFriend.setTypeface(SettingsStore.getTypeface(this));
        rateItButton.setTypeface(SettingsStore.getTypeface(this));

        MaterialRightIconPreference privacyPreference = (MaterialRightIconPreference)findViewById(R.id.privacy_policy);
        privacyPreference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //If privacy policy is clicked
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://privacy-policy.example/"));
                startActivity(privacyIntent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home/up item closes the screen; other items go to the superclass.
        if (itemId == android.R.id.home) {
            closeActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
