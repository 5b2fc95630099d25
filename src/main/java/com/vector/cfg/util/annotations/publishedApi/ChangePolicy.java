package com.vector.cfg.util.annotations.publishedApi;

/**
 * How a type of the published API may change.
 */
public enum ChangePolicy {

    /**
     * Given as the value of PublishedApi to state how a published type may change.
     */
    CLASS_DEPENDENCY, ADDITIONS_ALLOWED

}
