package adtypes;

/**
 * Description of a custom-event ad.
 */
public class AdSpec {
}
