// Stand-in for the Google Mobile Ads SDK: it fetches nothing (ad services are not rebuilt here).
package com.google.android.gms.ads;

public class AdSize {
    private final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
