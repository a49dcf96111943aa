package app.weight2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.c1_2
import androidx.compose.ui.platform.k1_2
import app.compose.healthstatus.HealthStatus
import app.healthpro.HealthProUiItem
import w.d1_2
import w.m1_2

/**
 * Draws each HealthStatus as a HealthProUiItem inside a row node.
 */
class WeightProHealthItemsRenderer(
    private val healthStatuses: List<HealthStatus>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = if ((changed and 0xe) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 146 means the scope and index are unchanged, which allows skipping.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must be a valid position in healthStatuses.
            val healthStatus = healthStatuses[index]
            // Padding is 16 horizontally and 8 vertically.
            val modifier = pa.a_2.I(m1_2.f(Modifier), 16f, 8f)
            // Row layout around the item
            composer.startReplaceableGroup(693286680)
            val measurePolicy = d1_2.a(w.d_2.a, w0.a_2.a_3.j, composer)
            // The groups started here and at the row must be closed by the call at the end, or the
            // composer's groups stay unbalanced.
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(c1_2.e_4)
            val layoutDirection = composer.consume(c1_2.k_3)
            val viewConfiguration = composer.consume(c1_2.o_2)
            val factory = r1.f_2.a_2.b_4
            val skippableContent = p1.r_2.b(modifier)
            // Nodes may be created only under an Applier, so anything else fails here.
            if (composer.applier !is Applier<*>) {
                k1_2.D()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created while inserting; otherwise the existing one is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Measure policy, density and layout direction are written into the node before its
            // content is drawn.
            c2.b0_2.o(composer, measurePolicy, r1.f_2.a_2.e_4)
            c2.b0_2.o(composer, density, r1.f_2.a_2.d_5)
            c2.b0_2.o(composer, layoutDirection, r1.f_2.a_2.f)
            e4.c0_2.d(
                0,
                skippableContent,
                androidx.activity.m_2.j(composer, viewConfiguration, r1.f_2.a_2.g, composer),
                composer,
                2058660585,
                -678309503,
            )
            HealthProUiItem(
                null,
                healthStatus.value,
                healthStatus.labelValue,
                healthStatus.symbol,
                healthStatus.totalRange,
                healthStatus.ranges,
                healthStatus.type,
                composer,
                262144,
                1,
            )
            // Ends the groups and node opened above.
            d0.h0.f(composer)
        }
    }
}
