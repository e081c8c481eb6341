// Stand-in for the Google Mobile Ads SDK: it fetches nothing (ad services are not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest request) {
        setText("Publicité");
        setGravity(Gravity.CENTER);
        setTextColor(0xFF333333);
        setBackgroundColor(0xFFFFF59D);
    }
}
