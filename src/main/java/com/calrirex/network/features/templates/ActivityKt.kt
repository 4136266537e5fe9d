/*
 * Serializes the nested bold-range lists to and from an Android Parcel as an outer count followed
 * by one list per entry.
 */
@file:JvmName("ActivityKt")

package com.calrirex.network.features.templates

import android.os.Parcel

// A size of -1 marks a null list.
internal fun Parcel.readBoldRanges(): List<List<Int>>? {
  val size: Int = readInt()
  return if (size != -1) {
    val boldRangesListOfInt = mutableListOf<List<Int>>()
    repeat(size) {
      val listOfInt = mutableListOf<Int>()
      readList(listOfInt, Int::class.java.classLoader)
      boldRangesListOfInt.add(listOfInt)
    }
    boldRangesListOfInt
  } else {
    null
  }
}

internal fun Parcel.writeBoldRanges(boldRanges: List<List<Int>>?) {
  // Example: [[0,4],[7,9]] writes 2, then each pair as its own list.
  return boldRanges?.let { value ->
    writeInt(value.size)
    value.forEach { listOfInt ->
      this@writeBoldRanges.writeList(listOfInt)
    }
  } ?: writeInt(-1)
}
