package com.elredor.generalStore.model;

import vellavex.mm.impl.m2m.rm3.core.IM2MModelElement;
import vellavex.mm.impl.m2m.rm3.core.IOutermostPackage;
import vellavex.mmregistry.IMetamodelIdentifier;

import com.vector.annotations.obfuscation.Keep;
import com.vector.annotations.obfuscation.KeepPublicProtectedClassMembers;

@Keep
@KeepPublicProtectedClassMembers
public interface IContext
{
	// constants
	public static final String ALL_CONTEXTS = "*";
	public static final String PRIMARYCONTEXT = "primaryContext";
	public static final String PRIMARYCONTEXT_TRUE = "(" + PRIMARYCONTEXT + "=true)";
	public static final String PRIMARYCONTEXT_FALSE = "(" + PRIMARYCONTEXT + "=false)";
	
	public static final String CONTEXT_ID_AUTHORITY_MODEL = "(" + "contextID" + "="
			+ "authorityModel" + ")";
	public static final String CONTEXT_ID_EEA = "(" + "contextID" + "=" + "eea" + ")";
	public static final String CONTEXT_ID_AUTHORITY_MODEL_DATABASE = "(" + "contextID" + "=" 
			+ "authorityModelDatabase" + ")";
	public static final String CONTEXT_ID_CONFIGURATION_PROPERTY = "(" + "contextID" + "=" 
			+ "cp_property" + ")";
	
	
	public static final String CONTEXTID = "contextID";
	public static final String TYPE = "type";
	
	
	static final String CONTEXT_ID_ADMIN = "admin";
	
	public static final String ONLINECHECK_ENABLED_TRUE = "(onlinecheckEnabled=true)";
	public static final String ONLINECHECK_ENABLED = "onlinecheckEnabled";

	/**
	 * Getter
	 * @return The context ID-Name
	 */
	public String getContextId();
	
	/**
	 * Getter
	 * @return The context ID-Name of the transactionContext, which this context is based on.
	 */
	public String getAuthorityContextId();
	
	public IMetamodelIdentifier getMetamodelIdentifier();
	
	public void setMetamodelIdentifier(IMetamodelIdentifier metamodelIdentifier);
	
	/**
	 * Getter
	 * @return The current OutermostPackage from the model associated with this context.
	 */
	public <T extends IM2MModelElement> IOutermostPackage<T> getOutermostPackage();
	
	/**
	 * Getter for TempContext property
	 * @return true if the context is a temp context
	 */
	public boolean isTempContext();
	
}
