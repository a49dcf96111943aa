/*
 * Shows a full-screen dialog that asks for a block name, either to create a block or to rename
 * one, and hands the typed name to the caller on save. The name lives in remembered local state
 * seeded from initialName, and the caller sees it only through onClickConfirm. Back, dismissal and
 * Cancel all go to onBackPressed. The dialog never closes itself. Only isVisible decides whether
 * it is shown, so the caller must clear that flag after either callback.
 */
package app.workout.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.proyecto.sportclub.custom.R
import app.ui.PrimaryButton
import app.ui.Divider
import app.ui.FormTextField
import app.ui.ToolbarConfig
import app.ui.TopAppBarView
import controls.SecondaryButton
import theme.titleTextStyle

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EditBlockDialog(
    isVisible: Boolean,
    isEdit: Boolean = false,
    initialName: String? = null,
    textColor: Color,
    backgroundColor: Color,
    onBackPressed: () -> Unit,
    onClickConfirm: (name: String) -> Unit,
) {
    // The remembered name exists only while isVisible is true. Hiding the dialog drops it, so
    // reopening starts again from initialName.
    if (isVisible) {
        // A null initialName gives an empty field. Because remember has no key, changing
        // initialName while the dialog stays shown does not reset the typed text.
        var name by remember { mutableStateOf(initialName ?: "") }
        val onNameChange: (String) -> Unit = {
            name = it
        }
        // usePlatformDefaultWidth = false lets the content's fillMaxSize cover the whole screen
        // instead of the platform dialog width. dismissOnBackPress sends the back key to
        // onBackPressed.
        Dialog(
            onDismissRequest = onBackPressed,
            properties = DialogProperties(
                dismissOnBackPress = true,
                usePlatformDefaultWidth = false
            )
        ) {

            // The controller can be null, which is why the Done action below hides the keyboard
            // through a safe call.
            val keyboardController = LocalSoftwareKeyboardController.current
            val focusManager = LocalFocusManager.current
            // isEdit chooses both the title and the prompt. Edit mode shows the edit-block and
            // set-new-name strings; otherwise the dialog shows the create-block and
            // must-give-a-name strings.
            val topBarTitle = if (isEdit) {
                stringResource(R.string.txt_edit_block)
            } else {
                stringResource(R.string.txt_create_block)
            }

            val nameTitle = if (isEdit) {
                stringResource(R.string.txt_set_a_new_name)
            } else {
                stringResource(R.string.txt_must_give_a_name)
            }


            // The white background is fixed and does not use backgroundColor, which colours only
            // the save button.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white))
            ) {
                TopAppBarView(
                    config = ToolbarConfig(
                        titleText = topBarTitle,
                        colorComponent = colorResource(R.color.white)
                    )
                )
                Divider()
                Text(
                    text = nameTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 24.dp
                        ),
                    textAlign = TextAlign.Left,
                    style = titleTextStyle()
                )
                // The Done IME action only hides the keyboard and clears focus. It does not save,
                // so confirming always needs the Save button.
                FormTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    value = name,
                    onValueChange = onNameChange,
                    placeholder = {},
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }),
                )
                // Fills the remaining height and centres the two buttons vertically within it,
                // inside 32 dp of top padding and 24 dp of bottom padding.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 32.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // Enabled only when the name has at least one non-whitespace character, so ""
                    // and "   " both keep it disabled. The name is passed exactly as typed: " Legs
                    // " reaches onClickConfirm with its spaces.
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = stringResource(R.string.btn_txt_save),
                        contentColor = textColor,
                        backgroundColor = backgroundColor,
                        enabled = name.isNotBlank(),
                        onClick = { onClickConfirm(name) }
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // Cancel uses the same onBackPressed as the back key and dismissal, so the
                    // caller cannot tell these three apart.
                    SecondaryButton(
                        text = stringResource(R.string.btn_txt_cancel),
                        color = textColor,
                        onClick = onBackPressed
                    )
                }
            }
        }
    }
}
