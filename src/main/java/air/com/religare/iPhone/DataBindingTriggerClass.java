/*
 * Carries data binding's BindingBuildInfo annotation and declares no members.
 */
package air.com.religare.iPhone;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
