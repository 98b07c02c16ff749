package com.talnetix.incarceration;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
