/*
 * Draws a screen that asks how the user prefers to train, under a top bar with a back arrow. It
 * offers two buttons: one records a training and one searches for a training. All navigation goes
 * through the caller's three callbacks. The function keeps no state of its own, so recomposition
 * only redraws the same layout.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.Divider
import app.ui.TopAppBarView
import app.ui.ToolbarConfig
import com.proyecto.sportclub.custom.R

/**
 * `containerColor` and `contentColor` are Long values passed unchanged to both ActionButtons, so
 * the two buttons always share the same colors.
 */
@Composable
fun WorkoutTypeContent(
    onBackPressed: () -> Unit,
    containerColor: Long,
    contentColor: Long,
    onClickRecordTraining: () -> Unit,
    onClickSeachTraining: () -> Unit
) {
    // The Scaffold's `innerPadding` is applied to the column first, so the content starts below
    // the top bar instead of under it.
    Scaffold(
        topBar = {
            TopAppBarView.show(
                ToolbarConfig(
                    titleText = stringResource(R.string.txt_my_workout),
                    isBack = true,
                    onClickBack = onBackPressed,
                    colorComponent = colorResource(id = R.color.white),
                ),
                0.dp
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding).fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only this heading sets `TextAlign.Center`. The two body texts below also fill
                // the width but keep the default alignment, even though the column centers its
                // children.
                Text(
                    text = stringResource(id = R.string.txt_question_how_prefer_training),
                    modifier = Modifier.fillMaxWidth().padding(
                        start = 32.dp,
                        top = 32.dp,
                        end = 32.dp
                    ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                // The 64.dp top gap sets the heading apart from the first option, twice the 32.dp
                // used before the second option's text.
                Text(
                    text = stringResource(id = R.string.txt_create_your_sesion),
                    modifier = Modifier.fillMaxWidth().padding(
                        start = 24.dp,
                        top = 64.dp,
                        end = 24.dp
                    ),
                    style = MaterialTheme.typography.bodyLarge
                )
                // `enabled` is fixed to true, so recording is always offered whatever the screen
                // state.
                app.ui.ActionButton(
                    modifier = Modifier.fillMaxWidth().padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp
                    ),
                    backgroundColor = containerColor,
                    contentColor = contentColor,
                    text = stringResource(id = R.string.btn_txt_record_training),
                    onClick = onClickRecordTraining,
                    enabled = true
                )
                // The divider's 4.dp side padding is narrower than the buttons' 16.dp, so the line
                // spans nearly the full width between the two options.
                Divider(
                    modifier = Modifier.padding(
                        start = 4.dp,
                        top = 24.dp,
                        end = 4.dp
                    )
                )

                Text(
                    text = stringResource(id = R.string.txt_search_a_training),
                    modifier = Modifier.fillMaxWidth().padding(
                        start = 24.dp,
                        top = 32.dp,
                        end = 24.dp
                    ),
                    style = MaterialTheme.typography.bodyLarge
                )

                // Only this last button adds 32.dp of bottom padding, keeping space between it and
                // the bottom of the scaffold content.
                app.ui.ActionButton(
                    modifier = Modifier.fillMaxWidth().padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                        bottom = 32.dp
                    ),
                    backgroundColor = containerColor,
                    contentColor = contentColor,
                    text = stringResource(id = R.string.txt_look_for_workout),
                    onClick = onClickSeachTraining,
                    enabled = true
                )

            }
        }
    )
}
