/*
 * Tests BridgeFactoryHelper and BridgeFactory in a running OSGi host. Before each test a recording
 * framework bridge factory is registered as an IFrameworkBridgeFactory service of type mdf.
 * Metadata services are registered with metamodel, version and versionRange properties.
 * createBridge is expected to find the metadata, pick the framework factory that supports it, and
 * hand both over in an IBridgeConfiguration. Every registration goes into one list that is
 * unregistered after each test.
 */
package vellavex.modelbridge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vellavex.modelbridge.OsgiTestHost.context;
import static vellavex.modelbridge.OsgiTestHost.instance;
import static vellavex.modelbridge.OsgiTestHost.register;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

import com.elredor.generalStore.model.IModelBridge;

import vellavex.mm.impl.m2m.rm3.core.IBridgeConfiguration;
import vellavex.mmregistry.IMetamodelIdentifier;
import vellavex.mmregistry.IMetamodelMetadata;
import vellavex.mmregistry.MetamodelMetadataServiceHelper;

class BridgeFactoryTest {

    /** The metadata type that the framework bridge factory of the tests supports. */
    interface MdfMetadata extends IMetamodelMetadata {
    }

    /** The metadata type of another framework's bridge factory. */
    interface OtherMetadata extends IMetamodelMetadata {
    }

    /** Plays the product's MDF framework bridge factory: records the configuration it is handed. */
    static class RecordingFrameworkBridgeFactory implements IFrameworkBridgeFactory<Object, Object, Object, Object> {
        /**
         * The one bridge this factory returns for any configuration, so a test can tell by
         * identity which factory served a call.
         */
        final IModelBridge<Object, Object, Object, Object> bridge = instance(IModelBridge.class);
        /**
         * The configuration of the last create call; it stays null if no call reached this
         * factory.
         */
        IBridgeConfiguration configuration;
        boolean withNoContents;

        /**
         * The identifier forms throw, so the tests pass only if the bridge factory calls the
         * configuration forms.
         */
        public IModelBridge<Object, Object, Object, Object> create(IMetamodelIdentifier metamodelIdentifier) {
            throw new UnsupportedOperationException();
        }

        public IModelBridge<Object, Object, Object, Object> create(IMetamodelIdentifier metamodelIdentifier, boolean justWithRoot) {
            throw new UnsupportedOperationException();
        }

        public IModelBridge<Object, Object, Object, Object> create(IBridgeConfiguration configuration) {
            this.configuration = configuration;
            return bridge;
        }

        public IModelBridge<Object, Object, Object, Object> createWithNoContents(IMetamodelIdentifier metamodelIdentifier) {
            throw new UnsupportedOperationException();
        }

        /**
         * Sets the flag and then records through create, so the configuration is kept on this path
         * too.
         */
        public IModelBridge<Object, Object, Object, Object> createWithNoContents(IBridgeConfiguration configuration) {
            this.withNoContents = true;
            return create(configuration);
        }

        /**
         * The tests expect a metamodel to reach this factory only when its metadata implements
         * this type.
         */
        public Class<?> getSupportedMetadataType() {
            return MdfMetadata.class;
        }
    }

    private final RecordingFrameworkBridgeFactory frameworkFactory = new RecordingFrameworkBridgeFactory();
    private final List<ServiceRegistration<?>> registrations = new ArrayList<>();

    @BeforeEach
    void registerMdfFrameworkBridgeFactory() throws Exception {
        // The BeforeEach adds this registration first, so index 0 of registrations is this
        // factory.
        registrations.add(register(IFrameworkBridgeFactory.class, frameworkFactory, "type", "mdf"));
    }

    @AfterEach
    void unregister() {
        // Also covers registrations that a test added on its own; an entry a test has already
        // unregistered must first be removed from the list.
        registrations.forEach(ServiceRegistration::unregister);
    }

    private IMetamodelMetadata registerMetadata(String... properties) throws Exception {
        // An MdfMetadata, so the recording mdf factory is the one that supports it.
        IMetamodelMetadata metadata = new MdfMetadata() {
        };
        // The properties are given as name and value in turn, as in the calls below.
        registrations.add(register(IMetamodelMetadata.class, metadata, properties));
        return metadata;
    }

    private static IMetamodelIdentifier id(String metamodel, String version) {
        return instance(IMetamodelIdentifier.class, "getId", metamodel, "getVersion", version);
    }

