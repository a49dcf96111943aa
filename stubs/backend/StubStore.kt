/*
 * Stand-in for the club's backend, not part of the app: the in-memory data of the stub backend,
 * seeded from stubs/seed.json (club apps, centres, members with their accounts) plus what the app
 * creates while it runs (sessions, registered devices, chat identities).
 */
package stubs

import com.google.gson.JsonObject
import java.io.File
import java.util.UUID

class StubStore(private val seedFile: File) {

    /** A club app (idTgCustom) and the configuration the app loads from custom-app. */
    class App(val idTgCustom: String, val name: String, val customApp: JsonObject)

    /**
     * A centre of one club app. [settings] holds the centre's part of the member settings
     * (centre settings and permissions, booking, time zone, currency ...); what the seed leaves
     * out comes from its centerSettings.
     */
    class Center(
        val id: Int,
        val name: String,
        val address: String?,
        val publicToken: String?,
        val idTgCustom: String,
        var isRequiredMember2FA: Boolean,
        val settings: JsonObject,
    )

    /** A person who logs in with e-mail and password; one account per member profile. */
    class Member(
        val email: String,
        var password: String,
        val name: String,
        val lastname: String,
        val codeLanguage: String,
        val photoURL: String?,
        val accounts: List<Account>,
        /** Absent in the seed means verified; a sign-up starts unverified (AccountEndpoints). */
        var isEmailVerified: Boolean?,
    )

    /**
     * A member profile (idUser) in one or more centres. [settings] holds the member's part of the
     * settings (permissions, preferences, personal data ...), what the seed leaves out coming from
     * its memberSettings; [home] holds what the home cards show.
     */
    class Account(
        val idUser: Int,
        val publicToken: String,
        val isDefaultProfile: Boolean,
        var isEnabledTOTP2FA: Boolean,
        /** The base32 TOTP secret issued for 2FA (AccountEndpoints); null before set-up. */
        var totpSecret: String?,
        val centers: List<AccountCenter>,
        val settings: JsonObject,
        val home: JsonObject?,
    ) {
        @Transient
        lateinit var member: Member

        fun defaultCenter(): AccountCenter = centers.firstOrNull { it.isDefaultProfile } ?: centers.first()
    }

    class AccountCenter(val id: Int, val isDefaultProfile: Boolean)

    /** A device the app registered for push notifications (register-token). */
    data class Device(val idUser: Int, val token: String, val os: String?, val idTgCustom: Int?, val hardwareId: String?)

    private class Seed(
        val apps: List<App>,
        val centerSettings: JsonObject,
        val memberSettings: JsonObject,
        val centers: List<Center>,
        val members: List<Member>,
        val magicLinks: Map<String, String>?,
    )

    lateinit var apps: Map<String, App>
        private set
    lateinit var centers: Map<Int, Center>
        private set
    lateinit var members: List<Member>
        private set

    /** Magic links not yet used: token to the e-mail of the member that it logs in. */
    val magicLinks = LinkedHashMap<String, String>()

    /** Open sessions: access token to idUser. */
    val sessions = LinkedHashMap<String, Int>()
    val devices = mutableListOf<Device>()

    /** Tokens of a login that waits for its 2FA code (AccountEndpoints): token to idUser. */
    val temporalTokens = LinkedHashMap<String, Int>()

    /** 2FA secrets issued at set-up and not yet confirmed with a code (AccountEndpoints): idUser to secret. */
    val pendingTotpSecrets = LinkedHashMap<Int, String>()

    /** E-mails to which the recover-access mail was sent (AccountEndpoints), in order. */
    val resetMails = mutableListOf<String>()

    /** E-mails to which the verify-e-mail mail was sent again (AccountEndpoints), in order. */
    val verifyMails = mutableListOf<String>()

    /** Corporate sign-up (AccountEndpoints): the code mailed to each corporate e-mail, and the key a right code gives. */
    val corporateCodes = LinkedHashMap<String, String>()
    val corporateKeys = LinkedHashMap<String, String>()

    /** The seed's memberSettings: what a new member's settings start from (AccountEndpoints' sign-up). */
    lateinit var memberSettings: JsonObject
        private set

    /** Chat access tokens issued by chat auth: token to idUser. */
    val chatTokens = LinkedHashMap<String, Int>()

    /** E-mails to which a member's data was sent (SettingsEndpoints' download-data), in order. */
    val dataDownloads = mutableListOf<String>()

    /** Access QR codes issued (SettingsEndpoints' QR): code to the idUser and the instant it expires (ms). */
    val accessCodes = LinkedHashMap<String, Pair<Int, Long>>()

    /** Face-recognition photos uploaded (SettingsEndpoints): idUser to the JPEG. */
    val facePhotos = LinkedHashMap<Int, ByteArray>()

    /** Images sent to the utilities service in Base64 (SettingsEndpoints' profile photo): file name to the image. */
    val uploads = LinkedHashMap<String, ByteArray>()

    /** The centres' timetables and the members' bookings (BookingEndpoints). */
    val booking = BookingStore()

    /** The centres' ads and the members' polls (DiaryEndpoints). */
    val diary = DiaryStore()

    /** The gym machines and what they recorded for each member (MachineEndpoints). */
    val machines = MachineStore()

    /** The workout library and the workouts assigned to members (WorkoutEndpoints). */
    val workout = WorkoutStore()

    /** The versioned exercise bank (ExerciseBankEndpoints). */
    val exerciseBank = ExerciseBankStore()

    /** The members' diet consents, plans and menus (DietEndpoints). */
    val diet = DietStore()

    /** The shop's catalogue and customer tokens (ShopEndpoints). */
    val shop = ShopStore()

