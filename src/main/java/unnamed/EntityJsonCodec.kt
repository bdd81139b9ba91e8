/*
 * Converts dates to epoch milliseconds, and converts lists of custom-section and experience
 * entities to and from JSON with the default kotlinx Json instance. Each list codec catches any
 * failure and records to Crashlytics a new exception that carries only a fixed message naming the
 * entity type, not the original cause. It then returns a fallback instead of throwing: an empty
 * string when encoding and an empty list when decoding.
 */
package unnamed

import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.Firebase
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import java.util.Date

object EntityJsonCodec : KoinComponent {
    /**
     * A null date maps to null, not to 0.
     */
    @JvmStatic
    fun dateToMillis(date: Date?): Long? = date?.time

    @JvmStatic
    fun encodeCustomSections(value: List<CustomSectionEntity>): String = runCatching {
        Json.encodeToString(value)
    }.getOrElse {
        // The fallback empty string is not valid JSON, so decoding it later fails too and gives an
        // empty list.
        Firebase.crashlytics.recordException(Exception("Failed to encode CustomSectionEntity"))
        ""
    }

    @JvmStatic
    fun encodeExperiences(value: List<ExperienceEntity>): String = runCatching {
        Json.encodeToString(value)
    }.getOrElse {
        Firebase.crashlytics.recordException(Exception("Failed to encode ExperienceEntity"))
        ""
    }

    @JvmStatic
    fun decodeCustomSections(value: String): List<CustomSectionEntity> = runCatching {
        Json.decodeFromString<List<CustomSectionEntity>>(value)
    }.getOrElse {
        Firebase.crashlytics.recordException(Exception("Failed to decode CustomSectionEntity"))
        // Callers cannot tell a malformed string from an encoded empty list, because both end up
        // as an empty list.
        emptyList()
    }

    @JvmStatic
    fun decodeExperiences(value: String): List<ExperienceEntity> = runCatching {
        Json.decodeFromString<List<ExperienceEntity>>(value)
    }.getOrElse {
        Firebase.crashlytics.recordException(Exception("Failed to decode ExperienceEntity"))
        emptyList()
    }
}
