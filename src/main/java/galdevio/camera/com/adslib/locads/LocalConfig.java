/*
 * Holds the settings of two promoted-app ad slots and binds them to views. downloadConfig first
 * applies the saved JSON config from preferences. Once more than a day has passed since the last
 * successful fetch, it gets a new config from the URL the native library supplies, saves it and
 * applies it again. handleAdsConfigJson fills the slot fields from the entry keyed by the app's
 * package name, and gives built-in defaults to any slot whose URL is still empty. The view methods
 * then show or hide a view, load the ad image with Glide, set the text and send clicks to
 * AdClickHandler with the slot's URL.
 */
package galdevio.camera.com.adslib.locads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdAnalytics;
import unnamed.AdClickHandler;
import unnamed.AppFlavor;
import unnamed.AppInfo;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ConfigManager;
import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import unnamed.PrefsHelper;
import unnamed.PurchaseUnlocker;
import unnamed.StringUtils;

/**
 * Local Ads
 * Handle config of the view ads info
 */
public class LocalConfig {
    /**
     * Created on first call by instance(); all callers share the fields below.
     */
    public static LocalConfig localConfig = null;

    public String myAdTitle2 = "";

    /**
     * Built fresh on every call: 200 x 200 target, with the app icon as placeholder and error
     * image. A caller adding circleCrop() changes only its own instance.
     */
    public static RequestOptions getGlideOptions(){
        return new RequestOptions().
                override(200, 200).
                placeholder(R.drawable.icon_kodaapp).
                error(R.drawable.icon_kodaapp)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    }
    /**
     * image of the second ad
     */
    public String myAdImage2 = "";
    /**
     * content of the second ad
     */
    public String myAdContent2 = "";
    /**
     * url of the second ad
     */
    public String myAdUrl2 = "";

    /**
     * 是否需要圆角
     */
    public boolean needCircle2 = false;


    /**
     * The slot fields start empty. An empty URL is what triggers the default fill in
     * handleAdsConfigJson and in the view methods.
     */
    public String myAdTitle = "";
    /**
     * 广告内容
     */
    public String myAdContent = "";
    /**
     * 广告图片
     */
    public String myAdImage = "";
    /**
     * 广告链接
     */
    public String myAdUrl = "";

    /**
     * 是否需要圆角
     */
    public boolean needCircle = false;

    /**
     * 是否允许显示配置广告
     */
    public boolean needShow = false;
    /**
     * banner广告直接显示
     */
    public  boolean directShowAds = false;
    /**
     * 是否显示banner广告
     */
    public  boolean needShowBannerAds = true;
    /**
     * The activity parameter is not read. The icon rotation uses the returned content text as its
     * headline.
     */
    public String getLocalAdText(Activity activity){
        return myAdContent;
    }
    public String getLocalAdText2(Activity activity){
        return myAdContent2;
    }
    
    public static LocalConfig instance() {
        if (null == localConfig) {
            localConfig = new LocalConfig();
        }
        return localConfig;
    }

    /**
     * Load the saved ads config and request a new one when it is out of date
     */
    public void downloadConfig(Context context) {
        // The cast requires context to be an Activity; otherwise a ClassCastException is thrown
        // before anything else runs.
        ConfigManager.getInstance().init((Activity) context);
        // Applying the saved config first fills the fields at once, so views built before the
        // network reply already use it or the defaults.
        handleAdsConfigJson(context);
        if (needRequest(context)){
            AsyncHttpClient client = new AsyncHttpClient();
            // The URL comes from the native library and is an empty string if that call failed.
            String url = HelloApp.isntance().getCurrentUrl();
            client.get(url, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    if (null != responseString) {
                        try {
                            // Save, re-read from preferences, then stamp the time. A failed
                            // response, or a body that is no JSON object, stamps nothing, so the
                            // next call requests again.
                            new JSONObject(responseString);
                            saveCurrentAdsConifg(context, responseString);
                            handleAdsConfigJson(context);
                            setLastConfigRequestTime(context);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }
            });
        }
    }

