package vellavex.mm.impl.m2m.rm3.core;

import com.vector.cfg.util.annotations.publishedApi.ChangePolicy;
import com.vector.cfg.util.annotations.publishedApi.KeepSecretFromPublishedApi;
import com.vector.cfg.util.annotations.publishedApi.PublishedApi;

/**
 * <p>Every GeneralStore model element on model, technology, or artifact level (as
 *    MUDCAs, MCUs, CANMessages, ECUs, timeslice instances, ...) must implement this
 *    interface.</p>
 *
 */
@PublishedApi(ChangePolicy.ADDITIONS_ALLOWED)
public interface IM2MModelElement {

    /**
     * Each value equals its constant's name. getXMIID and getUUID may each return null, so callers
     * must check before use.
     */
    public final static String XMIID = "XMIID";
    public final static String UUID = "UUID";

    /**
     * <p>Gets the XML Metadata Interchange Identification of the IM2MModelElement
     *    on GeneralStore level.</p>
     * <ul>
     *  <li><p><b>Return:</b>
     *  </p><ul>
     *   <li><i>return value:</i> The XMI (XML Metadata Interchange) identification for the is IM2MModelElement</li>
     *   <li><code>null</code>, there is no XMI identifier</li>
     *  </ul>
     *  </li>
     * </ul>
     *
     * @return The GeneralStore xmi id
     * 
     */
    @KeepSecretFromPublishedApi
    String getXMIID();

    /**
     * <p>Gets the UUID of the IM2MModelElement on GeneralStore level.</p>
     * <ul>
     *  <li><p><b>Return:</b>
     *  </p><ul>
     *   <li><i>return value:</i> The universally unique identification for the IM2MModelElement</li>
     *   <li><code>null</code>, there is no UUID</li>
     *  </ul>
     *  </li>
     * </ul>
     *
     * @return The GeneralStore UUID
     * 
     */
    @KeepSecretFromPublishedApi
    String getUUID();

   
}
