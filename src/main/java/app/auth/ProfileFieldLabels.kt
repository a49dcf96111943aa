/*
 * Provides composable label lambdas for the name, last name, birth date and phone fields, each
 * rendering its localized string with the shared text style.
 */
package app.auth

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.proyecto.sportclub.custom.R
import ad.StringResources

object ProfileFieldLabels {
    /**
     * Each label puts a literal asterisk before the resolved string, so txt_name resolving to Name
     * shows as *Name; all four labels share this format.
     */
    val nameLabelLambda: @Composable () -> Unit = {
        Text(
            text = "*${StringResources.stringResource(R.string.txt_name)}",
            style = StringResources.textStyle()
        )
    }

    val lastNameLabelLambda: @Composable () -> Unit = {
        Text(
            text = "*${StringResources.stringResource(R.string.txt_last_name)}",
            style = StringResources.textStyle()
        )
    }

    val birthDateLabelLambda: @Composable () -> Unit = {
        Text(
            text = "*${StringResources.stringResource(R.string.txt_date_of_birth)}",
            style = StringResources.textStyle()
        )
    }

    val phoneLabelLambda: @Composable () -> Unit = {
        Text(
            text = "*${StringResources.stringResource(R.string.txt_phone_label)}",
            style = StringResources.textStyle()
        )
    }
}
