/*
 * Qualifier for telling apart bindings of one type; CLASS and BINARY retention keep it in class
 * files, not at runtime.
 */
package air.com.religare.iPhone.mvvm.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface PortfolioSSOAPIs {
}
