package base

import androidx.appcompat.app.AppCompatActivity

/**
 * The common parent of the app's activities; the activities that extend it add all of their own behaviour.
 */
open class BaseActivity : AppCompatActivity()
