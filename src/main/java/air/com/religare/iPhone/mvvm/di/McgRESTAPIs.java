/*
 * Qualifier that separates bindings sharing a type; retained in class files, not visible to
 * runtime reflection.
 */
package air.com.religare.iPhone.mvvm.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface McgRESTAPIs {
}
