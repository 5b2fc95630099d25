package vellavex.mmregistry;

/**
 * The service that describes a metamodel. It is registered with the properties <code>metamodel</code> (the name),
 * <code>version</code> and <code>versionRange</code> (the OSGi version range of the metamodel versions it can serve
 * too, such as <code>[1.0,2.0)</code>).
 */
public interface IMetamodelMetadata
{
}
