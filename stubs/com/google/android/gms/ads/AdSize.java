/* Stand-in for the mobile ads SDK (not served by any registry here): an ad's size in dp. */
package com.google.android.gms.ads;

public final class AdSize {

    static final int FULL_WIDTH = -1;
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    /**
     * Always 50 dp tall here; the SDK picks 32, 50 or 90 dp by screen height.
     */
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
