/*
 * Reports whether the layer switch is open; ServiceManager hands out its implementation.
 */
package com.valrera.android.xsbusi.service;

public interface InitConfigService {
    boolean isLayerOpen();
}
