/*
 * Declares the settings for creating a model bridge: metamodel identifier and metadata, whether
 * creation uses just the root, and whether it is the primary context.
 */
package vellavex.mm.impl.m2m.rm3.core;

import vellavex.mmregistry.IMetamodelIdentifier;
import vellavex.mmregistry.IMetamodelMetadata;

public interface IBridgeConfiguration
{
	void setMetamodelIdentifier(IMetamodelIdentifier metamodelIdentifier);
	IMetamodelIdentifier getMetamodelIdentifier();
	
	boolean isCreationJustWithRoot();
	void setIsCreationJustWithRoot(boolean isJustWithRoot);
	
	boolean isPrimaryContext();
	void setPrimaryContext(boolean isPrimaryContext);

	IMetamodelMetadata getMetamodelMetadata();
	void setMetamodelMetadata(IMetamodelMetadata metamodelMetadata);
}
