/*
 * Lays out a full-screen white column with a title and two stacked buttons. Each button only calls
 * the lambda it is given, so navigation stays with the caller.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.PrimaryButton
import com.proyecto.sportclub.custom.R
import theme.titleTextStyle

/** The corporate partner's start screen: sign up, or log in with an account already made. */
@Composable
fun signUpLoginScreen(goToRegister: () -> Unit, goToLogin: () -> Unit) {
    // Padding comes after the background, so the white also fills the 16dp margin.
    Column(Modifier.fillMaxSize().background(colorResource(R.color.white)).padding(16.dp)) {
        Text(stringResource(R.string.txt_acciona_sign_up_or_login), style = titleTextStyle(), modifier = Modifier.padding(top = 24.dp))
        // Sign-up is drawn filled in the corporate colour with white text.
        PrimaryButton(
            backgroundColor = colorResource(R.color.corporate_color),
            contentColor = colorResource(R.color.white),
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(R.string.txt_sign_up),
            onClick = goToRegister
        )
        // Login swaps the two colours, white with corporate-coloured text, and sits 16dp below
        // sign-up rather than 24dp.
        PrimaryButton(
            backgroundColor = colorResource(R.color.white),
            contentColor = colorResource(R.color.corporate_color),
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.btn_txt_login),
            onClick = goToLogin
        )
    }
}
