// Stand-in for the ad SDK's InitializationStatus.
package t5;

public interface b_2 {
}
