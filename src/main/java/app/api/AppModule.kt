/*
 * Wires the app's HTTP stack into Koin. A HeaderInterceptor feeds a new OkHttpClient, the one
 * Retrofit instance takes that client when it is first used, and every API interface below is
 * built from that Retrofit. Nothing is created when the module loads, because each lambda runs
 * only at get time. The Context and the login and center preference definitions from other modules
 * therefore only need to be loaded before the first service is requested. All services share the
 * base URL, headers, timeouts, call adapter and Gson converter, so any of these changes in one
 * place.
 */
package app.api

import android.content.Context
import app.network2.ResponseCallAdapterFactory
import com.proyecto.sportclub.custom.R
import util.UrlBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.network2.HeaderInterceptor
import app.api.remote.LoginService
import app.api.remote.SettingsService
import app.api.remote.CentersService
import app.api.remote.LogoutService
import app.api.remote.RegisterTokenService
import app.chat.api.ChatApi
import customapp.api.CustomAppApi
import app.diet.DietApi
import onboarding.InductionAssistantApi
import app.api.remote.ResetPasswordService
import app.api.remote.PasswordService
import app.api.remote.LopdService
import app.api.remote.PersonalDataService
import app.api.remote.ChangePasswordService
import app.api.remote.NotificationPushService
import app.api.remote.StatusService
// import app.api.remote.HealthGraphicsPermissionApi
import app.api.remote.HealthTestService
import app.api.remote.AlreLiaService
import app.api.remote.AdsService
import app.api.remote.ContactDetailsService
import app.api.remote.ScheduleService
import app.api.remote.LoyaltyService
import app.api.remote.ProfilePhotoService
import app.network.api.ChangeLanguageApi
import app.network.api.CheckProPermissionApi
import app.network.api.DeleteAccountApi
import api.AssistantProgressDataApi
import api.GetScheduleTaskApi
import api.WorkoutResumeApi
import api.CurrentWeightApi
import app.health.network.DeviceSyncService
import app.health.network.WeightMeasurementService
import api.service.BasicValueApi
// import api.service.QRLifefitnessApi
// import api.service.QrBodytoneApi
import api.service.WorkoutAndQrApi
import app.questionnaires.FormApi
import app.questionnaires.QuestionnaireApi
import booking.api.CalendarService
import booking.api.MapsAndPlacesService
import booking.api.FavoriteActivitiesService
import booking.api.CancelBookingService
import booking.api.AssignFavoriteActivitiesService
import booking.api.BookingJsonService
import booking.api.BookingService
import booking.api.ReservationHistoryService
import booking.api.SimpleBookingService
import booking.api.WaitingListService
import app.api.training.WorkoutSessionApi
import app.api.training.SeriesApi
import app.api.training.HistoricalSessionsApi
import app.api.training.TrainingExerciseApi
import app.api.training.CalendarApi
import app.routine.api.RoutineApi
// import hg.LoyaltyApi
import app.wallet.api.WalletApi
import app.network.RegisterService
import api.PollsApi
// import ig.NotificationsHistoryApi
import data.avatar.AvatarApi
import app.shop.api.ShopApi
import app.chat.api.VideoRoomApi
import app.chat.api.VideoCallApi
import ng.RewardsApi
import app.remote.api.ProfileUploadService
import app.api.workout.WorkoutService
import app.api.workout.ProgramService
import qr.api.QrApi
import app.twofactor.api.TwoFactorApi
import app.acciona.AccionaApi
// import pg.ServicesApi

