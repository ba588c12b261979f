// Backend stand-in (stubs/server): the HTTP endpoints of the app's backends (sign-in "goid", OTP, register,
// profile, events, streaming start/stop, payouts, reports, grading, beacon), computed from the State.
package stubs.server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.Headers
import java.net.URLDecoder
import kotlin.random.Random

/**
 * One incoming request: the handlers read its query, headers and raw body, and base is the prefix
 * that start builds the join URL from and that saveEvent strips from thumbnail URLs.
 */
class Req(
    val method: String, val path: String, val query: Map<String, String>, val headers: Headers,
    val body: ByteArray, val base: String,
) {
    /**
     * Parsed on first use only, so byte routes such as uploads never parse; a body that is not a
     * JSON object becomes an empty object, whose lookups all return null.
     */
    val json: JsonObject by lazy { parseObject(body.decodeToString()) }
    /** The signed-in caller (routes with auth): whose events, payouts, bank and grading are answered. */
    var user: User? = null
    /**
     * Throws if user was never set; handle sets it only for routes with auth, so only those
     * handlers may read phone.
     */
    val phone get() = user!!.phone
    /**
     * Blank values and the literal text "null" count as absent, so ?period_id=null means no
     * filter.
     */
    fun q(k: String) = query[k]?.takeIf { it.isNotBlank() && it != "null" }
    /**
     * A missing or non-integer value gives def; callers clamp the result themselves.
     */
    fun int(k: String, def: Int) = q(k)?.toIntOrNull() ?: def
    /**
     * Takes the first non-empty Authorization value with a "Bearer " or "bearer " prefix removed;
     * a value without the prefix is taken whole, so "Bearer at-x" and "at-x" both give "at-x".
     */
    fun token(): String? = headers.values("Authorization").asSequence()
        .map { it.trim().removePrefix("Bearer ").removePrefix("bearer ").trim() }.firstOrNull { it.isNotEmpty() }
}

/**
 * Only the image routes set bytes, with type from sniff or "image/png"; every other answer carries
 * JSON in text.
 */
class Res(val code: Int, val text: String = "{}", val bytes: ByteArray? = null, val type: String = "application/json")

/**
 * The body is o converted by j, so nested maps, lists and primitives can be passed; a value j
 * cannot convert throws.
 */
internal fun ok(o: Any?) = Res(200, j(o).toString())

/** The usual answer, {flag: true, "data": [x], "error": null}; the events API names its flag "status". */
private fun data(x: Any?, flag: String = "success") = ok(obj(flag to true, "data" to x, "error" to null))

/**
 * The error body the app reads: APIError{success, errors[Errors]}, and {"error": {code, message}}, whose code the
 * register and profile screens and whose message the event screens (restart, create, edit) read.
 */
internal fun err(code: Int, errCode: String, message: String) = Res(
    code, obj(
        "success" to false,
        "errors" to listOf(obj("code" to errCode, "message" to message, "message_title" to message,
            "message_severity" to "error", "app_message_title" to message, "app_message_detail" to message)),
        "error" to obj("code" to errCode, "message" to message),
    ).toString(),
)

/**
 * The pattern is compiled once and matched against the whole path, so each ([^/]+) group captures
 * exactly one path segment for the handler's parameter list.
 */
private class Route(val method: String, pattern: String, val auth: Boolean, val handler: (Req, List<String>) -> Res) {
    val re = Regex(pattern)
}

/**
 * Every handler reads and changes the shared State s in place, so a change such as a new token,
 * event or balance is seen by later requests.
 */
class Api(private val s: State) {
    private val c = s.config
    /**
     * 2 to 40 letters, digits, underscores or dots: "dj.max_1" passes, while "a" and "dj max"
     * fail.
     */
    private val usernameRule = Regex("^[a-zA-Z_0-9.]{2,40}$")
    private val events = "/valmelin/performer/api/v1/events"
    private val seg = "([^/]+)"
    /**
     * These views are scoped to the caller's phone and filter State again on each read, so they
     * reflect changes made earlier in the same handler.
     */
    private val Req.grading get() = s.seed.grading[phone]
    private val Req.events get() = s.events.filter { it.owner == phone }
    private val Req.revenues get() = s.revenues.filter { it.owner == phone }
    private val Req.payouts get() = s.payouts.filter { it.owner == phone }

