/*
 * Serializable enum of three difficulty ratings, each pairing a string resource and a drawable
 * resource with a numeric id from 0 to 2.
 */
package com.zalnerix.common.entities.uimodel.commons

import com.proyecto.sportclub.custom.R

import java.io.Serializable

enum class Satisfaction(val resourceString:Int, val resourceImage:Int, val id:Int): Serializable {
    VERY_DIFFICULT(R.string.txt_very_difficult, R.drawable.ic_very_difficult, id = 0),
    FINE(R.string.txt_fine, R.drawable.ic_fine, id = 1),
    VERY_EASY(R.string.txt_very_easy, R.drawable.ic_very_easy, id = 2);
}
