/*
 * Carries an error report that kotlinx.serialization decodes from JSON, mapping snake_case keys,
 * and that Android can pass between components as a Parcelable. Each property has a default, so
 * absent keys yield generic fallback text. The parcel constructor and writeToParcel must keep the
 * same field order.
 */
package com.valmelin.android.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Errors(
    val code: String = "99",
    val message: String = "Something went wrong",
    @SerialName("message_title")
    val messageTitle: String = "Unknown Error",
    @SerialName("message_severity")
    val messageSeverity: String = "error",
    @SerialName("app_message_title")
    val appMessageTitle: String = "Unknown Error",
    @SerialName("app_message_detail")
    val appMessageDetail: String = "Something went wrong",
    @SerialName("app_error")
    val appError: AppError? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; the !! holds because every
     * string property is non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) AppError.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(code)
        writeString(message)
        writeString(messageTitle)
        writeString(messageSeverity)
        writeString(appMessageTitle)
        writeString(appMessageDetail)
        // A 1 or 0 marker precedes the optional AppError so the reading constructor knows whether
        // to call AppError.CREATOR.
        if (appError != null) {
            writeInt(1)
            appError.writeToParcel(parcel, 0)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Errors> = object : Parcelable.Creator<Errors> {
            override fun createFromParcel(parcel: Parcel): Errors {
                return Errors(parcel)
            }

            override fun newArray(size: Int): Array<Errors?> {
                return arrayOfNulls(size)
            }
        }
    }

}
