// Stand-in for the Google Mobile Ads SDK: it fetches nothing (ad services are not rebuilt here).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder() {}

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
