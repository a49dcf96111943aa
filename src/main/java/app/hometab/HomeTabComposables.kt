/*
 * Holds one shared item-content value built from HomeTabItemContentLambda.
 */
package app.hometab

import androidx.fragment.app.t0_2

public object HomeTabComposables {
  public val itemContent = t0_2.P(1975725673, HomeTabItemContentLambda, false)
}
