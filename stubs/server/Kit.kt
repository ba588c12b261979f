// Backend stand-in (stubs/server): small helpers it shares — JSON building, times, random ids, the PNG it serves
// for seeded image URLs, and the JWT it hands out as the streaming publishing token. Not a copy of any service code.
package stubs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.zip.CRC32
import java.util.zip.Deflater
import kotlin.random.Random

internal val wire = Json { ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = true }

/** Any Kotlin value of maps, lists, strings, numbers, booleans and nulls as a JsonElement. */
internal fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to j(it.value) })
    is Iterable<*> -> JsonArray(v.map { j(it) })
    else -> error("not JSON: $v")
}

internal fun obj(vararg p: Pair<String, Any?>) = JsonObject(p.associate { it.first to j(it.second) })

internal fun JsonObject.str(k: String): String? = (this[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
internal fun JsonObject.long(k: String): Long? = str(k)?.toDoubleOrNull()?.toLong()
internal fun JsonObject.bool(k: String): Boolean? = str(k)?.toBooleanStrictOrNull()
internal fun JsonObject.with(vararg p: Pair<String, Any?>) = JsonObject(this + p.associate { it.first to j(it.second) })

internal fun parseObject(text: String): JsonObject =
    runCatching { wire.parseToJsonElement(text).jsonObject }.getOrElse { JsonObject(emptyMap()) }

internal fun nowSec() = System.currentTimeMillis() / 1000

/** [prefix] and a random number below 2^[bits] in base 36: the tokens and ids the stand-in hands out. */
internal fun randomId(prefix: String, bits: Int = 40) = prefix + Random.nextLong(1L shl bits).toString(36)

/** "2024-03-07T12:30:00Z" (UTC, no fraction), the form the report and grading payloads use. */
internal fun isoZ(sec: Long): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    .format(Instant.ofEpochSecond(sec).atOffset(ZoneOffset.UTC))

/** "2024-03-07T12:30:00.000Z", the form of the payout timestamps. */
internal fun isoMillis(sec: Long): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    .format(Instant.ofEpochSecond(sec).atOffset(ZoneOffset.UTC))

/** An ISO 8601 time with or without an offset ("2024-03-07T19:30:00+07:00", "...Z"), or epoch seconds. */
internal fun parseTime(s: String): Long? = s.toLongOrNull()
    ?: runCatching { OffsetDateTime.parse(s).toEpochSecond() }.getOrNull()
    ?: runCatching { Instant.parse(s).epochSecond }.getOrNull()

private fun b64url(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

/** header.payload.signature with a base64url JSON payload, as the app decodes it (it checks no signature). */
internal fun jwt(payload: JsonObject): String =
    listOf(obj("alg" to "HS256", "typ" to "JWT").toString(), payload.toString(), "stand-in")
        .joinToString(".") { b64url(it.toByteArray()) }

/** A small one-colour PNG whose colour follows the name, served for seeded image URLs. */
internal fun png(name: String, size: Int = 48): ByteArray {
    val h = name.hashCode()
    val rgb = byteArrayOf((h shr 16).toByte(), (h shr 8).toByte(), h.toByte())
    val raw = ByteArrayOutputStream()
    repeat(size) { raw.write(0); repeat(size) { raw.write(rgb) } }
    val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
    val idat = ByteArrayOutputStream().apply {
        val buf = ByteArray(4096)
        while (!deflater.finished()) write(buf, 0, deflater.deflate(buf))
    }.toByteArray()
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    fun chunk(type: String, body: ByteArray) {
        data.writeInt(body.size)
        val tb = type.toByteArray() + body
        data.write(tb)
        data.writeInt(CRC32().apply { update(tb) }.value.toInt())
    }
    out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    val ihdr = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) } }
    chunk("IHDR", ihdr.toByteArray())
    chunk("IDAT", idat)
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}

/** The content type of uploaded image bytes, from their first bytes. */
internal fun sniff(b: ByteArray): String = when {
    b.size > 3 && b[0] == 0x89.toByte() && b[1] == 'P'.code.toByte() -> "image/png"
    b.size > 2 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() -> "image/jpeg"
    b.size > 3 && String(b, 0, 3) == "GIF" -> "image/gif"
    b.size > 11 && String(b, 8, 4) == "WEBP" -> "image/webp"
    else -> "application/octet-stream"
}
