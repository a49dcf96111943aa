/*
 * Launches EditImageActivity for an EditImageObject and returns the Uri it sends back, or null
 * unless the result is OK with an intent.
 */
package app.cyvebex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import app.contract.ResultContract
import com.zalnerix.commonfunctions.ui.EditImageActivity

class EditImageContract : ResultContract<EditImageObject, Uri?>() {
    override fun createIntent(input: EditImageObject, context: ComponentActivity) =
        Intent(context, EditImageActivity::class.java).apply {
            data = input.imageUri
            putExtra("ACTION_IMAGE_TYPE", input)
        }

    override fun parseResult(intent: Intent?, resultCode: Int): Uri? =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.data
        } else {
            null
        }
}
