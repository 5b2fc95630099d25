package vellavex.modelbridge;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ServiceLoader;

import org.apache.felix.connect.launch.ClasspathScanner;
import org.apache.felix.connect.launch.PojoServiceRegistryFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * Runs the bundle and Felix SCR from the test classpath under Felix Connect, once for all tests; the tests play the
 * product's other bundles through its bundle context.
 */
public final class OsgiTestHost {

    private static BundleContext context;

    private OsgiTestHost() {
    }

    /**
     * Starts the registry on the first call only and reuses it for all later calls. Synchronized
     * so concurrent tests cannot start two registries.
     */
    public static synchronized BundleContext context() throws Exception {
        if (context == null) {
            Map<String, Object> config = new HashMap<>();
            // The filter starts only this bundle and Felix SCR; other jars on the classpath are
            // not run as bundles.
            config.put(PojoServiceRegistryFactory.BUNDLE_DESCRIPTORS, new ClasspathScanner().scanForBundles(
                    "(|(Bundle-SymbolicName=vellavex.modelbridge)(Bundle-SymbolicName=org.apache.felix.scr))"));
            // Uses the first factory that ServiceLoader finds and throws if none is on the
            // classpath.
            context = ServiceLoader.load(PojoServiceRegistryFactory.class).iterator().next()
                    .newPojoServiceRegistry(config).getBundleContext();
        }
        return context;
    }

    /** Registers the service with the given property names and values, in pairs. */
    public static <S> ServiceRegistration<S> register(Class<S> type, S service, String... properties) throws Exception {
        Hashtable<String, Object> dictionary = new Hashtable<>();
        // Properties must come in name-value pairs; an odd count throws on the last name.
        for (int i = 0; i < properties.length; i += 2) {
            dictionary.put(properties[i], properties[i + 1]);
        }
        return context().registerService(type, service, dictionary);
    }

    /** An instance of the interface whose methods answer the given values by name, and null otherwise. */
    public static <T> T instance(Class<T> type, Object... namesAndValues) {
        Map<String, Object> answers = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            answers.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Answers the Object methods itself. A null answer for hashCode would fail when
            // unboxed, and this keeps proxies usable as map keys.
            switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return type.getSimpleName() + answers;
            default:
                // Overloads share one answer by name. An unnamed method with a primitive return
                // type fails when it unboxes null.
                return answers.get(method.getName());
            }
        }));
    }
}
