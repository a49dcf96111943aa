package app.config

import android.content.Context
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope

/**
 * The link to Google Fit: the Google account that holds the Fit read permissions.
 */
class GoogleFitManager {

    companion object {

        /** The Fit data the app reads (activity, body, location and sleep), as sign-in scopes. */
        val fitnessOptions: GoogleSignInOptionsExtension = object : GoogleSignInOptionsExtension {
            override fun getExtensionType(): Int = 3
            override fun toBundle(): Bundle = Bundle()
            override fun getImpliedScopes(): List<Scope> = listOf(
                Scope("https://www.googleapis.com/auth/fitness.activity.read"),
                Scope("https://www.googleapis.com/auth/fitness.body.read"),
                Scope("https://www.googleapis.com/auth/fitness.location.read"),
                Scope("https://www.googleapis.com/auth/fitness.sleep.read")
            )
        }

        /** Revokes the Fit permissions of the signed-in Google account, if there is one. */
        fun disconnect(context: Context) {
            if (GoogleSignIn.getLastSignedInAccount(context) == null) return
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .addExtension(fitnessOptions)
                .build()
            GoogleSignIn.getClient(context, options).revokeAccess()
        }
    }
}
