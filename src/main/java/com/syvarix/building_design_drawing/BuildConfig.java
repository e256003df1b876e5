package com.syvarix.building_design_drawing;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.syvarix.building_design_drawing";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 26;
    public static final String VERSION_NAME = "1.0.5";
}
