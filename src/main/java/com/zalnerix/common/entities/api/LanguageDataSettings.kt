/*
 * Holds one language entry read from JSON by id, name and code, plus a mutable selected flag that
 * starts false when built in code.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LanguageDataSettings(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "languageName") val languageName: String,
    @SerializedName(value = "codeLanguage") val codeLanguage: String,
    @Expose var selected: Boolean = false
)
