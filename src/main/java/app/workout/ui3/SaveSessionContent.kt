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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.ui.FormTextField
import app.ui.ImagePicker
import app.ui.PhotoPickerAction
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import kotlin.jvm.functions.Function3

/**
 * Lazy-list item content for the save-session screen. All form state comes in from the caller, so
 * this class only renders it and reports changes through the callbacks.
 */
class SaveSessionContent(
    private val onDiscard: () -> Unit,
    private val isProgram: Boolean,
    private val text: String,
    private val onTextChange: (String) -> Unit,
    private val imageUri: Uri?,
    private val onImageSelected: (PhotoPickerAction, Uri?) -> Unit,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val isFavourite: Boolean,
    private val onFavouriteChange: (Boolean) -> Unit,
    private val onSave: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Compose passes the composer and change flags. The LazyItemScope receiver is not used by this
     * layout.
     */
    @Composable
    override fun invoke(items: LazyItemScope, composer: Composer, flags: Int) {
        // A white rectangle behind the whole column, so the form does not show the list background
        // through it.
        Column(modifier = Modifier.background(colorResource(R.color.white), RectangleShape)) {
            /**
             *
             * Top bar
             **/
            TopAppBarView.show(
                ToolbarConfig(
                    stringResource(R.string.txt_save_session),
                    true,
                    this@SaveSessionContent.onDiscard,
                    backgroundColor = colorResource(R.color.white)
                )
            )

            // The fixed spacers set the vertical rhythm of the form. Changing one shifts
            // everything below it.
            Spacer(Modifier.height(36.dp))

            /**
             *
             * Description
             **/
            Text(
                stringResource(R.string.txt_title_save_session),
                Modifier.padding(horizontal = 16.dp),
                style = ad.a_2.x()
            )
            Spacer(Modifier.height(26.dp))

            /**
             *
             * Dialog description
             **/
            val stringResource = stringResource(
                if (this@SaveSessionContent.isProgram) R.string.txt_save_program_msg else R.string.txt_description_save_session
            )

            // The message text depends on isProgram: programs get their own save message, and
            // sessions get the generic description.
            Text(
                stringResource,
                Modifier.padding(horizontal = 16.dp),
                style = ad.a_2.g()
            )

            Spacer(Modifier.height(32.dp))

            /**
             *
             * Dialog, workout name text field
             **/
            FormTextField(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                value = text,
                onValueChange = this@SaveSessionContent.onTextChange,
                label = { SaveNameLabel(isProgram) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = HideKeyboardAction(keyboardController, focusManager))
            )

            Spacer(Modifier.height(48.dp))

            /**
             *
             * Image picker
             **/
            ImagePicker(
                uri = imageUri,
                onImageSelected = onImageSelected,
                backgroundColor = backgroundColor,
                contentColor = contentColor
            )

            Spacer(Modifier.height(26.dp))

            // Favourite switch
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checked thumb and track both use backgroundColor, so the switch matches the
                // save button tint.
                Switch(
                    checked = isFavourite,
                    onCheckedChange = onFavouriteChange,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = backgroundColor,
                        checkedTrackColor = backgroundColor
                    )
                )
                // Keeps the label 8dp clear of the switch.
                Spacer(Modifier.width(8.dp))
                Text(
                    stringResource(R.string.txt_add_favourites),
                    style = ad.a_2.g()
                )
            }

            // A nested column so the save and discard buttons share full width and a 32dp gap
            // above them.
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                verticalArrangement = Arrangement.Center
            ) {
                /**
                 *
                 * Modal save button
                 **/
                c2.b0_2.e(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    text = stringResource(R.string.btn_txt_save_edit_super_serie),
                    onClick = this@SaveSessionContent.onSave,
                    enabled = !text.isBlank(),
                    backgroundColor = backgroundColor,
                    contentColor = contentColor
                )

                // Separates the primary save action from the discard action.
                Spacer(Modifier.height(24.dp))

                // Discard calls the same onDiscard callback as the top bar back action, so both
                // exits behave the same.
                b1.h0.b(
                    text = stringResource(R.string.btn_txt_discard_edit_super_serie),
                    onClick = this@SaveSessionContent.onDiscard,
                    color = backgroundColor
                )

                // Bottom padding so the discard button is not flush with the list end.
                Spacer(Modifier.height(48.dp))
            }
        }
    }
}
