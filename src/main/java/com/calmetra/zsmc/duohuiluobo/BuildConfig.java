package com.calmetra.zsmc.duohuiluobo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
