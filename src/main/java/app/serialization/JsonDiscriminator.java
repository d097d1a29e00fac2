/*
 * Runtime-visible annotation that carries one discriminator string.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonDiscriminator {

    String discriminator();
}
