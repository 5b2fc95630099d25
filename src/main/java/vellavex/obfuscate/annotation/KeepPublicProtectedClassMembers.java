package vellavex.obfuscate.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type whose public and protected members the obfuscator keeps.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KeepPublicProtectedClassMembers {
}
