/*
 * Holds one resume (personal info, objective, six Experience lists, custom sections, per-section
 * enable flags, a storage id, a document id and two timestamps), works out how complete it is, and
 * moves it through an Android Parcel. writeToParcel and CREATOR.createFromParcel share one fixed
 * field order. Nullable objects go as a 0/1 marker, lists as a count followed by their items,
 * flags as ints, and dates as Serializable values. Changing the order on one side without the
 * other makes every later read wrong. viewType defaults to VIEW_TYPE_RESUME, one of three
 * constants in the companion object.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Resume(
    var viewType:Int = VIEW_TYPE_RESUME,
    var resumePhotoPath:String = "",
    var personalInfo: PersonalInfo? = null,
    var objective:Objective? = null,
    var professionalXPS:MutableList<Experience> = mutableListOf(),
    var academicDegreeXPS:MutableList<Experience> = mutableListOf(),
    var languageXPS:MutableList<Experience> = mutableListOf(),
    var skillXPS:MutableList<Experience> = mutableListOf(),
    var referencesXPS:MutableList<Experience> = mutableListOf(),
    var courseXPS:MutableList<Experience> = mutableListOf(),
    var customXPS:MutableList<CustomSection> = mutableListOf(),
    var experienceEnabled:Boolean = true,
    var degreeEnabled:Boolean = true,
    var languageEnabled:Boolean = false,
    var skillEnabled:Boolean = false,
    var referencesEnabled:Boolean = false,
    var courseEnabled:Boolean = false,
    var roomId:Int = 0,
    var documentId:String = "",
    var creationTime:Date = Date(),
    var lastModified:Date = Date()): Parcelable {

    /**
     * Falls back to the placeholder title when personalInfo is null or its fullName gives nothing.
     */
    val name:String
        get() = personalInfo?.fullName ?: "Sem título"

    val role:String
        get() = objective?.role ?: ""

    // Percentage of enabled sections that have content
    val progress: Int
        get() {
            // The denominator starts at NUMBER_OF_SECTIONS plus one per custom section, and each
            // disabled section then takes one away. Personal info and objective are never taken
            // away, so max stays at least 2 and the division below cannot be by zero.
            var max = NUMBER_OF_SECTIONS + customXPS.size
            if(!experienceEnabled) max -= 1
            if(!degreeEnabled) max -= 1
            if(!languageEnabled) max -= 1
            if(!skillEnabled) max -= 1
            if(!referencesEnabled) max -= 1
            if(!courseEnabled) max -= 1
            max -= customXPS.count { !it.enabled }

            var filledSections = 0

            // Personal info and objective have no enable flag and count whenever they are
            // non-null. List sections count only when they are both non-empty and enabled, so
            // content left in a disabled section never pushes the result above 100.
            if(personalInfo != null) filledSections++

            if(objective != null) filledSections++

            if(professionalXPS.isNotEmpty() && experienceEnabled) filledSections++

            if(academicDegreeXPS.isNotEmpty() && degreeEnabled) filledSections++

            if(languageXPS.isNotEmpty() && languageEnabled) filledSections++

            if(skillXPS.isNotEmpty() && skillEnabled) filledSections++

            if(referencesXPS.isNotEmpty() && referencesEnabled) filledSections++

            if(courseXPS.isNotEmpty() && courseEnabled) filledSections++

            filledSections += customXPS.count { (it.exp.isNotEmpty()) && it.enabled }

            // For example, with the default flags and no custom sections, max is 8 - 4 = 4. With
            // personalInfo set, objective null and one professional entry, filled is 2, giving
            // 2/4*100 = 50. toInt truncates, so 1/3 gives 33.
            return ((filledSections.toDouble() / max.toDouble()) * 100).toInt()
        }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(viewType)
        out.writeString(resumePhotoPath)
        // The 0/1 marker tells createFromParcel whether to call the nested CREATOR or to pass
        // null. Without it the reader could not tell an absent object from the next field.
        if(personalInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            personalInfo!!.writeToParcel(out, flags)
        }
        if(objective == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            objective!!.writeToParcel(out, flags)
        }
        // Each list is written as its size and then each element in list order. The reader loops
        // repeat(size) times, so the count must come first.
        out.writeInt(professionalXPS.size)
        professionalXPS.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(academicDegreeXPS.size)
        academicDegreeXPS.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(languageXPS.size)
        languageXPS.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(skillXPS.size)
        skillXPS.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(referencesXPS.size)
        referencesXPS.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(courseXPS.size)
        courseXPS.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(customXPS.size)
        customXPS.forEach {
            it.writeToParcel(out, flags)
        }
        // Flags are stored as 1 or 0. On reading, any non-zero value becomes true.
        when(experienceEnabled) {
            true -> out.writeInt(1)
            false -> out.writeInt(0)
        }
        when(degreeEnabled) {
            true -> out.writeInt(1)
            false -> out.writeInt(0)
        }
        when(languageEnabled) {
            true -> out.writeInt(1)
            false -> out.writeInt(0)
        }
        when(skillEnabled) {
            true -> out.writeInt(1)
            false -> out.writeInt(0)
        }
        when(referencesEnabled) {
            true -> out.writeInt(1)
            false -> out.writeInt(0)
        }
        when(courseEnabled) {
            true -> out.writeInt(1)
            false -> out.writeInt(0)
        }
        out.writeInt(roomId)
        out.writeString(documentId)
        // The dates go through Java serialization, and the reader casts readSerializable back to
        // Date.
        out.writeSerializable(creationTime)
        out.writeSerializable(lastModified)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Resume> = object : Parcelable.Creator<Resume> {

            // Arguments are positional and must match both the constructor parameter order and the
            // write order above. resumePhotoPath and documentId are non-null Strings, so the !! on
            // readString holds for data written by writeToParcel.
            override fun createFromParcel(parcel: Parcel): Resume {
                return Resume(
                    parcel.readInt(),
                    parcel.readString()!!,
                    (if (parcel.readInt() == 0) null else PersonalInfo.CREATOR.createFromParcel(parcel)),
                    (if (parcel.readInt() == 0) null else Objective.CREATOR.createFromParcel(parcel)),
                    mutableListOf<Experience>().apply {
                        // Each repeat reads its own count at the moment the argument is evaluated,
                        // so the six Experience lists rebuild in the same order they were written:
                        // professional, degree, language, skill, references, course.
                        repeat(parcel.readInt()) {
                            this.add(Experience.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<Experience>().apply {
                        repeat(parcel.readInt()) {
                            this.add(Experience.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<Experience>().apply {
                        repeat(parcel.readInt()) {
                            this.add(Experience.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<Experience>().apply {
                        repeat(parcel.readInt()) {
                            this.add(Experience.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<Experience>().apply {
                        repeat(parcel.readInt()) {
                            this.add(Experience.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<Experience>().apply {
                        repeat(parcel.readInt()) {
                            this.add(Experience.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<CustomSection>().apply {
                        repeat(parcel.readInt()) {
                            this.add(CustomSection.CREATOR.createFromParcel(parcel))
                        }
                    },
                    when(parcel.readInt()) {
                        0 -> false
                        else -> true
                    },
                    when(parcel.readInt()) {
                        0 -> false
                        else -> true
                    },
                    when(parcel.readInt()) {
                        0 -> false
                        else -> true
                    },
                    when(parcel.readInt()) {
                        0 -> false
                        else -> true
                    },
                    when(parcel.readInt()) {
                        0 -> false
                        else -> true
                    },
                    when(parcel.readInt()) {
                        0 -> false
                        else -> true
                    },
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date)
            }

            // Used by the Parcelable framework to allocate typed arrays, with every slot initially
            // null.
            override fun newArray(size: Int): Array<Resume?> {
                return arrayOfNulls(size)
            }

        }

        const val VIEW_TYPE_RESUME = 0
        const val VIEW_TYPE_ADD = 1
        const val VIEW_TYPE_AD = 2

        /**
         * The fixed sections are personal info, objective and the six Experience lists (2 + 6 =
         * 8), which is the base for progress before custom sections are added.
         */
        const val NUMBER_OF_SECTIONS = 8

    }

}
