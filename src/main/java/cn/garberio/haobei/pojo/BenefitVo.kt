/*
 * Carries one benefit record as an all-nullable data class and lets Android pass it between
 * components through a Parcel. writeToParcel flattens the fields in constructor order.
 * CREATOR.createFromParcel rebuilds an instance by reading them back in that same order as
 * positional constructor arguments, so the two sequences must stay aligned field for field.
 * Strings travel through writeString and BigDecimal values through Java serialization. Each
 * nullable Int, Long or Double goes as a presence flag, followed by the value only when present.
 */
package cn.garberio.haobei.pojo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Every one of the 36 properties is optional and defaults to null, so callers can build an
 * instance from any subset by name. num is the only var, so it alone can change after
 * construction. As a data class, equals, hashCode and copy cover all of them. Adding a property
 * means adding a matching write and read at the same position in both parcel methods.
 */
data class BenefitVo (
        val buttonText:String?=null,
        val appointmentMoney:BigDecimal?=null,
        val benefitId:Int?=null,
        val benefitName:String?=null,
        val consumeMoney:Int?=null,
        val content:String?=null,
        val created:Long?=null,
        val currencyId:Int?=null,
        val deleted:Int?=null,
        val imgs:String?=null,
        val endTime:Long?=null,
        val exitYear:Int?=null,
        val fullAmount:BigDecimal?=null,
        val id:Int?=null,
        val isAutoShareToConsumeMoney:Double?=null,
        val isLuckDraw:Int?=null,
        val isBuy:Int?=null,
        val limitNum:Int?=null,
        val userLimitNum:Int?=null,
        val joinNum:Int?=null,
        val leftNum:Int?=null,
        val mainImageUrl:String?=null,
        val maxAmount:Double?=null,
        var num:Int?=null,
        val periodYear:Int?=null,
        val projectId:Int?=null,
        val ratio:BigDecimal?=null,
        val sharePeriod:Int?=null,
        val startTime:Long?=null,
        val statementDay:Int?=null,
        val statementMonth:Int?=null,
        val status:Int?=null,
        val type:Int?=null,
        val moneyText:String?=null,
        val unitNameCn:String?=null,
        val updated:Long?=null
) : Parcelable {
    /**
     * Returning 0 declares that the flattened form holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the 36 fields in declaration order. createFromParcel consumes them positionally, so
     * inserting, removing or reordering a write without the same change there shifts every later
     * read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // run makes the Parcel the receiver so the write calls need no prefix, while bare field
        // names still resolve to this object's properties.
        parcel.run {
            writeString(buttonText)
            // BigDecimal is Serializable, so it goes through Java serialization. A null value is
            // written and read back as null, so no presence flag is needed here or for the other
            // two BigDecimal fields.
            writeSerializable(appointmentMoney)
            // Nullable primitives write a flag int first: 1 then the value when present, just 0
            // when null. For example benefitId = 7 writes 1 then 7, while null writes a single 0
            // and the next field starts right after it.
            if (benefitId!=null){
                writeInt(1)
                writeInt(benefitId)
            }else{
                writeInt(0)
            }
            writeString(benefitName)
            if (consumeMoney!=null){
                writeInt(1)
                writeInt(consumeMoney)
            }else{
                writeInt(0)
            }
            writeString(content)
            // Long fields follow the same flag pattern with writeLong, so the reader must use
            // readLong for these slots, not readInt.
            if (created!=null){
                writeInt(1)
                writeLong(created)
            }else{
                writeInt(0)
            }
            if (currencyId!=null){
                writeInt(1)
                writeInt(currencyId)
            }else{
                writeInt(0)
            }
            if (deleted!=null){
                writeInt(1)
                writeInt(deleted)
            }else{
                writeInt(0)
            }
            writeString(imgs)
            if (endTime!=null){
                writeInt(1)
                writeLong(endTime)
            }else{
                writeInt(0)
            }
            if (exitYear!=null){
                writeInt(1)
                writeInt(exitYear)
            }else{
                writeInt(0)
            }
            writeSerializable(fullAmount)
            if (id!=null){
                writeInt(1)
                writeInt(id)
            }else{
                writeInt(0)
            }
            // Despite its name this field is a Double, so its slot holds a flag followed by a
            // double.
            if (isAutoShareToConsumeMoney!=null){
                writeInt(1)
                writeDouble(isAutoShareToConsumeMoney)
            }else{
                writeInt(0)
            }
            if (isLuckDraw!=null){
                writeInt(1)
                writeInt(isLuckDraw)
            }else{
                writeInt(0)
            }
            if (isBuy!=null){
                writeInt(1)
                writeInt(isBuy)
            }else{
                writeInt(0)
            }
            if (limitNum!=null){
                writeInt(1)
                writeInt(limitNum)
            }else{
                writeInt(0)
            }
            if (userLimitNum!=null){
                writeInt(1)
                writeInt(userLimitNum)
            }else{
                writeInt(0)
            }
            if (joinNum!=null){
                writeInt(1)
                writeInt(joinNum)
            }else{
                writeInt(0)
            }
            if (leftNum!=null){
                writeInt(1)
                writeInt(leftNum)
            }else{
                writeInt(0)
            }
            writeString(mainImageUrl)
            if (maxAmount!=null){
                writeInt(1)
                writeDouble(maxAmount)
            }else{
                writeInt(0)
            }
            // num is mutable, so read it once before the null check
            val num = this@BenefitVo.num
            if (num!=null){
                writeInt(1)
                writeInt(num)
            }else{
                writeInt(0)
            }
            if (periodYear!=null){
                writeInt(1)
                writeInt(periodYear)
            }else{
                writeInt(0)
            }
            if (projectId!=null){
                writeInt(1)
                writeInt(projectId)
            }else{
                writeInt(0)
            }
            // ratio is the third and last BigDecimal slot, again written without a flag.
            writeSerializable(ratio)
            if (sharePeriod!=null){
                writeInt(1)
                writeInt(sharePeriod)
            }else{
                writeInt(0)
            }
            if (startTime!=null){
                writeInt(1)
                writeLong(startTime)
            }else{
                writeInt(0)
            }
            if (statementDay!=null){
                writeInt(1)
                writeInt(statementDay)
            }else{
                writeInt(0)
            }
            if (statementMonth!=null){
                writeInt(1)
                writeInt(statementMonth)
            }else{
                writeInt(0)
            }
            if (status!=null){
                writeInt(1)
                writeInt(status)
            }else{
                writeInt(0)
            }
            if (type!=null){
                writeInt(1)
                writeInt(type)
            }else{
                writeInt(0)
            }
            writeString(moneyText)
            writeString(unitNameCn)
            // updated is the final slot; createFromParcel must end with the matching flag check
            // and readLong.
            if (updated!=null){
                writeInt(1)
                writeLong(updated)
            }else{
                writeInt(0)
            }
        }
    }

    /**
     * The companion is named CREATOR so that the static field the Parcelable machinery looks up on
     * the class exists under that name.
     */
    companion object CREATOR : Parcelable.Creator<BenefitVo> {
        /**
         * Each constructor argument below reads one slot. Kotlin evaluates arguments left to
         * right, so the reads run in the same order as writeToParcel's writes.
         */
        override fun createFromParcel(parcel: Parcel): BenefitVo {
            return BenefitVo(
                    parcel?.run {
                        readString()
                    },
                    parcel?.run {
                          // readSerializable returns a plain Serializable, so the cast restores
                          // the type. Null stays null, while a slot holding some other class would
                          // throw ClassCastException.
                          readSerializable()
                    } as BigDecimal?,
                    parcel?.run{
                        // Any nonzero flag counts as present and triggers the value read. A 0 flag
                        // means null and skips the value read, matching the write side where no
                        // value follows.
                        if (readInt()!=0) readInt() else null
                    },
                    parcel?.run {
                        readString()
                    },
                    parcel?.run {
                        if (readInt()!=0) readInt() else null
                    },
                    parcel?.run {
                        readString()
                    },

                    parcel?.run {
                        // created is a Long, so after its flag this reads eight bytes with
                        // readLong.
                        if(readInt()!=0) readLong() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        readString()
                    },

                    parcel?.run {
                        if(readInt()!=0) readLong() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        readSerializable()
                    } as BigDecimal?,
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readDouble() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        readString()
                    },
                    parcel?.run {
                        if(readInt()!=0) readDouble() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        // Here the cast sits inside the block, but it has the same effect as the
                        // casts on the other two BigDecimal arguments.
                        readSerializable() as BigDecimal?
                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readLong() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        if(readInt()!=0) readInt() else null

                    },
                    parcel?.run {
                        readString()
                    },
                    parcel?.run {
                        readString()
                    },
                    parcel?.run {
                        // Reading updated last leaves the parcel positioned just past this
                        // object's data, so any values written after it are read from the right
                        // place.
                        if(readInt()!=0) readLong() else null
                    }


            )
        }

        /**
         * Returns an array of the requested size with every element null, used when a typed array
         * of these objects is built from a parcel.
         */
        override fun newArray(size: Int): Array<BenefitVo?> {
            return arrayOfNulls(size)
        }

    }
}
