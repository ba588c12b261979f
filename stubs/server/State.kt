// Backend stand-in (stubs/server): the in-memory state of the backends the app talks to, seeded from
// stubs/server/data.json, and how each record is written in the app's wire format (@SerialName keys of its models).
package stubs.server

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.JsonObject
import okhttp3.WebSocket
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

@Serializable class Config(
    val otpLength: Int = 6, val otpExpiresIn: Int = 300, val otpTimerSeconds: Int = 30,
    val otpRetryStates: List<String> = listOf("sms", "call", "retries_exhausted"), val defaultCountryCode: String = "62",
    val agoraAppId: String = "stand-in", val shareUrlPrefix: String = "https://live.example/e/",
    val shareMessageEn: String = "{title} {url}", val shareMessageOnEn: String = "{title} {url}",
    val shareMessageId: String = "{title} {url}", val shareMessageOnId: String = "{title} {url}",
    val inviteTimeoutSeconds: Int = 30, val maxCohosts: Int = 3, val minimumWithdrawal: Long = 50000,
    val revenueShare: Double = 0.7, val giftTextEn: String = "sent ", val giftTextId: String = "mengirim ",
    val followerMessageEn: String = "{follower} followed {performer}", val followerMessageId: String = "{follower} followed {performer}",
    val leaderboardUnit: String = "percentage", val tipMeter: JsonObject? = null,
)

@Serializable class Performer(
    val performerId: String, val userid: Int, val uid: Int, var username: String, var displayName: String,
    var about: String = "", var profilePicture: String = "", var totalLikes: String = "0", var followerCount: Int = 0,
    var payoutRule: String = "instant",
)

@Serializable class User(
    val phone: String, var name: String, var email: String = "", val walletId: String = "",
    val sourceType: String = "phone", var performer: Performer? = null,
)

@Serializable class SeedToken(val phone: String, val accessToken: String, val refreshToken: String)
@Serializable class Genre(val id: Int, val name: String)

/** Events, payouts and gift revenues belong to the performer whose phone is their [owner]. */
@Serializable class Event(
    val id: String, var title: String, val owner: String, var description: String = "", val offsetMinutes: Long = 0, var timeUnix: Long = 0,
    var genre: String = "", var hidden: Boolean = false, var orientation: String = "", var status: String = "scheduled",
    var image: String = "", var enableViewerCnt: Boolean = true, var enableShare: Boolean = true,
    var enableHeart: Boolean = true, var enableGift: Boolean = true, var eligibleRestart: Boolean = false,
    var banned: Boolean = false,
)

@Serializable class Series(
    val count: Int, val title: String, val owner: String, val description: String = "", val genre: String = "",
    val firstDaysAgo: Int = 7, val everyDays: Int = 7, val image: String = "",
)

@Serializable class Gift(
    val id: Int, val titleEn: String, val titleId: String, val price: Long, val icon: String,
    val level: String = "standard", val timer: Int = 3,
)

@Serializable class AudienceMember(
    val userid: Long, val name: String, val userinfo: String = "", val invitable: Boolean = true, val reason: String = "",
)

@Serializable class Balance(var available: Long = 0, var onProgress: Long = 0, var transferred: Long = 0)
@Serializable class Bank(val code: String, val name: String, val routingCode: List<String> = emptyList())
@Serializable class BankAccount(val bankProviderCode: String, val bankAccountNumber: String, val bankAccountName: String)

@Serializable class Payout(
    val payoutNumber: String, val owner: String, var status: String, val createdDaysAgo: Int = 0, val approvedDaysAgo: Int? = null,
    val successDaysAgo: Int? = null, val grossAmount: Long, val finalAmount: Long,
    var createdAt: String = "", var approvedAt: String? = null, var successPayoutAt: String? = null,
)

@Serializable class Revenue(
    val liveEventId: String, val owner: String, var virtualGiftCount: Int, var grossAmount: Long, var payoutNumber: String? = null,
)

@Serializable class Grading(val dashboard: JsonObject, val months: MutableList<JsonObject>, val events: MutableList<JsonObject>)

@Serializable class Seed(
    val config: Config, val users: List<User>, val seedTokens: List<SeedToken> = emptyList(), val genres: List<Genre>,
    val events: List<Event>, val pastSeries: Series? = null, val gifts: List<Gift> = emptyList(),
    val products: List<JsonObject> = emptyList(), val audience: List<AudienceMember> = emptyList(),
    val banks: List<Bank> = emptyList(), val bankDirectory: List<BankAccount> = emptyList(),
    val payouts: List<Payout> = emptyList(), val giftRevenues: List<Revenue> = emptyList(),
    val reports: Map<String, JsonObject> = emptyMap(),
    /** Each performer's balance, stored bank account and grading, by the performer's phone. */
    val balances: Map<String, Balance> = emptyMap(), val bankAccounts: Map<String, BankAccount> = emptyMap(),
    val grading: Map<String, Grading> = emptyMap(),
)

