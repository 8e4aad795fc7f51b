package unnamed;

/**
 * Creates a component from the dependencies in the container it is given.
 */
public interface ComponentCreator {
    Object create(DependencyContainer container);
}
