package com.vector.cfg.util.annotations.publishedApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member of a published type that is not part of the published API.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KeepSecretFromPublishedApi {
}
