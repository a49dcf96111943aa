/*
 * Lists the profile progress options, each tied to a string resource for its label and a drawable
 * resource for its icon.
 */
package com.zalnerix.common.entities.uimodel.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.sportclub.custom.R

/**
 * resourceIcon defaults to ic_graphic and no constant below passes another, so every option uses
 * that icon.
 */
enum class ProgressProfileOptionsType(@StringRes val resourceName: Int, @DrawableRes val resourceIcon: Int = R.drawable.ic_graphic ) {
    WEIGING_HISTORY(R.string.btn_txt_weighing_history),
    PARQ(R.string.btn_txt_par_q),
    TRACING(R.string.btn_txt_tracing),
    MEASUREMENTS(R.string.btn_txt_measurements),
    STRENGTH_TEST(R.string.btn_txt_strength_test),
    BLOOD_PRESSURE(R.string.btn_txt_blood_preassure),
    FLEXIBILITY_TEST(R.string.btn_txt_flexibility_test),
    COOPER_TEST(R.string.btn_txt_cooper_test),
    ROCKPORT_TEST(R.string.btn_txt_rockport_test),
    VO2_TEST(R.string.btn_txt_v02_test),
    FQ_SCORE(R.string.btn_txt_fq_score),
    TORRONO_TEST(R.string.btn_txt_torrono_test),
    NUTRITIONAL_ANALYSIS(R.string.btn_txt_nutritional_analysis);
}
