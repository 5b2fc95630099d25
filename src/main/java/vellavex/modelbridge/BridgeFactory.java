/*
 * Builds model bridges for a metamodel by choosing, among the registered framework bridge
 * factories, the first whose supported metadata type accepts the metamodel's metadata, and handing
 * creation to that factory. Factories come and go through dynamic OSGi references and are kept in
 * a synchronized set. A ServiceTracker, opened in activate and closed in deactivate, mirrors the
 * available metadata service references into a list. create takes metadata from the configuration
 * or searches the tracked references: an exact filter match first, then the same metamodel id
 * within a version range. createWithNoContents fetches metadata through the helper with the
 * activator's bundle context instead. Both paths log and return null when the identifier is null
 * or no factory accepts the metadata.
 */
package vellavex.modelbridge;

import vellavex.log.Log;
import vellavex.mm.impl.m2m.rm3.core.IBridgeConfiguration;
import vellavex.mmregistry.IMetamodelIdentifier;
import vellavex.mmregistry.IMetamodelMetadata;
import vellavex.mmregistry.MetamodelMetadataServiceHelper;
import vellavex.obfuscate.annotation.Keep;
import vellavex.obfuscate.annotation.KeepPublicProtectedClassMembers;

import com.elredor.generalStore.model.IModelBridge;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.osgi.framework.BundleContext;
import org.osgi.framework.Filter;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.osgi.util.tracker.ServiceTracker;

@Keep
@KeepPublicProtectedClassMembers
@Component
public class BridgeFactory implements IBridgeFactory
{
  /**
   * Receives factories from both references below. Iteration follows HashSet order, so when
   * several factories accept the same metadata, bind order does not decide which one is used.
   */
  private Set<IFrameworkBridgeFactory<?, ?, ?, ?>> _frameworkBridgeFactories;
  
  /**
   * The bundle context object that was provided for the activation method.
   */
  private BundleContext _bundleContext;

  /**
   * The list of all currently available {@link IMetamodelMetadata} services.
   */
  private List<ServiceReference<IMetamodelMetadata>> _metamodelMetadataReferences =
    new CopyOnWriteArrayList<ServiceReference<IMetamodelMetadata>>();

  /**
   * This OSGi-service tracker maintains {@link #_metamodelMetadataReferences}.
   */
  private ServiceTracker<IMetamodelMetadata, IMetamodelMetadata> _metadataTracker;
  
  public BridgeFactory()
  {
    super();
    // Wrapped because the component runtime can call the bind and unbind methods on other threads
    // while the component is active.
    this._frameworkBridgeFactories = Collections.synchronizedSet(new HashSet<IFrameworkBridgeFactory<?,?,?,?>>());
  }
  
  /**
   * Activates the component and starts tracking the available {@link IMetamodelMetadata} services.
   * @param bundleContext The bundle context object that can be used to access OSGi services.
   */
  @Activate
  public synchronized void activate(final BundleContext bundleContext)
  {
    this._bundleContext = bundleContext;
    
    // The tracker has no separate customizer, so the overridden addingService and removedService
    // act as its callbacks. They copy tracked references into the copy-on-write list that
    // findMetadataService scans.
    this._metadataTracker =
      new ServiceTracker<IMetamodelMetadata, IMetamodelMetadata>(this._bundleContext, IMetamodelMetadata.class, null)
      {
        @Override
        public IMetamodelMetadata addingService(final ServiceReference<IMetamodelMetadata> metadataReference)
        {
          // Only the reference is stored here; super.addingService gets the service object the
          // tracker holds, and findMetadataService later gets its own service from the reference.
          BridgeFactory.this._metamodelMetadataReferences.add(metadataReference);

          return super.addingService(metadataReference);
        }

        @Override
        public void removedService(
          ServiceReference<IMetamodelMetadata> reference,
          IMetamodelMetadata service)
        {
          // The default removedService ungets the service taken in addingService, and dropping the
          // reference afterwards stops later lookups from matching it.
          super.removedService(reference, service);
  
          BridgeFactory.this._metamodelMetadataReferences.remove(reference);
        }
      };
      
    // Opening calls addingService for services that are already registered, so the list is filled
    // before activate returns.
    this._metadataTracker.open();
  }
  
  /**
   * Deactivates the component and stops tracking the {@link IMetamodelMetadata} services.
   * @param bundleContext The bundle context object that can be used to access OSGi services.
   */
  @Deactivate
  public synchronized void deactivate(final BundleContext bundleContext)
  {
    this._bundleContext = null;
    
    // Closing the tracker calls removedService for each tracked service, which empties the
    // reference list.
    this._metadataTracker.close();
  }    
  
