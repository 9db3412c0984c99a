// Stand-in for youth Banner 1.x com.youth.banner.BannerConfig (not served): indicator gravities and the default delay.
package com.youth.banner;

public class BannerConfig {
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
    public static final int TIME = 2000;
}
