// Backend stand-in (stubs/server): the streaming websockets — the "vanguard" socket at the start answer's
// join-url (action_type messages), the chat socket (ct messages), and the viewers' side of a stream, with
// [Viewer], the client a test or a run uses to watch a stream: chat, gifts, likes, follows, co-host invites.
package stubs.server

import kotlinx.serialization.json.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal class Sockets(private val s: State, private val lock: Any) {
    private var giftIds = 0

    private fun Stream.toChat(o: JsonObject) { chat?.send(o.toString().replace("{base}", base)) }
    private fun Stream.toVanguard(o: JsonObject) { vanguard?.send(o.toString().replace("{base}", base)) }
    private fun ViewerConn.tell(vararg p: Pair<String, Any?>) { ws.send(obj(*p).toString()) }

    private abstract inner class Locked : WebSocketListener() {
        abstract fun message(ws: WebSocket, o: JsonObject, text: String)
        open fun gone(ws: WebSocket) {}
        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(lock) { message(webSocket, parseObject(text), text) }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = synchronized(lock) { gone(webSocket) }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = synchronized(lock) { gone(webSocket) }
    }

    private fun hostList(st: Stream): JsonObject {
        val p = s.host(st.eventId)
        val hosts = listOf(obj("userid" to p.userid, "name" to p.username, "role" to "host", "uid" to p.uid)) +
            st.cohosts.mapNotNull { st.viewers[it] }.map { obj("userid" to it.userid, "name" to it.name, "role" to "co-host", "uid" to it.userid) }
        return obj("action_type" to "host_list_updated", "host_list" to hosts)
    }

    private fun viewerCount(st: Stream) = obj("ct" to 36, "cnt" to st.viewers.size, "rid" to st.roomId, "url" to "")

    /** The performer's vanguard socket of one event (/vanguard/<eventId>). */
    fun vanguard(eventId: String): WebSocketListener = object : Locked() {
        val st get() = s.stream(eventId)
        override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(lock) { st.vanguard = webSocket }
        override fun gone(ws: WebSocket) { if (st.vanguard === ws) st.vanguard = null }
        override fun message(ws: WebSocket, o: JsonObject, text: String) {
            st.performerLog += "vanguard: $text"
            val p = s.host(eventId)
            // The app's Json encodes defaults, so action_type is there; without it the shape tells the action.
            val action = o.str("action_type") ?: when {
                o.isEmpty() -> "request_publishing_token"
                "query" in o -> "search_active_users"
                "username" in o -> "join_chat_room"
                else -> return
            }
            val userid = o.long("userid") ?: 0
            val reply = when (action) {
                "request_publishing_token" -> obj("action_type" to action, "token" to jwt(obj(
                    "appid" to s.config.agoraAppId, "channel" to "ref-$eventId", "token" to randomId("rtc-"),
                    "uid" to p.uid, "accId" to p.performerId, "tokenUser" to p.username)))
                "join_chat_room" -> {
                    st.chatToken = randomId("chat-")
                    obj("action_type" to "join_chat_success", "recon" to (o.bool("recon") ?: false), "room_id" to st.roomId,
                        "session" to "session-$eventId", "token" to st.chatToken, "username" to (o.str("username") ?: p.username))
                }
                "search_active_users" -> {
                    val q = o.str("query").orEmpty().trim()
                    val connected = st.viewers.values.map { AudienceMember(it.userid, it.name, "Watching now", it.userid !in st.cohosts,
                        if (it.userid in st.cohosts) "Already a co-host" else "") }
                    val all = connected + s.seed.audience.filter { a -> connected.none { it.userid == a.userid } }
                    obj("action_type" to action, "query" to q, "error" to null, "search_results" to all
                        .filter { q.isEmpty() || it.name.contains(q, true) || it.userid.toString() == q }
                        .map { obj("name" to it.name, "userid" to it.userid, "userinfo" to it.userinfo, "invitable" to it.invitable, "reason" to it.reason) })
                }
                "performer_invite_lanritor" -> {
                    val viewer = st.viewers[userid]
                    val known = s.seed.audience.firstOrNull { it.userid == userid }
                    // The error ids the app maps to its messages (InviteErrorMessages).
                    val error = when {
                        userid in st.cohosts -> "already_hosting"
                        st.cohosts.size >= s.config.maxCohosts -> "host_limit_reached"
                        viewer == null && known?.invitable != true -> "invited_user_not_found"
                        else -> ""
                    }
                    val timeout = if (error.isEmpty()) s.config.inviteTimeoutSeconds else 0
                    if (error.isEmpty()) {
                        st.pendingInvites[userid] = System.currentTimeMillis() + timeout * 1000L
                        viewer?.tell("type" to "invite", "timeout" to timeout, "performer" to p.username)
                    }
                    obj("action_type" to action, "userid" to userid, "timeout" to timeout, "error" to error)
                }
                "performer_kick_lanritor" -> {
                    val was = st.cohosts.remove(userid)
                    ws.send(obj("action_type" to action, "userid" to userid, "error" to if (was) "" else "This user is not a co-host").toString())
                    if (was) st.viewers[userid]?.tell("type" to "kicked")
                    if (was) hostList(st) else null
                }
                else -> null
            }
            reply?.let { ws.send(it.toString().replace("{base}", st.base)) }
        }
    }

    /** The performer's chat socket (/chat); it joins a room by its ct 10 auth message. */
    fun chat(): WebSocketListener = object : Locked() {
        var st: Stream? = null
        override fun gone(ws: WebSocket) { st?.let { if (it.chat === ws) it.chat = null } }
        override fun message(ws: WebSocket, o: JsonObject, text: String) {
            st?.performerLog?.add("chat: $text")
            val ct = o.long("ct")?.toInt() ?: if ("room_id" in o && "token" in o) 10 else return
            when (ct) {
                10 -> {
                    val room = s.streams.values.firstOrNull { it.roomId == o.str("room_id") && it.chatToken.isNotEmpty() && it.chatToken == o.str("token") }
                    if (room == null) { ws.send(obj("ct" to 10, "status" to "UNAUTHORIZED", "gift_ctr" to 0).toString()); return }
                    st = room
                    room.performerLog += "chat: $text"
                    room.chat = ws
                    room.toChat(obj("ct" to 10, "status" to "OK", "gift_ctr" to room.freeLikes))
                    room.toChat(viewerCount(room))
                    if (room.gifts.isNotEmpty()) { room.toChat(s.leaderboard(room)); s.tipMeter(room)?.let { room.toChat(it) } }
                }
                83 -> {
                    val room = st ?: return
                    val before = o.long("before")?.toInt() ?: 0
                    room.gifts.filter { before <= 0 || it.instanceId < before }.sortedByDescending { it.instanceId }
                        .take(o.long("limit")?.toInt() ?: 5).forEach { room.toChat(s.paidGift(it, 84)) }
                }
            }
        }
    }

    /** A viewer's socket (/viewer/<eventId>?userid=&name=), the stand-in's own small protocol ("type" messages). */
    fun viewer(eventId: String, userid: Long, name: String): WebSocketListener = object : Locked() {
        val st get() = s.stream(eventId)
        override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(lock) {
            st.viewers[userid] = ViewerConn(userid, name, webSocket)
            st.seen += userid
            st.peak = maxOf(st.peak, st.viewers.size)
            st.toChat(viewerCount(st))
        }
        override fun gone(ws: WebSocket) {
            if (st.viewers[userid]?.ws !== ws) return
            st.viewers.remove(userid)
            st.pendingInvites.remove(userid)
            if (st.cohosts.remove(userid)) st.toVanguard(hostList(st))
            st.toChat(viewerCount(st))
        }
        override fun message(ws: WebSocket, o: JsonObject, text: String) {
            val me = st.viewers[userid] ?: return
            val rid = st.roomId
            when (o.str("type")) {
                "chat" -> { st.chats++; st.chatters += userid; st.toChat(obj("ct" to 20, "msg" to o.str("msg").orEmpty(), "frm" to name)) }
                "shout" -> { st.shouts++; st.toChat(obj("ct" to 38, "rid" to rid, "msg" to o.str("msg").orEmpty(), "frm" to name)) }
                "like" -> { st.freeLikes += (o.long("count") ?: 1).toInt(); st.toChat(obj("ct" to 81, "ctr" to st.freeLikes)) }
                "gift" -> {
                    val gift = s.gift(o.str("gift_id").orEmpty()) ?: return me.tell("type" to "error", "error" to "Unknown gift")
                    val sent = SentGift(++giftIds, gift, name, o.str("message").orEmpty())
                    st.gifts += sent
                    st.toChat(s.paidGift(sent, 82))
                    st.toChat(s.leaderboard(st))
                    s.tipMeter(st)?.let { st.toChat(it) }
                }
                "follow" -> {
                    val p = s.host(eventId)
                    p.followerCount++
                    fun m(t: String) = t.replace("{follower}", name).replace("{performer}", p.displayName)
                    st.toChat(obj("ct" to 90, "rid" to rid, "follower_name" to name, "performer_name" to p.displayName,
                        "message" to obj("id" to m(s.config.followerMessageId), "en" to m(s.config.followerMessageEn))))
                }
                "pin" -> {
                    val product = s.seed.products.firstOrNull { it.str("id") == o.str("product_id") }
                        ?: return me.tell("type" to "error", "error" to "Unknown product")
                    st.toChat(obj("ct" to 60, "mdse" to product, "rid" to rid))
                }
                "accept_invite" -> {
                    val until = st.pendingInvites.remove(userid)
                    if (until == null || until < System.currentTimeMillis()) return me.tell("type" to "error", "error" to "No pending invite")
                    st.cohosts += userid
                    st.toVanguard(hostList(st))
                    me.tell("type" to "cohost", "channel" to "ref-$eventId", "uid" to userid, "appid" to s.config.agoraAppId)
                }
            }
        }
    }
}

