/*
 * Draws a button whose border, background, text style and clickability all follow a
 * SelectionState, with an optional indicator before the label. It first folds changedFlags and
 * defaultFlags into a dirty value that holds one three-bit slot per parameter. It then either
 * skips through restartComposer.v() or resolves defaults, picks colors per state and hands a row
 * lambda to f0.x_2.b. The row lambda captures flags, labelColor, state and indicatorVisible, so it
 * uses the values the outer call resolved. Last, a lambda that calls OutlinedButton again is
 * stored in the scope's d.
 */
package app.ui

import androidx.compose.ui.platform.y2_2
import com.proyecto.sportclub.custom.R
import f0.g4_2
import f0.l8_2

/**
 * OutlinedButton(
 *     modifier      : w0.h_2,
 *     isVisible     : Boolean,
 *     textButton    : String,
 *     labelColor    : Long,
 *     state         : SelectionState,
 *     onClickButton : () -> Unit,
 *     composer      : l0.g_2,
 *     changedFlags  : Int,
 *     defaultFlags  : Int
 * ): Unit
 */
fun OutlinedButton(
    modifier: w0.h_2?,
    isVisible: Boolean,
    textButton: String,
    labelColor: Long,
    state: SelectionState,
    onClickButton: () -> Unit,
    composer: l0.g_2,
    changedFlags: Int,
    defaultFlags: Int
) {
    // restartComposer is whatever composer.o returns for this key. Every later call in the
    // function goes through it rather than through composer.
    val restartComposer = composer.o(1734744095)
    var buttonModifier = modifier
    var showIndicator = isVisible
    var dirty = changedFlags
    // Bit 1 of defaultFlags selects the default modifier, and slot 0 (mask 0xe) then gets 6.
    // Otherwise, if the caller left that slot 0, it gets 4 or 2 depending on
    // restartComposer.H(modifier).
    val modifierDefault = defaultFlags and 1
    if (modifierDefault != 0) {
        dirty = changedFlags or 6
    } else if ((changedFlags and 0xe) == 0) {
        dirty = (if (restartComposer.H(modifier)) 4 else 2) or changedFlags
    }
    // Same pattern for isVisible in slot 0x70: 0x30 when defaulted, otherwise 32 or 16 from
    // restartComposer.c.
    val isVisibleDefault = defaultFlags and 2
    if (isVisibleDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changedFlags and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.c(isVisible)) 32 else 16)
    }
    // textButton, labelColor, state and onClickButton follow in slots 0x380, 0x1c00, 0xe000 and
    // 0x70000. Their default bits only fill the slot, and no replacement value is assigned for
    // them below.
    if ((defaultFlags and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changedFlags and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.H(textButton)) 256 else 128)
    }
    if ((defaultFlags and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changedFlags and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.j(labelColor)) 2048 else 1024)
    }
    if ((defaultFlags and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changedFlags and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.H(state)) 16384 else 8192)
    }
    if ((defaultFlags and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((changedFlags and 0x70000) == 0) {
        dirty = dirty or (if (restartComposer.H(onClickButton)) 131072 else 65536)
    }
    val flags = dirty
    // The mask 0x5b6db keeps the low two bits of each of the six slots plus bit 0x40000. 74898 is
    // 0x12492, the value 2 in every slot. Example: with all six default bits set, each slot is 6,
    // whose low bits read 0b10, so if r() returns true only v() runs.
    if ((flags and 0x5b6db) == 74898 && restartComposer.r()) {
        restartComposer.v()
    } else {
        // Only the first two parameters have substitutes: w0.h_2.a_2.w and false. These
        // assignments run only on the non-skip branch, so after a skip buttonModifier and
        // showIndicator keep the caller's values.
        if (modifierDefault != 0) {
            buttonModifier = w0.h_2.a_2.w
        }
        if (isVisibleDefault != 0) {
            showIndicator = false
        }

        // DISABLE is the only state that makes this false. The value goes to f0.x_2.b as its third
        // argument.
        val isNotDisabled = state != SelectionState.DISABLE
        val shape = c0.h_2.a(8)
        val borderWidth = 1f
        // SELECTED uses labelColor itself, UNSELECTED the gray_tint_icon resource and DISABLE the
        // lightGrayButton resource. Each branch follows restartComposer.e with S(false).
        val borderColor = when (state) {
            SelectionState.SELECTED -> {
                restartComposer.e(-263389782)
                restartComposer.S(false)
                labelColor
            }
            SelectionState.UNSELECTED -> {
                restartComposer.e(-263389701)
                val color = androidx.compose.ui.platform.k1_2.n(R.color.gray_tint_icon, restartComposer)
                restartComposer.S(false)
                color
            }
            SelectionState.DISABLE -> {
                restartComposer.e(-263389592)
                val color = androidx.compose.ui.platform.k1_2.n(R.color.lightGrayButton, restartComposer)
                restartComposer.S(false)
                color
            }
        }
        val borderStroke = af.a_2.b(borderWidth, borderColor)
        // SELECTED derives its background from labelColor and 0.3f through b1.a0_2.b, and
        // UNSELECTED uses white. The else branch, reached only by DISABLE, uses gray.
        val backgroundColor = when (state) {
            SelectionState.SELECTED -> {
                restartComposer.e(-263389347)
                restartComposer.S(false)
                b1.a0_2.b(labelColor, 0.3f)
            }
            SelectionState.UNSELECTED -> {
                restartComposer.e(-263389259)
                val color = androidx.compose.ui.platform.k1_2.n(R.color.white, restartComposer)
                restartComposer.S(false)
                color
            }
            else -> {
                restartComposer.e(-263389201)
                val color = androidx.compose.ui.platform.k1_2.n(R.color.gray, restartComposer)
                restartComposer.S(false)
                color
            }
        }
        val colors = f0.t_2.c(backgroundColor, restartComposer, 6)
        // A read-only copy of showIndicator, taken after defaults are applied, is what the content
        // lambda captures.
        val indicatorVisible = showIndicator
        val content = androidx.fragment.app.t0_2.O(restartComposer, -457960595, { _: w.f1_2, contentComposer: l0.g_2, contentChanged: Int ->
            if ((contentChanged and 0x51) == 16 && contentComposer.r()) {
                contentComposer.v()
            } else {
                val companion = w0.h_2.a_2.w
                val rowModifier = w.m1_2.f(companion)
                val verticalAlignment = w0.a_2.a_3.k
                contentComposer.e(693286680)
                val measurePolicy = w.d1_2.a(w.d_2.a, verticalAlignment, contentComposer)
                contentComposer.e(-1323940314)
                val density = contentComposer.G(androidx.compose.ui.platform.c1_2.e_4) as j2.b_2
                val layoutDirection = contentComposer.G(androidx.compose.ui.platform.c1_2.k_3) as j2.j_2
                val viewConfiguration = contentComposer.G(androidx.compose.ui.platform.c1_2.o_2) as y2_2
                val nodeConstructor = r1.f_2.a_2.b_4
                val skippableUpdate = p1.r_2.b(rowModifier)
                // Row construction repeats the sequence in IconTextButtonContent: a result from
                // u() that is not an l0.d_2 ends in k1_2.D() and a NullPointerException.
                if (contentComposer.u() !is l0.d_2) {
                    androidx.compose.ui.platform.k1_2.D()
                    throw NullPointerException()
                }
                contentComposer.q()
                if (contentComposer.l()) {
                    contentComposer.I(nodeConstructor)
                } else {
                    contentComposer.y()
                }
                contentComposer.s()
                c2.b0_2.o(contentComposer, measurePolicy, r1.f_2.a_2.e_4)
                c2.b0_2.o(contentComposer, density, r1.f_2.a_2.d_5)
                c2.b0_2.o(contentComposer, layoutDirection, r1.f_2.a_2.f)
                e4.c0_2.d(
                    0,
                    skippableUpdate,
                    androidx.activity.m_2.j(contentComposer, viewConfiguration, r1.f_2.a_2.g, contentComposer),
                    contentComposer,
                    2058660585,
                    -678309503
                )
                contentComposer.e(1854698592)
                if (indicatorVisible) {
                    // flags shr 6 and 0x70 moves labelColor's slot 0x1c00 down to 0x70 (for
                    // example 0x800 becomes 0x20), then 0x186 is added. The 18f size matches the
                    // 18f given to pa.a_2.L for the text.
                    g4_2.b(2f, flags shr 6 and 0x70 or 0x186, 0, labelColor, contentComposer, w.m1_2.l(companion, 18f))
                }
                contentComposer.E()
                if (!(1.0f > 0.0)) {
                    val message = androidx.appcompat.widget.b0_2.d(
                        "invalid weight ", 1.0f,
                        "; must be greater than zero"
                    ).toString()
                    throw IllegalArgumentException(message)
                }
                // The text modifier below starts from this w.t0_2 value built from 1.0f and true.
                val weight = w.t0_2(1.0f, true)
                companion.M(weight)
                // Leave room for the progress indicator when it is shown.
                val textModifier = pa.a_2.L(weight, 0.0f, 0.0f, if (indicatorVisible) 18f else 0f, 0.0f, 11)
                // SELECTED and DISABLE both pass c2.v_2.K into x1.x_2.a. SELECTED colors the text
                // with labelColor and DISABLE with lightGrayButton, while UNSELECTED uses ad.a_2.l
                // unchanged.
                val textStyle: x1.x_2 = when (state) {
                    SelectionState.SELECTED -> {
                        contentComposer.e(1854699116)
                        val style = x1.x_2.a(ad.a_2.g(contentComposer), labelColor, 0L, c2.v_2.K, null, 0L, null, 262138)
                        contentComposer.E()
                        style
                    }
                    SelectionState.UNSELECTED -> {
                        contentComposer.e(1854699406)
                        val style = ad.a_2.l(contentComposer)
                        contentComposer.E()
                        style
                    }
                    SelectionState.DISABLE -> {
                        contentComposer.e(1854699313)
                        // The DISABLE branch makes three e calls and follows them with three E
                        // calls; the innermost E comes right after the base style is built.
                        contentComposer.e(2100992060)
                        contentComposer.e(1324879873)
                        val baseStyle = x1.x_2.a(
                            ad.a_2.g(contentComposer),
                            androidx.compose.ui.platform.k1_2.n(R.color.lightGrayButton, contentComposer),
                            0L, null, null, 0L, null, 262142
                        )
                        contentComposer.E()
                        val style = x1.x_2.a(baseStyle, 0L, 0L, c2.v_2.K, null, 0L, null, 262139)
                        contentComposer.E()
                        contentComposer.E()
                        style
                    }
                }
                // flags shr 6 and 0xe moves textButton's slot 0x380 down to 0xe; for example 0x100
                // becomes 0x4.
                l8_2.b(
                    textButton, textModifier, 0L, 0L, null, null, null, 0L, null, i2.h_2(3), 0L, 0, false, 0, null,
                    textStyle, contentComposer, flags shr 6 and 0xe, 0, 32252
                )
                d0.h0.f(contentComposer)
            }
        })
        // Final flags are built in three parts. onClickButton's slot 0x70000 shifted right by 15
        // gives 0xe, the modifier slot 0xe shifted left by 3 gives 0x70, and 0x30000000 is added.
        f0.x_2.b(
            onClickButton,
            buttonModifier,
            isNotDisabled,
            null,
            shape,
            borderStroke,
            colors,
            content,
            restartComposer,
            (flags shr 15 and 0xe) or 0x30000000 or (flags shl 3 and 0x70),
            280
        )
    }
    // This runs after both branches, so it runs whether or not the body was skipped. Nothing is
    // stored when V() returns null.
    val scope = restartComposer.V()
    if (scope != null) {
        // These copies hold the modifier and indicator flag as they stand now. defaultFlags is
        // passed unchanged, so its default bits still replace them on the re-run, and changedFlags
        // gets its lowest bit set.
        val restartModifier = buttonModifier
        val restartShowIndicator = showIndicator
        // Re-run with the same arguments on recomposition.
        scope.d = { restartComposerArg: l0.g_2, _: Int ->
            OutlinedButton(
                restartModifier, restartShowIndicator, textButton, labelColor, state, onClickButton,
                restartComposerArg, changedFlags or 1, defaultFlags
            )
        }
    }
}
