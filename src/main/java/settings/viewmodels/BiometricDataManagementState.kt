/*
 * Snapshot of the biometric consent screen: the pending choice, the last saved choice, and whether
 * a save is running.
 */
package settings.viewmodels

data class BiometricDataManagementState(
    val loading: Boolean,
    val isActivePermission: Boolean,
    val initData: Boolean
) {
    override fun toString(): String {
        return "BiometricDataManagmentState(loading=$loading, isActivePermission=$isActivePermission, initData=$initData)"
    }
}