    @Test
    void createBridgeHandsTheExactMetadataToTheFrameworkFactory() throws Exception {
        IMetamodelMetadata metadata = registerMetadata("metamodel", "exact", "version", "1.0");
        // This range also holds 1.0, but the metadata with the exact version 1.0 is expected to
        // win.
        registerMetadata("metamodel", "exact", "version", "0.9", "versionRange", "[0.0,2.0)");
        IMetamodelIdentifier identifier = id("exact", "1.0");

        // The three-argument form with false is expected to ask for creation that is not just with
        // the root.
        assertSame(frameworkFactory.bridge, BridgeFactoryHelper.createBridge(context(), identifier, false));

        assertSame(metadata, frameworkFactory.configuration.getMetamodelMetadata());
        assertSame(identifier, frameworkFactory.configuration.getMetamodelIdentifier());
        assertFalse(frameworkFactory.configuration.isCreationJustWithRoot());
        // The no contents path was not used.
        assertFalse(frameworkFactory.withNoContents);
    }

    @Test
    void createBridgeFallsBackToAMetadataWhoseVersionRangeHoldsTheVersion() throws Exception {
        registerMetadata("metamodel", "ranged", "version", "1.0", "versionRange", "[1.0,1.5)");
        IMetamodelMetadata metadata = registerMetadata("metamodel", "ranged", "version", "2.0", "versionRange", "[1.5,2.0]");
        registerMetadata("metamodel", "other", "version", "1.0", "versionRange", "[1.0,3.0)");

        // No metadata has version 1.7. The range [1.0,1.5) excludes it and [1.5,2.0] includes it.
        // The range of the third metadata is not used, because its metamodel name differs.
        assertSame(frameworkFactory.bridge, BridgeFactoryHelper.createBridge(context(), id("ranged", "1.7")));

        assertSame(metadata, frameworkFactory.configuration.getMetamodelMetadata());
        // The two-argument form is expected to ask for creation just with the root.
        assertTrue(frameworkFactory.configuration.isCreationJustWithRoot());
    }

    @Test
    void createBridgeHandsOnTheMetadataServiceThatReplacedAnother() throws Exception {
        // Held, so that SCR keeps the component and its metadata tracker active across the replacement
        BridgeFactoryHelper.retrieveBridgeFactory(context());
        try {
            String[] properties = {"metamodel", "replaced", "version", "4.4.0", "versionRange", "[4.4,5.0)"};
            registerMetadata(properties);
            // Unregisters the metadata just registered and then registers an equal one, so the
            // lookup has to find the new service and not the one that is gone.
            registrations.remove(registrations.size() - 1).unregister();
            IMetamodelMetadata metadata = registerMetadata(properties);

            assertSame(frameworkFactory.bridge, BridgeFactoryHelper.createBridge(context(), id("replaced", "4.4.0")));
            assertSame(metadata, frameworkFactory.configuration.getMetamodelMetadata());
        } finally {
            BridgeFactoryHelper.releaseBridgeFactory(context());
        }
    }

    @Test
    void createBridgeHandsEachMetamodelToTheFrameworkFactoryThatSupportsIt() throws Exception {
        // Records like the mdf factory but supports OtherMetadata, so only the other metamodel
        // should reach it.
        RecordingFrameworkBridgeFactory otherFactory = new RecordingFrameworkBridgeFactory() {
            @Override
            public Class<?> getSupportedMetadataType() {
                return OtherMetadata.class;
            }
        };
        registrations.add(register(IFrameworkBridgeFactory.class, otherFactory, "type", "other"));
        registrations.add(register(IMetamodelMetadata.class, new OtherMetadata() {
        }, "metamodel", "other", "version", "1.0"));
        registerMetadata("metamodel", "mdf", "version", "1.0");

        // Each call has to go to the factory whose supported type the metadata implements; a
        // mix-up would return the other factory's bridge.
        assertSame(otherFactory.bridge, BridgeFactoryHelper.createBridge(context(), id("other", "1.0")));
        assertSame(frameworkFactory.bridge, BridgeFactoryHelper.createBridge(context(), id("mdf", "1.0")));
    }

    @Test
    void createBridgeGivesNullWhileNoBridgeFactoryIsRegistered() throws Exception {
        // Index 0 is the mdf framework factory from the BeforeEach; without it, no bridge factory
        // service is expected at all.
        registrations.remove(0).unregister();
        registerMetadata("metamodel", "unserved", "version", "1.0");

        assertNull(BridgeFactoryHelper.retrieveBridgeFactory(context()));
        assertNull(BridgeFactoryHelper.createBridge(context(), id("unserved", "1.0")));
        // The no content path gives null in the same way.
        assertNull(BridgeFactoryHelper.createBridgeWithNoContent(context(), id("unserved", "1.0")));
    }

