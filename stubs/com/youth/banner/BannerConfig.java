/* Stand-in for the youth banner's BannerConfig (com.youth.banner.BannerConfig): the indicator gravity the project names. */
package com.youth.banner;

public class BannerConfig {
    public static final int RIGHT = 7;
}
