/*
 * Describes an error screen (title, subtitle, call-to-action label and target, image and type),
 * read from JSON keys such as cta_title and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same six-string order.
 */
package com.valmelin.android.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppError(
    @SerialName("title") val appMessageTitle: String,
    @SerialName("subtitle") val appMessageSubTitle: String,
    @SerialName("cta_title") val appCTATitle: String,
    @SerialName("cta") val cta: String,
    @SerialName("image") val illustration: String,
    @SerialName("type") val type: String
): Parcelable {

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back by position, so
     * reordering either side silently swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appMessageTitle)
        parcel.writeString(appMessageSubTitle)
        parcel.writeString(appCTATitle)
        parcel.writeString(cta)
        parcel.writeString(illustration)
        parcel.writeString(type)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppError> = object : Parcelable.Creator<AppError> {
            // Each read is asserted non-null, so a parcel missing any of the six strings throws.
            override fun createFromParcel(parcel: Parcel): AppError {
                return AppError(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AppError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
