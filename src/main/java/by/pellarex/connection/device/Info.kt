package by.pellarex.connection.device

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import by.pellarex.connection.device.parameters.ParameterInfo

@Parcelize
data class Info(
    val APIVersion: String = "",
    val hardwareVersion: String = "",
    val magnification: String = "",
    val serialNumber: String = "",
    val sku: String = "",
    val softwareVersion: String = "",
    val Commands: List<Command> = arrayListOf(),
    val Events: List<Event> = arrayListOf(),
    val Parameters: Set<ParameterInfo.ValidatedParam> = emptySet()
) : Parcelable, Result