    /**
     * Each read is in its own try block, so a missing key, bad JSON or no saved config only stops
     * that group and leaves earlier values in place. For example, if adimage_new is missing,
     * adtitle is still set but the image, URL, content and needCircle keep their old values. The
     * returned string is always empty, and the caller here ignores it.
     */
    private String handleAdsConfigJson(Context context) {
        // When nothing has been saved yet, the JSONObject constructor throws on the empty default.
        // rootJsonObj then stays null and every later read fails into its catch.
        String localAdsconfigInfo = PrefsHelper.getString(context, "currentAdsconfiginfo", "");
        String packageName = context.getPackageName();
        JSONObject dataJsonObj = null;
        JSONObject rootJsonObj = null;
        try {
            rootJsonObj = new JSONObject(localAdsconfigInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The config holds one object per app, keyed by package name.
            dataJsonObj = rootJsonObj.getJSONObject(packageName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            myAdTitle = dataJsonObj.getString("adtitle");
        	myAdImage = dataJsonObj.getString("adimage_new");
            myAdUrl = dataJsonObj.getString("adurl");
            myAdContent = dataJsonObj.getString("adcontent");
            needCircle = dataJsonObj.getBoolean("needCircle");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // Overwritten only when the key is present and not JSON null; otherwise the previous
            // value stays.
            if(!dataJsonObj.isNull("directShowAds"))
            	directShowAds = dataJsonObj.getBoolean("directShowAds");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            myAdTitle2 = dataJsonObj.getString("adtitle2");
            myAdImage2 = dataJsonObj.getString("adimage2_new");
            myAdUrl2 = dataJsonObj.getString("adurl2");
            myAdContent2 = dataJsonObj.getString("adcontent2");
            needCircle2 = dataJsonObj.getBoolean("needCircle2");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            needShow = dataJsonObj.getBoolean("needShow");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            needShowBannerAds = dataJsonObj.getBoolean("needShowBannerAds");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Default fill when the config gave no URL. Channels other than AppFlavor.FLAVOR_GOOGLE
        // get one set; FLAVOR_GOOGLE gets another that sets no title, which the view methods later
        // default to AD.
        if (myAdUrl.length() == 0) {
            if (!AppInfo.getChannel(context).equalsIgnoreCase(AppFlavor.FLAVOR_GOOGLE)) {
                myAdUrl = "com.camerafilter.kedakcam.insta.yellowsun.retrofilter";
                myAdTitle  = "AD";
                myAdContent = "Koda Cam";
                myAdImage = "https://storage.example/ads/koda_new.png?alt=media&token=DOWNLOAD_TOKEN_1";
            } else {
                myAdUrl = "com.camerafilter.coffeecamera.procamera";
                myAdContent = "Coffee Cam";
                myAdImage = "https://storage.example/ads/coffee_new.jpg?alt=media&token=DOWNLOAD_TOKEN_2";
            }
        }
        // The second slot chooses its default with a different test, against
        // AppFlavor.FLAVOR_XIAOMI, and sets no title; handleConfigView2 later supplies AD.
        if (myAdUrl2.length() == 0) {
            if (!AppInfo.getChannel(context).equalsIgnoreCase(AppFlavor.FLAVOR_XIAOMI)) {
                myAdUrl2 = "com.camerafilter.analogfilter.canoncam";
                myAdContent2 = "Canon";
                myAdImage2 = "https://storage.example/ads/conon_new.jpg?alt=media&token=DOWNLOAD_TOKEN_3";
            } else {
                myAdUrl2 = "com.camerafilter.coffeecamera.procamera";
                myAdContent2 = "Coffee Cam";
                myAdImage2 = "https://storage.example/ads/coffee_new.jpg?alt=media&token=DOWNLOAD_TOKEN_2";
            }
        }
        return "";
    }

    /**
     * Whether the ads config should be requested again (more than a day since the last request)
     */
    private boolean needRequest(Context context) {
        // The window is 24 x 60 x 60 x 1000 = 86,400,000 ms. With no stored time, the default 0
        // makes the difference the whole current epoch time, so the first call always requests.
        long current = System.currentTimeMillis();
        long lastRequestTime = PrefsHelper.getLong(context, "config_requesttime", 0l);
        return current - lastRequestTime > 24l * 60l * 60l * 1000l;
    }

    /**
     * Save current ads config
     */
    private void saveCurrentAdsConifg(Context context, String responseBody) {
        // Stores the raw body; handleAdsConfigJson parses it again each time it runs.
        PrefsHelper.putString(context, "currentAdsconfiginfo", responseBody);
    }

    /**
     * set the last config request time
     */
    private void setLastConfigRequestTime(Context context) {
        PrefsHelper.putLong(context, "config_requesttime", System.currentTimeMillis());
    }

    /**
     * Handle ads config info
     * @param view 广告父容器
     * @param imageView 广告图片
     * @param adTextView 广告名称
     */
    public void handleConfigView(Activity activity, View view, ImageView imageView, TextView adTextView) {
        // allAds is true unless PurchaseUnlocker reports everything locked, so the view is then
        // shown even when the config's needShow is false.
        handleConfigView(!PurchaseUnlocker.isAllLocked(activity), activity, view, imageView, adTextView);
    }

    /**
     * Handle ads config info of the second ad
     * @param view 广告父容器
     * @param imageView 广告图片
     * @param adTextView 广告名称
     */
    public void handleConfigView2(Activity activity, View view, ImageView imageView, TextView adTextView) {
        if (myAdUrl2.length() == 0) {
        }
        // Only the title gets a default here; an empty second URL hides the view below.
        if (myAdTitle2.length() == 0) {
            myAdTitle2 = "AD";
        }
        // The view is hidden when there is no second URL, or when needShow is false and everything
        // is locked; otherwise it is shown.
        if ((!needShow && PurchaseUnlocker.isAllLocked(activity)) || myAdUrl2.length() <= 0) {
            view.setVisibility(View.GONE);
        } else {
            AdAnalytics.logEvent("LocalAds_Event", "config2", "show");
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdAnalytics.logEvent("LocalAds_Event", "config2", "click");
                    // The listener reads myAdUrl2 at click time, so a later config update changes
                    // where an existing view leads.
                    AdClickHandler.handleClick(myAdUrl2, activity);
                }
            });
            if (null != imageView) {
                RequestOptions option = getGlideOptions();
                // circleCrop returns options with the crop added; the result is reassigned and
                // used for this load only.
                if (needCircle2) {
                    option = option.circleCrop();
                }
                // Any URL containing gif anywhere, not only as the extension, loads as an animated
                // GIF; every other URL loads as a bitmap.
                if (myAdImage2.contains("gif")) {
                    Glide.with(activity).asGif().apply(option).load(myAdImage2).into(imageView);
                } else {
                    Glide.with(activity).asBitmap().apply(option).load(myAdImage2).into(imageView);
                }
            }
            if (null != adTextView) {
                adTextView.setText(myAdTitle2);
            }
        }
    }

