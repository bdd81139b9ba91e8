/*
 * Defines the Room row for one resume, holding embedded personal info and objective, seven section
 * lists, six section toggles, an id and two timestamps, and parcels it by hand so it can travel
 * between Android components. writeToParcel and CREATOR.createFromParcel share one positional
 * layout: photo path, two flag-prefixed embedded objects, six ExperienceEntity lists and one
 * CustomSectionEntity list each prefixed by its size, six booleans as ints, the id, then two
 * serialized dates. The layout carries no field names, so any field added, removed or reordered
 * must change both methods identically.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Table name comes from the companion constant so annotations and queries share one string; with
 * autoGenerate, an id of 0 on insert lets Room assign the key.
 */
@Entity(tableName = ResumeEntity.TB_NAME_RESUME)
data class ResumeEntity(
        var resumePhotoPath : String = "",
        @Embedded
        var personalInfo : PersonalInfo? =null,
        @Embedded
        var objective: Objective? = null,
        var professionalXPS: List<ExperienceEntity> = arrayListOf(),
        var academicDegreeXPS: List<ExperienceEntity> = arrayListOf(),
        var languageXPS: List<ExperienceEntity> = arrayListOf(),
        var skillXPS: List<ExperienceEntity> = arrayListOf(),
        var referencesXPS: List<ExperienceEntity> = arrayListOf(),
        var courseXPS : List<ExperienceEntity> = arrayListOf(),
        var customXPS : List<CustomSectionEntity> = arrayListOf(),

        var experienceEnabled : Boolean = true,
        var degreeEnabled : Boolean = true,
        var referencesEnabled : Boolean = true,
        var languageEnabled : Boolean = false,
        var skillEnabled : Boolean = false,
        var courseEnabled: Boolean = false,
        @PrimaryKey(autoGenerate = true) var id : Int = 0,
        var creationTime : Date = Date(),
        var lastModified : Date = Date() ) : Parcelable {
        /**
         * Table names are const so they can appear inside annotation arguments.
         */
        companion object {
                const val TB_NAME_RESUME = "resume"
                const val TB_NAME_CUSTOM = "custom"

                @JvmField
                val CREATOR: Parcelable.Creator<ResumeEntity> = object : Parcelable.Creator<ResumeEntity> {
                        // Kotlin evaluates constructor arguments left to right, so each read
                        // consumes the next value written by writeToParcel and lands in the
                        // matching parameter. A flag of 0 means null, and any other value means an
                        // object follows. A list reads its count first: a count of 2 reads two
                        // entities, and 0 gives an empty list. Any nonzero int becomes true.
                        // readString()!! throws if a null string was written.
                        override fun createFromParcel(source: Parcel): ResumeEntity =
                                ResumeEntity(
                                        source.readString()!!,
                                        if(source.readInt() == 0) null else PersonalInfo.CREATOR.createFromParcel(source),
                                        if(source.readInt() == 0) null else Objective.CREATOR.createFromParcel(source),
                                        source.readInt().let { size -> ArrayList<ExperienceEntity>(size).apply { for (i in 0 until size) { add(ExperienceEntity.CREATOR.createFromParcel(source)) } } },
                                        source.readInt().let { size -> ArrayList<ExperienceEntity>(size).apply { for (i in 0 until size) { add(ExperienceEntity.CREATOR.createFromParcel(source)) } } },
                                        source.readInt().let { size -> ArrayList<ExperienceEntity>(size).apply { for (i in 0 until size) { add(ExperienceEntity.CREATOR.createFromParcel(source)) } } },
                                        source.readInt().let { size -> ArrayList<ExperienceEntity>(size).apply { for (i in 0 until size) { add(ExperienceEntity.CREATOR.createFromParcel(source)) } } },
                                        source.readInt().let { size -> ArrayList<ExperienceEntity>(size).apply { for (i in 0 until size) { add(ExperienceEntity.CREATOR.createFromParcel(source)) } } },
                                        source.readInt().let { size -> ArrayList<ExperienceEntity>(size).apply { for (i in 0 until size) { add(ExperienceEntity.CREATOR.createFromParcel(source)) } } },
                                        source.readInt().let { size -> ArrayList<CustomSectionEntity>(size).apply { for (i in 0 until size) { add(CustomSectionEntity.CREATOR.createFromParcel(source)) } } },
                                        source.readInt() != 0,
                                        source.readInt() != 0,
                                        source.readInt() != 0,
                                        source.readInt() != 0,
                                        source.readInt() != 0,
                                        source.readInt() != 0,
                                        source.readInt(),
                                        source.readSerializable() as Date,
                                        source.readSerializable() as Date
                                )
                        // The array is returned full of nulls for the framework to fill.
                        override fun newArray(size: Int): Array<ResumeEntity?> = arrayOfNulls(size)
                }
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                        writeString(resumePhotoPath)
                        // A presence flag precedes the object so the reader knows whether to parse
                        // it; !! is needed because a mutable property cannot be smart-cast after
                        // the null check.
                        if (personalInfo == null) writeInt(0)
                        else {
                                writeInt(1)
                                personalInfo!!.writeToParcel(this, flags)
                        }

                        if(objective == null) writeInt(0)
                        else {
                                writeInt(1)
                                objective!!.writeToParcel(this, flags)
                        }

                        // Each size prefix tells the reader how many entities to read; the list
                        // order here must match the constructor argument order in
                        // createFromParcel.
                        writeInt(professionalXPS.size)
                        professionalXPS.forEach { it.writeToParcel(this, flags) }

                        writeInt(academicDegreeXPS.size)
                        academicDegreeXPS.forEach { it.writeToParcel(this, flags) }

                        writeInt(languageXPS.size)
                        languageXPS.forEach { it.writeToParcel(this, flags) }

                        writeInt(skillXPS.size)
                        skillXPS.forEach { it.writeToParcel(this, flags) }

                        writeInt(referencesXPS.size)
                        referencesXPS.forEach { it.writeToParcel(this, flags) }

                        writeInt(courseXPS.size)
                        courseXPS.forEach { it.writeToParcel(this, flags) }

                        writeInt(customXPS.size)
                        customXPS.forEach { it.writeToParcel(this, flags) }

                        // The six toggles are written in constructor order (experience, degree,
                        // references, language, skill, course) because the reader assigns them by
                        // position.
                        writeInt(if(experienceEnabled) 1 else 0)
                        writeInt(if(degreeEnabled) 1 else 0)
                        writeInt(if(referencesEnabled) 1 else 0)

                        writeInt(if(languageEnabled) 1 else 0)
                        writeInt(if(skillEnabled) 1 else 0)
                        writeInt(if(courseEnabled) 1 else 0)

                        // id is written last before the dates; both Date fields go through Java
                        // serialization and are cast back to Date on read.
                        writeInt(id)
                        writeSerializable(creationTime)
                        writeSerializable(lastModified)
                }
        }
}
