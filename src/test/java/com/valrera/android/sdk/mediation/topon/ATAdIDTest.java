/*
 * Checks how ATAdID picks a placement ID. With its channel maps empty, each of the five placement
 * types gets a built-in ID and any other type gets null. An entry keyed by the current channel
 * replaces only the ID of its own type.
 */
package com.valrera.android.sdk.mediation.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valrera.android.sdk.utils.ChannelTools;

import org.junit.After;
import org.junit.Test;

public class ATAdIDTest {

    /**
     * The maps are public and static, so entries put by one test would otherwise change the
     * built-in results seen by the next.
     */
    @After
    public void clearMaps() {
        ATAdID.hashMapFull.clear();
        ATAdID.hashMapReward.clear();
        ATAdID.hashMapInterstitial.clear();
        ATAdID.hashMapNative.clear();
        ATAdID.hashMapBanner.clear();
    }

    @Test
    public void builtInPlacementsWithEmptyMaps() {
        assertEquals("b637d93eb8c423", ATAdID.getAdID(ATAdID.FULL_VIDEO));
        assertEquals("b637d93eaa1955", ATAdID.getAdID(ATAdID.REWARD_VIDEO));
        assertEquals("b637d93ec0a36b", ATAdID.getAdID(ATAdID.INTERSTITIAL));
        assertEquals("b6221b270ef682", ATAdID.getAdID(ATAdID.NATIVE_AD));
        assertEquals("b6221b271eda6d", ATAdID.getAdID(ATAdID.BANNER_AD));
        assertNull(ATAdID.getAdID("splash"));
    }

    @Test
    public void channelEntriesReplaceOnlyTheirOwnPlacements() {
        // Entries under another channel name are ignored, because only the key from
        // ChannelTools.getChannel() counts.
        ATAdID.hashMapFull.put("another-channel", "other-full");
        ATAdID.hashMapReward.put("another-channel", "other-reward");
        assertEquals("b637d93eb8c423", ATAdID.getAdID(ATAdID.FULL_VIDEO));
        assertEquals("b637d93eaa1955", ATAdID.getAdID(ATAdID.REWARD_VIDEO));

        // With the build's channel key, full and reward switch to the map values, while
        // interstitial, native and banner still return built-in IDs.
        ATAdID.hashMapFull.put(ChannelTools.getChannel(), "channel-full");
        ATAdID.hashMapReward.put(ChannelTools.getChannel(), "channel-reward");
        assertEquals("channel-full", ATAdID.getAdID(ATAdID.FULL_VIDEO));
        assertEquals("channel-reward", ATAdID.getAdID(ATAdID.REWARD_VIDEO));
        assertEquals("b637d93ec0a36b", ATAdID.getAdID(ATAdID.INTERSTITIAL));
        assertEquals("b6221b270ef682", ATAdID.getAdID(ATAdID.NATIVE_AD));
        assertEquals("b6221b271eda6d", ATAdID.getAdID(ATAdID.BANNER_AD));

        // The other three maps are checked the same way.
        ATAdID.hashMapInterstitial.put(ChannelTools.getChannel(), "channel-interstitial");
        ATAdID.hashMapNative.put(ChannelTools.getChannel(), "channel-native");
        ATAdID.hashMapBanner.put(ChannelTools.getChannel(), "channel-banner");
        assertEquals("channel-interstitial", ATAdID.getAdID(ATAdID.INTERSTITIAL));
        assertEquals("channel-native", ATAdID.getAdID(ATAdID.NATIVE_AD));
        assertEquals("channel-banner", ATAdID.getAdID(ATAdID.BANNER_AD));
    }
}
