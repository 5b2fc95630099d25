package com.elredor.generalStore.model;

import vellavex.mm.impl.m2m.rm3.core.IM2MModelElement;
import vellavex.mm.impl.m2m.rm3.core.IOutermostPackage;
import vellavex.mmregistry.IMetamodelIdentifier;
import vellavex.modelbridge.io.IMModelReader;
import vellavex.modelbridge.io.IModelWriter;
import vellavex.obfuscate.annotation.Keep;
import vellavex.obfuscate.annotation.KeepPublicProtectedClassMembers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * Provides calls for writing to and from XML file
 *
 */
@Keep
@KeepPublicProtectedClassMembers
public interface IModelBridge<T_MetaBaseType, T_Object, T_Attribute, T_Relation>
{

	/**
	 * <br/>&nbsp;<p>Transform from an XMDFBase to a GObject</p>
	 *
	 * @param object
	 * @return
	 */
    public T_Object transform2GObject(T_MetaBaseType object) throws GModelBridgeException;

	/**
	 * <br/>&nbsp;<p>Transform from a GObject to a XMDFBase</p>
	 *
	 * @param object
	 * @return
	 */
    public T_MetaBaseType transform2Object(T_Object object) throws GModelBridgeException;

	/**
	 * Variant of the XMDFBase to GObject transform that also takes an Eclipse IProgressMonitor,
	 * through which progress can be reported and cancellation requested. A null literal as the
	 * second argument selects this overload rather than the boolean one, since a boolean cannot be
	 * null.
	 */
	public T_Object transform2GObject(T_MetaBaseType object, IProgressMonitor monitor) throws GModelBridgeException;

    /**
     * Reverse direction, GObject to XMDFBase, with the same monitor parameter.
     */
    public T_MetaBaseType transform2Object(T_Object object, IProgressMonitor monitor) throws GModelBridgeException;

    /**
     * <br/>&nbsp;<p>Getting the meta model definition of modelbridge</p>
     * 
     * @return meta model definition &lt;clcd&gt;C&lt;/clcd&gt;
     */
    public String getMetaModelDefinition();

    /**
     * <br/>&nbsp;<p>Basically retrieves all classes known by ModelBridge</p>
     *
     * @return List of Members of type Class
     */
    public List getAllUMLClasses();

    /**
     * <br/>&nbsp;<p>Gets local name prefix for the class type</p>
     * 
     * @return meta model prefix &lt;clcd&gt;C&lt;/clcd&gt;
     */
    public String getMetamodelPrefix();

    /**
     * <br/>&nbsp;<p>Returning the type of a local name</p>
     * 
     * @return Returns the type of the local name
     * 
     * @param theLocalName
     *        The local name
     */
    public Class getClassFromLocalName(String theLocalName);

    /**
     * <br/>&nbsp;<p>Returns the type of an element by its local name using a given metamodel definition</p>
     *
     * @return Returns the type of the local name
     *
     * @param theLocalName
     *        The local name
     * @param theMetaDef
     *        The MetaDef to look up a type in, in form of <metamodelName>#<version>
     */
    public Class getClassFromLocalName(String theLocalName, String theMetaDef);

    /**
     * <br/>&nbsp;<p>Returns the model element with the given xmi id</p>
     * 
     * @param theXMIID
     *        The xmi id of the requested object
     * @return Returns The MDF model interface element
     */
    public IM2MModelElement getModelElementByXMIID(String theXMIID);

    /**
     * <br/>&nbsp;<p>Returns the model element with the given uuid</p>
     * 
     * @param theUUID
     *        The uuid of the requested object
     * @return Returns The MDF model interface element
     */
    public IM2MModelElement getModelElementByUUID(String theUUID);

    /**
     * <br/>&nbsp;<p>Returns the fully qualified UML name of a model element</p>
     * 
     * @param theModelElement
     *        The element to get the fully qualified name for
     * @return fully qualified name
     */
    public String getUMLFullyQualifiedName(IM2MModelElement theModelElement);

    /**
     * <br/>&nbsp;<p>returns the generic extension</p>
     * 
     * @return
     * @NonPublishedApi
     */
    public IOutermostPackage getModelFactory();

    /**
     * Takes only a relation name, with no owning class, so the answer depends on the name alone.
     */
    public boolean isComposite(String theRelationName);

    /**
     * Asks the same about the opposite end of the named relation; composition belongs to one end,
     * so this and isComposite can differ for the same name.
     */
    public boolean isOppositeComposite(String theRelationName);

    /**
     * <br/>&nbsp;<p>returns the generic extension</p>
     * 
     * @return
     */
    public IOutermostPackage getGenericExtend();

    /**
     * <p>Returns the metamodel identifier for that model</p>
     *
     * @return IXMDFIdentifier of the model
     */
    public IMetamodelIdentifier getMetamodelIdentifier();

    /**
     * <br/>&nbsp;<p>Creates an MDF object of kind theClassName named theName</p>
     * 
     * @param theClassName
     * @param theName
     * @return
     */
    public Object createKindMDFObject(String theClassName, String theName);

    /**
     * <br/>&nbsp;<p>Returns the model reader</p>
     * 
     * @return
     */
    public IMModelReader getModelReader();

    /**
     * <br/>&nbsp;<p>Returns the model writer</p>
     * 
     * @return
     */
    public IModelWriter getModelWriter();

