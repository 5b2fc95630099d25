/*
 * Tests how context services are found through OSGi. ContextRegistry is expected to return an
 * IContext service while it is registered under its contextID property and to stop returning it
 * once the service is unregistered. ContextFilterUtils is expected to build LDAP filter strings,
 * or parsed Filter objects, from context ids. The OsgiTestHost helpers create the instances,
 * register them with properties and supply the bundle context.
 */
package com.elredor.generalStore.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static vellavex.modelbridge.OsgiTestHost.context;
import static vellavex.modelbridge.OsgiTestHost.instance;
import static vellavex.modelbridge.OsgiTestHost.register;

import org.junit.jupiter.api.Test;
import org.osgi.framework.Filter;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceRegistration;

class ContextRegistryTest {

    @Test
    void registryFollowsContextServicesComingAndGoing() throws Exception {
        IContext context = instance(IContext.class, "getContextId", "registered");
        ServiceRegistration<IContext> registration = register(IContext.class, context, IContext.CONTEXTID, "registered");

        assertSame(context, ContextRegistry.getDefault().getContext("registered"));
        // The registry is expected to drop the context as soon as the service is unregistered, so
        // the next lookup gives null.
        registration.unregister();
        assertNull(ContextRegistry.getDefault().getContext("registered"));
    }

    @Test
    void filterStrings() {
        // A single id gives a bare property match. The class form adds objectClass under &, and
        // the list of ids is joined under |, as the expected strings show.
        assertEquals("(contextID=primary)", ContextFilterUtils.createContextFilter("primary"));
        assertEquals("(&(objectClass=com.elredor.generalStore.model.IContext)(primaryContext=true))",
                ContextFilterUtils.createPrimaryContextFilter(IContext.class));
        assertEquals("(&(objectClass=com.elredor.generalStore.model.IContext)(|(contextID=a)(contextID=b)))",
                ContextFilterUtils.createOrContextFilter(IContext.class, new String[] {"a", "b"}));
    }

    @Test
    void orContextFilterMatchesAServiceOfOneOfTheIds() throws Exception {
        ServiceRegistration<IContext> second = register(IContext.class, instance(IContext.class), IContext.CONTEXTID, "second");
        ServiceRegistration<IContext> third = register(IContext.class, instance(IContext.class), IContext.CONTEXTID, "third");
        try {
            // This form parses the string through the bundle context. The id first is not
            // registered, so its alternative matches nothing and does no harm.
            Filter filter = ContextFilterUtils.createOrContextFilter(context(), IContext.class, new String[] {"first", "second"});

            assertTrue(filter.match(second.getReference()));
            // third is not in the id list, so its reference must not match.
            assertFalse(filter.match(third.getReference()));
        } finally {
            // Unregistered in finally, so a failed assertion does not leave these services behind
            // for the other tests.
            second.unregister();
            third.unregister();
        }
    }

    @Test
    void orContextFilterWithBadSyntaxThrows() {
        // The id a)( closes a parenthesis early and breaks the LDAP syntax; the
        // InvalidSyntaxException is expected to come out wrapped in a RuntimeException.
        RuntimeException thrown = assertThrows(RuntimeException.class,
                () -> ContextFilterUtils.createOrContextFilter(context(), IContext.class, new String[] {"a)("}));
        assertInstanceOf(InvalidSyntaxException.class, thrown.getCause());
    }
}
