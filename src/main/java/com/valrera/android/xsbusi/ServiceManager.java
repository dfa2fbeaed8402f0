package com.valrera.android.xsbusi;

import com.valrera.android.xsbusi.service.InitConfigService;
import com.valrera.android.xsbusi.service.InitConfigServiceImpl;

import java.util.HashMap;

/**
 * Hands back the service registered for a type. The services are registered here, so callers need
 * no set-up.
 */
public class ServiceManager {
    private static final HashMap<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(InitConfigService.class, new InitConfigServiceImpl());
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
