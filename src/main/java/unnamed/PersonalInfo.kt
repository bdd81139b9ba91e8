/*
 * Holds a person's contact and status details and flattens them into a Parcel. writeToParcel and
 * ParcelCreator use the same fixed field order, so a PersonalInfo written by one is rebuilt
 * unchanged by the other. The marital status and category fields are plain Int codes taken from
 * the companion constants, with -1 meaning not set.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PersonalInfo(var fullName: String = "",
                        var birthDay: Date? = null,
                        var compoundAddress: String = "",
                        var phoneNumber: String = "",
                        var email: String = "",
                        var maritalStatus: Int = INVALID_MARITAL_STATUS,
                        var cnhCategory: Int = INVALID_CNH_CATEGORY,
                        var link: String? = null) : Parcelable {
    /**
     * Codes stored in maritalStatus and cnhCategory; both fields default to their INVALID value of
     * -1 until a real code is assigned.
     */
    companion object {

        const val M_SINGLE_MARITAL_STATUS = 0
        const val M_DIVORCED_MARITAL_STATUS = 5
        const val M_MARRIED_MARITAL_STATUS = 3

        const val F_SINGLE_MARITAL_STATUS = 1
        const val F_DIVORCED_MARITAL_STATUS = 6
        const val F_MARRIED_MARITAL_STATUS = 4

        const val STABLE_UNION_MARITAL_STATUS = 2
        const val WIDOWER_MARITAL_STATUS = 7
        const val WIDOW_MARITAL_STATUS = 8

        const val INVALID_MARITAL_STATUS = -1

        const val A_CNH_CATEGORY = 0
        const val AB_CNH_CATEGORY = 2
        const val AC_CNH_CATEGORY = 4
        const val AD_CNH_CATEGORY = 6
        const val AE_CNH_CATEGORY = 8
        const val B_CNH_CATEGORY = 1
        const val C_CNH_CATEGORY = 3
        const val D_CNH_CATEGORY = 5
        const val E_CNH_CATEGORY = 7
        const val INVALID_CNH_CATEGORY = -1

        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInfo> = ParcelCreator()
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fullName)
        // The Date goes in as a Serializable, so a null birthDay round-trips as null.
        out.writeSerializable(birthDay)
        out.writeString(compoundAddress)
        out.writeString(phoneNumber)
        out.writeString(email)
        // The two Int codes are written as they are, so an INVALID value of -1 survives the round
        // trip.
        out.writeInt(maritalStatus)
        out.writeInt(cnhCategory)
        out.writeString(link)
    }

    class ParcelCreator : Parcelable.Creator<PersonalInfo> {
        override fun createFromParcel(parcel: Parcel): PersonalInfo {
            // The reads must follow writeToParcel's order exactly, or fields land in the wrong
            // slots; the four non-null strings are asserted with !!, while link may come back
            // null.
            return PersonalInfo(
                    parcel.readString()!!,
                    parcel.readSerializable() as Date?,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        /**
         * Entries start as null; the Parcelable framework fills them.
         */
        override fun newArray(size: Int): Array<PersonalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