/** A sign-in in progress: the OTP the stand-in "sent" for a phone, under the otp_token the app carries. */
class OtpSession(val token: String, val phone: String, var otp: String, var expiresAt: Long, var retries: Int = 0)

/** A paid gift sent during a stream (ct 82 live, ct 84 from history). */
class SentGift(val instanceId: Int, val gift: Gift, val from: String, val message: String)

/** A viewer's connection to a stream, opened through [StandInBackend.connectViewer]. */
class ViewerConn(val userid: Long, val name: String, val ws: WebSocket)

/** One event's live session: the performer's two sockets, the viewers, and what happened (reports read it). */
class Stream(val eventId: String) {
    @Volatile var vanguard: WebSocket? = null
    @Volatile var chat: WebSocket? = null
    var base = ""
    var chatToken = ""
    val roomId get() = "room-$eventId"
    val viewers = LinkedHashMap<Long, ViewerConn>()
    val cohosts = LinkedHashSet<Long>()
    val pendingInvites = HashMap<Long, Long>()
    val gifts = mutableListOf<SentGift>()
    val seen = HashSet<Long>()
    val chatters = HashSet<Long>()
    var peak = 0
    var chats = 0
    var shouts = 0
    var freeLikes = 0
    /** Every message the app sent on either socket, as "vanguard: {...}" / "chat: {...}". */
    val performerLog = mutableListOf<String>()
}

/** A beacon upload as received: its headers and its JSON body ({"user_events": [...]}). */
class BeaconPost(val headers: Map<String, List<String>>, val body: JsonObject)

class State(dataFile: File) {
    @OptIn(ExperimentalSerializationApi::class)
    private val seedJson = Json { ignoreUnknownKeys = true; namingStrategy = JsonNamingStrategy.SnakeCase }
    val seed: Seed = seedJson.decodeFromString(Seed.serializer(), dataFile.readText())
    val config = seed.config
    val startedAt = nowSec()

    val users = seed.users.toMutableList()
    /** access token -> phone, refresh token -> phone. */
    val accessTokens = HashMap<String, String>()
    val refreshTokens = HashMap<String, String>()
    val otpSessions = HashMap<String, OtpSession>()
    val lastOtpByPhone = HashMap<String, String>()
    val events = mutableListOf<Event>()
    /** phone -> balance, phone -> stored bank account. */
    val balances = HashMap(seed.balances)
    val bankAccounts = HashMap(seed.bankAccounts)
    val payouts = seed.payouts.toMutableList()
    val revenues = seed.giftRevenues.toMutableList()
    val streams = HashMap<String, Stream>()
    val images = HashMap<String, ByteArray>()
    val beaconPosts = mutableListOf<BeaconPost>()
    val ids = AtomicInteger(3000)

    init {
        seed.seedTokens.forEach { accessTokens[it.accessToken] = it.phone; refreshTokens[it.refreshToken] = it.phone }
        seed.events.forEach { it.timeUnix = startedAt + it.offsetMinutes * 60; events += it }
        seed.pastSeries?.let { s ->
            for (n in 1..s.count) events += Event(
                id = "le-s%02d".format(n), title = s.title.replace("{n}", "$n"), owner = s.owner, description = s.description.replace("{n}", "$n"),
                timeUnix = startedAt - (s.firstDaysAgo + (n - 1) * s.everyDays) * 86400L, genre = s.genre, status = "ended",
                image = s.image,
            )
        }
        payouts.forEach { p ->
            p.createdAt = isoMillis(startedAt - p.createdDaysAgo * 86400L)
            p.approvedAt = p.approvedDaysAgo?.let { isoMillis(startedAt - it * 86400L) }
            p.successPayoutAt = p.successDaysAgo?.let { isoMillis(startedAt - it * 86400L) }
        }
    }

    /** Full international digits: ("+62", "0812...") and ("62", "812...") both give "62812...". */
    fun normPhone(countryCode: String?, number: String): String {
        val d = number.filter(Char::isDigit)
        val cc = countryCode.orEmpty().filter(Char::isDigit).ifEmpty { config.defaultCountryCode }
        return when {
            number.trim().startsWith("+") -> d
            d.startsWith("0") -> cc + d.drop(1)
            d.startsWith(cc) && d.length - cc.length >= 8 -> d
            else -> cc + d
        }
    }

