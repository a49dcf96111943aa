/*
 * Holds the optional title, subtitle, message, button text and listener from which an info dialog
 * is built.
 */
package com.zalnerix.common.entities.uimodel.commons

import app.dialogs.InfoDialogFragment
import java.io.Serializable

data class InfoDataModel(
    var title: String? = null,
    var subtitle: String? = null,
    var message: String? = null,
    var textButton: String? = null,
    var listener: InfoDialogFragment.InfoDialogListener? = null
) : Serializable
