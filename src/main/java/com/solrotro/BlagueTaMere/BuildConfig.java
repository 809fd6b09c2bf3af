package com.solrotro.BlagueTaMere;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
