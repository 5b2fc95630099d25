package com.elredor.generalStore.model;

import vellavex.modelbridge.ModelBridgeActivator;

import java.util.HashMap;
import java.util.Map;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
 * Offers a simple map for context id to context mapping.
 */
public class ContextRegistry {

	/**
	 * Keyed by context id. A second service with the same id replaces the first, and removing
	 * either one drops the entry.
	 */
	private Map<String, IContext> _contextId2Context = new HashMap<String, IContext>();
	
	private static ContextRegistry _contextRegistry;

	/**
	 * Tracks all registered {@link IContext} services and keeps the map up to date.
	 */
	private ContextRegistry() {
		// The tracker stays open after construction, so the map follows IContext registrations
		// from then on.
		BundleContext bundleContext = ModelBridgeActivator.getDefault().getBundle().getBundleContext();

		final ServiceTracker<IContext, IContext> serviceTracker = new ServiceTracker<IContext, IContext>(
				bundleContext, IContext.class, new ServiceTrackerCustomizer<IContext, IContext>() {

					@Override
					public IContext addingService(ServiceReference<IContext> reference) {
						IContext context = ModelBridgeActivator.getDefault().getBundle().getBundleContext()
								.getService(reference);
						_contextId2Context.put(context.getContextId(), context);
						return context;
					}

					@Override
					public void modifiedService(ServiceReference<IContext> reference,
							IContext context) {	}

					@Override
					public void removedService(ServiceReference<IContext> reference,
							IContext context) {
						// The id is read again here, so a context must keep its id while
						// registered or its entry stays in the map.
						_contextId2Context.remove(context.getContextId());
					}
				});
		// Opening calls addingService for services already registered, so the map is filled before
		// getDefault returns.
		serviceTracker.open();
	}

	/**
	 * @return central default registry
	 */
	public synchronized static ContextRegistry getDefault() {
		// Created once on first use; synchronized so concurrent first calls do not open two
		// trackers.
		if(_contextRegistry == null){
			_contextRegistry = new ContextRegistry();
		}
		return _contextRegistry;
	}

	/**
	 * @param contextID
	 *            id of the context
	 * @return return the context or <code>null</code>
	 */
	public IContext getContext(String contextID) {
		// Returns null for an unknown id.
		return _contextId2Context.get(contextID);
	}

}
