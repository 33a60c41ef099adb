/*
 * Empty abstract base type; it declares no fields or methods.
 */
package air.com.religare.iPhone.utils.vapt;

public abstract class DevicePolicyBase {

}
