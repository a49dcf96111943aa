package app.torviren

import androidx.compose.ui.platform.c1_2
import androidx.compose.ui.platform.k1_2
import androidx.compose.ui.platform.y2_2
import androidx.fragment.app.t0_2
import app.binding.a0_2
import app.binding.o0_2
import c2.b0_2
import com.proyecto.sportclub.custom.R
import f0.i2_2
import f0.k4
import f0.l8_2
import l0.d0_2
import l0.j1_2
import p1.r_2
import app.ui.q2_2
import app.ui.t2_2
import w.m1_2
import w.y0_2

/**
 * Composable screen. changed and defaultFlags give 3 bits per argument, in parameter order, for
 * change tracking.
 */
fun TwoFactorScreen(
    isClose: Boolean,
    textColorEnable: Long,
    textColorDisable: Long,
    onBackPressed: () -> Unit,
    onNavToInstrucctions: () -> Unit,
    composer: l0.g_2,
    changed: Int,
    defaultFlags: Int) {
    var isCloseValue = isClose
    val flags = defaultFlags and 1
    val composerImpl = composer.o(654690803)
    // Work out which arguments changed since the last composition
    var dirty = changed
    // isClose uses the low slot (mask 14): 4 means changed, 2 means same, and 6 when it falls back
    // to its default.
    if (flags != 0) {
        dirty = changed or 6
    } else if ((changed and 14) == 0) {
        dirty = (if (composerImpl.c(isCloseValue)) 4 else 2) or changed
    }
    // Each later argument moves up 3 bits. textColorEnable uses mask 112, textColorDisable 896,
    // onBackPressed 7168 and onNavToInstrucctions 57344.
    if ((defaultFlags and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        dirty = dirty or (if (composerImpl.j(textColorEnable)) 32 else 16)
    }
    if ((defaultFlags and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 896) == 0) {
        dirty = dirty or (if (composerImpl.j(textColorDisable)) 256 else 128)
    }
    if ((defaultFlags and 8) != 0) {
        dirty = dirty or 3072
    } else if ((changed and 7168) == 0) {
        dirty = dirty or (if (composerImpl.H(onBackPressed)) 2048 else 1024)
    }
    if ((defaultFlags and 16) != 0) {
        dirty = dirty or 24576
    } else if ((changed and 57344) == 0) {
        dirty = dirty or (if (composerImpl.H(onNavToInstrucctions)) 16384 else 8192)
    }
    // 9362 is the value 2 ("same") in all five slots, tested under mask 46811. The whole body is
    // skipped only when every argument is unchanged.
    if ((46811 and dirty) == 9362 && composerImpl.r()) {
        composerImpl.v()
    } else {
        if (flags != 0) {
            // A defaulted isClose becomes false. The restart lambda reuses this value.
            isCloseValue = false
        }
        val marker = d0_2.a_5

        // Remembered state that enables the start button
        composerImpl.e(-492369756)
        // The enabled state is created only on the first composition and read back from the slot
        // table after that.
        var rememberedValue = composerImpl.c0()
        if (rememberedValue == l0.g_2.a_2.a) {
            // The start button begins enabled.
            rememberedValue = t0_2.s0(true)
            composerImpl.G0(rememberedValue)
        }
        composerImpl.S(false)
        val mutableState = rememberedValue as j1_2<*>

        val modifier = m1_2.e(w0.h_2.a_2.w)

        val showClose = isCloseValue
        // showClose picks between the two navigation modes of the app bar. Both modes are wired to
        // onBackPressed.
        val topAppBar: (l0.g_2, Int) -> Unit = { c, changedBits ->
            if ((changedBits and 11) == 2 && c.r()) {
                c.v()
            } else {
                val barMarker = d0_2.a_5
                val color = a0_2.e
                q2_2.a(t2_2(null, !showClose, onBackPressed, showClose, onBackPressed, a0_2(color), null, null, 193), 0, null, c, 56, 4)
            }
        }
        val topAppBarContent = t0_2.O(composerImpl, 350520398, topAppBar)

        val finalDirty = dirty
        val startButton: (l0.g_2, Int) -> Unit = { c, changedBits ->
            if ((changedBits and 11) == 2 && c.r()) {
                c.v()
            } else {
                val buttonMarker = d0_2.a_5
                val buttonModifier = pa.a_2.I(t0_2.r(w0.h_2.a_2.w,
                    k1_2.n(R.color.gray_2_old, c), o0_2.a), 16f, 27f)
                val buttonText = ad.a_2.Q0(R.string.btn_txt_start, c)
                val enabled = mutableState.value as Boolean
                // Moves the dirty slots to the parameter positions b0_2.e expects. textColorEnable
                // goes from 112 to 7168 and textColorDisable from 896 to 57344 (shl 6).
                // onNavToInstrucctions goes from 57344 to 458752 (shl 3).
                val shifted = finalDirty shl 6
                b0_2.e(((finalDirty shl 3) and 458752) or ((shifted and 57344) or (shifted and 7168)), 0,
                    textColorEnable, textColorDisable, c, buttonModifier, buttonText, onNavToInstrucctions, enabled)
            }
        }

        val instructionsMain: (y0_2, l0.g_2, Int) -> Unit = { paddingValues, c, changedBits ->
            var contentDirty = changedBits
            if ((changedBits and 14) == 0) {
                // paddingValues gets its own dirty slot inside the content lambda. Mask 91 with 18
                // means "unchanged".
                contentDirty = changedBits or (if (c.H(paddingValues)) 4 else 2)
            }
            if ((contentDirty and 91) == 18 && c.r()) {
                c.v()
            } else {
                val contentMarker = d0_2.a_5
                val companion = w0.h_2.a_2.w
                val columnModifier = d2.e_2.T(t0_2.s(m1_2.e(pa.a_2.G(companion, paddingValues)), a0_2.e), d2.e_2.K(c))
                val arrangement = w.d_2.e

                // Outer column
                c.e(-483455358)
                val start = w0.a_2.a_3.m
                val measurePolicy = w.q_2.a(arrangement, start, c)
                c.e(-1323940314)
                val localDensity = c1_2.e_4
                val density = c.G(localDensity) as j2.b_2
                val localLayoutDirection = c1_2.k_3
                val layoutDirection = c.G(localLayoutDirection) as j2.j_2
                val localViewConfiguration = c1_2.o_2
                val viewConfiguration = c.G(localViewConfiguration) as y2_2
                val constructor = r1.f_2.a_2.b_4
                val skippableUpdate = r_2.b(columnModifier)
                // The column must be emitted into an applier of type l0.d_2. Any other applier
                // takes the k1_2.D() path.
                if (c.u() !is l0.d_2) {
                    k1_2.D()
                }
                c.q()
                // While inserting, a new layout node is built with constructor. On recomposition
                // the existing node is reused.
                if (c.l()) {
                    c.I(constructor)
                } else {
                    c.y()
                }
                c.s()
                val setMeasurePolicy = r1.f_2.a_2.e_4
                // The measure policy, density, layout direction and view configuration are written
                // onto the node in this order on each pass.
                b0_2.o(c, measurePolicy, setMeasurePolicy)
                val setDensity = r1.f_2.a_2.d_5
                b0_2.o(c, density, setDensity)
                val setLayoutDirection = r1.f_2.a_2.f
                b0_2.o(c, layoutDirection, setLayoutDirection)
                val setViewConfiguration = r1.f_2.a_2.g
                e4.c0_2.d(0, skippableUpdate, androidx.activity.m_2.j(c, viewConfiguration, setViewConfiguration, c), c, 2058660585, -1163856341)

                // Inner padded column
                val innerModifier = pa.a_2.H(companion, 16f)
                c.e(-483455358)
                val innerMeasurePolicy = w.q_2.a(w.d_2.c, start, c)
                c.e(-1323940314)
                val innerDensity = c.G(localDensity) as j2.b_2
                val innerLayoutDirection = c.G(localLayoutDirection) as j2.j_2
                val innerViewConfiguration = c.G(localViewConfiguration) as y2_2
                val innerSkippableUpdate = r_2.b(innerModifier)
                if (c.u() !is l0.d_2) {
                    k1_2.D()
                }
                c.q()
                if (c.l()) {
                    c.I(constructor)
                } else {
                    c.y()
                }
                // Same node setup as the outer column, but with w.d_2.c arrangement and 16
                // padding.
                e4.c0_2.d(0, innerSkippableUpdate, updateColumnNode(c, c, innerMeasurePolicy, setMeasurePolicy, c, innerDensity, setDensity, c,
                    innerLayoutDirection, setLayoutDirection, c, innerViewConfiguration, setViewConfiguration, c),
                    c, 2058660585, -1163856341)

                val iconModifier = m1_2.f(companion)
                i2_2.a(af.a_2.z(R.drawable.ic_auth_2fa, c), null, iconModifier, textColorEnable, c,
                    ((finalDirty shl 6) and 7168) or 440, 0)

                val fillWidth = m1_2.f(companion)
                val spacing = 8f
                // Mask 9 marks the start and bottom paddings as defaulted; the 24 top and 8 end
                // paddings are explicit.
                val titleModifier = pa.a_2.L(fillWidth, 0f, 24f, spacing, 0f, 9)
                val title = ad.a_2.Q0(R.string.txt_2fa_conf_title, c)
                val titleStyle = ad.a_2.D(c)
                // 32252 marks the unset parameters as defaults. 48 reports the modifier as static.
                l8_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, i2.h_2(3), 0L, 0, false, 0, null, titleStyle,
                    c, 48, 0, 32252)

                val descriptionModifier = pa.a_2.L(m1_2.f(companion), 0f, spacing, 0f, 0f, 13)
                val description = ad.a_2.Q0(R.string.txt_2fa_conf_des, c)
                val descriptionStyle = ad.a_2.b(c)
                l8_2.b(description, descriptionModifier, 0L, 0L, null, null, null, 0L, null, i2.h_2(3), 0L, 0, false, 0, null, descriptionStyle,
                    c, 48, 0, 32252)

                val stepsModifier = pa.a_2.L(m1_2.f(companion), 0f, spacing, 0f, 0f, 13)
                val steps = ad.a_2.Q0(R.string.txt_2fa_steps_info, c)
                val stepsStyle = ad.a_2.f(c)
                l8_2.b(steps, stepsModifier, 0L, 0L, null, null, null, 0L, null, i2.h_2(3), 0L, 0, false, 0, null, stepsStyle,
                    c, 48, 0, 32252)

                // Closes the groups opened for both columns. It must pair with the e() calls
                // above, or the slot table becomes unbalanced.
                endColumnGroups(c)
            }
        }

        val buttonContent = t0_2.O(composerImpl, 604909805, startButton)

        val instructionsMainContent = t0_2.O(composerImpl, -1136969739, instructionsMain)

        // The scaffold gets the app bar, the start button and the main content. The other slots
        // keep their defaults.
        k4.a(modifier, null, topAppBarContent, buttonContent, null,
            null, 0, false, null, false, null, 0.0f, 0L,
            0L, 0L, 0L, 0L,
            instructionsMainContent, composerImpl, 3462, 12582912, 131058)
    }

    // Re-runs this screen when its scope is invalidated
    composerImpl.V()?.d = { c: l0.g_2, _: Int ->
        TwoFactorScreen(isCloseValue, textColorEnable, textColorDisable, onBackPressed, onNavToInstrucctions, c, changed or 1, defaultFlags)
    }
}