    /**
     * handle picks the first route whose pattern matches and whose method agrees; a path that
     * matches only under another method answers 405.
     */
    private val routes = listOf(
        Route("POST", "/goid/login/request", false) { r, _ -> login(r) },
        Route("POST", "/goid/token", false) { r, _ -> token(r) },
        Route("DELETE", "/goid/token", false) { r, _ -> logout(r) },
        Route("POST", "/v2/otp/retry", false) { r, _ -> retry(r) },
        Route("POST", "/universe/v1/user/pugc", false) { r, _ -> register(r) },
        Route("GET", "/stand-in/images/$seg", false) { _, p ->
            val b = s.images[p[0]] ?: png(p[0])
            // Uploaded bytes are served with their sniffed type; an id that was never stored gets
            // a generated PNG coloured by its name, so any id answers an image.
            Res(200, bytes = b, type = sniff(b))
        },
        // Images the app downloads from the dashboard host (the remote-config sample poster).
        Route("GET", "/assets/$seg", false) { _, p -> Res(200, bytes = png(p[0]), type = "image/png") },
        Route("POST", "(?:/beacon)?/v1/users/events", false) { r, _ -> beacon(r) },
        Route("GET", "/universe/v1/profile", true) { r, _ -> data(s.profile(r.user!!)) },
        Route("GET", "/universe/v1/performer/profile", true) { r, _ ->
            r.user!!.performer?.let { data(s.performerProfile(it)) }
                ?: err(404, "GP_PERF404", "Not a performer")
        },
        Route("PUT", "/universe/v1/performer/profile", true) { r, _ -> editProfile(r) },
        Route("PUT", "/universe/v1/performer/profile_picture", true) { r, _ -> picture(r) },
        Route("GET", "/universe/v1/events/genres", true) { _, _ ->
            data(obj("genres" to s.seed.genres.map { obj("id" to it.id, "name" to it.name) }))
        },
        Route("GET", events, true) { r, _ -> eventList(r) },
        Route("POST", "$events/upload", true) { r, _ -> upload(r) },
        Route("POST", events, true) { r, _ -> saveEvent(r, null) },
        Route("GET", "$events/$seg", true) { r, p -> withEvent(r, p[0]) { data(s.detail(it), flag = "status") } },
        Route("PUT", "$events/$seg", true) { r, p -> withEvent(r, p[0]) { saveEvent(r, it) } },
        Route("POST", "$events/$seg/cancel", true) { r, p -> withEvent(r, p[0]) { cancel(it) } },
        Route("POST", "$events/$seg/reactivate", true) { r, p -> withEvent(r, p[0], bannedOk = true) { reactivate(it) } },
        Route("POST", "$events/$seg/start", true) { r, p -> withEvent(r, p[0]) { start(r, it) } },
        Route("POST", "$events/$seg/stop", true) { r, p -> withEvent(r, p[0], bannedOk = true) { stop(it) } },
        Route("GET", "$events/$seg/reports/$seg", true) { r, p -> withEvent(r, p[0], bannedOk = true) { report(it, p[1]) } },
        Route("GET", "/valmelin/performer/api/v1/event/$seg/leaderboard", true) { r, p -> withEvent(r, p[0], bannedOk = true) { report(it, "leaderboard") } },
        Route("GET", "/universe/v1/performer/events/gift_revenues", true) { r, _ -> giftRevenues(r) },
        Route("GET", "/universe/v1/performer/payouts", true) { r, _ -> payoutHistory(r) },
        Route("GET", "/universe/v1/performer/payouts/dashboard", true) { r, _ -> dashboard(r) },
        Route("POST", "/universe/v1/performer/payouts/request", true) { r, _ -> requestPayout(r) },
        Route("GET", "/universe/v1/performer/payouts/$seg", true) { r, p -> payoutDetail(r, p[0]) },
        Route("GET", "/universe/v1/performer/bank", true) { r, _ ->
            // No stored bank: a record with a blank account number (the app keeps "no bank selected" then).
            data(s.bankDetail(s.bankAccounts[r.phone] ?: BankAccount("", "", "")))
        },
        Route("PATCH", "/universe/v1/performer/bank", true) { r, _ -> verifyBank(r) },
        Route("PATCH", "/universe/v1/performer/bank/remove", true) { r, _ ->
            if (s.bankAccounts.remove(r.phone) == null) err(404, "BANK_NONE", "No bank account is stored")
            else data(obj("removed" to "true"))
        },
        Route("GET", "/universe/v1/banks", true) { _, _ ->
            data(s.seed.banks.map { obj("code" to it.code, "name" to it.name, "routing_code" to it.routingCode) })
        },
        Route("GET", "/universe/v1/performer/grades/event", true) { r, _ ->
            val rows = r.grading?.events.orEmpty().filter { r.q("period_id") == null || it.str("period_id") == r.q("period_id") }
            // Rows are filtered by period_id before paging, so total counts only that period, and
            // each row expands to exactly one item.
            paged(r, rows, "items", 10) { listOf(s.gradingItem("event", it)) }
        },
        Route("GET", "/universe/v1/performer/grades/monthly", true) { r, _ ->
            val detailed = r.q("detailed") == "true"
            // With detailed=true, each month is followed by its events, so a page holds up to
            // limit months but can hold more items, and total counts months only; expand runs only
            // on rows of a non-null grading, so the !! holds.
            paged(r, r.grading?.months.orEmpty(), "items", 10) { m ->
                listOf(s.gradingItem("monthly", m)) + if (!detailed) emptyList() else
                    r.grading!!.events.filter { it.str("period_id") == m.str("period_id") }.map { s.gradingItem("event", it) }
            }
        },
        Route("GET", "/universe/v1/performer/grades/monthly/$seg", true) { r, p ->
            r.grading?.months?.firstOrNull { it.str("period_id") == p[0] }
                ?.let { data(s.gradingItem("monthly", it)) }
                ?: err(404, "GRADE_404", "No grading for period ${p[0]}")
        },
        Route("GET", "/universe/v1/performer/grades/dashboard", true) { r, _ ->
            r.grading?.let { data(it.dashboard) } ?: err(404, "GRADE_404", "No grading yet")
        },
    )