  /**
   * Mandatory and dynamic, filtered on the type=mdf property, so the component is not satisfied
   * until such a factory exists. That factory also matches the unfiltered reference below, and the
   * set keeps a single entry for it.
   */
  @Reference(
    name="IMDFFrameworkBridgeFactory",
    cardinality= ReferenceCardinality.MANDATORY,
    policy=ReferencePolicy.DYNAMIC,
    service=IFrameworkBridgeFactory.class,
    target="(type=mdf)"
  )
  public void addMDFFrameworkBridgeFactory(IFrameworkBridgeFactory<?, ?, ?, ?> frameworkBridgeFactory)
  {
    this._frameworkBridgeFactories.add(frameworkBridgeFactory);
  }
  
  /**
   * The runtime pairs this with addMDFFrameworkBridgeFactory by the Declarative Services rule that
   * an add prefix maps to a remove prefix.
   */
  public void removeMDFFrameworkBridgeFactory(IFrameworkBridgeFactory<?, ?, ?, ?> frameworkBridgeFactory)
  {
    this._frameworkBridgeFactories.remove(frameworkBridgeFactory);
  }

  /**
   * Optional and multiple, so any number of factories of any type can bind and unbind while the
   * component stays active.
   */
  @Reference(
    name="IFrameworkBridgeFactory",
    cardinality= ReferenceCardinality.MULTIPLE,
    policy=ReferencePolicy.DYNAMIC,
    service=IFrameworkBridgeFactory.class
  )
  public void addFrameworkBridgeFactory(IFrameworkBridgeFactory<?, ?, ?, ?> frameworkBridgeFactory)
  {
    this._frameworkBridgeFactories.add(frameworkBridgeFactory);
  }
  
  public void removeFrameworkBridgeFactory(IFrameworkBridgeFactory<?, ?, ?, ?> frameworkBridgeFactory)
  {
    this._frameworkBridgeFactories.remove(frameworkBridgeFactory);
  }  
  
  /**
   * Uses creationWithRootObject = true.
   */
  public <T_MetaBaseType, T_Object, T_Attribute, T_Relation>
  IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation>
  create(final IMetamodelIdentifier metamodelIdentifier)
  {
    return create(metamodelIdentifier, true);
  }  
  
  @SuppressWarnings("unchecked")
  @Override
  public <T_MetaBaseType, T_Object, T_Attribute, T_Relation>
  IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation> create(
    final IMetamodelIdentifier metamodelIdentifier,
    boolean creationWithRootObject)
  {
    // Wraps the identifier and flag in a new configuration so that the configuration-based create
    // performs lookup and dispatch.
    DefaultBridgeConfiguration bridgeConfiguration = new DefaultBridgeConfiguration();
    bridgeConfiguration.setMetamodelIdentifier(metamodelIdentifier);
    bridgeConfiguration.setIsCreationJustWithRoot(creationWithRootObject);
    return create(bridgeConfiguration);
  }
  
  @SuppressWarnings({ "unchecked" })
  public <T_MetaBaseType, T_Object, T_Attribute, T_Relation> 
  IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation> create(IBridgeConfiguration bridgeConfiguration)
  {
    final IMetamodelIdentifier metamodelIdentifier = bridgeConfiguration.getMetamodelIdentifier();
    // A null identifier cannot be resolved, so the method logs, dumps the current thread's stack
    // to show the caller, and returns null.
    if(metamodelIdentifier == null)
    {
      Log.errorMessage("Trying to create a bridge for a null identifier", new Object[0]);
      Log.dumpCurrentThread();
      return null;
    }
    
    IMetamodelMetadata metamodelMetadata = bridgeConfiguration.getMetamodelMetadata();
    // Metadata already on the configuration is used as is; only when it is absent are the tracked
    // references searched.
    if(metamodelMetadata == null)
    {
      // This can return null. isInstance(null) is false for every factory, so the loop then falls
      // through to the error log.
      metamodelMetadata = findMetadataService(metamodelIdentifier);
    }
    
    for(IFrameworkBridgeFactory<?, ?, ?, ?> frameworkBridgeFactory : this._frameworkBridgeFactories)
    {
      // Dispatch is by type: for example, a metadata object implementing the class a factory
      // reports is handled by that factory, and the loop stops at the first match.
      if(frameworkBridgeFactory.getSupportedMetadataType().isInstance(metamodelMetadata))
      {
        
        // Written back so the chosen factory receives the resolved metadata even when it was
        // looked up here rather than supplied.
        bridgeConfiguration.setMetamodelMetadata(metamodelMetadata);
        final IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation> modelBridge =
          ((IFrameworkBridgeFactory<T_MetaBaseType, T_Object, T_Attribute, T_Relation>) frameworkBridgeFactory)
            .create(bridgeConfiguration);
    
        // Uses the bundle context stored by activate, once the bridge has been built.
        MetamodelMetadataServiceHelper.releaseMetamodelMetadataService(this._bundleContext, metamodelIdentifier);
          
        return modelBridge;
      }      
    }
    
    // Reached when the metadata is null or no bound factory accepts its type.
    Log.errorMessage("Unable to provide access to the metamodel {0}. Common reason: some rule-models may have references to older meta-models.", new Object[]{metamodelIdentifier});
    return null;
  }
  
