package vellavex.mm.impl.m2m.rm3.core;

import com.elredor.generalStore.model.IModelBridge;

public interface IOutermostPackage<T_MetaBaseType>
{
	public void setModelBridge(IModelBridge<T_MetaBaseType, ?, ?, ?> modelBridge);

	public IModelBridge<T_MetaBaseType, ?, ?, ?> getModelBridge();

	public IM2MModelElement getElementByXmiId(String xmiid);

	public IM2MModelElement getElementByUUID(String uuid);

	public IM2MModelElement create(Class<?> type);
	
	public String getMetaModelName();
	
	public String getMetaModelVersion();
}