    /**
     * normalize cuts the path at the earliest of these roots it finds; a path containing none is
     * kept as it is.
     */
    private val roots = listOf("/valmelin/", "/universe/", "/goid/", "/v2/otp/", "/beacon/", "/stand-in/", "/v1/users/")

    /** The path from the first known root on, so base URLs with or without a path prefix land the same. */
    fun normalize(path: String): String = roots.map { path.indexOf(it) }.filter { it >= 0 }.minOrNull()?.let { path.substring(it) } ?: path

    /**
     * Routing works in two passes: first it collects every route whose pattern matches the path,
     * then it takes the first of those with the request's method. An unknown path answers 404, a
     * known path with the wrong method answers 405, and the token is checked only after a match.
     */
    fun handle(r: Req): Res {
        val candidates = routes.mapNotNull { rt -> rt.re.matchEntire(r.path)?.let { rt to it } }
        val (route, m) = candidates.firstOrNull { it.first.method == r.method }
            ?: return if (candidates.isEmpty()) err(404, "NOT_FOUND", "No such endpoint: ${r.path}") else err(405, "METHOD", "Method not allowed")
        // The token maps to a phone through accessTokens, and the phone maps to a User; if either
        // is missing the answer is 401 before the handler runs, so auth handlers can rely on
        // r.user!! and r.phone.
        if (route.auth) {
            val phone = r.token()?.let { s.accessTokens[it] }
            if (phone == null) return err(401, "HTTP_401", "Access token is invalid or expired")
            r.user = s.user(phone) ?: return err(401, "HTTP_401", "Unknown user")
        }
        // "+" is escaped before decoding so that it stays a literal plus instead of becoming a
        // space: "a+b%20c" decodes to "a+b c".
        val params = m.groupValues.drop(1).map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
        return route.handler(r, params)
    }

    // ---- sign-in -------------------------------------------------------------------------------------------