  /**
   * Searches the tracked references in two passes and returns the first service obtained, or null.
   */
  private IMetamodelMetadata findMetadataService(IMetamodelIdentifier metamodelIdentifier)
  {
    IMetamodelMetadata metamodelMetadata = null;
    try
    {
      // The helper builds an LDAP filter string for the identifier. If that string is malformed,
      // createFilter throws InvalidSyntaxException before any service is fetched.
      final Filter filter =
        this._bundleContext.createFilter(MetamodelMetadataServiceHelper.getFilter(metamodelIdentifier, false));
      for(final ServiceReference<IMetamodelMetadata> serviceReference : this._metamodelMetadataReferences)
      {
        // match tests the reference's service properties, and the first matching reference in
        // arrival order wins.
        if(filter.match(serviceReference))
        {
          metamodelMetadata = this._bundleContext.getService(serviceReference);
          break;
        }
      }
      
      if(metamodelMetadata == null)
      {
        // No exact match: fall back to a service of the same metamodel within the version range
        for(final ServiceReference<IMetamodelMetadata> serviceReference : this._metamodelMetadataReferences)
        {
          // equals is called on the identifier's id, so a reference lacking the metamodel property
          // simply fails this test.
          if(metamodelIdentifier.getId().equals(serviceReference.getProperty("metamodel")))
          {
            // The helper checks whether this reference's version lies within the range the
            // identifier allows; the first reference that passes is used.
            if(MetamodelMetadataServiceHelper.isValidServiceReferenceFromVersionRange(metamodelIdentifier, serviceReference))
            {
              metamodelMetadata = this._bundleContext.getService(serviceReference);
              break;
            }
          }
        }
      }
    }
    catch(final InvalidSyntaxException e)
    {
      // Nothing has been assigned at this point, so null is returned and create then logs its own
      // error.
      Log.errorMessage("Not a osgi LDAP syntax filter : {0}", new Object[0]);
    }
    
    return metamodelMetadata;
  }   

  @SuppressWarnings("unchecked")
  @Override
  public <T_MetaBaseType, T_Object, T_Attribute, T_Relation> 
  IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation> createWithNoContents(IMetamodelIdentifier metamodelIdentifier)
  {
    // Only the identifier is set; all other configuration fields keep DefaultBridgeConfiguration's
    // defaults.
    DefaultBridgeConfiguration bridgeConfiguration = new DefaultBridgeConfiguration();
    bridgeConfiguration.setMetamodelIdentifier(metamodelIdentifier);
    return createWithNoContents(bridgeConfiguration);
  }
    
  public <T_MetaBaseType, T_Object, T_Attribute, T_Relation> 
  IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation> createWithNoContents(IBridgeConfiguration bridgeConfiguration)
  {
    final IMetamodelIdentifier metamodelIdentifier = bridgeConfiguration.getMetamodelIdentifier();
    if(metamodelIdentifier == null)
    {
      Log.errorMessage("Trying to create a bridge for a null identifier", new Object[0]);
      Log.dumpCurrentThread();
      return null;
    }

    // Unlike create, the context comes from the activator's bundle. Metadata is always fetched
    // through the helper, so any metadata already on the configuration is overwritten.
    BundleContext bundleContext = ModelBridgeActivator.getDefault().getBundle().getBundleContext();
    IMetamodelMetadata metamodelMetadata =
      MetamodelMetadataServiceHelper.retrieveMetamodelMetadataService(bundleContext, metamodelIdentifier);
    
    for(IFrameworkBridgeFactory<?, ?, ?, ?> frameworkBridgeFactory : this._frameworkBridgeFactories)
    {
      // Uses the same type-based choice as create but calls the factory's createWithNoContents.
      if(frameworkBridgeFactory.getSupportedMetadataType().isInstance(metamodelMetadata))
      {
        bridgeConfiguration.setMetamodelMetadata(metamodelMetadata);
        final IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation> modelBridge =
          ((IFrameworkBridgeFactory<T_MetaBaseType, T_Object, T_Attribute, T_Relation>) frameworkBridgeFactory)
            .createWithNoContents(bridgeConfiguration);
    
        MetamodelMetadataServiceHelper.releaseMetamodelMetadataService(bundleContext, metamodelIdentifier);
        
        return modelBridge;
      }
    }
    
    // On this path the helper release runs even when no factory matched, pairing with the retrieve
    // above.
    MetamodelMetadataServiceHelper.releaseMetamodelMetadataService(bundleContext, metamodelIdentifier);
    
    Log.errorMessageWithStacktrace(false, "Unable to provide access to the metamodel {0}. Common reason: some rule-models may have references to older meta-models.", new Object[]{metamodelIdentifier});
    return null;  
  }
}