// Entries commented out name service interfaces that the program lacks (HealthGraphicsPermissionApi,
// QRLifefitnessApi, QrBodytoneApi, hg.LoyaltyApi, ig.NotificationsHistoryApi, pg.ServicesApi).
// Define los módulos que necesitamos
val appModule = module {
    // Interceptor para las cabeceras HTTP.
    factory {
        // A factory, so every resolution gets a new interceptor. It reads the login and center
        // preferences per request, so it sees the current preferences rather than those at build
        // time.
        HeaderInterceptor(
            loginPreferences = get(),
            centerPreferences = get()
        )
    }

    // OkHttpClient, que se construye con nuestro interceptor.
    factory {
        // Because this is a factory, each resolution builds a fresh client with its own connection
        // pool and dispatcher. Connect, read and write each get 30 seconds. The read and write
        // limits apply to each socket operation, not to the whole call, and no call timeout is
        // set. So a response that sends a chunk every 25 seconds stays alive, while one that
        // stalls for 31 seconds fails with a timeout IOException.
        OkHttpClient.Builder()
            .addInterceptor(get<HeaderInterceptor>())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }
    
    // Creamos el interceptor de logging para ver las llamadas en Logcat.
    // Se puede cambiar el nivel según se necesite (BODY, HEADERS, BASIC, NONE).
    factory {
        // This is also a factory, so every get returns a new logging interceptor, and it logs only
        // the calls of clients it is added to.
        HttpLoggingInterceptor().apply {
            // BODY prints request and response lines, every header and the full bodies, buffering
            // each body in memory to print it, which matters for large downloads.
            setLevel(HttpLoggingInterceptor.Level.BODY) // Nivel detallado para depurar
        }
    }

    // Retrofit, que se construye con la URL y el cliente OkHttp.
    single {
        // A single: every service below shares this Retrofit, and with it one base URL, one client
        // and one Gson converter. The client is fixed when this is first resolved. Later changes
        // to the OkHttpClient definition reach only code that asks for the client directly.
        // Retrofit rejects a base URL whose path does not end in "/", so url_base_members must keep
        // the trailing slash. The services take full @Url addresses, and they return Deferred
        // results, which ResponseCallAdapterFactory provides.
        Retrofit.Builder()
            .baseUrl(UrlBuilder.getBaseUrl(get<Context>(), R.string.url_base_members))
            .client(get<OkHttpClient>())
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // Definimos las interfaces de la API.
    factory<LoginService> { get<Retrofit>().create(LoginService::class.java) }
    // Every service line follows one pattern. The type argument of factory is the key that
    // get<T>() looks up, and the body asks the shared Retrofit for a dynamic proxy of that
    // interface. Each resolution returns a new proxy, but Retrofit caches parsed methods per
    // Retrofit instance, so later proxies reuse that work.
    factory<SettingsService> { get<Retrofit>().create(SettingsService::class.java) }
    factory<CentersService> { get<Retrofit>().create(CentersService::class.java) }
    factory<ResetPasswordService> { get<Retrofit>().create(ResetPasswordService::class.java) }
    factory<PasswordService> { get<Retrofit>().create(PasswordService::class.java) }
    factory<LopdService> { get<Retrofit>().create(LopdService::class.java) }
    factory<PersonalDataService> { get<Retrofit>().create(PersonalDataService::class.java) }
    factory<ChangePasswordService> { get<Retrofit>().create(ChangePasswordService::class.java) }
    factory<NotificationPushService> { get<Retrofit>().create(NotificationPushService::class.java) }
    factory<StatusService> { get<Retrofit>().create(StatusService::class.java) }
    // These interfaces come from several packages, but the package makes no difference here, since
    // only the shared Retrofit decides how each call is sent.
    factory<ChangeLanguageApi> { get<Retrofit>().create(ChangeLanguageApi::class.java) }
    factory<LogoutService> { get<Retrofit>().create(LogoutService::class.java) }
    factory<AssistantProgressDataApi> { get<Retrofit>().create(AssistantProgressDataApi::class.java) }
    factory<GetScheduleTaskApi> { get<Retrofit>().create(GetScheduleTaskApi::class.java) }
    factory<WorkoutResumeApi> { get<Retrofit>().create(WorkoutResumeApi::class.java) }
    factory<CurrentWeightApi> { get<Retrofit>().create(CurrentWeightApi::class.java) }
    factory<RegisterTokenService> { get<Retrofit>().create(RegisterTokenService::class.java) }
    // Retrofit.create checks the class when the proxy is built, so a class that is not an
    // interface, or a generic interface, fails at resolution time rather than at the first
    // request.
    factory<DeviceSyncService> { get<Retrofit>().create(DeviceSyncService::class.java) }
    // factory<HealthGraphicsPermissionApi> { get<Retrofit>().create(HealthGraphicsPermissionApi::class.java) }
    factory<WeightMeasurementService> { get<Retrofit>().create(WeightMeasurementService::class.java) }
    factory<HealthTestService> { get<Retrofit>().create(HealthTestService::class.java) }
    factory<AlreLiaService> { get<Retrofit>().create(AlreLiaService::class.java) }
    factory<AdsService> { get<Retrofit>().create(AdsService::class.java) }
    factory<BasicValueApi> { get<Retrofit>().create(BasicValueApi::class.java) }
    factory<ContactDetailsService> { get<Retrofit>().create(ContactDetailsService::class.java) }
    factory<FormApi> { get<Retrofit>().create(FormApi::class.java) }
    factory<InductionAssistantApi> { get<Retrofit>().create(InductionAssistantApi::class.java) }
    // A method whose return type no registered adapter or converter handles fails on its first
    // call, not here, because this Retrofit does not set validateEagerly.
    factory<DietApi> {
        get<Retrofit>().create(DietApi::class.java)
    }
    factory<QuestionnaireApi> { get<Retrofit>().create(QuestionnaireApi::class.java) }
    factory<CalendarService> { get<Retrofit>().create(CalendarService::class.java) }
    factory<MapsAndPlacesService> { get<Retrofit>().create(MapsAndPlacesService::class.java) }
    factory<FavoriteActivitiesService> { get<Retrofit>().create(FavoriteActivitiesService::class.java) }
    factory<CancelBookingService> { get<Retrofit>().create(CancelBookingService::class.java) }
    factory<AssignFavoriteActivitiesService> { get<Retrofit>().create(AssignFavoriteActivitiesService::class.java) }
    factory<BookingJsonService> { get<Retrofit>().create(BookingJsonService::class.java) }
    factory<BookingService> { get<Retrofit>().create(BookingService::class.java) }
    factory<ReservationHistoryService> { get<Retrofit>().create(ReservationHistoryService::class.java) }
    factory<SimpleBookingService> { get<Retrofit>().create(SimpleBookingService::class.java) }
    factory<WorkoutSessionApi> { get<Retrofit>().create(WorkoutSessionApi::class.java) }
    factory<RoutineApi> { get<Retrofit>().create(RoutineApi::class.java) }
    // A type with no entry here makes get<T>() fail at runtime where it is injected, so a new
    // interface needs a line in this form before anything can use it.
    factory<CheckProPermissionApi> { get<Retrofit>().create(CheckProPermissionApi::class.java) }
    // factory<LoyaltyApi> { get<Retrofit>().create(LoyaltyApi::class.java) }
    factory<WalletApi> { get<Retrofit>().create(WalletApi::class.java) }
    factory<ScheduleService> { get<Retrofit>().create(ScheduleService::class.java) }
    factory<LoyaltyService> { get<Retrofit>().create(LoyaltyService::class.java) }
    // factory<QRLifefitnessApi> { get<Retrofit>().create(QRLifefitnessApi::class.java) }
    factory<RegisterService> { get<Retrofit>().create(RegisterService::class.java) }
    factory<PollsApi> { get<Retrofit>().create(PollsApi::class.java) }
    // factory<NotificationsHistoryApi> { get<Retrofit>().create(NotificationsHistoryApi::class.java) }
    factory<SeriesApi> { get<Retrofit>().create(SeriesApi::class.java) }
    factory<HistoricalSessionsApi> { get<Retrofit>().create(HistoricalSessionsApi::class.java) }
    factory<TrainingExerciseApi> { get<Retrofit>().create(TrainingExerciseApi::class.java) }
    // The block form, used here and for DietApi, behaves exactly like the one-line entries.
    factory<CalendarApi> {
        get<Retrofit>().create(CalendarApi::class.java)
    }
    
    // Any relative path in these interfaces resolves against url_base_members. With a base path of
    // /api/, "users" resolves to /api/users, while "/users" resolves to /users and drops /api/.
    factory<AvatarApi> { get<Retrofit>().create(AvatarApi::class.java) }
    factory<ShopApi> { get<Retrofit>().create(ShopApi::class.java) }
    factory<ChatApi> { get<Retrofit>().create(ChatApi::class.java) }
    // factory<QrBodytoneApi> { get<Retrofit>().create(QrBodytoneApi::class.java) }
    factory<VideoRoomApi> { get<Retrofit>().create(VideoRoomApi::class.java) }
    // Each proxy call goes through ResponseCallAdapterFactory and then the one OkHttpClient, so
    // the headers from HeaderInterceptor and the 30-second limits apply to these calls like all
    // others.
    factory<DeleteAccountApi> { get<Retrofit>().create(DeleteAccountApi::class.java) }
    factory<WaitingListService> { get<Retrofit>().create(WaitingListService::class.java) }
    factory<RewardsApi> { get<Retrofit>().create(RewardsApi::class.java) }
    factory<VideoCallApi> { get<Retrofit>().create(VideoCallApi::class.java) }
    factory<CustomAppApi> { get<Retrofit>().create(CustomAppApi::class.java) }
    // Gson is the only added converter and accepts any type, so every body that is not a built-in
    // type such as RequestBody or MultipartBody.Part is serialised with default Gson settings.
    factory<ProfileUploadService> { get<Retrofit>().create(ProfileUploadService::class.java) }
    factory<WorkoutService> { get<Retrofit>().create(WorkoutService::class.java) }
    factory<ProgramService> { get<Retrofit>().create(ProgramService::class.java) }
    factory<WorkoutAndQrApi> { get<Retrofit>().create(WorkoutAndQrApi::class.java) }
    factory<QrApi> { get<Retrofit>().create(QrApi::class.java) }
    factory<TwoFactorApi> { get<Retrofit>().create(TwoFactorApi::class.java) }
    factory<AccionaApi> { get<Retrofit>().create(AccionaApi::class.java) }
    // Named by its full package path instead of an import, and Koin keys the definition on the
    // same class either way.
    factory<facerecognition.FaceRecognitionApi> { get<Retrofit>().create(facerecognition.FaceRecognitionApi::class.java) }
    // factory<ServicesApi> { get<Retrofit>().create(ServicesApi::class.java) }
    
    factory<ProfilePhotoService> { get<Retrofit>().create(ProfilePhotoService::class.java) }
}
