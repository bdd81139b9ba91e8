/*
 * Parcelable data holder for a named section with a list of Experience entries and an enabled
 * flag. writeToParcel and createFromParcel must keep the same order: id, name, entry count, each
 * Experience, and then enabled as 1 or 0. Changing one side without the other misaligns every
 * later read.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CustomSection(
    var id: Int = 0,
    var name: String = "",
    var exp: List<Experience> = emptyList(),
    var enabled: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // The count prefix tells createFromParcel how many Experience records follow.
        parcel.writeInt(exp.size)
        exp.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomSection> {
        override fun createFromParcel(parcel: Parcel): CustomSection {
            val id = parcel.readInt()
            // Throws if the parcel holds a null string at this position.
            val name = parcel.readString()!!
            val count = parcel.readInt()
            val exp = ArrayList<Experience>(count)
            for (i in 0 until count) {
                exp.add(Experience.CREATOR.createFromParcel(parcel))
            }
            // Any nonzero int reads as true, matching the 1/0 written in writeToParcel.
            val enabled = parcel.readInt() != 0
            return CustomSection(id, name, exp, enabled)
        }

        override fun newArray(size: Int): Array<CustomSection?> {
            return arrayOfNulls(size)
        }
    }
}
