// Stand-in for the ad SDK's mediation adapter creator.
package o6;

public class ta {
}
