/*
 * Opens an image picker and returns the reply intent's data Uri without checking the result code;
 * no intent gives null.
 */
package app.cyvebex

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import app.contract.ResultContract

class PickImageContract : ResultContract<Int, Uri?>() {
    override fun createIntent(input: Int, context: ComponentActivity) =
        Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }

    override fun parseResult(intent: Intent?, resultCode: Int): Uri? =
        intent?.data

}
