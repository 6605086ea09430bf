package adtypes;

/**
 * Options of an ad load request.
 */
public class AdOptions {
}
