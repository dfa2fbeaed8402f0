/*
 * Checks that GMAdID swaps both reward IDs when the layer switch opens, while the full-screen and
 * interstitial IDs stay the same.
 */
package com.valrera.android.sdk.mediation.msdk;

import static org.junit.Assert.assertEquals;

import com.valrera.android.xsbusi.ServiceManager;
import com.valrera.android.xsbusi.service.InitConfigService;
import com.valrera.android.xsbusi.service.InitConfigServiceImpl;

import org.junit.After;
import org.junit.Test;

public class GMAdIDTest {

    /**
     * Goes through ServiceManager's one shared instance, so the switch is process-wide static
     * state.
     */
    private static void setLayerOpen(boolean open) {
        ((InitConfigServiceImpl) ServiceManager.getService(InitConfigService.class)).setLayerOpen(open);
    }

    @After
    public void closeLayer() {
        // Closing it after each test keeps an open switch from leaking into later tests.
        setLayerOpen(false);
    }

    @Test
    public void rewardIdsFollowTheLayerSwitch() {
        assertEquals("102208883", GMAdID.getRewardAdId());
        assertEquals("102208783", GMAdID.getReward2AdId());
        assertEquals("102208882", GMAdID.getFullAdId());
        assertEquals("102209366", GMAdID.getInterAdId());

        setLayerOpen(true);
        assertEquals("102133046", GMAdID.getRewardAdId());
        assertEquals("102132851", GMAdID.getReward2AdId());
        assertEquals("102208882", GMAdID.getFullAdId());
        assertEquals("102209366", GMAdID.getInterAdId());
    }
}
