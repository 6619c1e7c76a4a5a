/*
 * Runtime-visible field annotation whose columnName is the key DataUtil.findField matches; an
 * empty value falls back to the field name.
 */
package com.fenrovel.common.data.simple.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface DataField {
    public String columnName();
}
