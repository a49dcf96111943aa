package utils

import java.text.Normalizer

/**
 * The text without its accents ("Pilátes" becomes "Pilates"), as the timetable's search compares
 * names.
 */
fun normalize(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
