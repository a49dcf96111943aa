/*
 * Builds a tab row with j7_2.b and one b7_2.a tab per listTabs entry; the entry at index is
 * selected. Each entry's Boolean is passed to b7_2.a and also picks the text color. Each tab's
 * click lambda is read from tabsComposer.f and replaced with a new TabIndexClickLambda only when H
 * returns true for onClickTab or the position, or when f yields l0.g_2.a_2.a. A re-run lambda is
 * stored in the scope afterwards.
 */
package app.ui

import android.content.Context
import com.proyecto.sportclub.custom.R
import f0.b7_2
import f0.j7_2

fun TabRow(
    modifier: w0.h_2?,
    listTabs: List<Pair<String, Boolean>>,
    index: Int,
    color: Long,
    onClickTab: (Int) -> Unit,
    composer: l0.g_2,
    changedFlags: Int,
    defaultFlags: Int
) {
    val restartComposer = composer.o(567386726)
    // Only bit 1 of defaultFlags is checked. A null modifier without that bit is passed on as it
    // is.
    val tabRowModifier = if ((defaultFlags and 1) != 0) w0.h_2.a_2.w else modifier
    val backgroundColor = b1.a0_2.h
    val tabContent = androidx.fragment.app.t0_2.O(restartComposer, 2070987262, { tabsComposer: l0.g_2, tabsChanged: Int ->
        if ((tabsChanged and 0xb) == 2 && tabsComposer.r()) {
            tabsComposer.v()
        } else {
            // An empty list emits no tabs. An index outside 0 until listTabs.size leaves every tab
            // unselected.
            listTabs.forEachIndexed { i, tab ->
                val selected = i == index
                tabsComposer.e(511388516)
                // Boolean or does not short-circuit, so both H calls run for every tab.
                val changed = tabsComposer.H(onClickTab) or tabsComposer.H(i)
                var onClick = tabsComposer.f()
                if (changed || onClick == l0.g_2.a_2.a) {
                    onClick = TabIndexClickLambda(i, onClickTab)
                    tabsComposer.A(onClick)
                }
                tabsComposer.E()
                // Disabled tabs use a lighter text color.
                b7_2.a(
                    selected,
                    onClick as () -> Unit,
                    null,
                    tab.second,
                    androidx.fragment.app.t0_2.O(tabsComposer, 1033100257, TabTitleLambda(tab)),
                    null,
                    null,
                    color,
                    ad.a_2.s(
                        b3.a_2.b(
                            tabsComposer.G(androidx.compose.ui.platform.j0_2.b_4) as Context,
                            if (tab.second) R.color.text_gray_2 else R.color.gray
                        )
                    ),
                    tabsComposer,
                    changedFlags shl 12 and 0x1c00000 or 0x6000,
                    100
                )
            }
        }
    })
    // index's slot 0x380 shifted right by 6 becomes 0xe, and the modifier slot 0xe shifted left by
    // 3 becomes 0x70. color's slot 0x1c00 stays in place, and 0x180180 is added.
    j7_2.b(
        index,
        tabRowModifier,
        backgroundColor,
        color,
        null,
        null,
        tabContent,
        restartComposer,
        (changedFlags shr 6 and 0xe) or 0x180180 or (changedFlags shl 3 and 0x70) or (changedFlags and 0x1c00),
        48
    )
    // Unlike OutlinedButton, this function makes no skip check of its own, so j7_2.b is called on
    // every pass.
    val scope = restartComposer.V()
    if (scope != null) {
        // Re-run with the same arguments on recomposition.
        scope.d = { restartComposerArg: l0.g_2, _: Int ->
            TabRow(tabRowModifier, listTabs, index, color, onClickTab, restartComposerArg, changedFlags or 1, defaultFlags)
        }
    }
}
