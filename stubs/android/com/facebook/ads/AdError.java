// Stand-in for the Facebook Audience Network SDK (not served here): load error; only "no fill" is ever reported.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
