/*
 * Registers face-recognition preferences, a repository and two view models with Koin. The
 * preferences and repository are factories, so each injection gets a fresh instance, and all
 * constructor arguments resolve by type from the loaded modules.
 */
package app.di.login

import app.preferences.FaceRecognitionPreferences
import app.viewmodel.facerecognition.FaceRecognitionConfigViewModel
import app.viewmodel.facerecognition.FaceRecognitionSettingsViewModel
import facerecognition.FaceRecognitionRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginModule = module {

    /*
     *
     *   PREFERENCES
     *
     */
    factory { FaceRecognitionPreferences(get()) }

    /*
     *
     *   REPOSITORIES
     *
     */
    factory { FaceRecognitionRepository(get(), get(), get(), get()) }

    /*
     *
     *   VIEWMODEL
     *
     */

    viewModel { FaceRecognitionSettingsViewModel(get()) }
    viewModel { FaceRecognitionConfigViewModel(get(), get()) }

}
