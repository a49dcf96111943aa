/*
 * Stand-in for the club's backend, not part of the app: a small HTTP server on 127.0.0.1 that the
 * url_base_* settings (res/values/backend.xml) point at, on the port in stubs/backend.properties.
 * Tests start it in-process with StubBackend.start(); main() runs it on its own. Each area of
 * endpoints lives in its own file (LoginEndpoints, StartEndpoints ...) and registers its routes
 * here; every endpoint works on the in-memory StubStore, seeded from stubs/seed.json.
 */
package stubs

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Properties
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StubBackend private constructor(val port: Int, dir: File) {

    /** The backend's data. Tests read it (under synchronized(store)) to check what the app stored. */
    val store = StubStore(File(dir, "seed.json"))

    private val routes = mutableListOf<Route>()
    private val executor: ExecutorService = Executors.newCachedThreadPool { task ->
        Thread(task, "stub-backend").apply { isDaemon = true }
    }
    private val server: HttpServer = bind(port)

    /** Stops this server; System.getProperties() holds it while this backend serves. */
    private val closer: AutoCloseable = AutoCloseable { stop() }

    init {
        // One line per area of endpoints
        LoginEndpoints.register(this)
        StartEndpoints.register(this)
        DiaryEndpoints.register(this)
        SettingsEndpoints.register(this)
        BookingEndpoints.register(this)
        ServicesEndpoints.register(this)
        HealthEndpoints.register(this)
        AccountEndpoints.register(this)
        MachineEndpoints.register(this)
        WorkoutEndpoints.register(this)
        WorkoutEditorEndpoints.register(this)
        ExerciseBankEndpoints.register(this)
        DietEndpoints.register(this)
        ShopEndpoints.register(this)
        ChatEndpoints.register(this)
        VideoEndpoints.register(this)
        PushEndpoints.register(this)
        TrainingEndpoints.register(this)
        CalendarEndpoints.register(this)

        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = executor
        server.start()
        System.getProperties()[RUNNING] = closer
    }

    /** Serves [method] on [pattern], a path whose `{name}` segments are read with [Call.param]. */
    fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    /** Puts the store back to the seed (no sessions, no registered devices, seeded members) and the clock to the system's. */
    fun reset() = synchronized(store) { clock = Clock.systemDefaultZone(); store.reseed() }

    fun stop(): Unit = synchronized(System.getProperties()) {
        server.stop(0)
        executor.shutdownNow()
        System.getProperties().remove(RUNNING, closer)
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val segments = exchange.requestURI.rawPath.trim('/').split('/').map { decode(it) }
            // A literal segment beats a {placeholder} where two patterns fit the same path
            val matches = routes.mapNotNull { route -> route.match(segments)?.let { route to it } }
                .sortedByDescending { (route, _) -> route.segments.count { !it.startsWith("{") } }
            val found = matches.firstOrNull { (route, _) -> route.method == exchange.requestMethod }
            when {
                found != null -> synchronized(store) { found.first.handler(Call(this, exchange, found.second)) }
                matches.isNotEmpty() -> Reply.error(405, 405, "${exchange.requestMethod} is not served here")
                else -> Reply.error(404, 404, "No endpoint ${exchange.requestURI.path}")
            }
        } catch (refused: Refused) {
            Reply.error(refused.status, refused.code, refused.message)
        } catch (e: Exception) {
            Reply.error(500, 500, e.toString())
        }
        val bytes = reply.body?.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, if (bytes == null) -1 else bytes.size.toLong())
        exchange.responseBody.use { out -> bytes?.let { out.write(it) } }
    }

    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Reply) {
        fun match(path: List<String>): Map<String, String>? {
            if (path.size != segments.size) return null
            val params = mutableMapOf<String, String>()
            segments.zip(path).forEach { (pattern, value) ->
                when {
                    pattern.startsWith("{") -> params[pattern.trim('{', '}')] = value
                    pattern != value -> return null
                }
            }
            return params
        }
    }

    companion object {
        val gson = Gson()

        /** The system property under which the serving backend's closer stands, for the whole JVM. */
        private const val RUNNING = "stubs.backend.running"

        private var running: StubBackend? = null

        /**
         * The one server of this JVM, started on the first call; call it in each test's setup.
         * Robolectric loads these classes once per sandbox, so a backend that another sandbox
         * started is stopped first: one backend serves the port at a time.
         */
        @JvmStatic
        fun start(): StubBackend = synchronized(System.getProperties()) {
            running?.takeIf { System.getProperties()[RUNNING] === it.closer } ?: run {
                (System.getProperties()[RUNNING] as? AutoCloseable)?.close()
                val dir = File(System.getProperty("stubs.dir") ?: "stubs")
                val properties = Properties().apply { File(dir, "backend.properties").reader().use { load(it) } }
                StubBackend(properties.getProperty("port").trim().toInt(), dir).also { running = it }
            }
        }

        /**
         * Another run's backend (another JVM) may still hold the port: wait for it a while rather
         * than fail at once. Counted in tries, as Robolectric stops the clock that tests see.
         */
        private fun bind(port: Int): HttpServer {
            repeat(480) {
                try {
                    return HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
                } catch (busy: BindException) {
                    Thread.sleep(250)
                }
            }
            throw BindException("127.0.0.1:$port stays in use")
        }

        private fun decode(segment: String): String = URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8")

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start()
            println("Stub backend on http://127.0.0.1:${backend.port}/ (Ctrl-C stops it)")
            Thread.currentThread().join()
        }
    }
}

