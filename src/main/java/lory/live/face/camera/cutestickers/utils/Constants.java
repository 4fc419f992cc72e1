package lory.live.face.camera.cutestickers.utils;

/**
 * Static final constants are copied into the classes using them, so changes need a full rebuild.
 */
public class Constants {

    // Placeholder ad unit ids in the ad network's format.
    public static final String ADS_ADMOB_FULLSCREEN_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String ADS_ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/1111111111";
    public static final boolean ADS_STATUS = true;
    public static final String ADS_TYPE = "admob";
}
