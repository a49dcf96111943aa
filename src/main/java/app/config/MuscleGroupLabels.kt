/*
 * Lists string resource ids for muscle-group labels in a fixed order, with right and left sides as
 * separate entries.
 */
package app.config

import com.proyecto.sportclub.custom.R

object MuscleGroupLabels {
    @JvmField
    val muscleGroups = arrayOf(
        R.string.txt_spinner_grupo_hombros,
        R.string.txt_spinner_grupo_pecho,
        R.string.txt_spinner_grupo_biceps_der,
        R.string.txt_spinner_grupo_biceps_izq,
        R.string.txt_spinner_grupo_antebrazo_der,
        R.string.txt_spinner_grupo_antebrazo_izq,
        R.string.txt_spinner_grupo_abdominales,
        R.string.txt_spinner_grupo_cintura,
        R.string.txt_spinner_grupo_cadera,
        R.string.txt_spinner_grupo_muslo_der,
        R.string.txt_spinner_grupo_muslo_izq,
        R.string.txt_spinner_grupo_gemelo_der,
        R.string.txt_spinner_grupo_gemelo_izq,
        R.string.txt_spinner_grupo_cuello
    )
}
