/*
 * Lets subclasses write activity-result contracts that take a ComponentActivity, with the
 * parameters in the other order. The platform's two overrides only forward to the abstract pair.
 */
package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * An activity-result contract written with the input first and the result code last, as the app's contracts
 * (app.cyvebex) are; it is launched from a ComponentActivity.
 */
abstract class ResultContract<I, O> : ActivityResultContract<I, O>() {
    abstract fun createIntent(input: I, context: ComponentActivity): Intent
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * The cast throws a ClassCastException when the contract is launched with a Context that is
     * not a ComponentActivity.
     */
    override fun createIntent(context: Context, input: I): Intent = createIntent(input, context as ComponentActivity)
    override fun parseResult(resultCode: Int, intent: Intent?): O = parseResult(intent, resultCode)
}
