/*
 * Holds one résumé experience of any kind in a single mutable record and moves it across Android
 * Parcels. experienceType selects which group of fields applies, while the other groups keep their
 * empty or null defaults and unset int fields default to INVALID. writeToParcel and
 * CREATOR.createFromParcel must keep exactly the same field order, because a Parcel stores values
 * by position, not by name. Nullable dates travel as serializables, and the nullable workload
 * travels as a presence flag followed by its value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlin.random.Random

data class Experience @JvmOverloads constructor(
    var roomId: Int = 0,
    var experienceType: Int = INVALID,
    // Random 20-character alphanumeric id
    var documentId: String = buildString {
        /**
         * Each of the 20 positions is drawn on its own from the 62-character string, so characters
         * can repeat and no uniqueness check happens here.
         */
        repeat(20) {
            append(("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                "abcdefghijklmnopqrstuvwxyz")[Random.nextInt(62)])
        }
    },

    var customId: Int = 0,
    var customName: String = "",
    var customDescription: String = "",

    // Professional experience fields
    var role: String = "",
    var company: String = "",
    var startDate: Date? = null,
    var endDate: Date? = null,
    var activities: String = "",

    // Academic degree experience fields
    var courseName: String = "",
    var trainingLevel: Int = INVALID,
    var institutionName: String = "",
    var conclusionDate: Date? = null,
    var courseStatus: Int = INVALID,

    // Language experience fields
    var language: String = "",
    var languageLevel: Int = INVALID,

    // Skill experience fields
    var skill: String = "",
    var skillLevel: Int = INVALID,

    // Reference experience fields
    var referenceName: String = "",
    var referenceEmail: String = "",
    var referencePhone: String = "",
    var referenceCompany: String = "",
    var referenceProfessionalRelation: String = "",

    // Course experience fields
    var course: String = "",
    var courseInstitution: String = "",
    var workload: Int? = null,
    var courseConclusion: Date? = null

) : Parcelable {

    companion object {
        /**
         * This is the default for experienceType and the level and status fields, and nothing in
         * this class rejects other out-of-range ints.
         */
        const val INVALID = -1

        /**
         * These are the values for experienceType; the class stores the int as given and never
         * branches on it.
         */
        const val PROFESSIONAL_XP_TYPE = 0
        const val ACADEMIC_DEGREE_XP_TYPE = 1
        const val LANGUAGE_XP_TYPE = 2
        const val SKILL_XP_TYPE = 3
        const val COURSE_XP_TYPE = 4
        const val REFERENCE_XP_TYPE = 5
        const val CUSTOM_XP_TYPE = 6

        const val BASIC = 0
        const val INTERMEDIARY = 1
        const val ADVANCED = 2
        const val FLUENT = 3
        const val SPECIALIST = 4

        const val TRAINING_LEVEL_BACHELOR = 0
        const val TRAINING_LEVEL_GRADUATION = 1
        const val TRAINING_LEVEL_TECHNOLOGIST = 2
        const val TRAINING_LEVEL_SPECIALIZATION = 3
        const val TRAINING_LEVEL_MBA = 4
        const val TRAINING_LEVEL_MASTERS = 5
        const val TRAINING_LEVEL_DOCTORATE = 6
        const val TRAINING_LEVEL_POST_DOCTORAL = 7
        const val TRAINING_LEVEL_ELEMENTARY_SCHOOL = 8
        const val TRAINING_LEVEL_HIGH_SCHOOL = 9
        const val TRAINING_LEVEL_TECHNICAL = 10
        const val TRAINING_LEVEL_POSTGRADUATE = 11

        const val STUDYING = 0
        const val CONCLUDED = 1
        const val INTERRUPTED = 2

        @JvmField val CREATOR = object : Parcelable.Creator<Experience> {
            // Arguments are positional and are read in writeToParcel's order. Every string is
            // written from a non-null property, which is what lets the !! reads succeed. If one
            // read is out of step, every later field shifts.
            override fun createFromParcel(source: Parcel) = Experience(
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readSerializable() as Date?,
                source.readSerializable() as Date?,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readSerializable() as Date?,
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                // Presence flag followed by the value
                if (source.readInt() == 0) null else source.readInt(),
                source.readSerializable() as Date?
            )
            // Parcel uses this when it reads arrays of this type.
            override fun newArray(size: Int) = arrayOfNulls<Experience>(size)
        }
    }

    // Zero means no file descriptors are among the written contents.
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(roomId)
        out.writeInt(experienceType)
        out.writeString(documentId)
        out.writeInt(customId)
        out.writeString(customName)
        out.writeString(customDescription)
        out.writeString(role)
        out.writeString(company)
        // writeSerializable accepts null and readSerializable then returns null, so an absent date
        // comes back as null.
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
        out.writeString(activities)
        out.writeString(courseName)
        out.writeInt(trainingLevel)
        out.writeString(institutionName)
        out.writeSerializable(conclusionDate)
        out.writeInt(courseStatus)
        out.writeString(language)
        out.writeInt(languageLevel)
        out.writeString(skill)
        out.writeInt(skillLevel)
        out.writeString(referenceName)
        out.writeString(referenceEmail)
        out.writeString(referencePhone)
        out.writeString(referenceCompany)
        out.writeString(referenceProfessionalRelation)
        out.writeString(course)
        out.writeString(courseInstitution)
        // The let block runs while the argument is evaluated, before the outer writeInt. A
        // workload of 40 writes 1 and then 40, and null writes only 0. The reader's flag check
        // matches this layout.
        out.writeInt(workload?.let {
            out.writeInt(1)
            it
        } ?: 0)
        out.writeSerializable(courseConclusion)
    }
}

/**
 * The section entries' other name in the editors: ResumeEntry(-3, 5) is Experience(roomId, experienceType).
 */
typealias ResumeEntry = Experience
