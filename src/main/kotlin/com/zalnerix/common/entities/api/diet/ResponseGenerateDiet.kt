package com.zalnerix.common.entities.api.diet

/**
 * The answer to a diet request: the id of the diet the centre generated.
 */
data class ResponseGenerateDiet(
    val idDiet: Int? = null
)
