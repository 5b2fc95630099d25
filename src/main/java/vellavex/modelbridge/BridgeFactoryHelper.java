/*
 * Static helpers that get the IBridgeFactory service from a bundle context, use it for one bridge
 * creation, and give it back. retrieveBridgeFactory and releaseBridgeFactory each look up the
 * current service reference on their own, and the createBridge variants call them around a single
 * factory call. When no factory service is available, the error is logged and the bridge is null.
 */
package vellavex.modelbridge;

import vellavex.log.Log;
import vellavex.mmregistry.IMetamodelIdentifier;

import com.elredor.generalStore.model.IModelBridge;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class BridgeFactoryHelper
{  
  /**
   * Returns null, with an error logged, when no reference is registered or getService yields null;
   * a caller that gets a factory here must call releaseBridgeFactory afterwards.
   */
  static public IBridgeFactory retrieveBridgeFactory(final BundleContext context)
  {
    final ServiceReference<IBridgeFactory> bridgeServiceReference =
      context.getServiceReference(IBridgeFactory.class);
    
    final IBridgeFactory bridgeFactory =
      bridgeServiceReference == null ? null : context.getService(bridgeServiceReference);
    if(bridgeFactory == null) {
      Log.errorMessage("Unable to retrieve bridge factory service", new Object[0]);
    }
    
    return bridgeFactory;
  }
  
  /**
   * Looks the reference up again instead of receiving it, so it ungets the factory currently
   * registered under IBridgeFactory; with none registered it does nothing.
   */
  static public void releaseBridgeFactory(final BundleContext context)
  {
    final ServiceReference<IBridgeFactory> bridgeServiceReference =
      context.getServiceReference(IBridgeFactory.class);
    
    if(bridgeServiceReference != null) {
      context.ungetService(bridgeServiceReference);
    }    
  }
  
  static public <T_MetaBaseType, T_Object, T_Attribute, T_Relation> 
  IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation> createBridge(
    final BundleContext context,
    final IMetamodelIdentifier metamodelIdentifier)
  {
    // Sets needsContents to true.
    return createBridge(context, metamodelIdentifier, true);  
  }
  
  static public <T_MetaBaseType, T_Object, T_Attribute, T_Relation> 
  IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation> createBridge(
    final BundleContext context,
    final IMetamodelIdentifier metamodelIdentifier,
    final boolean needsContents)
  {
    final IBridgeFactory bridgeFactory = retrieveBridgeFactory(context);
    // needsContents is passed as the factory's creationWithRootObject flag.
    final IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation> modelBridge =
      bridgeFactory == null ? null : bridgeFactory.create(metamodelIdentifier, needsContents);
    
    // Runs even when retrieval failed; release then finds no reference or ungets without effect.
    releaseBridgeFactory(context);
    
    return modelBridge;
  }

  static public <T_MetaBaseType, T_Object, T_Attribute, T_Relation> 
  IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation> createBridgeWithNoContent(
    final BundleContext context,
    final IMetamodelIdentifier metamodelIdentifier)
  {
    // Same retrieve, call, release sequence, calling createWithNoContents instead.
    final IBridgeFactory bridgeFactory = retrieveBridgeFactory(context);
    final IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation> modelBridge =
      bridgeFactory == null ? null : bridgeFactory.createWithNoContents(metamodelIdentifier);
    
    releaseBridgeFactory(context);
    
    return modelBridge;
  }
}