    /**
     * <br/>&nbsp;<p>Returns whether the given type is a root element type</p>
     * 
     */

    public boolean isRootElementType(Class<?> theType);

    /**
     * Whether the default marker if attribute has a value (if createAttributeDefault flag is set in createMDFAttributes method)
     *
     * @param defaultMarker
     */
    public void setDefaultMarkerIfAttributeHasValue(boolean defaultMarker);

    /**
     * Overload taking a boolean markerMode. A boxed Boolean argument is unboxed for this call, so
     * a null Boolean throws NullPointerException before the method is entered.
     */
    public T_Object transform2GObject(T_MetaBaseType object, boolean markerMode) throws GModelBridgeException;

    /**
     *
     * <br/>&nbsp;<p>Creates the MDF attributes of theMDFObject from theGObject.</p>
     *
     * @param theGObject
     *            The GObject with the Attributes we want to have. Theese Attributes must be in the corresponding
     *            MDFObject
     * @param theMDFObject
     *            The Object to which the GObject contains the Attributes which should be created/deleted
     * @param theAttributeName
     *            The AttributeName of the Attributes to be created
     * @param theCreateAll
     *            If this is true only attributes from objects that are in are marked <b>in scope</b>
     * @param theInScopeOnly
     *            If set only creates Attributes that are in the scope
     * @param theDeleteExisting
     *            If set to <code>true</code> deletes all existing attributes
     */

    public IStatus createMDFAttributes(T_Object theGObject, T_MetaBaseType theMDFObject, String theAttributeName,
                                              boolean theCreateAll, boolean theInScopeOnly, boolean theDeleteExisting);

    /**
     *
     * <br/>&nbsp;<p>Creates the MDF attributes of theMDFObject from theGObject, using the given default values.</p>
     *
     * @param theGObject
     *            The GObject with the Attributes we want to have. Theese Attributes must be in the corresponding
     *            MDFObject
     * @param theMDFObject
     *            The Object to which the GObject contains the Attributes which should be created/deleted
     * @param theAttributeName
     *            The AttributeName of the Attributes to be created
     * @param theCreateAll
     *            If this is true only attributes from objects that are in are marked <b>in scope</b>
     * @param theInScopeOnly
     *            If set only creates Attributes that are in the scope
     * @param theDeleteExisting
     *            If set to <code>true</code> deletes all existing attributes
     * @param theDefaultValues
     *            String representation of the default values
     */

    public IStatus createMDFAttributes(T_Object theGObject, T_MetaBaseType theMDFObject, String theAttributeName,
                                              boolean theCreateAll, boolean theInScopeOnly, boolean theDeleteExisting, Map<String, Object> theDefaultValues);

    /**
     * <p>
     * Creates a default model with root object only.
     * </p>
     *
     * @return root GObject.
     */
    public T_Object createDefaultModelJustWithRoot() throws GModelBridgeException;

    /**
     * <br/>&nbsp;<p>Get MetaModelInfo</p>
     * 
     * @return the metamodelinfo
     */
    public IMetaModelInfo getMetamodelInfo();

    /**
     * <p>
     * Sets whether this modelbridge shall limit the number of reported errors
     * </p>
     *
     * @param limitErrors
     *            whether to limit the reported errors
     */
    public void setLimitErrors(boolean limitErrors);

    /**
     * <br/>&nbsp;<p>Gets the name of a MDF Object</p>
     * 
     * @return The Name of the MDF Object
     *
     */
    // TODO: make libraries with utility methods for metamodels
    public String getNameOfElement(Object object);

    /**
     * <br/>&nbsp;<p>Sets the name of a MDF Object</p>
     *
     */
    // TODO: make libraries with utility methods for metamodels
    public void setNameOfElement(Object object, String name);

    /**
     * <p>Returns the volatileToken of the given Attributename.</p>
     *
     * @return The volatileToken of the given Attributename.
     *
     * @param theVar
     *        The attributename
     */
    public boolean isVolatileAttribute(String theVar);

    /**
     * <p>Returns the distributedVolatileToken of the given Attributename.</p>
     *
     * @return The distributedVolatileToken of the given Attributename.
     *
     * @param theVar
     *        The attributename
     */
    public boolean isDistributedVolatileAttribute(String theVar);

    /**
     * <br/>&nbsp;<p>Returns all enumerations</p>
     * 
     * @return All enumerations
     */
    public List getAllEnumerations();

    /**
     * <br/>&nbsp;<p>This method translates the local name into a fully qualified name.</p>
     * 
     * @param theName
     * @return
     */
    public String expandName(String theName);

    /**
     * <p>Creates an MDFElement by its name.</p>
     *
     */
    public T_MetaBaseType createMDFObjectByName(String name) throws GModelBridgeException;

    /**
     * Returns a raw ArrayList, so elements reach callers as Object and need a cast; theMDFClass is
     * also typed Object, leaving any type check to the implementation.
     */
    public ArrayList getAllPossibleTargetClasses(Object theMDFClass, String theAttr) throws GModelBridgeException;

    /**
     * <br/>&nbsp;<p>Provides a list of all elements of the given type.</p>
     * 
     * @param theClass
     *            Name of the type
     * @return List of the elements
     */
    public List getAllOfType(String theClass);

}
