// Backend stand-in (stubs/server): one small local server standing for every backend the app talks to — the
// feature API, sign-in ("goid"), OTP service, register, beacon telemetry, the "vanguard" streaming websocket and
// the chat websocket — on 127.0.0.1, with in-memory state seeded from stubs/server/data.json. Entry class for
// tests and the README's start command (start/shutdown, steering switches, viewer clients).
package stubs.server

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.URLEncoder
import java.util.logging.Level
import java.util.logging.Logger

class StandInBackend @JvmOverloads constructor(dataFile: File = defaultDataFile()) {
    /** The live state; read or change it inside [read] (the server's threads share it). */
    val state = State(dataFile)
    private val lock = Any()
    private val api = Api(state)
    private val sockets = Sockets(state, lock)
    private val server = MockWebServer()
    private class Failure(val method: String?, val pathPart: String, val code: Int, var times: Int)
    private val failures = mutableListOf<Failure>()
    /**
     * While true, every connection is dropped unanswered (the app sees a network error): a new one as it opens
     * (MockWebServer asks the dispatcher's peek() then), a kept-alive one once its request is read.
     */
    @Volatile var offline = false

    /** http://127.0.0.1:PORT, once started. */
    lateinit var baseUrl: String
        private set

    /** Starts on 127.0.0.1 (a free port unless one is given) and returns the base URL. */
    @JvmOverloads
    fun start(port: Int = 0): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = serve(request)
            override fun peek(): MockResponse = if (offline) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) else super.peek()
        }
        mockLogger.level = Level.WARNING
        server.start(InetAddress.getByName("127.0.0.1"), port)
        baseUrl = "http://127.0.0.1:${server.port}"
        return baseUrl
    }

    fun shutdown() = server.shutdown()

    // ---- what tests and the start command read or steer ------------------------------------------------------

    fun <T> read(block: State.() -> T): T = synchronized(lock) { state.block() }

    /** The last OTP "sent" to this phone (any form: "+6281...", "081...", "81..." with the data's country code). */
    fun lastOtp(phone: String): String? = read { lastOtpByPhone[normPhone(null, phone)] }

    /** Signs a registered phone in without the OTP screens: a fresh (access, refresh) token pair. */
    fun issueTokens(phone: String): Pair<String, String> = read { api.issueTokens(normPhone(null, phone)) }

    /** The next beacon upload answers 401, once (the app's unauthorized policy runs). */
    fun beaconUnauthorizedOnce() = failNext("POST", "/v1/users/events", 401)

    /** The next [times] requests whose path contains [pathPart] (and method, if given) answer [code]. */
    @JvmOverloads
    fun failNext(method: String?, pathPart: String, code: Int = 500, times: Int = 1) =
        read { failures += Failure(method, pathPart, code, times) }

    fun beaconPosts(): List<BeaconPost> = read { beaconPosts.toList() }

    /** What the app sent on the event's vanguard and chat sockets, oldest first ("vanguard: {...}", "chat: {...}"). */
    fun performerMessages(eventId: String): List<String> = read { streams[eventId]?.performerLog?.toList().orEmpty() }

    /** Waits until the performer's chat socket of this event has authenticated (viewers' messages then reach it). */
    @JvmOverloads
    fun awaitPerformerChat(eventId: String, timeoutMs: Long = 10000): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (read { streams[eventId]?.chat } == null) {
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
        return true
    }

    /** Connects a viewer to a live event's stream as a websocket client; close() leaves. */
    @JvmOverloads
    fun connectViewer(eventId: String, userid: Long, name: String = "viewer$userid"): Viewer = Viewer(
        baseUrl.replaceFirst("http", "ws") + "/viewer/" + URLEncoder.encode(eventId, Charsets.UTF_8) +
            "?userid=$userid&name=" + URLEncoder.encode(name, Charsets.UTF_8), userid, name,
    ).also {
        // The client sees the socket open before the stand-in has taken the viewer in; wait for that.
        val end = System.currentTimeMillis() + 5000
        while (read { streams[eventId]?.viewers?.get(userid) } == null && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    // ---- dispatch -------------------------------------------------------------------------------------------

    private fun serve(request: RecordedRequest): MockResponse {
        if (offline) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val base = "http://" + (request.getHeader("Host") ?: "127.0.0.1:${server.port}")
        val path = api.normalize(url.encodedPath)
        val method = request.method ?: "GET"
        if (request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
            val listener = synchronized(lock) { socketFor(path, url.queryParameter("userid"), url.queryParameter("name")) }
            return listener?.let { MockResponse().withWebSocketUpgrade(it) } ?: MockResponse().setResponseCode(404)
        }
        val req = Req(method, path, url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() },
            request.headers, request.body.snapshot().toByteArray(), base)
        val res = synchronized(lock) {
            val f = failures.firstOrNull { (it.method == null || it.method.equals(method, true)) && path.contains(it.pathPart) }
            if (f != null) {
                if (--f.times <= 0) failures -= f
                err(f.code, "STAND_IN_FAILURE", "Failure requested by the test")
            } else runCatching { api.handle(req) }.getOrElse { e -> e.printStackTrace(); err(500, "STAND_IN_ERROR", e.toString()) }
        }
        return MockResponse().setResponseCode(res.code).setHeader("Content-Type", res.type).apply {
            if (res.bytes != null) setBody(Buffer().write(res.bytes)) else setBody(res.text.replace("{base}", base))
        }
    }

    private fun socketFor(path: String, userid: String?, name: String?) = when {
        path.endsWith("/chat") -> sockets.chat()
        path.startsWith("/vanguard/") -> path.removePrefix("/vanguard/").decoded()
            .takeIf { state.event(it)?.status == "live" }?.let { sockets.vanguard(it) }
        path.startsWith("/viewer/") -> path.removePrefix("/viewer/").decoded()
            .takeIf { state.event(it)?.status == "live" && userid?.toLongOrNull() != null }
            ?.let { sockets.viewer(it, userid!!.toLong(), name ?: "viewer$userid") }
        else -> null
    }

    private fun String.decoded() = java.net.URLDecoder.decode(this, Charsets.UTF_8)

    companion object {
        /** The stand-in the running test's app talks to (set by the test runner for each test). */
        @JvmStatic
        @Volatile
        var current: StandInBackend? = null

        /** MockWebServer logs every request at INFO; kept here so the quieter level stays set. */
        private val mockLogger: Logger = Logger.getLogger(MockWebServer::class.java.name)

        /** -Dstandin.data=FILE, else stubs/server/data.json found from the working directory upwards. */
        @JvmStatic
        fun defaultDataFile(): File {
            System.getProperty("standin.data")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                File(dir, "stubs/server/data.json").takeIf { it.isFile }?.let { return it }
                dir = dir.parentFile
            }
            error("stubs/server/data.json not found; set -Dstandin.data")
        }
    }
}
