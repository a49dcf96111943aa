/*
 * Lays out the save screen as one white Column: top bar, title, message, name field, image picker,
 * favourite switch, and save and discard buttons. Every value arrives as a parameter and every
 * edit leaves through a callback, so the caller owns the name, photo and favourite state. The
 * screen changes only when the caller recomposes it with new values. isProgram switches the
 * wording between program and session.
 */
package app.workout.ui3

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.ui.FormTextField
import app.ui.ImagePicker
import app.ui.PhotoPickerAction
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import app.ui.PrimaryButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import controls.SecondaryButton
import theme.bodyTextStyle
import theme.titleTextStyle

/**
 * The save-session form, one item of the save screen's list. All form state comes in from the
 * caller, so this composable only renders it and reports changes through the callbacks.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SaveSessionContent(
    clickBack: () -> Unit,
    isProgram: Boolean,
    nameEditable: String,
    updateName: (String) -> Unit,
    photoUri: Uri?,
    updateUri: (PhotoPickerAction, Uri) -> Unit,
    primaryColor: Color,
    secondaryColor: Color,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    favorite: Boolean,
    updateFavorite: (Boolean) -> Unit,
    clickSave: () -> Unit
) {
        // The top bar below also gets a white background, so it blends with this column.
        Column(modifier = Modifier.background(colorResource(R.color.white), RectangleShape)) {
            /**
             *
             * Top bar
             **/
            TopAppBarView.show(
                ToolbarConfig(
                    stringResource(R.string.txt_save_session),
                    true,
                    clickBack,
                    backgroundColor = colorResource(R.color.white)
                )
            )

            // These fixed spacers set all the vertical gaps between sections, since the Column
            // itself uses no arrangement spacing.
            Spacer(Modifier.height(36.dp))

            /**
             *
             * Description
             **/
            Text(
                stringResource(R.string.txt_title_save_session),
                Modifier.padding(horizontal = 16.dp),
                style = titleTextStyle()
            )
            Spacer(Modifier.height(26.dp))

            /**
             *
             * Dialog description
             **/
            val message = stringResource(
                if (isProgram) R.string.txt_save_program_msg else R.string.txt_description_save_session
            )

            // This message uses the program text when isProgram is true and the session
            // description otherwise.
            Text(
                message,
                Modifier.padding(horizontal = 16.dp),
                style = bodyTextStyle()
            )

            Spacer(Modifier.height(32.dp))

            /**
             *
             * Dialog, workout name text field
             **/
            // The built FormTextField takes no label nor keyboard actions: the label stands above it
            Column(Modifier.padding(horizontal = 16.dp)) {
                // SaveNameLabel receives the same isProgram flag, so the label matches the message
                // above.
                SaveNameLabel(isProgram)
                // The field is controlled: it shows nameEditable, and text the user types appears
                // only once updateName leads the caller to pass back the new value.
                FormTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = nameEditable,
                    onValueChange = updateName
                )
            }

            Spacer(Modifier.height(48.dp))

            /**
             *
             * Image picker
             **/
            ImagePicker(
                currentImage = photoUri,
                onSaveImage = updateUri,
                backgroundColor = primaryColor,
                iconColor = secondaryColor
            )

            Spacer(Modifier.height(26.dp))

            // Favourite switch
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The switch is controlled too: checked comes from favorite, so toggling it has no
                // visible effect until updateFavorite changes the value the caller passes in.
                Switch(
                    checked = favorite,
                    onCheckedChange = updateFavorite,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = primaryColor,
                        checkedTrackColor = primaryColor
                    )
                )
                Spacer(Modifier.width(8.dp))
                // The label sits after an 8 dp gap, vertically centred with the switch by the
                // Row's alignment.
                Text(
                    stringResource(R.string.txt_add_favourites),
                    style = bodyTextStyle()
                )
            }

            // The save button is enabled only when nameEditable contains a non-whitespace
            // character. For example, "   " keeps it disabled and "Leg day" enables it. clickSave
            // is never reached with a blank name.
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                verticalArrangement = Arrangement.Center
            ) {
                /**
                 *
                 * Modal save button
                 **/
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    text = stringResource(R.string.btn_txt_save_edit_super_serie),
                    onClick = clickSave,
                    enabled = !nameEditable.isBlank(),
                    backgroundColor = primaryColor,
                    contentColor = secondaryColor
                )

                Spacer(Modifier.height(24.dp))

                // Discard calls clickBack, the same callback as the top bar's back arrow, so no
                // update callback runs here and the caller's edited values stay as they are.
                SecondaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.btn_txt_discard_edit_super_serie),
                    onClick = clickBack,
                    color = primaryColor
                )

                // This closing gap keeps space below the discard button inside this list item.
                Spacer(Modifier.height(48.dp))
            }
        }
    }
