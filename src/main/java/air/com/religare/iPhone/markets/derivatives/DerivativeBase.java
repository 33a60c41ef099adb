/*
 * Empty abstract base type with no fields or methods.
 */
package air.com.religare.iPhone.markets.derivatives;

public abstract class DerivativeBase {
}
