package com.elredor.generalStore.model;

import vellavex.mm.impl.m2m.rm3.core.IM2MModelElement;
import vellavex.mm.impl.m2m.rm3.core.IOutermostPackage;
import vellavex.mmregistry.IMetamodelIdentifier;
import vellavex.modelbridge.io.IMModelReader;
import vellavex.modelbridge.io.IModelWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

public interface IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation>
{

	public T_Object transform2GObject(T_MetaBaseType pObject) throws GModelBridgeException;

	public T_MetaBaseType transform2Object(T_Object uniObject) throws GModelBridgeException;

	public String getMetaModelDefinition();

	public List getAllUMLClasses();
	
	public String getMetamodelPrefix();

	public Class getClassFromLocalName(final String localName);

	public Class getClassFromLocalName(final String localName, final String nsPrefix);

	public IM2MModelElement getModelElementByXMIID(final String pXMIID);
	
	public IM2MModelElement getModelElementByUUID(final String pUUID);
	
	public IOutermostPackage getModelFactory();

	public boolean isComposite(final String relName);
	
	public boolean isOppositeComposite(final String relName);
	
	public T_Object transform2GObject(T_MetaBaseType pObject, boolean pTraverseContent) throws GModelBridgeException;

	public IStatus createMDFAttributes(final T_Object currentO, T_MetaBaseType pObject, String uniObjectID, boolean withLinks,
			boolean recursive, boolean update);

	public IStatus createMDFAttributes(final T_Object currentO, T_MetaBaseType pObject, String uniObjectID, boolean withLinks,
			boolean recursive, boolean update, Map<String, Object> knownObjects);

	public T_Object createDefaultModelJustWithRoot() throws GModelBridgeException;;

	public IMetaModelInfo getMetamodelInfo();
	
	public void setLimitErrors(boolean limit);
	
	public boolean isVolatileAttribute(final String attributeName);
	
	public boolean isDistributedVolatileAttribute(String name);
	
	public List getAllEnumerations();
	
	public String expandName(final String shortName);
	
	public T_MetaBaseType createMDFObjectByName(final String name) throws GModelBridgeException;
	
	/**
	 * Finds all concrete EClass which conform with eReference type 
	 * and have an ancestorClass as ancestor or are this ancestorClass. In most cases not used directly 
	 * but with context which provides the right IMetaModelInfo class (in most cases contexts PrimaryMetaModelInfo)
	 * 
	 * @param eReference reference to look up the correct type
	 * @param ancestorClass optional ancestor (or this) class
	 *  
	 * @return All concrete subclasses of eReference type which meets ancestorClass constraint 
	 */
	public ArrayList getAllPossibleTargetClasses(Object eReference, String ancestorClass) throws GModelBridgeException ;

	public List getAllOfType(String type);
	
	/**
	 * @returns IOutermostPackage of the Metamodel
	 */
	public IOutermostPackage getGenericExtend();
	
	public IMetamodelIdentifier getMetamodelIdentifier();
	
	public IMModelReader getModelReader();
	
	public IModelWriter getModelWriter();
	
	public void setDefaultMarkerIfAttributeHasValue(boolean value);
}