/**
 * A viewer watching one stream, connected to the stand-in as a websocket client (see
 * [StandInBackend.connectViewer]). What it sends reaches the performer's chat socket as the ct messages the app
 * reads; [received] holds what the stand-in tells it ("invite", "cohost", "kicked", "stream_ended", "error").
 */
class Viewer internal constructor(url: String, val userid: Long, val name: String) : AutoCloseable {
    val received = CopyOnWriteArrayList<JsonObject>()
    private val opened = CountDownLatch(1)
    private var failure: Throwable? = null
    private val client = OkHttpClient()
    private val ws: WebSocket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) = opened.countDown()
        override fun onMessage(webSocket: WebSocket, text: String) { received += parseObject(text) }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { failure = t; opened.countDown() }
    })

    init {
        if (!opened.await(5, TimeUnit.SECONDS) || failure != null) {
            client.dispatcher.executorService.shutdown()
            error("viewer $name could not connect to $url: $failure")
        }
    }

    private fun send(vararg p: Pair<String, Any?>) = check(ws.send(obj(*p).toString())) { "viewer $name is closed" }

    fun chat(text: String) = send("type" to "chat", "msg" to text)
    fun shout(text: String) = send("type" to "shout", "msg" to text)
    /** A paid gift by its id in the data's gift list (or its English title), with an optional message. */
    fun gift(giftId: Any, message: String = "") = send("type" to "gift", "gift_id" to giftId.toString(), "message" to message)
    fun like(count: Int = 1) = send("type" to "like", "count" to count)
    fun follow() = send("type" to "follow")
    /** Pins a product of the data's product list to the stream (ct 60). */
    fun pinProduct(productId: String) = send("type" to "pin", "product_id" to productId)
    fun acceptInvite() = send("type" to "accept_invite")

    /** The first received message of this type, waiting up to [timeoutMs]; null if none came. */
    fun awaitMessage(type: String, timeoutMs: Long = 5000): JsonObject? {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            received.firstOrNull { it.str("type") == type }?.let { return it }
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(20)
        }
    }

    /** [awaitMessage] as JSON text, for callers that load kotlinx.serialization in another class loader (Robolectric tests). */
    @JvmOverloads
    fun awaitMessageText(type: String, timeoutMs: Long = 5000): String? = awaitMessage(type, timeoutMs)?.toString()

    /** Leaves the stream (the performer gets the new viewer count). */
    override fun close() {
        ws.close(1000, "bye")
        client.dispatcher.executorService.shutdown()
    }
}
