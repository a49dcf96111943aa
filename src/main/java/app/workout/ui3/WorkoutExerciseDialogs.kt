/*
 * Builds a screen for picking one exercise: a top bar whose back arrow calls onBackPressed, a row
 * with cancel and confirm buttons, and a padded body that renders ExerciseSelectionList. The
 * settings repository comes from the caller or, when bit 0x10 of defaults is set, from Koin, and
 * is cached in the composer. A remembered nullable state holds the pick and is shared by the list
 * and the bottom row. Confirm stays disabled while that state is null.
 */
package app.workout.ui3

import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import app.ui.DualTextRow
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import app.repository.SettingsRepository

fun ExerciseSelectionScreen(
    exerciseSelected: WorkoutExerciseItem,
    exerciseList: List<WorkoutExerciseItem>,
    onBackPressed: () -> Unit,
    onClickResult: (WorkoutExerciseItem) -> Unit,
    settingsRepository: SettingsRepository?,
    composer: l0.g_2,
    changed: Int,
    defaults: Int
) {
    val screenComposer = composer.o(-1634502937)
    val empty = l0.g_2.a_2.a
    val repository: SettingsRepository?
    val changedFlags: Int
    // Bit 0x10 of defaults marks the repository as defaulted: defaults = 16 takes this branch and
    // ignores the argument, while defaults = 0 uses settingsRepository as given.
    if ((defaults and 0x10) != 0) {
        // Default repository comes from Koin and is remembered for this composition
        screenComposer.e(-909571169)
        val koinApplication = la.a_2.A
            ?: throw IllegalStateException("KoinApplication has not been started")
        val koinScope = koinApplication.a.b
        screenComposer.e(-3686552)
        val invalid = screenComposer.H(null) or screenComposer.H(null)
        var resolved = screenComposer.c0()
        // A fresh lookup happens only when the slot is flagged invalid or still holds the empty
        // marker; G0 stores the result, so later passes reuse it.
        if (invalid || resolved === empty) {
            resolved = koinScope.a(null, SettingsRepository::class, null)
            screenComposer.G0(resolved)
        }
        screenComposer.S(false)
        screenComposer.S(false)
        repository = resolved as SettingsRepository
        // Clearing 0xe000 drops bits 13 to 15 of changed; for example, 0xE006 becomes 0x0006.
        changedFlags = changed and 0xe000.inv()
    } else {
        repository = settingsRepository
        changedFlags = changed
    }

    // Exercise picked in the list, null until the user selects one
    screenComposer.e(-492369756)
    var rememberedState = screenComposer.c0()
    if (rememberedState === empty) {
        rememberedState = androidx.fragment.app.t0_2.s0(null)
        screenComposer.G0(rememberedState)
    }
    screenComposer.S(false)
    val selectedState = rememberedState as l0.j1_2<WorkoutExerciseItem?>

    f0.k4.a(
        null,
        null,
        androidx.fragment.app.t0_2.O(screenComposer, 399091820, { barComposer: l0.g_2, barChanged: Int ->
            if ((barChanged and 0xb) == 2 && barComposer.r()) {
                barComposer.v()
            } else {
                TopAppBarView.show(
                    ToolbarConfig(
                        titleText = ad.a_2.Q0(R.string.txt_load_import, barComposer),
                        isBack = true,
                        onClickBack = onBackPressed,
                        colorComponent = b1.a0_2(b1.a0_2.e)
                    ),
                    0.0f, null, barComposer, 8, 6
                )
            }
        }),
        androidx.fragment.app.t0_2.O(screenComposer, -8931795, { barComposer: l0.g_2, barChanged: Int ->
            if ((barChanged and 0xb) == 2 && barComposer.r()) {
                barComposer.v()
            } else {
                val cancelText = ad.a_2.Q0(R.string.btn_txt_cancel, barComposer)
                val confirmText = ad.a_2.Q0(R.string.btn_txt_confirm, barComposer)
                val enabled = selectedState.value != null
                val modifier = w.m1_2.f(w0.h_2.a_2.w)
                // The repository must be non-null here; with bit 0x10 clear, a null argument
                // throws at this point.
                val startColor = repository!!.colors.primary(barComposer)
                val endColor = repository.colors.secondary(barComposer)
                barComposer.e(511388516)
                // The confirm action is rebuilt only when the selection state or onClickResult
                // changes; otherwise the one cached in the composer is reused.
                val invalid = barComposer.H(selectedState) or barComposer.H(onClickResult)
                var onConfirm = barComposer.f()
                if (invalid || onConfirm === l0.g_2.a_2.a) {
                    onConfirm = ConfirmSelectionAction(selectedState, onClickResult)
                    barComposer.A(onConfirm)
                }
                barComposer.E()
                // The flags argument shifts bits 0x380 of changedFlags up by six into 0xe000 and
                // adds 6; for example, 0x380 gives 0xE006.
                DualTextRow(
                    modifier, cancelText, false, null, onBackPressed, confirmText, null, enabled,
                    startColor, endColor, onConfirm as () -> Unit, false, barComposer,
                    (changedFlags shl 6) and 0xe000 or 6, 0, 2124
                )
            }
        }),
        null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
        androidx.fragment.app.t0_2.O(screenComposer, -136553435, { paddingValues: w.y0_2, contentComposer: l0.g_2, contentChanged: Int ->
            var flags = contentChanged
            if ((contentChanged and 0xe) == 0) {
                // When bits 0xe of the incoming flags are zero, 4 is added if
                // contentComposer.H(paddingValues) is true and 2 otherwise, so contentChanged = 0
                // becomes 4 or 2.
                flags = contentChanged or (if (contentComposer.H(paddingValues)) 4 else 2)
            }
            // 0x5b keeps bits 1, 2, 8, 16 and 64; the skip applies only when exactly bits 2 and 16
            // of them are set, giving 18.
            if ((flags and 0x5b) == 18 && contentComposer.r()) {
                contentComposer.v()
            } else {
                x.e_2.a(
                    pa.a_2.G(w0.h_2.a_2.w, paddingValues), null, null, false, null, null, null, false,
                    ExerciseSelectionList(exerciseList, exerciseSelected, repository, changedFlags, selectedState),
                    contentComposer, 0, 254
                )
            }
        }),
        screenComposer, 3456, 12582912, 131059
    )
    val restartScope = screenComposer.V()
    // The restart lambda repeats the call with the resolved repository and with changed or 1,
    // which sets the lowest bit; defaults is passed unchanged.
    if (restartScope != null) {
        restartScope.d = { restartComposer: l0.g_2, _: Int ->
            ExerciseSelectionScreen(
                exerciseSelected, exerciseList, onBackPressed, onClickResult, repository,
                restartComposer, changed or 1, defaults
            )
        }
    }
}
