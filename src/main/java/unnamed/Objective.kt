package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The resume's objective: the target role and the professional summary, stored in the `role` and
 * `professionalResume` columns.
 */
data class Objective(var role: String = "", var professionalResume: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(role)
        parcel.writeString(professionalResume)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Objective> {
        override fun createFromParcel(parcel: Parcel): Objective =
            Objective(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Objective?> = arrayOfNulls(size)
    }
}
