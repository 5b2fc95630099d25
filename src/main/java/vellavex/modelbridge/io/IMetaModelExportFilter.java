/*
 * Adds filter checks on meta objects, attributes and relations in the bridge's own element types.
 * The relation check also receives a model bridge.
 */
package vellavex.modelbridge.io;

import com.elredor.generalStore.model.IModelBridge;

public interface IMetaModelExportFilter<T_MetaBaseType, T_Object, T_Attribute, T_Relation> extends IModelExportFilter<T_MetaBaseType>
{
	public boolean isMetaClassFilteredMetaobject(T_Object metaobject);
	public boolean isMetaAttributeFiltered(T_Attribute attribute);
	public boolean isMetaReferenceFiltered(T_Relation relation, IModelBridge<?, ?, ?, ?> modelBridge);
}
