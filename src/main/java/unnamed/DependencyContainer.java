package unnamed;

/**
 * Hands out the instance registered for a class.
 */
public interface DependencyContainer {
    <T> T get(Class<T> type);
}
