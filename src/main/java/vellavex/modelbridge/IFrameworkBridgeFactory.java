/*
 * Offers the same creation operations as IBridgeFactory, but fixes the four bridge type parameters
 * on the interface, so one implementation yields bridges of a single parametrization.
 */
package vellavex.modelbridge;

import vellavex.mm.impl.m2m.rm3.core.IBridgeConfiguration;
import vellavex.mmregistry.IMetamodelIdentifier;

import com.elredor.generalStore.model.IModelBridge;

public interface IFrameworkBridgeFactory<T_MetaBaseType, T_Object, T_Attribute, T_Relation>
{
	public IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation>
	create(IMetamodelIdentifier metamodelIdentifier);
	
	public IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation>
	create(IMetamodelIdentifier metamodelIdentifier, boolean justWithRoot);
	
	public IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation>
	create(IBridgeConfiguration configuration);
	
	public IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation>
	createWithNoContents(IMetamodelIdentifier metamodelIdentifier);
	
	public IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation>
	createWithNoContents(IBridgeConfiguration configuration);
	
	/**
	 * Returns the Class of the metadata type this factory supports. As Class<?>, it can name any
	 * type.
	 */
	public Class<?> getSupportedMetadataType();
}
