/*
 * Packs app events into a Bundle for a custom-events request and turns element descriptors into
 * sets and arrays. It also holds argument and overflow checks that throw when their condition is
 * false, and fetches an OpenID key on a background task, waiting up to five seconds. Two more
 * helpers parse a PEM RSA key and check SHA256withRSA signatures.
 */
package unnamed

import android.os.Bundle
import android.util.Base64
import org.json.JSONArray
import java.math.BigInteger
import java.math.RoundingMode
import java.net.URL
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * toArray2 returns this one array for every null or empty input, so all such callers get the same
 * zero-length instance.
 */
val EMPTY_ARRAY = emptyArray<ElementDescriptor>()

fun buildCustomEventsBundle(eventType: RemoteService.EventType, applicationId: String?, appEvents: List<com.facebook.appevents.d>): Bundle? {
    val eventsJsonBundle = Bundle()
    eventsJsonBundle.putString("event", eventType.toString())
    eventsJsonBundle.putString("app_id", applicationId)

    // Other event types return a bundle holding only event and app_id.
    if (RemoteService.EventType.CUSTOM_APP_EVENTS == eventType) {
        val eventsJsonArray = JSONArray()
        // Filtering works on a mutable copy, so the caller's list stays as it was passed.
        val events = appEvents.toMutableList()
        EventDeactivation.process(events)
        // A null lookup result counts as implicit purchase logging disabled.
        val isImplicitPurchaseLoggingEnabled = com.facebook.internal.r.f(applicationId, false)?.a ?: false
        
        for (event in events) {
            if (event.g != null && com.facebook.appevents.d.a.a(event.c.toString()) != event.g) {
                // Events with an invalid checksum are dropped
                val message = "Event with invalid checksum: $event"
                SdkSettings
            } else if (event.d_3 && (!event.d_3 || !isImplicitPurchaseLoggingEnabled)) {
                continue
            } else {
                eventsJsonArray.put(event.c)
            }
        }
        
        // When no event survives, the caller gets null rather than a bundle with an empty
        // custom_events list.
        if (eventsJsonArray.length() == 0) {
            return null
        }
        eventsJsonBundle.putString("custom_events", eventsJsonArray.toString())
    }
    return eventsJsonBundle
}

/**
 * A descriptor that already caches its names returns that set directly. Others are read by index
 * from 0 to elementCount minus one, and duplicate names collapse into one entry.
 */
fun toSet(c: ElementDescriptor): Set<Any> {
    return if (c is CachedElementNames) {
        c.elementNames()
    } else {
        HashSet<Any>(c.elementCount()).apply {
            for (i in 0 until c.elementCount()) {
                add(c.elementName(i))
            }
        }
    }
}

fun checkRoundingInRange(condition: Boolean, value: Double, mode: RoundingMode) {
    if (!condition) {
        throw ArithmeticException("rounded value is out of range for input $value and rounding mode $mode")
    }
}

/**
 * The caller runs the overflow test itself; a and b only feed the message, so checkOverflow("add",
 * 5, 7, false) throws "overflow: add(5, 7)".
 */
fun checkOverflow(message: String, a: Int, b: Int, condition: Boolean) {
    if (!condition) {
        throw ArithmeticException("overflow: $message($a, $b)")
    }
}

fun checkLongOverflow(condition: Boolean, message: String, a: Long, b: Long) {
    if (!condition) {
        throw ArithmeticException("overflow: $message($a, $b)")
    }
}

fun checkNonNegative(n: Int, identifier: String) {
    require(n >= 0) { "$identifier ($n) must be >= 0" }
}

fun checkNonNegativeLong(n: Long, identifier: String) {
    require(n >= 0) { "$identifier ($n) must be >= 0" }
}

fun checkPositive(x: Int) {
    require(x > 0) { "x ($x) must be > 0" }
}

fun checkPositiveLong(x: Long) {
    require(x > 0) { "x ($x) must be > 0" }
}

fun checkPositiveBigInteger(x: BigInteger) {
    require(x.signum() > 0) { "x ($x) must be > 0" }
}

fun checkRoundingNecessary(condition: Boolean) {
    if (!condition) {
        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
}

fun toArray2(list: List<ElementDescriptor>?): Array<ElementDescriptor> {
    val safeList = list?.takeIf { it.isNotEmpty() }
    return (safeList?.toTypedArray() ?: EMPTY_ARRAY)
}

fun parsePublicKey(key: String): PublicKey {
    // Only newlines and the PEM header and footer are stripped. The rest must be Base64 of an
    // X.509 SubjectPublicKeyInfo for an RSA key, or decoding or key generation throws.
    val pemKey = key
        .replace("\n", "")
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")
    
    val keyBytes = Base64.decode(pemKey, Base64.DEFAULT)
    val keySpec = X509EncodedKeySpec(keyBytes)
    return KeyFactory.getInstance("RSA").generatePublic(keySpec)
}

fun fetchOpenIdKey(kid: String): String? {
    val url = URL("https", "www." + SdkSettings.domain, "/.well-known/oauth/openid/keys/")
    val result = ValueHolder<String?>()
    
    // The lock and condition are handed to the task along with the result holder.
    val lock = ReentrantLock()
    val condition = lock.newCondition()

    SdkSettings.executor().execute(OpenIdKeyFetchTask(url, result, kid, lock, condition))

    // Wait at most five seconds for the background fetch to deliver the key
    lock.withLock {
        condition.await(5000L, TimeUnit.MILLISECONDS)
    }

    // This is null when the holder is still empty after the wait ends.
    return result.value
}

fun TypeReference.getClassFromSerializer(): ClassReference<*> {
    val type = classifier
    
    if (type is ClassReference<*>) {
        return type
    }

    // A type parameter gets its own message because erasure leaves no class to return.
    if (type is TypeParameter) {
        throw IllegalStateException(
            "Captured type parameter $type from generic non-reified function. " +
            "Such functionality cannot be supported as $type is erased, " +
            "either specify serializer explicitly or make calling function inline " +
            "with reified $type"
        )
    } else {
        throw IllegalStateException("Only KClass supported as classifier, got $type")
    }
}

fun verifySignature(publicKey: PublicKey?, data: String, signature: String): Boolean {
    
    // Any failure, from a null or non-RSA key to malformed Base64, yields false instead of an
    // exception.
    return try {
        val verifier = Signature.getInstance("SHA256withRSA").apply {
            initVerify(publicKey)
            update(data.toByteArray(Encodings.CHARSET))
        }
        val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
        verifier.verify(signatureBytes)
    } catch (e: Exception) {
        false
    }
}