    @Test
    void createKeepsTheConfigurationsOwnMetadata() throws Exception {
        registerMetadata("metamodel", "own", "version", "1.0");
        IMetamodelMetadata own = new MdfMetadata() {
        };
        DefaultBridgeConfiguration configuration = new DefaultBridgeConfiguration();
        configuration.setMetamodelIdentifier(id("own", "1.0"));
        // The configuration carries its own metadata, which differs from the registered service,
        // and create is expected to keep it rather than look the service up.
        configuration.setMetamodelMetadata(own);

        IBridgeFactory bridgeFactory = BridgeFactoryHelper.retrieveBridgeFactory(context());
        try {
            assertSame(frameworkFactory.bridge, bridgeFactory.create(configuration));
        } finally {
            // Released in finally, so a failed create does not leave the service held.
            BridgeFactoryHelper.releaseBridgeFactory(context());
        }
        assertSame(own, frameworkFactory.configuration.getMetamodelMetadata());
    }

    @Test
    void createGivesNullWithoutIdentifierMetadataOrFittingFactory() throws Exception {
        // A plain IMetamodelMetadata, which neither registered framework factory supports.
        registrations.add(register(IMetamodelMetadata.class, new IMetamodelMetadata() {
        }, "metamodel", "unsupported", "version", "1.0"));

        // A null identifier, an unknown metamodel and an unsupported metadata type each give null,
        // and no configuration is expected to reach the recording factory.
        assertNull(BridgeFactoryHelper.createBridge(context(), null));
        assertNull(BridgeFactoryHelper.createBridge(context(), id("unknown", "1.0")));
        assertNull(BridgeFactoryHelper.createBridge(context(), id("unsupported", "1.0")));
        assertNull(frameworkFactory.configuration);
    }

    @Test
    void createBridgeWithNoContentFindsMetadataThroughTheActivatorsBundle() throws Exception {
        // Version 2.1 differs from 3.0 but lies in [2.0,3.0]; 3.1 lies outside that range, so the
        // later call gives null.
        IMetamodelMetadata metadata = registerMetadata("metamodel", "empty", "version", "3.0", "versionRange", "[2.0,3.0]");
        IMetamodelIdentifier identifier = id("empty", "2.1");

        // Goes through createWithNoContents of the framework factory, which sets the
        // withNoContents flag.
        assertSame(frameworkFactory.bridge, BridgeFactoryHelper.createBridgeWithNoContent(context(), identifier));

        assertTrue(frameworkFactory.withNoContents);
        assertSame(metadata, frameworkFactory.configuration.getMetamodelMetadata());
        assertSame(identifier, frameworkFactory.configuration.getMetamodelIdentifier());
        assertNull(BridgeFactoryHelper.createBridgeWithNoContent(context(), id("empty", "3.1")));
        assertNull(BridgeFactoryHelper.createBridgeWithNoContent(context(), null));
    }

    @Test
    void releaseUngetsWhatRetrieveGot() throws Exception {
        IMetamodelMetadata metadata = registerMetadata("metamodel", "held", "version", "1.0", "versionRange", "[1.0,2.0)");
        ServiceReference<?> reference = registrations.get(registrations.size() - 1).getReference();
        IMetamodelIdentifier identifier = id("held", "1.2");

        // 1.2 matches no version exactly and is found through the range [1.0,2.0).
        assertSame(metadata, MetamodelMetadataServiceHelper.retrieveMetamodelMetadataService(context(), identifier));
        assertTrue(usedByTheTest(reference));
        MetamodelMetadataServiceHelper.releaseMetamodelMetadataService(context(), identifier);
        // Release looks the same reference up again and ungets it, so the tests' bundle no longer
        // uses the service.
        assertFalse(usedByTheTest(reference));
    }

    /** Whether the tests' own bundle holds the service; BridgeFactory's tracker may hold it too. */
    private static boolean usedByTheTest(ServiceReference<?> reference) throws Exception {
        Bundle[] users = reference.getUsingBundles();
        // getUsingBundles gives null when no bundle uses the service, hence the null check.
        return users != null && Arrays.asList(users).contains(context().getBundle());
    }

    @Test
    void theHostStartsTheBundleAndSCRActivatesTheBridgeFactory() throws Exception {
        // The host has started the bundle, so the activator has recorded it.
        assertEquals("vellavex.modelbridge", ModelBridgeActivator.getDefault().getBundle().getSymbolicName());

        ServiceReference<IBridgeFactory> reference = context().getServiceReference(IBridgeFactory.class);
        assertInstanceOf(BridgeFactory.class, BridgeFactoryHelper.retrieveBridgeFactory(context()));
        BridgeFactoryHelper.releaseBridgeFactory(context());
        // After the release no bundle is expected to use the bridge factory service, so
        // getUsingBundles gives null.
        assertNull(reference.getUsingBundles());
    }
}
