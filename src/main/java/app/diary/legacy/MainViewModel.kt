/*
 * Holds the seven repositories passed in through the constructor and implements a_2. It exposes a
 * list of diary components and a loading event for observers.
 */
package app.diary.legacy

import androidx.lifecycle.ViewModel
import app.config.SingleLiveEvent
import diary.DiaryComponent
import dx.a_2
import face.FaceRecognitionRepository
import repository.home.WorkoutResumeRepository
import app.repository.CentersRepository
import app.repository.DietRepository
import app.repository.LoginRepository
import app.repository.NotificationPushRepository
import app.repository.SettingsRepository

class MainViewModel(
    private val settingsRepository: SettingsRepository,
    private val loginRepository: LoginRepository,
    private val centersRepository: CentersRepository,
    private val dietRepository: DietRepository,
    private val workoutResumeRepository: WorkoutResumeRepository,
    private val notificationPushRepositoryImpl: NotificationPushRepository,
    private val faceRecognitionRepository: FaceRecognitionRepository
) : ViewModel(), a_2 {

    /**
     * Declared lateinit, so reading items before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<DiaryComponent>
    val isLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
}
