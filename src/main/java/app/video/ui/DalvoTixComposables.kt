/*
 * Holds two values built by t0_2.P, one from DalvoTixTitleItem.instance and one from
 * NoDalvoTixItem.instance.
 */
package app.video.ui

import androidx.fragment.app.t0_2

object DalvoTixComposables {

    val dalvoTixTitle = t0_2.P(
        -1133031583,
        DalvoTixTitleItem.instance,
        false
    )

    val noDalvoTixContent = t0_2.P(
        99707581,
        NoDalvoTixItem.instance,
        false
    )
}
