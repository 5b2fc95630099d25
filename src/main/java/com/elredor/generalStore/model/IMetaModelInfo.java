/*
 * Declares queries over a metamodel's class hierarchy, naming each meta class by its name plus
 * namespace URI, and a lookup of a relation's opposite by name.
 */
package com.elredor.generalStore.model;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IMetaModelInfo
{
	public List<ClassifierUriInfo> getSuperClasses(final String metaClassName, final String metaClassUri);
	public List<ClassifierUriInfo> getSubClasses(final String metaClassName, final String metaClassUri);
	
	public Set<String> getAllMetaClasses();

	public boolean isSubclassOf (String metaClassName_sub,  String uri_sub, String metaClassName_super, String uri_super);

	public Map<String, List<String>> getDirectSubClasses();	

	public String getOppositeRelationName(String relationName);	
	
}
