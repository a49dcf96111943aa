/*
 * Holds optional title, subtitle and description text; title defaults to empty, the others to
 * null, and toString lists all three.
 */
package app.galvetia.ui

data class TitleSubtitleAndDescriptionConfig(
        val title: String? = "",
        val subtitle: String? = null,
        val descripton: String? = null,
) {
    override fun toString() = "TitleSubtitleAndDescriptionConfig(" +
            "title=$title, " +
            "subtitle=$subtitle, " +
            "descripton=$descripton" +
            ")"
}
