package vellavex.obfuscate.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type whose name the obfuscator keeps.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
