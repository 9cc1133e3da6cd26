package com.briraren.gtav;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
