/*
 * Checks that SplashActivity shows its title in the splash font, then after a delay starts
 * StartActivity and finishes.
 */
package com.zenlavex.videocall.newvideoplayer.Splashexit.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsTitleInSplashFontThenOpensStart() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Video Player", a.titleView.getText().toString());
        // ShadowLegacyTypeface records the font file the typeface was created from.
        ShadowLegacyTypeface font = Shadow.extract(a.titleView.getTypeface());
        assertTrue(font.getFontDescription().getFamilyName().endsWith("splash_font.otf"));
        // At 4 s nothing has started; one more second passes the delay, so the hand-off falls
        // between 4 and 5 s.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
