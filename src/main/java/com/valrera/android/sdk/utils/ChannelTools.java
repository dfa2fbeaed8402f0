package com.valrera.android.sdk.utils;

public class ChannelTools {
    /**
     * The channel this build is distributed under; ATAdID keys its channel maps by it.
     */
    private static final String CHANNEL = "official";

    public static String getChannel() {
        return CHANNEL;
    }
}