    fun user(phone: String) = users.firstOrNull { it.phone == phone }
    /** The performer whose event this is: the one the event's stream answers for. */
    fun host(eventId: String) = user(event(eventId)!!.owner)!!.performer!!
    fun balance(phone: String) = balances.getOrPut(phone) { Balance() }
    fun event(id: String) = events.firstOrNull { it.id == id }
    fun gift(id: String) = seed.gifts.firstOrNull { it.id.toString() == id || it.titleEn.equals(id, true) }
    fun stream(eventId: String) = streams.getOrPut(eventId) { Stream(eventId) }
    fun newId(prefix: String) = "$prefix${ids.incrementAndGet()}"
    fun finalOf(gross: Long) = Math.round(gross * config.revenueShare)

    /** Genre ids ("1,3") or names ("Music,Cooking") from a request as the names the details carry. */
    fun genreNames(genre: String) = genre.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        .map { g -> seed.genres.firstOrNull { it.id.toString() == g }?.name ?: g }.joinToString(",")

    // ---- the app's wire format -------------------------------------------------------------------------

    fun slug(e: Event) = e.title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-') + "-" + e.id

    fun eventItem(e: Event) = obj(
        "id" to e.id, "title" to e.title, "description" to e.description, "time" to e.timeUnix,
        "img_preview" to e.image, "img_preview_landsc" to e.image, "eligible_restart" to e.eligibleRestart,
    )

    fun detail(e: Event): JsonObject {
        val url = config.shareUrlPrefix + slug(e)
        fun msg(t: String) = t.replace("{title}", e.title).replace("{url}", url)
        return obj(
            "id" to e.id, "title" to e.title, "description" to e.description, "time_unix" to e.timeUnix,
            "time" to isoZ(e.timeUnix), "img_preview" to e.image, "img_preview_landsc" to e.image,
            "enable_viewer_cnt" to e.enableViewerCnt, "enable_share" to e.enableShare, "enable_heart" to e.enableHeart,
            "enable_gift" to e.enableGift, "share_message_id" to msg(config.shareMessageId),
            "share_message_on_id" to msg(config.shareMessageOnId), "share_message_en" to msg(config.shareMessageEn),
            "share_message_on_en" to msg(config.shareMessageOnEn), "hidden" to e.hidden, "genre" to e.genre,
            "lanritor_token" to "lanritor-${e.id}", "slug" to slug(e), "appid" to config.agoraAppId,
            "references_id" to "ref-${e.id}", "orientation" to e.orientation, "thumbnail_url" to e.image, "share_url" to url,
        )
    }

    fun profile(u: User) = obj(
        "profile" to obj(
            "name" to (u.performer?.username ?: u.name), "source_type" to u.sourceType,
            "source" to obj("wallet_id" to u.walletId, "email" to u.email, "phone" to "+" + u.phone),
            "is_performer" to (u.performer != null),
        ),
    )

    fun performerProfile(p: Performer) = obj(
        "display_name" to p.displayName, "username" to p.username, "performer_id" to p.performerId,
        "profile_picture" to p.profilePicture, "total_likes" to p.totalLikes, "about" to p.about,
        "follower_count" to p.followerCount, "payout_rule" to p.payoutRule,
    )

    fun revenueItem(r: Revenue): JsonObject {
        val e = event(r.liveEventId)
        return obj(
            "virtual_gift_count" to r.virtualGiftCount, "live_event_id" to r.liveEventId,
            "live_event_schedule" to isoZ(e?.timeUnix ?: startedAt), "live_event_name" to (e?.title ?: r.liveEventId),
            "gross_amount" to r.grossAmount.toString(), "final_amount" to finalOf(r.grossAmount).toString(),
            "image_url" to (e?.image ?: ""),
        )
    }

    fun payoutItem(p: Payout) = obj(
        "payout_number" to p.payoutNumber, "status" to p.status, "created_at" to p.createdAt, "approved_at" to p.approvedAt,
        "success_payout_at" to p.successPayoutAt, "gross_amount" to p.grossAmount.toString(),
        "final_amount" to p.finalAmount.toString(),
    )

    fun bankDetail(b: BankAccount) = obj(
        "bank_provider_code" to b.bankProviderCode,
        "bank_provider_name" to (seed.banks.firstOrNull { it.code == b.bankProviderCode }?.name ?: b.bankProviderCode),
        "bank_account_name" to b.bankAccountName, "bank_account_number" to b.bankAccountNumber,
        "bank_account_status" to "verified",
    )