    private fun otp() = (1..c.otpLength).map { Random.nextInt(10) }.joinToString("")

    /**
     * lastOtpByPhone keeps only the newest code for each phone, so a resend replaces it; the code
     * itself goes to standard output.
     */
    private fun send(session: OtpSession) {
        s.lastOtpByPhone[session.phone] = session.otp
        println("[stand-in] OTP for +${session.phone}: ${session.otp}")
    }

    /**
     * next_state indexes otpRetryStates by retries and falls back to "retries_exhausted" once
     * retries is past the last index.
     */
    private fun loginData(o: OtpSession) = obj(
        "data" to obj("otp_token" to o.token, "otp_expires_in" to c.otpExpiresIn, "otp_length" to c.otpLength,
            "next_state" to obj("state" to c.otpRetryStates.getOrElse(o.retries) { "retries_exhausted" }, "timer_in_seconds" to c.otpTimerSeconds)),
        "success" to true, "errors" to emptyList<Any>(),
    )

    /**
     * Only registered phones get a code: the normalised phone must resolve through user(),
     * otherwise the answer is 401 and no session is created.
     */
    private fun login(r: Req): Res {
        val number = r.json.str("phone_number") ?: return err(400, "GOID_BAD_REQUEST", "phone_number is required")
        val phone = s.normPhone(r.json.str("country_code"), number)
        s.user(phone) ?: return err(401, "GOID_USER_NOT_REGISTERED", "This phone number is not registered")
        // The session is stored under its token, which the client sends back to retry or to
        // exchange for tokens; the code expires otpExpiresIn seconds from now.
        val o = OtpSession(randomId("otp-"), phone, otp(), nowSec() + c.otpExpiresIn)
        s.otpSessions[o.token] = o
        send(o)
        return ok(loginData(o))
    }

    private fun retry(r: Req): Res {
        val o = s.otpSessions[r.json.str("otp_token")] ?: return err(400, "OTP_TOKEN_INVALID", "Unknown OTP token")
        // A resend is refused once retries + 1 would reach the number of states, so with three
        // states retries stops at 2.
        if (o.retries + 1 >= c.otpRetryStates.size) return err(429, "OTP_RETRY_LIMIT", "Too many OTP requests")
        o.retries++
        o.otp = otp()
        o.expiresAt = nowSec() + c.otpExpiresIn
        send(o)
        return ok(loginData(o))
    }

    /**
     * Each call mints a new access and refresh pair, both mapped to the phone; tokens issued
     * earlier to the same phone are not removed.
     */
    fun issueTokens(phone: String): Pair<String, String> {
        val a = randomId("at-", 50)
        val rt = randomId("rt-", 50)
        s.accessTokens[a] = phone
        s.refreshTokens[rt] = phone
        return a to rt
    }

    private fun token(r: Req): Res {
        // The grant fields sit under "data"; a missing or non-object data becomes empty, so its
        // lookups give null and end in the invalid-token errors.
        val data = r.json["data"] as? JsonObject ?: JsonObject(emptyMap())
        return when (r.json.str("grant_type")) {
            "otp" -> {
                val o = s.otpSessions[data.str("otp_token")] ?: return err(400, "OTP_TOKEN_INVALID", "Unknown OTP token")
                // Expiry is checked before the code. A wrong code keeps the session, so the user
                // can try again, while success removes it, so each code works only once.
                if (nowSec() > o.expiresAt) return err(400, "OTP_EXPIRED", "The code has expired")
                if (data.str("otp") != o.otp) return err(400, "OTP_INVALID", "The code is wrong")
                s.otpSessions.remove(o.token)
                val (a, rt) = issueTokens(o.phone)
                ok(obj("errors" to emptyList<Any>(), "access_token" to a, "refresh_token" to rt))
            }
            "refresh_token" -> {
                // remove makes a refresh token single-use: it is gone before the new pair is
                // issued, while the old access token stays valid.
                val phone = s.refreshTokens.remove(data.str("refresh_token"))
                    ?: return err(401, "REFRESH_TOKEN_INVALID", "Refresh token is invalid")
                val (a, rt) = issueTokens(phone)
                ok(obj("access_token" to a, "refresh_token" to rt))
            }
            else -> err(400, "GRANT_UNSUPPORTED", "Unsupported grant_type")
        }
    }

