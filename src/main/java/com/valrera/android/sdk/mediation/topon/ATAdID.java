/*
 * Resolves placement ids per ad type and distribution channel. getAdID reads the current channel
 * from ChannelTools and looks it up in the static map for the requested type, falling back to the
 * built-in constant when the map has no non-null entry. The maps are public, mutable and start
 * empty, so until other code fills them getAdID returns the defaults. The remaining getters return
 * constants directly and never consult the channel maps.
 */
package com.valrera.android.sdk.mediation.topon;

import com.valrera.android.sdk.utils.ChannelTools;

import java.util.HashMap;

public class ATAdID {
    //应用的APPID
    public static final String APPID = "YOUR_APP_ID";
    //应用的APPKEY
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    //开屏广告唯一id
    public static final String SPLASH_PLACEMENTID = "b637d93ec789a7";
    public static final String BANNER_AD = "banner";
    public static final String NATIVE_AD = "native";
    //激励广告唯一id
    private static final String REWARD_PLACEMENTID = "b637d93eaa1955";
    private static final String REWARD_PLACEMENTID2 = "b637d93eb1c24f";

    public static final String REWARD_VIDEO = "reward_video";

    private static final String INTERSTITIAL_PLACEMENTID = "b637d93ec0a36b";
    private static final String BANNER_PLACEMENTID = "b6221b271eda6d";
    private static final String NATIVE_PLACEMENTID = "b6221b270ef682";
    private static final String FULL_PLACEMENTID = "b637d93eb8c423";

    public static final String INTERSTITIAL = "interstitial";

    public static final String FULL_VIDEO = "full_video";

    /**
     * One map per ad type, keyed by channel name, holding override placement ids that getAdID
     * prefers over the constants.
     */
    public static HashMap<String, String> hashMapFull = new HashMap<>();
    public static HashMap<String, String> hashMapReward = new HashMap<>();
    public static HashMap<String, String> hashMapInterstitial = new HashMap<>();
    public static HashMap<String, String> hashMapNative = new HashMap<>();
    public static HashMap<String, String> hashMapBanner = new HashMap<>();

    public static void init() {
    }

    /**
     * adType must equal one of FULL_VIDEO, REWARD_VIDEO, INTERSTITIAL, NATIVE_AD or BANNER_AD; any
     * other string yields null, and a null adType throws NullPointerException from equals.
     * Example: with channel "c1" and hashMapReward holding "c1" to "x", getAdID(REWARD_VIDEO)
     * returns "x"; for a channel absent from the map it returns REWARD_PLACEMENTID.
     */
    public static String getAdID(String adType) {
        String channel = ChannelTools.getChannel();
        if (adType.equals(FULL_VIDEO)) {
            // A key mapped to null counts as missing too, since get returns null in both cases.
            if (hashMapFull.get(channel) == null) {
                return FULL_PLACEMENTID;
            }
            return hashMapFull.get(channel);
        } else if (adType.equals(REWARD_VIDEO)) {
            if (hashMapReward.get(channel) == null) {
                return REWARD_PLACEMENTID;
            }
            return hashMapReward.get(channel);
        } else if (adType.equals(INTERSTITIAL)) {
            if (hashMapInterstitial.get(channel) == null) {
                return INTERSTITIAL_PLACEMENTID;
            }
            return hashMapInterstitial.get(channel);
        } else if (adType.equals(NATIVE_AD)) {
            if (hashMapNative.get(channel) == null) {
                return NATIVE_PLACEMENTID;
            }
            return hashMapNative.get(channel);
        } else if (adType.equals(BANNER_AD)) {
            if (hashMapBanner.get(channel) == null) {
                return BANNER_PLACEMENTID;
            }
            return hashMapBanner.get(channel);
        }
        return null;
    }

    /**
     * Unlike getAdID, this ignores hashMapReward and the current channel.
     */
    public static String getRewardAdId() {
        return REWARD_PLACEMENTID;
    }

    public static String getReward2AdId() {
        return REWARD_PLACEMENTID2;
    }

    public static String getInterAdId() {
        return INTERSTITIAL_PLACEMENTID;
    }

}
