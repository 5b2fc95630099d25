/*
 * Declares export filtering by meta class, and for attributes and references by owner meta class
 * name and value meta class.
 */
package vellavex.modelbridge.io;

public interface IModelExportFilter<T_MetaBaseType>
{
	public boolean isMetaClassFiltered(T_MetaBaseType metaClass);
	
	public boolean isMetaAttributeFiltered(String objectMetaClass, T_MetaBaseType valueMetaClass);
	
	public boolean isMetaReferenceFiltered(String objectMetaClass, T_MetaBaseType valueMetaClass);
	
}
