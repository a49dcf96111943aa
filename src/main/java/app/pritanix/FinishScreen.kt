/*
 * Collects a rating for a finished workout and, optionally, a name and image for saving it,
 * through a RateAndSaveViewModel that Koin builds with workoutId as its parameter. Every input
 * becomes a RateAndSaveEvents value passed to onEvent. The screen only reads formState and uiState
 * back, so typed and picked values appear once the view model emits them. After confirm, uiState
 * decides the outcome: an error shows a toast and a success reports the rate to onRateSelected.
 * Each then puts a fresh RateAndSaveState into viewModel.state.
 */
package app.pritanix

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R
import app.ratingdialog.StarRating
import theme.titleStyle
import theme.subtitleStyle
import theme.bodyTextStyle
import androidx.compose.ui.graphics.toArgb
import workout.viewmodels.RateAndSaveEvents
import workout.viewmodels.RateAndSaveState
import workout.viewmodels.RateAndSaveViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.ui.DualTextRow
import app.ui.ImagePicker
import app.ui.FormTextField
import app.ui.LoadingIndicator
import app.ui.TopAppBarView
import app.ui.ToolbarConfig

/**
 * Rating and optional save form shown once a workout ends. Confirm needs a rate above zero, plus a
 * non-blank name when saving is ticked. Skip and back are passed straight to the caller.
 */
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
internal fun FinishWorkoutScreen(
    modifier: Modifier = Modifier,
    workoutId: String,
    primaryColor: Color,
    secondaryColor: Color,
    onRateSelected: (Int) -> Unit,
    onClickSkip: () -> Unit,
    onBackScreen: () -> Unit,
    viewModel: RateAndSaveViewModel = koinViewModel(parameters = { parametersOf(workoutId) }),
) {
    // Two flows feed this screen. series holds the form values (rate, favourite flag, name,
    // image). uiState holds loading and the outcome flags checked below.
    val state by viewModel.formState.collectAsState()
    // Only loading, onSaveError and onConfirmProcessSuccess are read from uiState. Everything the
    // form shows comes from formState.
    val uiState by viewModel.uiState.collectAsState()
    // The context is read during composition and handed to the confirm and image events and to the
    // error toast.
    val context = LocalContext.current

    // The toolbar config routes its back action straight to onBackScreen, and the form column
    // applies paddingValues so it sits between the bars.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBarView(
                ToolbarConfig(
                    titleText = stringResource(R.string.txt_great_job),
                    isBack = true,
                    onClickBack = onBackScreen,
                    colorComponent = Color(colorResource(R.color.white).value)
                )
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier.background(colorResource(R.color.gray_1), RectangleShape)
            ) {
                // toArgb returns a signed Int, and widening it to Long would carry the sign, so
                // the mask keeps just the 32 ARGB bits. For example, opaque white is -1 as an Int
                // and becomes 0xFFFFFFFF, not -1L. Confirm with rate 3, saving ticked and a name
                // of two spaces stays disabled. A name such as "Legs" enables it.
                DualTextRow(
                    leftText = stringResource(R.string.txt_skip),
                    onClickLeft = onClickSkip,
                    rightText = stringResource(R.string.btn_txt_confirm),
                    // A rate is required, and a name too when the training is to be saved
                    rightEnabled = state.rate > 0 && (!state.isFavorite || !state.name.isNullOrBlank()),
                    leftColor = primaryColor.toArgb().toLong() and 0xFFFFFFFFL,
                    rightColor = secondaryColor.toArgb().toLong() and 0xFFFFFFFFL,
                    onClickRight = { viewModel.onEvent(RateAndSaveEvents.OnConfirm(context)) }
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(colorResource(R.color.white))
                .fillMaxSize()
        ) {
            // The title sits above the bordered card and outside it, with 16dp side padding.
            Text(
                text = stringResource(R.string.txt_almost_there),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp),
                style = titleStyle()
            )
            // Modifier order matters. The clip uses the outer bounds, and the border is drawn
            // after the 16dp padding. So the rounded border sits inset inside the clipped area and
            // is not cut by the clip.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(5.dp))
                    .padding(16.dp)
                    .border(1.dp, colorResource(R.color.gray_4), RoundedCornerShape(5.dp))
            ) {
                // The question and the stars share the bordered card. A new star pick sends
                // OnRateChanged, and the stars show the rate read back from formState.
                Text(
                    text = stringResource(R.string.txt_question_training_finished),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp),
                    style = subtitleStyle()
                )
                // A rate of 0 means nothing is picked yet, and Confirm stays disabled until a rate
                // is chosen.
                StarRating(
                    Modifier
                        .height(70.dp)
                        .padding(horizontal = 8.dp, vertical = 16.dp),
                    state.rate,
                    primaryColor,
                    { rate -> viewModel.onEvent(RateAndSaveEvents.OnRateChanged(rate)) }
                )
            }
            // A 24dp gap separates the rating card from the save row.
            Spacer(modifier = Modifier.height(24.dp))
            // The checkbox and the close icon both send OnSaveTrainingChanged, so saving can be
            // unticked in two ways.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Checked and unchecked use the same primaryColor, so only the check mark shows
                // the difference.
                Checkbox(
                    checked = state.isFavorite,
                    onCheckedChange = { checked ->
                        viewModel.onEvent(RateAndSaveEvents.OnSaveTrainingChanged(checked))
                    },
                    colors = CheckboxDefaults.colors(checkedColor = primaryColor, uncheckedColor = primaryColor)
                )
                // The label has no click handler, so tapping the text does not toggle saving.
                Text(
                    text = stringResource(R.string.txt_save_training),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = bodyTextStyle()
                )
                // The weighted spacer takes the leftover width and pushes the close icon to the
                // row's end.
                Spacer(modifier = Modifier.weight(1f))
                // Ticking saving shows this close icon and the name and image inputs below, since
                // all of them depend on the same isFavorite.
                if (state.isFavorite) {
                    // This button only shows while isFavorite is true, so !state.isFavorite is
                    // always false here. It always unticks saving, which hides the name and image
                    // inputs again.
                    IconButton(onClick = {
                        viewModel.onEvent(RateAndSaveEvents.OnSaveTrainingChanged(!state.isFavorite))
                    }) {
                        // With a null contentDescription, the icon has no label for accessibility
                        // services.
                        Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = primaryColor)
                    }
                }
            }
            // The name and image are only collected while saving is ticked. A null name shows as
            // an empty field.
            if (state.isFavorite) {
                // The field shows state.name as read back from formState, so each keystroke
                // appears only after the view model applies OnNameChanged.
                FormTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp),
                    value = state.name ?: "",
                    onValueChange = { name -> viewModel.onEvent(RateAndSaveEvents.OnNameChanged(name)) },
                    placeholder = { Text(text = stringResource(R.string.txt_training_name)) }
                )
                // The picker's first callback argument is ignored. Only the Uri, which may be
                // null, is sent together with the context.
                ImagePicker(
                    Modifier.padding(top = 24.dp),
                    state.imageUri,
                    { _, uri: Uri? -> viewModel.onEvent(RateAndSaveEvents.OnImageSelected(uri, context)) },
                    primaryColor,
                    secondaryColor
                )
            }
        }
        // This box comes after the form inside the Scaffold content, so it draws on top of it. Its
        // opaque white background hides the form while loading.
        if (uiState.loading) {
            // Unlike the form column, this overlay does not apply paddingValues.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white))
            ) {
                // The spinner is centred and uses primaryColor, like the stars and the checkbox.
                LoadingIndicator(modifier = Modifier.align(Alignment.Center), color = primaryColor)
            }
        }
    }

    // This check runs during composition, so it repeats on every recomposition while the flag
    // stays set. Replacing viewModel.state with a new RateAndSaveState happens here, right after
    // the toast.
    if (uiState.onSaveError) {
        // The toast always shows the generic error text, and no message from the view model is
        // used.
        Toast.makeText(context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
        // This write goes to viewModel.state directly and not through onEvent. It and the reset
        // after a success are the only such writes on this screen.
        viewModel.state.value = RateAndSaveState()
    }

    // state.rate was read at the start of this composition, so the caller gets the confirmed rate
    // even though state is replaced on the next line.
    if (uiState.onConfirmProcessSuccess) {
        onRateSelected(state.rate)
        viewModel.state.value = RateAndSaveState()
    }

}
