package com.vector.cfg.util.annotations.publishedApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type that belongs to the published API.
 */
@Retention(RetentionPolicy.CLASS)
public @interface PublishedApi {

    /**
     * Has no default, so every use of the annotation must name a ChangePolicy.
     */
    ChangePolicy value();

}
