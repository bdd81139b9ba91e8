/*
 * Parcels a custom section by hand. writeToParcel writes the id, name, entry count, each entry and
 * enabled, and createFromParcel reads them back in exactly that order, so the two must change
 * together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Stored form of a [CustomSection]: kept as JSON in the `customXPS` column.
 */
@Serializable
data class CustomSectionEntity(
    var id: Int = 0,
    var name: String = "",
    var exp: List<ExperienceEntity> = emptyList(),
    var enabled: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // The count goes first so the reader knows how many entries follow.
        parcel.writeInt(exp.size)
        exp.forEach { it.writeToParcel(parcel, flags) }
        // The flag travels as 1 or 0, and the reader takes any non-zero value as true.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomSectionEntity> {
        override fun createFromParcel(parcel: Parcel): CustomSectionEntity {
            val id = parcel.readInt()
            val name = parcel.readString()!!
            val count = parcel.readInt()
            val exp = ArrayList<ExperienceEntity>(count)
            for (i in 0 until count) {
                exp.add(ExperienceEntity.CREATOR.createFromParcel(parcel))
            }
            return CustomSectionEntity(id, name, exp, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CustomSectionEntity?> = arrayOfNulls(size)
    }
}
