package com.zalnerix.common.entities.uimodel.diary

import com.zalnerix.common.entities.api.diet.MenuDietDay

/**
 * Today's diet as the diet cards show it: the kcal eaten against the day's objective, which of the
 * day's two diets applies (0 training day, otherwise rest day) and the day's menu. A failed request
 * carries only the server's error code.
 */
data class DietTodayData(
    val caloriesConsumed: Int = 0,
    val caloriesScore: Int = 0,
    val dietPosition: Int = 0,
    val dietDay: MenuDietDay? = null,
    val errorCode: Int? = null
)
