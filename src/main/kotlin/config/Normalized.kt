package config

import java.text.Normalizer

/** The text without its accents (NFD's combining marks), so that "canción" matches "cancion". */
fun String.normalized(): String = "\\p{Mn}+".toRegex().replace(Normalizer.normalize(this, Normalizer.Form.NFD), "")
