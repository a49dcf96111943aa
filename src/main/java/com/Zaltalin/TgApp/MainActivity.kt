/*
 * Inflates the main layout through view binding, forces light mode app-wide, and passes any push
 * id, type and payload from the launch extras to savePushSettings. Types "1", "4", "7" and "9"
 * pass the "PUSH_MESSAGE" string. Type "2" passes the "conversation" parcelable serialized as
 * JSON. Any other type is ignored.
 */
package com.Zaltalin.TgApp

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatDelegate
import app.base.BaseScaledActivity
import app.viewmodels.push.NotificationPushViewModel
import com.google.gson.Gson
import com.proyecto.sportclub.custom.databinding.ActivityMainBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseScaledActivity() {

    /**
     * Obtención del viewmodel mediante koin.
     */
    private val viewModel by viewModel<NotificationPushViewModel>()

    /*
     * (non-KDoc)
     * Se ejecuta al cargar la actividad.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val binding = ActivityMainBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val args = intent.extras
        if (args != null) {
            val pushType = args.getString("PUSH_TYPE_KEY", "")
            // An absent PUSH_ID becomes -1, and an absent type becomes an empty string, which
            // falls to else.
            val pushId = args.getInt("PUSH_ID", -1)
            when (pushType) {
                "1", "4", "7", "9" ->{
                    viewModel.savePushSettings(pushId, pushType, args.getString("PUSH_MESSAGE", ""))
                }
                "2" -> {
                    try {
                        // A missing parcelable makes Gson produce the string "null". A failure
                        // while reading or serializing it is logged, and nothing is saved.
                        viewModel.savePushSettings(pushId, pushType, Gson().toJson(args.getParcelable<Parcelable>("conversation")))
                    } catch (e: Exception) {
                        Timber.logException(e)
                    }
                }
                else -> Unit
            }
        }
    }

}
