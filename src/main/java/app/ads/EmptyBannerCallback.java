package app.ads;

import o5.r_2;

/**
 * Video callback with no behaviour; the banner argument is not kept.
 */
public class EmptyBannerCallback extends r_2.a_2 {

    public EmptyBannerCallback(BannerController banner) {

    }

    @Override
    public void a() {
    }
}
