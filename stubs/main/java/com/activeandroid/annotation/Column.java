/*
 * Stand-in for ActiveAndroid, which no registry here serves: only the members this project calls.
 * Rows are kept for real in SQLite, one TEXT column per @Column field, values always as parameters.
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();
}
