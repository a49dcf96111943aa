/*
 * Draws a stateless form for a name, an optional image and a favourite flag, with save and cancel
 * buttons. Every value comes in as a parameter and every edit goes out through a callback, so the
 * caller owns the state and must pass changed values back for the screen to update. containerColor
 * and contentColor are handed down to the image picker, the switch and both buttons so they share
 * one accent.
 */
package app.workout.edit

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.ImagePicker
import app.ui.FormTextField
import app.ui.PhotoPickerAction
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import app.ui.theme.bodyTextStyle
import app.ui.theme.labelTextStyle
import com.proyecto.sportclub.custom.R

@Composable
internal fun ImageNameFormScreen(
    onCancel: () -> Unit,
    name: String,
    onNameChanged: (String) -> Unit,
    isFavourite: Boolean,
    onFavouriteChanged: (Boolean) -> Unit,
    imageUri: Uri?,
    onImagePicked: (PhotoPickerAction, Uri?) -> Unit,
    containerColor: Color,
    contentColor: Color,
    onSave: () -> Unit
) {
    // Scaffold padding is applied before the white background, so the background fills only the
    // padded area.
    Scaffold { paddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
        ) {

            // Controlled field: it shows name and reports each keystroke to onNameChanged without
            // changing anything itself.
            FormTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 32.dp),
                value = name,
                onValueChange = onNameChanged,
                label = ImageNameFormComposables.nameLabel,
                trailingIcon = {
                    IconButton(onClick = { onNameChanged("") }) {
                        // The clear button sends an empty string through the same callback as
                        // typing, so clearing also disables save until new text arrives; with a
                        // null description, accessibility services do not announce this icon.
                        Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                    }
                }
            )

            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp),
                text = stringResource(R.string.txt_image_optional),
                style = labelTextStyle()
            )

            // The picker action and the Uri, which may be null, go straight to the caller through
            // onImagePicked; the picker itself receives only imageUri back.
            ImagePicker(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                imageUri = imageUri,
                onImagePicked = onImagePicked,
                containerColor = containerColor,
                contentColor = contentColor
            )

            // Favoritos
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the checked thumb and track take containerColor; unchecked colors stay at
                // SwitchDefaults.
                Switch(
                    checked = isFavourite,
                    onCheckedChange = onFavouriteChanged,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = containerColor,
                        checkedTrackColor = containerColor
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(id = R.string.txt_add_favourites),
                    style = bodyTextStyle()
                )
            }

            // As the last child, this column gets the height left below the switch row, and
            // Arrangement.Center centres both buttons vertically in it. Save is enabled only while
            // name.isNotBlank(), so an empty name or one made only of spaces, such as "  ", keeps
            // it disabled; cancel is always enabled.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center
            ) {
                // Botón Guardar
                PrimaryButton(
                    containerColor = containerColor,
                    contentColor = contentColor,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.btn_txt_save),
                    onClick = onSave,
                    enabled = name.isNotBlank()
                )

                // Botón Cancelar
                SecondaryButton(
                    color = containerColor,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 32.dp),
                    text = stringResource(id = R.string.btn_txt_cancel),
                    onClick = onCancel
                )
            }
        }
    }
}
