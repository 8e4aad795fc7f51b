/*
 * Exposes one shared creator that gets the FirebaseInstanceId from the given container and wraps
 * it in a new Registrar.a.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;

public final class FirebaseInstanceIdComponent implements ComponentCreator {
    public static final ComponentCreator COMPONENT_FACTORY = new FirebaseInstanceIdComponent();

    @Override
    public final Object create(DependencyContainer container) {
        return new Registrar.a(container.get(FirebaseInstanceId.class));
    }
}
