// Stand-in for the ad SDK's banner AdView: a load fills only when a test queued a banner.
package o5;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public c_2 listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
        setMinimumHeight((int) (size.b * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        if (!AdQueue.takeBanner()) {
            AdQueue.postNoFill(listener);
            return;
        }
        AdQueue.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.A();
            }
        });
    }
}
