package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The phase's name above a running timer's time. */
@Composable
fun timerLabelTextStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF616161))

/** A running timer's or the chronometer's time. */
@Composable
fun timerValueTextStyle(): TextStyle = TextStyle(fontSize = 48.sp, fontWeight = FontWeight.Bold)

/** The action under a running timer's time (skip). */
@Composable
fun timerActionTextStyle(): TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, color = Color(0xFF9E9E9E))

/** The digits and units of the duration picker. */
@Composable
fun pickerTextStyle(): TextStyle = TextStyle(fontSize = 24.sp)
