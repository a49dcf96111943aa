/*
 * Text styles for ImagePickerDialog's title, options and cancel button.
 */
package app.dialog

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** ImagePickerDialog's title and its two options (camera, gallery). */
fun dialogTitleTextStyle(): TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)

/**
 * Options are regular weight at 16 sp, between the 20 sp bold title and the 14 sp bold button.
 */
fun dialogOptionTextStyle(): TextStyle = TextStyle(fontSize = 16.sp)

/** The dialog's Cancel button (CancelButtonContent). */
fun dialogButtonTextStyle(): TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
