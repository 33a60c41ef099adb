/*
 * Declares an empty abstract base type with no fields or methods.
 */
package air.com.religare.iPhone.widgets;

/**
 * Being abstract, it cannot be instantiated directly, only through a subclass.
 */
public abstract class BaseWidget {
}
