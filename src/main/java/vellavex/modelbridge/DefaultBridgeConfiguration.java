/*
 * Implements the bridge configuration as plain fields behind getters and setters. Nothing is
 * checked or derived, so each getter returns exactly what was last set, or the constructor
 * default.
 */
package vellavex.modelbridge;

import vellavex.mm.impl.m2m.rm3.core.IBridgeConfiguration;
import vellavex.mmregistry.IMetamodelIdentifier;
import vellavex.mmregistry.IMetamodelMetadata;

public class DefaultBridgeConfiguration implements IBridgeConfiguration
{
	private IMetamodelIdentifier _metamodelIdentifier;
	private IMetamodelMetadata _metamodelMetadata;
	private boolean _justWithRoot;
	private boolean _isPrimaryContext;

	/**
	 * Defaults: creation with just the root is on and primary context is off. The identifier and
	 * metadata stay null until their setters are called, so a caller that reads them first gets
	 * null.
	 */
	public DefaultBridgeConfiguration()
	{
		this._justWithRoot = true;
		this._isPrimaryContext = false;
	}

	@Override
	public void setMetamodelIdentifier(IMetamodelIdentifier metamodelIdentifier)
	{
		this._metamodelIdentifier = metamodelIdentifier;
	}

	@Override
	public IMetamodelIdentifier getMetamodelIdentifier()
	{
		return _metamodelIdentifier;
	}

	@Override
	public boolean isCreationJustWithRoot()
	{
		return _justWithRoot;
	}

	@Override
	public void setIsCreationJustWithRoot(boolean isJustWithRoot)
	{
		this._justWithRoot = isJustWithRoot;
	}

	@Override
	public boolean isPrimaryContext()
	{
		return _isPrimaryContext;
	}

	@Override
	public void setPrimaryContext(boolean isPrimaryContext)
	{
		this._isPrimaryContext = isPrimaryContext;
	}

	@Override
	public IMetamodelMetadata getMetamodelMetadata()
	{
		return _metamodelMetadata;
	}

	@Override
	public void setMetamodelMetadata(IMetamodelMetadata metamodelMetadata)
	{
		this._metamodelMetadata = metamodelMetadata;
	}
}
