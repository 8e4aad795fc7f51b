// Stand-in for the AdMob SDK (not served): every load fails with no fill; nothing ever rewards.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
