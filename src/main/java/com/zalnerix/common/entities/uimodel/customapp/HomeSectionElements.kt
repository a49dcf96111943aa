/*
 * Closed hierarchy of home-section elements that share an id and a sort order; a when over the
 * sealed class can cover buttons, thumbnails, subsections and the unknown fallback.
 */
package com.zalnerix.common.entities.uimodel.customapp

sealed class HomeSectionElements(
    val id: String,
    val order: Int
) {
    class HomeButton(
        id: String,
        order: Int,
        val text: String,
        val action: HomeActions?
    ): HomeSectionElements(id, order)

    class HomeThumbnail(
        id: String,
        order: Int,
        val cardTitle: String,
        val cardSubtitle: String,
        val url: String
    ): HomeSectionElements(id, order)

    class HomeSubSection(
        id: String,
        order: Int,
        val backgroung: String,
        val action: HomeActions?
    ): HomeSectionElements(id, order)

    /**
     * Carries only the id and order, for elements that are none of the other three kinds.
     */
    class HomeUnknown(
        id: String,
        order: Int
    ): HomeSectionElements(id, order)
}
