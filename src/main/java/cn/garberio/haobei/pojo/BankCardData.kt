/*
 * Holds one bank card record with the holder's identity, bank, address and bookkeeping fields, all
 * nullable, and makes it a Parcelable so Android components can pass it along. writeToParcel
 * writes the fields in constructor order. CREATOR.createFromParcel reads them back in that same
 * order and passes them to the constructor by position, so the two sequences must stay aligned.
 * Strings are written directly, while each nullable number is preceded by a presence flag.
 */
package cn.garberio.haobei.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to null, so a partial record such as BankCardData(id = 5) is valid.
 */
data class BankCardData(
    val idCardName: String? = null,
    val city: String? = null,
    val bankBranchName: String? = null,
    val idCardNo: String? = null,
    val bankAccountNo: String? = null,
    val bankName: String? = null,
    val type: Int? = null,
    val countryId: String? = null,
    val province: String? = null,
    val id: Int? = null,
    val email: String? = null,
    val bankAccountName: String? = null,
    val area: String? = null,
    val bankCode: String? = null,
    val idCardPicFront: String? = null,
    val address: String? = null,
    val bankCardNo: String? = null,
    val created: Long? = null,
    val cardType: String? = null,
    val userId: Int? = null,
    val isDefault: Int? = null,
    val deleted: Int? = null,
    val bankAccountType: String? = null,
    val phone: String? = null,
    val idCardPicBack: String? = null,
    val updated: Long? = null,
    val status: Int? = null
) :Parcelable{
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BankCardData> {
        // Nullable numbers are preceded by an int flag: 1 = value follows, 0 = null
        override fun createFromParcel(parcel: Parcel): BankCardData {
            // Arguments are positional, so each read must match both its constructor parameter and
            // the write order; for example, the seventh value is type, read as a flag and then an
            // int.
            return BankCardData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0)parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0)parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0)parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Gives the framework a correctly sized array of nulls for it to fill.
         */
        override fun newArray(size: Int): Array<BankCardData?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here must mirror createFromParcel, because moving, adding or removing
     * one write shifts every later read; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idCardName)
        parcel.writeString(city)
        parcel.writeString(bankBranchName)
        parcel.writeString(idCardNo)
        parcel.writeString(bankAccountNo)
        parcel.writeString(bankName)
        // For example, type = 3 writes 1 and then 3, while a null type writes only 0, so the
        // reader skips the value and yields null.
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(countryId)
        parcel.writeString(province)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(email)
        parcel.writeString(bankAccountName)
        parcel.writeString(area)
        parcel.writeString(bankCode)
        parcel.writeString(idCardPicFront)
        parcel.writeString(address)
        parcel.writeString(bankCardNo)
        // created is a Long, so writeLong follows the flag, and the reader must use readLong at
        // this position rather than readInt.
        if (created != null) {
            parcel.writeInt(1)
            parcel.writeLong(created)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cardType)
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        } else {
            parcel.writeInt(0)
        }
        if (isDefault != null) {
            parcel.writeInt(1)
            parcel.writeInt(isDefault)
        } else {
            parcel.writeInt(0)
        }
        if (deleted != null) {
            parcel.writeInt(1)
            parcel.writeInt(deleted)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bankAccountType)
        parcel.writeString(phone)
        parcel.writeString(idCardPicBack)
        if (updated != null) {
            parcel.writeInt(1)
            parcel.writeLong(updated)
        } else {
            parcel.writeInt(0)
        }
        // status is written last and must stay the last value that createFromParcel reads.
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
    }
}
