package unnamed;

/**
 * Makes value adapters.
 */
public interface AdapterFactory {
}
