/*
 * Shows a dialog that offers to take a photo or pick one from the gallery, with a Cancel button
 * below. ImagePickerDialog only checks showContent, and ImagePickerDialogContent builds the Dialog
 * itself. Outside taps, back presses and Cancel all call the same dismiss callback, while each
 * option calls its own callback.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.proyecto.sportclub.custom.R

@Composable
fun ImagePickerDialog(
    title: String,
    showContent: Boolean = false,
    textColor: Color,
    onDissmiss: () -> Unit,
    openImageFromGallery: () -> Unit,
    openTakeANewImage: () -> Unit
){
   // Nothing is composed while showContent is false, and false is its default, so callers must
   // pass true to see the dialog.
   if (showContent){
       ImagePickerDialogContent(
           title, textColor, onDissmiss, openImageFromGallery, openTakeANewImage)
   }
}

@Composable
fun ImagePickerDialogContent(
    title: String,
    textColor: Color,
    onDismiss: () -> Unit,
    openImageFromGallery: () -> Unit,
    openTakeANewImage: () -> Unit
){
    Dialog(
        onDismissRequest = onDismiss
    ){
       Column(
           modifier = Modifier
               .background(colorResource(id = R.color.white))
               .padding(start = 16.dp, top = 16.dp, end = 16.dp)
       )
       {
           Text(text = title, style = dialogTitleTextStyle())
           Spacer(modifier = Modifier.height(24.dp))
           // Tapping an option only runs its callback; closing the dialog is left to the caller,
           // for example by turning showContent off.
           Row(modifier = Modifier.fillMaxWidth()) {
               // Padding is applied before clickable, so the 14 dp band around the text is not
               // part of the tap target.
               Text(
                   text = stringResource(id = R.string.txt_take_photo),
                   modifier = Modifier
                       .padding(vertical = 14.dp)
                       .clickable { openTakeANewImage() },
                   style = dialogOptionTextStyle())
           }
           Row(modifier = Modifier.fillMaxWidth()) {
               Text(
                   text = stringResource(id = R.string.txt_choose_photo_galery),
                   modifier = Modifier
                       .padding(vertical = 14.dp)
                       .clickable { openImageFromGallery() },
                   style = dialogOptionTextStyle())
           }
           Spacer(modifier = Modifier.height(26.dp))
           // Arrangement.End pushes Cancel to the trailing edge of the full-width row.
           Row(
               modifier = Modifier.fillMaxWidth(),
               horizontalArrangement = Arrangement.End
           ) {
               TextButton(onClick = onDismiss){
                   CancelButtonContent(color = textColor)
               }
           }
       }
    }
}