    fun paidGift(g: SentGift, ct: Int) = obj(
        "id" to g.instanceId, "ct" to ct, "gift_en" to config.giftTextEn, "gift_id" to config.giftTextId,
        "title_en" to g.gift.titleEn, "title_id" to g.gift.titleId, "message" to g.message, "frm" to g.from,
        "icon" to g.gift.icon, "gift_level" to g.gift.level, "gift_timer" to g.gift.timer,
    )

    /** ct 86: each sender's share of the stream's gift value (unit "percentage") or their total. */
    fun leaderboard(s: Stream): JsonObject {
        val total = s.gifts.sumOf { it.gift.price }
        val byUser = s.gifts.groupBy { it.from }.mapValues { (_, l) -> l.sumOf { it.gift.price } }.toList().sortedByDescending { it.second }
        val pct = config.leaderboardUnit == "percentage"
        return obj(
            "ct" to 86, "rid" to s.roomId, "leaderboard_type" to "virtual_gift", "unit" to config.leaderboardUnit,
            "total" to total, "leaderboard" to byUser.mapIndexed { i, (name, v) ->
                obj("username" to name, "value" to if (pct && total > 0) v * 100.0 / total else v.toDouble(), "leaderboardPosition" to i + 1)
            },
        )
    }

    /** ct 85 from the data's tip meter: progress toward its goal (percentage) or the amount (idr_currency). */
    fun tipMeter(s: Stream): JsonObject? {
        val t = config.tipMeter ?: return null
        val goal = t.long("goal") ?: 0
        val sum = s.gifts.sumOf { it.gift.price }.toDouble()
        val progress = if (t.str("unit") == "percentage") (if (goal > 0) minOf(100.0, sum * 100 / goal) else 0.0) else sum
        return t.with("ct" to 85, "rid" to s.roomId, "progress" to progress)
    }

    /** The post-event report of one kind: the data's, else computed from the event's live session here. */
    fun report(e: Event, kind: String): JsonObject? {
        seed.reports[e.id]?.get(kind)?.let { if (streams[e.id] == null) return it as JsonObject }
        val s = streams[e.id] ?: Stream(e.id)
        val byGift = s.gifts.groupBy { it.gift }
        return when (kind) {
            "viewer" -> obj("peak_concurrent_users" to s.peak, "total_viewers" to s.seen.size)
            "virtual_gift" -> obj("virtual_gifts_report" to obj("total_count" to s.gifts.size,
                "detailed_virtual_gift_report" to byGift.map { (g, l) -> obj("gift_item_id" to g.id, "accumulated_count" to l.size,
                    "price" to g.price, "accumulated_price" to g.price * l.size, "title_en" to g.titleEn, "title_id" to g.titleId, "icon_url" to g.icon) }))
            "chat" -> obj("total_chat_messages" to s.chats, "total_users_chatting" to s.chatters.size)
            "quiz_and_polling" -> obj("live_event_quiz_report" to obj("live_event_id" to e.id, "quiz_reports" to emptyList<Any>()),
                "total_quiz_answers" to 0, "total_quiz_users" to 0)
            "shout" -> obj("total_shoutouts" to s.shouts, "total_shoutouts_ignored" to 0, "total_shoutouts_marked_read" to 0,
                "total_shoutouts_rejected" to 0)
            "heart" -> obj("total_hearts" to s.freeLikes)
            "ecommerce" -> obj("total_merchandise_catalogue_clicks" to 0,
                "total_merchandise_clicks" to obj("total_count" to 0, "detailed_merchandise_report" to emptyList<Any>()))
            "leaderboard" -> leaderboard(s).let { l -> obj("unit" to l["unit"], "total" to l["total"],
                "leaderboard_type" to "virtual_gift", "leaderboard" to l["leaderboard"]) }
            else -> null
        }
    }

    /** A grading row (GradingReportModel) with the data's keys over zero/empty defaults. */
    fun gradingItem(type: String, o: JsonObject): JsonObject = obj(
        "type" to type, "period_id" to "", "label" to "", "grade" to "", "grade_label" to "", "true_fans_count" to 0,
        "retention_rate" to "0", "total_bonus" to 0, "bonus_eligible" to false, "bonus_note" to "", "grade_image_url" to
            "{base}/stand-in/images/grade-${(o.str("grade") ?: "x").lowercase()}.png", "status" to "completed",
        "live_event_count" to 0, "average_total_viewers" to 0.0, "average_true_fans_count" to 0.0, "live_event_id" to "",
        "live_stream_references_id" to "", "live_event_title" to "", "live_event_schedule_utc" to "", "total_viewers" to 0,
        "total_new_viewers" to 0, "tips" to emptyList<Any>(),
    ).let { JsonObject(it + o) }
}
