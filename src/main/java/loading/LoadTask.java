package loading;

/**
 * Loading of ads.
 */
public final class LoadTask {

    /** Reads the result of a load. */
    public interface ResultReader {
    }
}