    /**
     * Drops the presented access token and every refresh token of its phone; other access tokens
     * of that phone stay. An unknown or missing token still gets 200 with an empty body.
     */
    private fun logout(r: Req): Res {
        s.accessTokens.remove(r.token())?.let { phone -> s.refreshTokens.values.removeAll { it == phone } }
        return Res(200, "")
    }

    /**
     * The checks run in this order: username format, then case-insensitive uniqueness across all
     * performers, then name length. Each failure returns before State changes.
     */
    private fun register(r: Req): Res {
        val b = r.json
        val username = b.str("username").orEmpty()
        val name = b.str("display_name").orEmpty()
        if (!usernameRule.matches(username)) return err(400, "GP_PUGC401", "Username may use letters, digits, _ and . (2-40)")
        if (s.users.any { it.performer?.username.equals(username, true) }) return err(400, "GP_PUGC407", "Username is already taken")
        if (name.trim().length !in 2..40) return err(400, "GP_PUGC402", "Name must be 2-40 characters")
        // The phone comes from a valid bearer token when there is one, otherwise from the body's
        // phone field.
        val phone = r.token()?.let { s.accessTokens[it] } ?: s.normPhone(null, b.str("phone").orEmpty())
        val u = s.user(phone) ?: User(phone, name, b.str("email").orEmpty(), "W-" + s.ids.incrementAndGet()).also { s.users += it }
        if (u.performer != null) return err(400, "GP_PUGC409", "Already a performer")
        // ids is one counter shared with user ids, so a new user and its performer get consecutive
        // numbers, for example W-7 and then P-8.
        val n = s.ids.incrementAndGet()
        u.email = b.str("email") ?: u.email
        // Like the other image URLs here, the address keeps a literal "{base}" in place of the
        // host, the same form that saveEvent stores.
        u.performer = Performer("P-$n", n, n, username, name, profilePicture = "{base}/stand-in/images/avatar-$username.png")
        return ok(obj())
    }

    // ---- profile ----------------------------------------------------------------------------------------------

    private fun editProfile(r: Req): Res {
        // The uniqueness check skips the caller's own performer, compared by identity, so keeping
        // one's username, even in a different case, passes.
        val p = r.user!!.performer ?: return err(404, "GP_PERF404", "Not a performer")
        val username = r.json.str("username").orEmpty()
        val name = r.json.str("display_name").orEmpty()
        if (!usernameRule.matches(username)) return err(400, "GP_PERF400", "Username may use letters, digits, _ and . (2-40)")
        if (name.trim().length !in 2..40) return err(400, "GP_PERF402", "Name must be 2-40 characters")
        if (s.users.any { it.performer !== p && it.performer?.username.equals(username, true) }) return err(400, "GP_PERF401", "Username is already taken")
        p.username = username
        p.displayName = name
        // about is replaced, not merged: a request that leaves it out clears it to empty.
        p.about = r.json.str("about").orEmpty()
        return data("Profile updated")
    }

    /**
     * The raw body is the image; it is stored under a new id and served back by the images route.
     */
    private fun picture(r: Req): Res {
        val p = r.user!!.performer ?: return err(404, "GP_PERF404", "Not a performer")
        if (r.body.isEmpty()) return err(400, "PICTURE_EMPTY", "No picture was sent")
        val id = s.newId("avatar-")
        s.images[id] = r.body
        p.profilePicture = "{base}/stand-in/images/$id"
        return data(p.profilePicture)
    }

    // ---- events ------------------------------------------------------------------------------------------------

    /** The caller's event [id] (another performer's event is not found, as a missing one). */
    private fun withEvent(r: Req, id: String, bannedOk: Boolean = false, f: (Event) -> Res): Res {
        // An event owned by someone else answers 404 just like a missing one; bannedOk lets
        // reactivate, stop, reports and the leaderboard reach banned events, while the other
        // routes answer 403.
        val e = s.event(id)?.takeIf { it.owner == r.phone } ?: return err(404, "EVENT_NOT_FOUND", "Event $id was not found")
        if (e.banned && !bannedOk) return err(403, "EVENT_BANNED", "This event was banned")
        return f(e)
    }

