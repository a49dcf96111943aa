/*
 * Holds one value built by passing a fixed key and CodeTextComposable to t0_2.P.
 */
package app.torviren

import androidx.fragment.app.t0_2

object TwoFactorComposables {
    @JvmField
    val composableContent = t0_2.P(1954419896, CodeTextComposable, false)
}
