package vellavex.mmregistry;

import vellavex.log.Log;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.Version;
import org.osgi.framework.VersionRange;

/**
 * Finds the {@link IMetamodelMetadata} service of a metamodel: the one registered for its version, else one of the
 * same metamodel whose version range holds the version.
 */
public class MetamodelMetadataServiceHelper
{
	private MetamodelMetadataServiceHelper()
	{
		// empty
	}

	/**
	 * @return the LDAP filter of the metadata services of the metamodel, and of its version unless ignoreVersion is set
	 */
	public static String getFilter(IMetamodelIdentifier metamodelIdentifier, boolean ignoreVersion)
	{
		StringBuilder buf = new StringBuilder();
		// For id m and version 1.0 this gives
		// (&(objectClass=vellavex.mmregistry.IMetamodelMetadata)(metamodel=m)(version=1.0)). Id
		// and version are appended unescaped.
		buf.append("(&(objectClass=").append(IMetamodelMetadata.class.getName()).append(')');
		buf.append("(metamodel=").append(metamodelIdentifier.getId()).append(')');
		if(!ignoreVersion)
		{
			buf.append("(version=").append(metamodelIdentifier.getVersion()).append(')');
		}
		buf.append(')');
		return buf.toString();
	}

	/**
	 * @return true if the <code>versionRange</code> property of the reference includes the identifier's version
	 */
	public static boolean isValidServiceReferenceFromVersionRange(IMetamodelIdentifier metamodelIdentifier,
		ServiceReference<?> serviceReference)
	{
		Object versionRange = serviceReference.getProperty("versionRange");
		if(versionRange == null)
		{
			return false;
		}
		// For example, [1.0,2.0) includes 1.5 but not 2.0. A range or version that is not OSGi
		// syntax throws IllegalArgumentException.
		return new VersionRange(versionRange.toString()).includes(Version.parseVersion(metamodelIdentifier.getVersion()));
	}

	/**
	 * @return the metadata service of the metamodel, or <code>null</code>; release it with
	 *         {@link #releaseMetamodelMetadataService(BundleContext, IMetamodelIdentifier)}
	 */
	public static IMetamodelMetadata retrieveMetamodelMetadataService(BundleContext context,
		IMetamodelIdentifier metamodelIdentifier)
	{
		// Each call raises the service's use count by one; releaseMetamodelMetadataService lowers
		// it by looking the reference up again.
		ServiceReference<?> serviceReference = findServiceReference(context, metamodelIdentifier);
		return serviceReference == null ? null : (IMetamodelMetadata) context.getService(serviceReference);
	}

	public static void releaseMetamodelMetadataService(BundleContext context, IMetamodelIdentifier metamodelIdentifier)
	{
		ServiceReference<?> serviceReference = findServiceReference(context, metamodelIdentifier);
		if(serviceReference != null)
		{
			context.ungetService(serviceReference);
		}
	}

	private static ServiceReference<?> findServiceReference(BundleContext context, IMetamodelIdentifier metamodelIdentifier)
	{
		try
		{
			// An exact version match wins over any range match. Among several exact matches the
			// first is taken, and the framework does not promise an order.
			ServiceReference<?>[] exact = context.getServiceReferences((String) null, getFilter(metamodelIdentifier, false));
			// getServiceReferences returns null, not an empty array, when nothing matches.
			if(exact != null)
			{
				return exact[0];
			}
			ServiceReference<?>[] sameMetamodel = context.getServiceReferences((String) null, getFilter(metamodelIdentifier, true));
			if(sameMetamodel != null)
			{
				// Takes the first reference whose versionRange includes the version; references
				// without that property are skipped.
				for(ServiceReference<?> serviceReference : sameMetamodel)
				{
					if(isValidServiceReferenceFromVersionRange(metamodelIdentifier, serviceReference))
					{
						return serviceReference;
					}
				}
			}
		}
		catch(InvalidSyntaxException e)
		{
			// A malformed filter is logged and treated as no service found.
			Log.errorMessage("Not a osgi LDAP syntax filter : {0}", new Object[]{e.getFilter()});
		}
		return null;
	}
}
