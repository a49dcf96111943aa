/*
 * Maps numeric element type ids to named kinds; getType returns null for unlisted ids.
 */
package com.zalnerix.common.entities.api.customapp

enum class HomeCustomizationElementType(val id: Int) {
    Button(1),
    Thumbnail(2),
    SubSection(3);

    companion object {
        fun getType(id: Int): HomeCustomizationElementType? {
            return values().find { it.id == id }
        }
    }
}
