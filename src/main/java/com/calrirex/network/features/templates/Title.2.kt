package com.calrirex.network.features.templates

import android.os.Parcel

// A length of -1 stands for a null list.
private fun Parcel.readBoldRanges(): List<List<Int>>? {
    // Any length other than -1 is taken as the number of inner lists; for example 2 reads two
    // lists in order.
    return when (val length = readInt()) {
        -1 -> null
        else -> ArrayList<List<Int>>().apply {
            for (i in 0 until length) {
                val list = ArrayList<Int>()
                readList(list, Int::class.java.classLoader)
                add(list)
            }
        }
    }
}

private fun Parcel.writeBoldRanges(boldRanges: List<List<Int>>?) {
    when (boldRanges) {
        // -1 keeps null apart from an empty list, which writes 0.
        null -> writeInt(-1)
        else -> {
            writeInt(boldRanges.size)
            for (list in boldRanges) {
                writeList(list)
            }
        }
    }
}