/** One request: its path parameters, query, headers and body. */
class Call(val backend: StubBackend, private val exchange: HttpExchange, private val params: Map<String, String>) {

    val store get() = backend.store

    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&')
        .filter { it.isNotEmpty() }
        .associate { pair ->
            val (name, value) = (pair.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    /** Every value of a query parameter that repeats (filter=3&filter=8), in order. */
    fun queryAll(name: String): List<String> = exchange.requestURI.rawQuery.orEmpty().split('&')
        .map { (it.split('=', limit = 2) + "").take(2) }
        .filter { URLDecoder.decode(it[0], "UTF-8") == name }
        .map { URLDecoder.decode(it[1], "UTF-8") }

    val body: String by lazy { exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) } }

    fun param(name: String): String = params.getValue(name)

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** The body as JSON; a missing or malformed body is a bad request. */
    fun json(): JsonElement = try {
        JsonParser.parseString(body).also { if (it.isJsonNull) throw IllegalStateException() }
    } catch (e: Exception) {
        throw Refused(400, 400, "The request body is not JSON")
    }

    /** The account of the session whose token the app sends in X-accesstoken (HeaderInterceptor). */
    fun account(): StubStore.Account =
        store.accountOfSession(header("X-accesstoken").orEmpty())
            ?: throw Refused(401, 401, "The session has expired")

    /** The account, which must be the member that the path names. */
    fun account(memberId: String): StubStore.Account =
        account().also { if (it.idUser.toString() != memberId) throw Refused(403, 403, "The session belongs to another member") }

    /** The account's centre that X-idcenter selects; its default centre when none is selected yet. */
    fun center(account: StubStore.Account): StubStore.Center {
        val selected = header("X-idcenter")?.toIntOrNull()?.takeIf { it > 0 }
            ?: return store.center(account.defaultCenter().id)
        if (account.centers.none { it.id == selected }) throw Refused(403, 403, "The member has no account in centre $selected")
        return store.center(selected)
    }
}

/** What an endpoint answers: a status and a JSON body (none for 204). */
class Reply(val status: Int, val body: String?) {
    companion object {
        fun json(value: Any?, status: Int = 200) = Reply(status, StubBackend.gson.toJson(value))
        fun ok() = Reply(200, "{}")
        fun noContent() = Reply(204, null)

        /** The error body the app reads into ErrorArray (LoginRepository, SettingsRepository ...). */
        fun error(status: Int, code: Int, message: String) =
            json(mapOf("errors" to listOf(mapOf("code" to code, "message" to message))), status)
    }
}

/** A string member of a JSON body; null when it is absent or not a plain value. */
fun JsonObject.string(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

/** The clock of the date-times that the endpoints write: the system's, unless a test fixes it. */
var clock: Clock = Clock.systemDefaultZone()

/** The clock's date-time as the app reads it, "yyyy-MM-dd'T'HH:mm:ss", with its seconds also when they are 00. */
fun dateTimeNow(): String = LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

/** Thrown by an endpoint to refuse a request with an HTTP status and the app's error code. */
class Refused(val status: Int, val code: Int, override val message: String) : Exception(message)
