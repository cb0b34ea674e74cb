package com.zalbetro.memobilelocationtracker;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
