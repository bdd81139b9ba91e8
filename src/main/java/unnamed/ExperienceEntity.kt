/*
 * Stores one experience record as a Room table row that can also be serialized with kotlinx
 * serialization and passed between Android components as a Parcelable. Date fields use
 * DateMillisSerializer under kotlinx serialization, and Java serialization when written to a
 * Parcel. The Parcel constructor and writeToParcel must keep exactly the same field order.
 * Equality and hashing look only at id.
 */
@file:UseSerializers(DateMillisSerializer::class)

package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import java.util.Date

/**
 * With autoGenerate, Room assigns a new id on insert when id is still 0.
 */
@Entity
@Serializable
data class ExperienceEntity (
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var experienceType: Int = 0,
    var role: String = "",
    var company: String = "",
    var startDate: Date? = null,
    var endDate: Date? = null,
    var activities: String = "",
    var courseName: String = "",
    var trainingLevel: Int = 0,
    var institutionName: String = "",
    var conclusionDate: Date? = null,
    var courseStatus: Int = 0,
    var language: String = "",
    var languageLevel: Int = 0,
    var skill: String = "",
    var skillLevel: Int = 0,
    var referenceName: String = "",
    var referenceEmail: String = "",
    var referencePhone: String = "",
    var referenceCompany: String = "",
    var referenceProfessionalRelation: String = "",
    var course: String = "",
    var courseInstitution: String = "",
    var workload: Int? = null,
    var courseConclusion: Date? = null,
    var customId: Int = 0,
    var customXpName: String = "",
    var customXpDescription: String = "",
): Parcelable{
        /**
         * Reads values in the exact order writeToParcel writes them, so a change to either side
         * breaks the other. The !! calls hold because every string property is non-null when
         * written, while dates may come back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readSerializable() as Date?,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            // A zero flag marks a missing workload; otherwise the value follows
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readSerializable() as Date?,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(experienceType)
        out.writeString(role)
        out.writeString(company)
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
        // The local copy allows a smart cast to Int, because a mutable property cannot be smart
        // cast after a null check.
        val workload = workload
        if (workload == null) {
            // A 0 flag marks a null workload; a workload of 40 is written as 1 followed by 40.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(workload)
        }
        out.writeSerializable(courseConclusion)
        out.writeInt(customId)
        out.writeString(customXpName)
        out.writeString(customXpDescription)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only id is compared, so two rows with the same id but different roles are equal, and all
     * unsaved records with id 0 are equal to each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExperienceEntity

        if (id != other.id) return false

        return true
    }

    /**
     * Returning id keeps hashing consistent with the id-only equals.
     */
    override fun hashCode(): Int {
        return id
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up to
     * rebuild the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ExperienceEntity> {
        override fun createFromParcel(parcel: Parcel): ExperienceEntity {
            return ExperienceEntity(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for Android to fill in.
         */
        override fun newArray(size: Int): Array<ExperienceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
