/*
 * Forwards an int colour to the compact switch; @JvmStatic makes it callable from Java as a static
 * method.
 */
package adapters

import com.zalnerix.common.customutils.CustomCompactSwitch

/**
 * Binding adapters of the compact switch: the bindings set its colour through here.
 */
object SwitchBindingAdapters {
    @JvmStatic
    fun setSwitchColor(switch: CustomCompactSwitch, color: Int) {
        switch.setCustomSwitchColor(color)
    }
}
