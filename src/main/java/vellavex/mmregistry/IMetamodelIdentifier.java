package vellavex.mmregistry;

/**
 * Names a metamodel and its version.
 */
public interface IMetamodelIdentifier
{
	/**
	 * @return the metamodel's name, the <code>metamodel</code> property of its {@link IMetamodelMetadata} services
	 */
	public String getId();

	/**
	 * @return the metamodel's version, an OSGi version such as <code>1.0</code>
	 */
	public String getVersion();
}
