package com.dalvenor.mercurysim;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
