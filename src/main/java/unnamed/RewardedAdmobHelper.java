/*
 * Wraps the AdMob rewarded video instance for one context, passing its load, failure, reward and
 * close events to the base class's notify methods and logging each event to analytics. The
 * constructor reads the ad unit ID and sets the listener; callers then call loadAd, check
 * isAdLoaded, and call showAd. The rewarded flag is cleared on each load and show and set when a
 * reward arrives, so a close that follows a reward is not reported as a plain close.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedAdmobHelper extends RewardAdHelper {
    public static String logTag = "AdwardAdAdmobHelpr";
    public String adUnitId = "";
    /**
     * True once onRewarded fires for the current showing; onRewardedVideoAdClosed reads it.
     */
    public boolean rewarded = false;
    public RewardedVideoAd rewardedVideoAd;


    public RewardedAdmobHelper(Context context) {
        super(context);
        this.adUnitId = AdIdProvider.getAdmobRewardedId(context);


        Log.e(logTag, "lq admob AdwardAd idkey:" + this.adUnitId);
        this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewarded = false;

        this.rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.e(logTag, "lq admob AdwardAd watchad finish:");
                AdAnalytics.logEvent(AdAnalytics.ADMOB, AdAnalytics.REWARDED, AdAnalytics.REWARD_FINISHED);
                notifyRewarded();
                rewarded = true;
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Log.e(logTag, "lq admob AdwardAd load failed :" + errorCode);
                AdAnalytics.logEvent(AdAnalytics.ADMOB, AdAnalytics.REWARDED, AdAnalytics.FAILED);
                notifyLoadFailed();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdOpened() {
                AdAnalytics.logEvent(AdAnalytics.ADMOB, AdAnalytics.REWARDED, AdAnalytics.OPENED);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(logTag, "lq admob AdwardAd onAdLoaded");
                AdAnalytics.logEvent(AdAnalytics.ADMOB, AdAnalytics.REWARDED, AdAnalytics.LOADED);
                notifyLoaded();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // A close without a reward reports closed; after a reward the close is not
                // reported, since notifyRewarded has already run.
                if (!rewarded) {
                    notifyClosed();
                }
            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    /**
     * After release both the ad and the context are null; further calls to this method do nothing.
     */
    public void releaseAd() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(context);
            rewardedVideoAd = null;
            context = null;
        }

    }

    public boolean isAdLoaded() {
        return rewardedVideoAd.isLoaded();
    }

    /**
     * Returns false without showing anything when no ad is loaded. It clears rewarded first, so a
     * reward from an earlier showing cannot suppress this close.
     */
    public boolean showAd() {
        if (rewardedVideoAd.isLoaded()) {
            Log.e(logTag, "lq admob AdwardAd showAd");
            rewarded = false;
            rewardedVideoAd.show();
            return true;
        }
        return false;
    }

    public void loadAd() {
        Log.e(logTag, "lq admob AdwardAd startLoadAd");
        AdAnalytics.logEvent(AdAnalytics.ADMOB, AdAnalytics.REWARDED, AdAnalytics.LOAD);
        AdRequest.Builder builder = new AdRequest.Builder();
        rewarded = false;
        rewardedVideoAd.loadAd(adUnitId, builder.build());
    }

}