    private fun eventList(r: Req): Res {
        // upcoming lists scheduled and live events, soonest first; past lists ended ones, latest
        // first. Cancelled events appear in neither list.
        val schedule = r.q("schedule") ?: "upcoming"
        val list = when (schedule) {
            "upcoming" -> r.events.filter { it.status == "scheduled" || it.status == "live" }.sortedBy { it.timeUnix }
            "past" -> r.events.filter { it.status == "ended" }.sortedByDescending { it.timeUnix }
            else -> return err(400, "SCHEDULE_INVALID", "schedule must be upcoming or past")
        }
        // Offset paging: next is the query for the following page, or empty on the last one. With
        // 45 events and limit 20, from 0 gives next=20, and from 40 gives "" because 60 is not
        // below 45.
        val limit = r.int("limit", 20).coerceIn(1, 100)
        val from = r.int("next", 0).coerceAtLeast(0)
        val page = list.drop(from).take(limit)
        val next = if (from + limit < list.size) "schedule=$schedule&next=${from + limit}&limit=$limit" else ""
        return data(obj("live_events" to page.map(s::eventItem), "next" to next), flag = "status")
    }

    /**
     * Answers the new object id and a "{base}" URL that the client can send back as thumbnail_url.
     */
    private fun upload(r: Req): Res {
        if (r.body.isEmpty()) return err(400, "UPLOAD_EMPTY", "No image was sent")
        val id = s.newId("img-")
        s.images[id] = r.body
        return ok(obj("status" to true, "result" to obj("object_id" to id, "url" to "{base}/stand-in/images/$id")))
    }

    private fun saveEvent(r: Req, old: Event?): Res {
        val b = r.json
        // Only scheduled events can be edited; creating an event (old is null) skips this check.
        if (old != null && old.status != "scheduled") return err(400, "EVENT_NOT_EDITABLE", "Only scheduled events can be edited")
        val title = b.str("title")?.trim().orEmpty()
        val genre = s.genreNames(b.str("genre").orEmpty())
        val time = b.str("time")?.let(::parseTime)
        when {
            title.isEmpty() -> return err(400, "EVENT_TITLE", "Title is required")
            genre.isEmpty() -> return err(400, "EVENT_GENRE", "Pick at least one genre")
            time == null -> return err(400, "EVENT_TIME", "time must be ISO 8601")
            // A start up to 300 s in the past is accepted, and an edit that keeps the event's
            // stored time passes however old that time is; because null times return here, time!!
            // below holds.
            time < nowSec() - 300 && time != old?.timeUnix -> return err(400, "EVENT_TIME_PAST", "The event must start in the future")
        }
        // Only a new event gets an id and is added to State; an edit changes the stored object in
        // place.
        val e = old ?: Event(s.newId("le-"), title, r.phone).also { s.events += it }
        e.title = title
        e.description = b.str("description").orEmpty()
        e.timeUnix = time!!
        e.genre = genre
        // Flags that are missing or not the strict text "true"/"false" reset on every save: hidden
        // becomes false and the four enable flags become true.
        e.hidden = b.bool("hidden") ?: false
        e.enableViewerCnt = b.bool("enable_viewer_cnt") ?: true
        e.enableShare = b.bool("enable_share") ?: true
        e.enableHeart = b.bool("enable_heart") ?: true
        e.enableGift = b.bool("enable_gift") ?: true
        // A blank or missing thumbnail keeps the old image; otherwise the request base is replaced
        // by "{base}" before the URL is stored.
        b.str("thumbnail_url")?.takeIf { it.isNotBlank() }?.let { e.image = it.replace(r.base, "{base}") }
        return data(s.detail(e), flag = "status")
    }

    private fun cancel(e: Event): Res {
        // Only scheduled events can be cancelled, and a cancelled event drops out of both event
        // lists.
        if (e.status != "scheduled") return err(400, "EVENT_NOT_CANCELLABLE", "Only scheduled events can be cancelled")
        e.status = "cancelled"
        return data(s.detail(e), flag = "status")
    }

