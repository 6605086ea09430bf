// Stand-in for the ad SDK's client factory.
package o6;

public class lj2 {
}
