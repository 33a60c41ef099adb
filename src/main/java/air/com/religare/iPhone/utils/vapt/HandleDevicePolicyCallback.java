/*
 * Single-method callback that receives a boolean compliance flag after a policy is enforced.
 */
package air.com.religare.iPhone.utils.vapt;

public interface HandleDevicePolicyCallback {
	public void onPolicyEnforced(boolean isCompliant);
}
