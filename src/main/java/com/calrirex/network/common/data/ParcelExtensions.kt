/*
 * Stores a list of Parcelable items in a Parcel as an item count followed by each item, and uses a
 * count of -1 to stand for a null list. Each reader must be called at the same position, and with
 * the same kind of list, as the writer that wrote it.
 */
package com.calrirex.network.common.data

import android.os.Parcel
import android.os.Parcelable

fun <T : Parcelable> Parcel.readParcelableItemList(loader: ClassLoader?): List<T>? {
    val size = readInt()
    // A count of 0 yields an empty list. Other negative counts also yield an empty list, because
    // repeat runs zero times.
    if (size != NO_VALUE) {
        val list = ArrayList<T>()
        repeat(size) {
            // A null item in the parcel throws a NullPointerException here, so pair this reader
            // only with data from writeParcelableItemList.
            val item = readParcelable<T>(loader)!!
            list.add(item)
        }
        return list
    }
    return null
}

fun <T : Parcelable> Parcel.readParcelableNullableItemList(loader: ClassLoader?): List<T?>? {
    val size = readInt()
    if (size != NO_VALUE) {
        val list = ArrayList<T?>()
        repeat(size) {
            // Null items stay in the list, so the size matches the count that was written.
            val item = readParcelable<T>(loader)
            list.add(item)
        }
        return list
    }
    return null
}

fun <T : Parcelable> Parcel.writeParcelableItemList(list: List<T>?, parcelableFlags: Int) {
    if (list != null) {
        writeInt(list.size)
        list.forEach {
            writeParcelable(it, parcelableFlags)
        }
    } else {
        // The -1 marker is what makes the readers return null instead of an empty list.
        writeInt(NO_VALUE)
    }
}

fun <T : Parcelable> Parcel.writeParcelableNullableItemList(list: List<T?>?, parcelableFlags: Int) {
    if (list != null) {
        writeInt(list.size)
        list.forEach {
            writeParcelable(it, parcelableFlags)
        }
    } else {
        writeInt(NO_VALUE)
    }
}

private const val NO_VALUE = -1
