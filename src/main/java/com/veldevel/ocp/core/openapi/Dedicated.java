/*
 * Runtime-visible marker on types and fields that names whom they are dedicated to; reflection can
 * read it.
 */
package com.veldevel.ocp.core.openapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Dedicated {

    DedicatedTo to();
}
