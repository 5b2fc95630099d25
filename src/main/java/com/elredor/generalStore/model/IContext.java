package com.elredor.generalStore.model;

import vellavex.mm.impl.m2m.rm3.core.IOutermostPackage;
import vellavex.mmregistry.IMetamodelIdentifier;
import vellavex.obfuscate.annotation.Keep;
import vellavex.obfuscate.annotation.KeepPublicProtectedClassMembers;

/**
 * <p>
 * Interface to access MDF database contexts. The MDF application layer has three types of contexts: The <b>primary
 * context</b> is the one the user works in. All modifications are stored in this context and are optimized for fast
 * write access.<br>
 * <br>
 * <b>Derived contexts</b> are contexts on top of other ones with only a place for their deviation. These are mostly
 * used by add-ons.<br>
 * <br>
 * <b>Database contexts</b> (or source contexts) are contexts significantly checked out of the database, e.g. by fetch
 * processes, and mostly optimized for fast read access.<br>
 * <br>
 * Every other context that is not derived is a database context.<br>
 * <br>
 * This class has been expanded to store rules which can be used by filters (or other consumers) to more comfortably
 * access all contexts without the need of many contexts.
 * </p>
 *
 */
@Keep
@KeepPublicProtectedClassMembers
public interface IContext {


    /**
     * Returns a filter string for all contexts (constant {@value}).
     */
    public static final String ALL_CONTEXTS = "*";


    /**
     * Property name used in service filters; PRIMARYCONTEXT_TRUE expands to (primaryContext=true).
     */
    String PRIMARYCONTEXT = "primaryContext";
    String PRIMARYCONTEXT_TRUE = "(" + PRIMARYCONTEXT + "=true)";
    String PRIMARYCONTEXT_FALSE = "(" + PRIMARYCONTEXT + "=false)";

    /**
     * Complete filter fragments ready to combine with & or |, unlike CONTEXTID and TYPE, which are
     * bare property names.
     */
    String CONTEXT_ID_AUTHORITY_MODEL = "(contextID=authorityModel)";
    String CONTEXT_ID_EEA = "(contextID=eea)";
    String CONTEXT_ID_AUTHORITY_MODEL_DATABASE = "(contextID=authorityModelDatabase)";
    String CONTEXT_ID_CONFIGURATION_PROPERTY = "(contextID=cp_property)";
    String CONTEXTID="contextID";

    String TYPE="type";
    /**
     * A bare id, not a filter; ContextFilterUtils.createContextFilter turns it into
     * (contextID=admin).
     */
    String CONTEXT_ID_ADMIN = "admin";

    /**
     * Filter form of the ONLINECHECK_ENABLED property below.
     */
    String ONLINECHECK_ENABLED_TRUE = "(onlinecheckEnabled=true)";
    String ONLINECHECK_ENABLED = "onlinecheckEnabled";

    /**
     * Key under which ContextRegistry stores this context; it must stay the same while the service
     * is registered.
     */
    String getContextId();

    /**
     * <p>
     * Gets the authority context ID.
     * </p>
     * <ul>
     * <li>
     * <p>
     * <b>Return:</b>The method returns the authority context ID. The context id may be an id of a derived, a source or a
     * primary context.
     * </p>
     * </li>
     * </ul>
     *
     * @return context id string
     */
    public String getAuthorityContextId();

    /**
     * Returns the GeneralStore identifier. This includes the metamodel name and version.
     *
     * @return XMDF identifier
     */
    public IMetamodelIdentifier getMetamodelIdentier();

    /**
     * Set the model identifier
     *
     * @param modelIdentifier
     */
    public void setModelIdentifier(IMetamodelIdentifier modelIdentifier);

    public IMetamodelIdentifier getMetamodelIdentifier();

    public void setMetamodelIdentifier(IMetamodelIdentifier metamodelIdentifier);

    /**
     * Gets the context's associated outermost package
     *
     * @return the outermost package of this context
     */
    public <T> IOutermostPackage<T> getOutermostPackage();

    /**
     * Gets the temping status of the context
     */
    public boolean isTempContext();
}
