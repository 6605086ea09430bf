// Stand-in for the ad SDK's banner AdView: a load fills only when a test queued a banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        setMinimumHeight((int) (size.getHeight() * getResources().getDisplayMetrics().density));
    }

    /**
     * The id is dropped here, and loadAd needs neither an id nor a size, though the SDK's loadAd
     * throws without them.
     */
    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (!AdQueue.takeBanner()) {
            AdQueue.postNoFill(listener);
            return;
        }
        AdQueue.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLoaded();
            }
        });
    }
}
