/*
 * Plain holder for three text strings, each empty by default.
 */
package app.ui

data class ConfigBoxData(val headText: String = "",
                         val titleText: String = "",
                         val footerText:String="")
