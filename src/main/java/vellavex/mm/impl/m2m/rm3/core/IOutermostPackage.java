package vellavex.mm.impl.m2m.rm3.core;

import com.elredor.generalStore.model.IModelBridge;
import com.vector.cfg.util.annotations.publishedApi.ChangePolicy;
import com.vector.cfg.util.annotations.publishedApi.KeepSecretFromPublishedApi;
import com.vector.cfg.util.annotations.publishedApi.PublishedApi;

/**
 * <p>IOutermostPackage instances is the access point to the entire database. It holds
 *    all Collection instances for each UML CLASS. It is the the parent for all other
 *    packages (Artifactlevel and Technologylevel). (Similar to class Model in UML
 *    spec)</p>
 *
 */
@PublishedApi(ChangePolicy.ADDITIONS_ALLOWED)
public interface IOutermostPackage<T_MetaBaseType> {

    /**
     * <p>Creates a the instance of requested type.</p>
     * <ul>
     *  <li><p><b>Return:</b>
     *  </p><ul>
     *   <li>the created instance</li>
     *   <li><code>null</code>, the type is unknown</li>
     *  </ul>
     *  </li>
     * </ul>
     *
     * @param cls type of instance to be created
     * @return created instance
     * 
     */
    @KeepSecretFromPublishedApi
    public IM2MModelElement create(Class<?> cls);

    /**
     * <p>Gets the object defined by the given class.</p>
     *
     * @param cls The class of the requested object
     * @return reference to the requested object
     */
    @KeepSecretFromPublishedApi
    public Object getMetaObject(Class<?> cls);

    /**
     * <p>Gets a object of type IM2MModelElement with the provided uuid.</p>
     * <ul>
     *  <li><p><b>Return:</b>
     *  </p><ul>
     *   <li>The object of type IM2MObject with the matching uuid, if one exists</li>
     *   <li><code>null</code>, If none exists</li>
     *  </ul>
     *  </li>
     * </ul>
     *
     * @param uuid Unique identifier of the requested object
     * @return XMDFBase
     * 
     */
    @KeepSecretFromPublishedApi
    IM2MModelElement getElementByUUID(String uuid);

    /**
     * <p>Gets a object of type IM2MModelElement with the provided xmi id.</p>
     * <ul>
     *  <li><p><b>Return:</b>
     *  </p><ul>
     *   <li>The object of type IM2MObject with the matching xmi id, if one exists</li>
     *      <li><code>null</code>, If none exists</li>
     *  </ul>
     *  </li>
     * </ul>
     *
     * @param xmiId The id to look up this object by
     * @return XMDFBase
     * 
     */
    @KeepSecretFromPublishedApi
    IM2MModelElement getElementByXmiId(String xmiId);

    /**
     * <p>Sets the ModelBridge</p>
     *
     * @param modelBridge The ModelBridge to use
     */
    @KeepSecretFromPublishedApi
    public void setModelBridge(IModelBridge<T_MetaBaseType, ?, ?, ?> modelBridge);

    /**
     * <p>Gets the ModelBridge</p>
     *
     * @return The ModelBridge for this model
     */
    @KeepSecretFromPublishedApi
    public IModelBridge<T_MetaBaseType, ?, ?, ?> getModelBridge();

    /**
     * <p>Gets the name of the meta model</p>
     *
     * @return The metamodel name, <code>null</code> if the meta model name could not be found.
     */
    @KeepSecretFromPublishedApi
    public String getMetaModelName();

    /**
     * <p>Gets the version of the meta model</p>
     *
     * @return The meta model version, <code>null</code> if the meta model version could not be found.
     */
    @KeepSecretFromPublishedApi
    public String getMetaModelVersion();
}
