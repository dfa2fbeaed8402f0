package com.valrera.android.xsbusi.service;

/**
 * Holds the init config's layer switch, closed until the config opens it.
 */
public class InitConfigServiceImpl implements InitConfigService {
    private volatile boolean layerOpen = false;

    @Override
    public boolean isLayerOpen() {
        return layerOpen;
    }

    public void setLayerOpen(boolean layerOpen) {
        this.layerOpen = layerOpen;
    }
}
