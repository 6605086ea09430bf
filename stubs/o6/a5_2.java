// Stand-in for the ad SDK's native ad (UnifiedNativeAd implementation); a test fills its fields.
package o6;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import o5.r_2;

import q5.c_2;
import q5.k_2;

public class a5_2 extends k_2 {
    public final Remote a = new Remote();
    public List<c_2.b_2> b = new ArrayList<>();
    public c_2.b_2 c;
    public String headline, body, callToAction, price, store, advertiser;
    public Double starRating;
    public final r_2 video = new r_2();

    @Override
    public String a() {
        return advertiser;
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return headline;
    }

    @Override
    public String e() {
        return price;
    }

    @Override
    public Double f() {
        return starRating;
    }

    @Override
    public String g() {
        return store;
    }

    @Override
    public r_2 h() {
        return video;
    }

    public static class Remote {
        public void destroy() throws RemoteException {
        }
    }
}
