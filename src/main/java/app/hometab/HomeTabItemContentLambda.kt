/*
 * Stateless lazy-list item content kept as a singleton object. Its invoke makes a single t0_2 call
 * with a value from m1_2.
 */
package app.hometab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.t0_2
import w.m1_2
import w0.h_2

public object HomeTabItemContentLambda : @Composable
LazyItemScope.() -> Unit {
  @Composable
  override fun invoke(item: LazyItemScope) {
    t0_2.i(m1_2.g(h_2.a_2.w, 104))
  }
}
