package com.elredor.generalStore.model;

/**
 * <br/>&nbsp;<p>Specification the interface for the add-on contexts (as intermediate modules)</p>
 *
 */
public interface IAddOnContext {



    /**
     * <br/>&nbsp;<p>Gets id of original context</p>
     * 
     * @return the id of the original context
     */

    public String getOriginalContextId();

}
