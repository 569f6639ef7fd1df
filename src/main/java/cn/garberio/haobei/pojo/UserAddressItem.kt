/*
 * Carries one user address record that can be passed through an Android Parcel. writeToParcel
 * flattens the fields in a fixed order. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so both sides must change together.
 */
package cn.garberio.haobei.pojo

import android.os.Parcel
import android.os.Parcelable

data class UserAddressItem(
    val id: Int? = null,
    val userId: Int? = null,
    val tag: String? = null,
    val province: String? = null,
    val city: String? = null,
    val area: String? = null,
    val region: String? = null,
    val address: String? = null,
    val receiver: String? = null,
    val phone: String? = null,
    val isDefault: Int? = null,
    val created: Long? = null,
    val updated: Long? = null,
    val deleted: Int? = null
) : Parcelable {
    // Nullable numbers are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * The order here mirrors the constructor: id, userId, the eight strings, isDefault, created,
     * updated, deleted. Adding or moving a field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only the 0 flag, so the reader skips the value; for example, id=7
        // writes 1 and then 7.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(tag)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(area)
        parcel.writeString(region)
        parcel.writeString(address)
        parcel.writeString(receiver)
        parcel.writeString(phone)
        if (isDefault != null) {
            parcel.writeInt(1)
            parcel.writeInt(isDefault)
        } else {
            parcel.writeInt(0)
        }
        // created and updated are Longs, so they use writeLong after the Int flag, matching
        // readLong on the read side.
        if (created != null) {
            parcel.writeInt(1)
            parcel.writeLong(created)
        } else {
            parcel.writeInt(0)
        }
        if (updated != null) {
            parcel.writeInt(1)
            parcel.writeLong(updated)
        } else {
            parcel.writeInt(0)
        }
        if (deleted != null) {
            parcel.writeInt(1)
            parcel.writeInt(deleted)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAddressItem> {
            // Delegates to the Parcel constructor, which consumes values in writeToParcel order.
            override fun createFromParcel(parcel: Parcel): UserAddressItem {
                    return UserAddressItem(parcel)
            }

            // Returns an all-null array of the requested size for unmarshalling Parcelable arrays.
            override fun newArray(size: Int): Array<UserAddressItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
