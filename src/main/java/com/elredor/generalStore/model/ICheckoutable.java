package com.elredor.generalStore.model;

import vellavex.obfuscate.annotation.Keep;
import vellavex.obfuscate.annotation.KeepPublicProtectedClassMembers;

import com.vector.cfg.util.annotations.publishedApi.ChangePolicy;
import com.vector.cfg.util.annotations.publishedApi.PublishedApi;

/**
 * Interface for application layer objects that have a checkout status.
 *
 */
@Keep
@KeepPublicProtectedClassMembers
@PublishedApi(ChangePolicy.CLASS_DEPENDENCY)
public interface ICheckoutable {

    /**
     * Determines if the object is currently checked-out
     *
     * @return true iff checked-out, false otherwise
     */
    public boolean isCheckedout();

    /**
     * Returns a string describing the actual class of the object.
     *
     * @return String - actual class of the objekt
     */
    public String getObjectClass();

}