    private fun reactivate(e: Event): Res {
        // An ended event can be restarted once: this clears eligibleRestart, which only stop sets
        // again. The copy gets a new id, a time 300 s from now and the same settings and image.
        if (e.status != "ended" || !e.eligibleRestart) return err(400, "EVENT_NOT_RESTARTABLE", "This event cannot be restarted")
        e.eligibleRestart = false
        val n = Event(s.newId("le-"), e.title, e.owner, e.description, timeUnix = nowSec() + 300, genre = e.genre, hidden = e.hidden,
            orientation = e.orientation, image = e.image, enableViewerCnt = e.enableViewerCnt, enableShare = e.enableShare,
            enableHeart = e.enableHeart, enableGift = e.enableGift)
        s.events += n
        return data(obj("le_id" to n.id), flag = "status")
    }

    private fun start(r: Req, e: Event): Res {
        // Starting a live event again is allowed; only the step from scheduled creates a fresh
        // Stream, so a repeat call keeps its viewers and gifts.
        if (e.status != "scheduled" && e.status != "live") return err(400, "EVENT_NOT_STARTABLE", "This event is ${e.status}")
        val orientation = r.json.str("orientation").orEmpty()
        if (e.status == "scheduled") s.streams[e.id] = Stream(e.id)
        e.status = "live"
        // The first orientation sent is kept; later starts do not change it.
        if (e.orientation.isBlank()) e.orientation = orientation
        s.stream(e.id).base = r.base
        val ws = r.base.replaceFirst("http", "ws") + "/vanguard/" + e.id
        return data(obj("join-url" to ws), flag = "status")
    }

    private fun stop(e: Event): Res {
        // Ends the event, sends "stream_ended" to each viewer socket and books the gifts as one
        // Revenue row of their summed price; finalOf(gross) is added to the owner's available
        // balance. A stream without gifts books nothing.
        if (e.status != "live") return err(400, "EVENT_NOT_LIVE", "This event is not live")
        e.status = "ended"
        e.eligibleRestart = true
        val st = s.stream(e.id)
        st.viewers.values.forEach { it.ws.send(obj("type" to "stream_ended").toString()) }
        if (st.gifts.isNotEmpty()) {
            val gross = st.gifts.sumOf { it.gift.price }
            s.revenues += Revenue(e.id, e.owner, st.gifts.size, gross)
            s.balance(e.owner).available += s.finalOf(gross)
        }
        return ok(obj("status" to true))
    }

    private fun report(e: Event, kind: String): Res =
        s.report(e, kind)?.let { data(it, flag = "status") } ?: err(404, "REPORT_NOT_FOUND", "No report $kind")

    // ---- money ----------------------------------------------------------------------------------------------

    private fun giftRevenues(r: Req): Res {
        // Rows are filtered by payout_number and sorted newest event first; a revenue whose event
        // is gone sorts last, as time 0.
        val rows = r.revenues.filter { r.q("payout_number") == null || it.payoutNumber == r.q("payout_number") }
            .sortedByDescending { s.event(it.liveEventId)?.timeUnix ?: 0 }
        return paged(r, rows, "gift_revenues", 20) { listOf(s.revenueItem(it)) }
    }

    private fun payoutHistory(r: Req): Res {
        // createdAt is sorted as text, which matches time order because isoMillis gives
        // fixed-width UTC strings. This route pages by offset and limit and returns no next
        // marker.
        val rows = r.payouts.sortedByDescending { it.createdAt }
        val items = rows.drop(r.int("offset", 0).coerceAtLeast(0)).take(r.int("limit", 20).coerceIn(1, 100))
        return data(items.map(s::payoutItem))
    }

    /**
     * Amounts are sent as strings; total_virtual_gift counts gifts across all of the caller's
     * revenues, whether paid out or not.
     */
    private fun dashboard(r: Req) = s.balance(r.phone).let { b -> data(obj(
        "available_amount" to b.available.toString(), "on_progress_amount" to b.onProgress.toString(),
        "transferred_amount" to b.transferred.toString(),
        "total_virtual_gift" to r.revenues.sumOf { it.virtualGiftCount }.toString())) }

