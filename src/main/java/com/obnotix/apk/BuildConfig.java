package com.obnotix.apk;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
