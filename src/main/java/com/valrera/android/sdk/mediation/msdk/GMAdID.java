/*
 * Supplies the placement id strings used when requesting ads. Each getter returns a fixed
 * constant, except the two reward getters. Those first ask the InitConfigService obtained from
 * ServiceManager whether the layer mode is open and, if it is, return the layer-specific id
 * instead.
 */
package com.valrera.android.sdk.mediation.msdk;

import com.valrera.android.xsbusi.ServiceManager;
import com.valrera.android.xsbusi.service.InitConfigService;

import java.util.HashMap;

public class GMAdID {
    public static final String ADKEY = "YOUR_ADKEY";

    public static final String BANNER_AD = "banner";
    public static final String NATIVE_AD = "native";

    private static final String REWARD_PLACEMENTID = "102208883";
    private static final String INTERSTITIAL_PLACEMENTID = "102209366";
    private static final String BANNER_PLACEMENTID = "";
    private static final String REWARD_PLACEMENTID2 = "102208783";
    private static final String FULL_PLACEMENTID = "102208882";
    private static final String NATIVE_PLACEMENTID = "";

    /**
     * Alternates returned by getRewardAdId and getReward2AdId only while isLayerOpen() reports
     * true.
     */
    private static final String REWARD_PLACEMENTID_LAYER = "102133046";
    private static final String REWARD_PLACEMENTID2_LAYER = "102132851";

    public static final String REWARD_VIDEO = "reward_video";
    public static final String INTERSTITIAL = "interstitial";
    public static final String SPLASH = "102208782";
    public static final String FULL_VIDEO = "full_video";

    public static HashMap<String, String> hashMapFull = new HashMap<>();
    public static HashMap<String, String> hashMapReward = new HashMap<>();

    public static void init() {
    }

    public static String getFullAdId() {
        return FULL_PLACEMENTID;
    }

    public static String getRewardAdId() {
        // The service is looked up on every call, so the id returned follows whatever isLayerOpen
        // reports at that moment; nothing is cached here.
        if (ServiceManager.getService(InitConfigService.class).isLayerOpen()) {
            return REWARD_PLACEMENTID_LAYER;
        }
        return REWARD_PLACEMENTID;
    }

    public static String getReward2AdId() {
        if (ServiceManager.getService(InitConfigService.class).isLayerOpen()) {
            return REWARD_PLACEMENTID2_LAYER;
        }
        return REWARD_PLACEMENTID2;
    }

    public static String getInterAdId() {
        return INTERSTITIAL_PLACEMENTID;
    }
}
