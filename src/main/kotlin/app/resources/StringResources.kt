/*
 * Gives the corporate sign-up screens composable access to string resources and theme text styles
 * through one object.
 */
package app.resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

/** The texts and text styles that the corporate sign-up screens read from composition. */
object StringResources {

    /**
     * Composable like every member here, so it can be called only during composition, where
     * stringResource reads the current resources.
     */
    @Composable
    fun getString(@StringRes id: Int): String = stringResource(id)

    @Composable
    fun labelTextStyle(): TextStyle = theme.labelTextStyle()

    @Composable
    fun hintTextStyle(): TextStyle = theme.labelTextStyle()

    @Composable
    fun titleTextStyle(): TextStyle = theme.titleTextStyle()
}
