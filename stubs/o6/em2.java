// Stand-in for the ad SDK's internal ad request.
package o6;

public class em2 {

    public em2(hm2 builder) {
    }
}