    /**
     * 卡片广告
     */
    public void handleConfigViewForCardView(Activity activity, boolean allAds, View view, ImageView imageView, TextView adTextView) {
        // Uses the default options, so this card image is not circle-cropped even when needCircle
        // is set.
        handleConfigViewForCardView(activity, allAds, view, imageView, adTextView, getGlideOptions());
    }

    /**
     * 广告icon
     */
    public FrameLayout handleConfigViewForIcon(Activity activity) {
        // Builds a new container and logs a show event on each call. It ignores needShow and
        // needCircle and uses the first slot's image and URL.
        AdAnalytics.logEvent("LocalAds_Event", "config", "show");
        FrameLayout localAdContainer = new FrameLayout(activity);
        localAdContainer.setOnClickListener((v) -> {
            AdAnalytics.logEvent("LocalAds_Event", "config", "click");
            AdClickHandler.handleClick(myAdUrl, activity);
        });
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image fills the container and is center-cropped, so the icon's size comes from the
        // layout the caller adds the container to.
        localAdContainer.addView(imageView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        if (myAdImage.contains("gif")) {
            Glide.with(activity).asGif().apply(getGlideOptions()).load(myAdImage).into(imageView);
        } else {
            Glide.with(activity).asBitmap().apply(getGlideOptions()).load(myAdImage).into(imageView);
        }
        return localAdContainer;
    }

    /**
     * 第二个广告icon
     */
    public FrameLayout handleConfigViewForIcon2(Activity activity) {
        // Mirrors handleConfigViewForIcon for the second slot, with its own analytics label, URL
        // and image.
        AdAnalytics.logEvent("LocalAds_Event", "config2", "show");
        FrameLayout localAdContainer = new FrameLayout(activity);
        localAdContainer.setOnClickListener((v) -> {
            AdAnalytics.logEvent("LocalAds_Event", "config2", "click");
            AdClickHandler.handleClick(myAdUrl2, activity);
        });
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        localAdContainer.addView(imageView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        if (myAdImage2.contains("gif")) {
            Glide.with(activity).asGif().apply(getGlideOptions()).load(myAdImage2).into(imageView);
        } else {
            Glide.with(activity).asBitmap().apply(getGlideOptions()).load(myAdImage2).into(imageView);
        }
        return localAdContainer;
    }

    /**
     * Uses the title, whereas handleConfigView shows the content text.
     */
    public void setScreenAdsTextToView(TextView adTextView){
        if (null != adTextView) {
            adTextView.setText(myAdTitle);
        }
    }

    public void handleConfigView(boolean allAds, Activity activity, View view, ImageView imageView, TextView adTextView) {
        // Same default fill as handleAdsConfigJson for the first slot, but with a different image
        // in the non-FLAVOR_GOOGLE case and a title in both branches, so a view can be bound
        // before any config is read.
        if (myAdUrl.length() == 0) {
            if (!AppInfo.getChannel(activity).equalsIgnoreCase(AppFlavor.FLAVOR_GOOGLE)) {
                myAdUrl = "com.camerafilter.kedakcam.insta.yellowsun.retrofilter";
                myAdTitle  = "AD";
                myAdContent = "KODA CAM";
                myAdImage = "https://storage.example/ads/kodafilm.png?alt=media&token=DOWNLOAD_TOKEN_4";
            } else {
                myAdUrl = "com.camerafilter.coffeecamera.procamera";
                myAdTitle = "AD";
                myAdContent = "Coffee Cam";
                myAdImage = "https://storage.example/ads/coffee_new.jpg?alt=media&token=DOWNLOAD_TOKEN_2";
            }
        }
        if (myAdTitle.length() == 0) {
            myAdTitle = "AD";
        }
        // allAds forces the ad on; when allAds is false, the config's needShow can still turn it
        // on.
        boolean show = needShow || allAds;
        if (!show) {
            view.setVisibility(View.GONE);
        } else {
            AdAnalytics.logEvent("LocalAds_Event", "config", "show");
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdAnalytics.logEvent("LocalAds_Event", "config", "click");
                    AdClickHandler.handleClick(myAdUrl, activity);
                }
            });
            if (null != imageView) {
                RequestOptions option = getGlideOptions();
                if (needCircle) {
                    option = option.circleCrop();
                }

                if (myAdImage.contains("gif")) {
                    Glide.with(activity).asGif().apply(option).load(myAdImage).into(imageView);
                } else {
                    Glide.with(activity).asBitmap().apply(option).load(myAdImage).into(imageView);
                }
            }
            if (null != adTextView) {
                // This shows the content text, not the title.
                adTextView.setText(myAdContent);
            }
        }
    }



    public void handleConfigViewForCardView(Activity activity, View view, ImageView imageView, TextView adTextView) {
        // allAds is true unless everything is locked, as in handleConfigView.
        handleConfigViewForCardView(activity, !PurchaseUnlocker.isAllLocked(activity), view, imageView, adTextView, getGlideOptions());
    }

    /**
     * 卡片广告
     */
    public void handleConfigViewForCardView(Activity activity,boolean allAds, View view, ImageView imageView, TextView adTextView,RequestOptions options) {
        // Repeats the default fill, so card views work before any config has loaded.
        if (myAdUrl.length() == 0) {
            if (!AppInfo.getChannel(activity).equalsIgnoreCase(AppFlavor.FLAVOR_GOOGLE)) {
                myAdUrl = "com.camerafilter.kedakcam.insta.yellowsun.retrofilter";
                myAdTitle  = "AD";
                myAdContent = "Koda Cam";
                myAdImage = "https://storage.example/ads/koda_new.png?alt=media&token=DOWNLOAD_TOKEN_5";
            } else {
                myAdUrl = "com.camerafilter.coffeecamera.procamera";
                myAdTitle = "AD";
                myAdContent = "Coffee Cam";
                myAdImage = "https://storage.example/ads/coffee_new.jpg?alt=media&token=DOWNLOAD_TOKEN_2";
            }
        }
        if (myAdTitle.length() == 0) {
            myAdTitle = "AD";
        }
            boolean show = needShow || allAds;
            // Unlike handleConfigView, the hidden case changes nothing here: visibility is never
            // set, and any earlier click listener stays.
            if (show) {
                AdAnalytics.logEvent("LocalAds_Event", "config", "show");
                view.setOnClickListener((v) -> {
                        AdAnalytics.logEvent("LocalAds_Event", "config", "click");
                        AdClickHandler.handleClick(myAdUrl, activity);
                });
                if (null != imageView) {
                    if (myAdImage.contains("gif")) {
                        // The caller's options are applied as given; no circle crop is added.
                        Glide.with(activity).asGif().apply(options).load(myAdImage).into(imageView);
                    } else {
                        Glide.with(activity).asBitmap().apply(options).load(myAdImage).into(imageView);
                    }
                }
                if (null != adTextView) {
                    // Shows the title instead whenever StringUtils.isBlank reports the content
                    // blank.
                    if (!StringUtils.isBlank(myAdContent)) {
                        adTextView.setText(myAdContent);
                    } else {
                        adTextView.setText(myAdTitle);
                    }
                }
            }
        }
}