    /** Rewards, points and the wallet's credits (ShopEndpoints). */
    val rewards = RewardsStore()

    /** The members' notification history (ChatEndpoints). */
    val notifications = NotificationStore()

    /** The chat's professionals and the members' conversations (ChatEndpoints). */
    val chat = ChatStore()

    /** The centres' video classes and the members' validations (PushEndpoints). */
    val videos = VideoStore()

    /** The centres' services and the members' bookings of their slots (ServicesEndpoints). */
    val services = ServicesStore()

    /** The devices that sync Google Fit, by id, and the days they sent (HealthEndpoints). */
    val fitDevices = LinkedHashMap<String, HealthEndpoints.FitDevice>()

    init {
        reseed()
    }

    fun reseed() {
        val seed = seedFile.reader(Charsets.UTF_8).use { StubBackend.gson.fromJson(it, Seed::class.java) }
        apps = seed.apps.associateBy { it.idTgCustom }
        centers = seed.centers.associateBy { it.id }
        members = seed.members
        memberSettings = seed.memberSettings
        centers.values.forEach { it.settings.fillFrom(seed.centerSettings) }
        members.forEach { member ->
            member.accounts.forEach {
                it.member = member
                it.settings.fillFrom(seed.memberSettings)
            }
        }
        magicLinks.clear()
        magicLinks.putAll(seed.magicLinks.orEmpty())
        sessions.clear()
        devices.clear()
        chatTokens.clear()
        temporalTokens.clear()
        pendingTotpSecrets.clear()
        resetMails.clear()
        verifyMails.clear()
        corporateCodes.clear()
        corporateKeys.clear()
        dataDownloads.clear()
        accessCodes.clear()
        facePhotos.clear()
        uploads.clear()
        fitDevices.clear()
        booking.reseed(seedFile.reader(Charsets.UTF_8).use { com.google.gson.JsonParser.parseReader(it).asJsonObject })
        diary.reseed(seedFile.reader(Charsets.UTF_8).use { com.google.gson.JsonParser.parseReader(it).asJsonObject })
        machines.reseed(seedFile.reader(Charsets.UTF_8).use { com.google.gson.JsonParser.parseReader(it).asJsonObject })
        workout.reseed(seedFile.reader(Charsets.UTF_8).use { com.google.gson.JsonParser.parseReader(it).asJsonObject })
        exerciseBank.reseed(seedFile.reader(Charsets.UTF_8).use { com.google.gson.JsonParser.parseReader(it).asJsonObject })
        diet.reseed(seedFile.reader(Charsets.UTF_8).use { com.google.gson.JsonParser.parseReader(it).asJsonObject })
        shop.reseed(seedFile.reader(Charsets.UTF_8).use { com.google.gson.JsonParser.parseReader(it).asJsonObject })
        rewards.reseed(seedFile.reader(Charsets.UTF_8).use { com.google.gson.JsonParser.parseReader(it).asJsonObject })
        notifications.reseed(seedFile.reader(Charsets.UTF_8).use { com.google.gson.JsonParser.parseReader(it).asJsonObject })
        chat.reseed(seedFile.reader(Charsets.UTF_8).use { com.google.gson.JsonParser.parseReader(it).asJsonObject })
        videos.reseed(seedFile.reader(Charsets.UTF_8).use { com.google.gson.JsonParser.parseReader(it).asJsonObject })
        services.reseed(seedFile.reader(Charsets.UTF_8).use { com.google.gson.JsonParser.parseReader(it).asJsonObject })
    }

    /**
     * Deletes a member profile (SettingsEndpoints' delete-me): its sessions close, and the member
     * goes with its last profile.
     */
    fun deleteAccount(account: Account) {
        sessionsOf(account.idUser).forEach { sessions.remove(it) }
        members = members.mapNotNull { m ->
            if (account !in m.accounts) m
            else if (m.accounts.size == 1) null
            else Member(m.email, m.password, m.name, m.lastname, m.codeLanguage, m.photoURL, m.accounts - account, m.isEmailVerified)
                .also { copy -> copy.accounts.forEach { it.member = copy } }
        }
    }

    /** A member who signed up (AccountEndpoints): its settings are filled from the seed's defaults. */
    fun addMember(member: Member) {
        member.accounts.forEach {
            it.member = member
            it.settings.fillFrom(memberSettings)
        }
        members = members + member
    }

    fun member(email: String): Member? = members.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    fun account(idUser: Int): Account? = members.flatMap { it.accounts }.firstOrNull { it.idUser == idUser }

    fun center(id: Int): Center = centers[id] ?: throw Refused(404, 404, "No centre $id")

    /** The account's centres that belong to the club app [idTgCustom]. */
    fun centersOf(account: Account, idTgCustom: String): List<AccountCenter> =
        account.centers.filter { centers[it.id]?.idTgCustom == idTgCustom }

    fun openSession(account: Account): String =
        UUID.randomUUID().toString().also { sessions[it] = account.idUser }

    fun closeSession(token: String): Boolean = sessions.remove(token) != null

    fun accountOfSession(token: String): Account? = sessions[token]?.let { account(it) }

    fun sessionsOf(idUser: Int): List<String> = sessions.filterValues { it == idUser }.keys.toList()

    /** Adds what this object lacks from [defaults], member by member. */
    private fun JsonObject.fillFrom(defaults: JsonObject) {
        defaults.entrySet().forEach { (name, value) ->
            val own = get(name)
            when {
                own == null -> add(name, value.deepCopy())
                own.isJsonObject && value.isJsonObject -> own.asJsonObject.fillFrom(value.asJsonObject)
            }
        }
    }
}