    private fun payoutDetail(r: Req, number: String): Res {
        // The gift count sums the revenues that requestPayout stamped with this payout number.
        val p = r.payouts.firstOrNull { it.payoutNumber == number }
            ?: return err(404, "PAYOUT_NOT_FOUND", "Payout $number was not found")
        return data(obj("gross_amount" to p.grossAmount.toString(),
            "final_amount" to p.finalAmount.toString(), "status" to p.status,
            "virtual_gift_count" to r.revenues.filter { it.payoutNumber == number }.sumOf { it.virtualGiftCount }.toString()))
    }

    /** Pays the caller's whole balance out: a payout numbered after their others, holding their unpaid revenues. */
    private fun requestPayout(r: Req): Res {
        // A stored bank account and an available balance of at least minimumWithdrawal are
        // required before anything changes.
        val balance = s.balance(r.phone)
        if (s.bankAccounts[r.phone] == null) return err(400, "PAYOUT_NO_BANK", "Add a bank account first")
        if (balance.available < c.minimumWithdrawal) return err(400, "PAYOUT_BELOW_MINIMUM", "The balance is below the minimum withdrawal")
        val amount = balance.available
        // The number follows the caller's payout count, so a third payout is PO-0003; gross and
        // final both equal the whole available balance.
        val p = Payout("PO-%04d".format(r.payouts.size + 1), r.phone, "requested", grossAmount = amount,
            finalAmount = amount, createdAt = isoMillis(nowSec()))
        s.payouts += p
        balance.available = 0
        balance.onProgress += amount
        // The amount moves from available to onProgress, and every revenue not yet stamped is tied
        // to this payout.
        r.revenues.filter { it.payoutNumber == null }.forEach { it.payoutNumber = p.payoutNumber }
        return data(obj("payout_number" to p.payoutNumber))
    }

    private fun verifyBank(r: Req): Res {
        // The code must be a listed bank and the number must be in bankDirectory under that code;
        // a stored account replaces any earlier one for the phone.
        val code = r.json.str("bank_provider_code").orEmpty()
        val number = r.json.str("bank_account_number").orEmpty()
        if (s.seed.banks.none { it.code == code }) return err(400, "BANK_UNKNOWN", "Unknown bank $code")
        val acct = s.seed.bankDirectory.firstOrNull { it.bankProviderCode == code && it.bankAccountNumber == number }
            ?: return err(400, "BANK_ACCOUNT_NOT_FOUND", "The account number was not found at this bank")
        // An account the bank knows without a holder name (a closed one) answers a blank name and is not stored.
        if (acct.bankAccountName.isNotBlank()) s.bankAccounts[r.phone] = acct
        return data(obj("bank_account_name" to acct.bankAccountName, "bank_account_status" to "verified"))
    }

    /** One page (?page=, ?limit=) of [rows], each expanded to its items, under [key] with the pagination block. */
    private fun <T> paged(r: Req, rows: List<T>, key: String, defaultLimit: Int, expand: (T) -> List<JsonObject>): Res {
        // Pages start at 1, and next_page stays true while page × limit is below total: with 25
        // rows and limit 10, page 2 gives true and page 3 gives false. A page past the end gives
        // an empty list.
        val limit = r.int("limit", defaultLimit).coerceIn(1, 100)
        val page = r.int("page", 1).coerceAtLeast(1)
        val items = rows.drop((page - 1) * limit).take(limit).flatMap(expand)
        return data(obj(key to items,
            "pagination" to obj("page" to page, "next_page" to (page * limit < rows.size), "limit" to limit, "total" to rows.size)))
    }

    private fun beacon(r: Req): Res {
        // Unlike r.json, a body that is not a JSON object is refused with 400 instead of becoming
        // empty.
        val body = runCatching { wire.parseToJsonElement(r.body.decodeToString()).jsonObject }.getOrNull()
            ?: return err(400, "BEACON_BODY", "Body must be {\"user_events\": [...]}")
        // Every header is kept with all of its values, together with the parsed body.
        s.beaconPosts += BeaconPost(r.headers.names().associateWith { r.headers.values(it) }, body)
        return ok(obj("success" to true))
    }
}
