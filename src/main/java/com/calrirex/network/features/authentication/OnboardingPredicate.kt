/*
 * Defines a condition tree, read from JSON or a Parcel, that tests a list of key/value pairs. A
 * node with a `comparison` is a leaf check on `name` and `value`, built lazily into `delegate`.
 * The `AND` and `OR` children are combined with that result by the `evaluate` extension, which
 * `test` forwards to. `writeToParcel` and `createFromParcel` must agree on one field order, and
 * both recurse into the child lists.
 */
package com.calrirex.network.features.authentication

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.function.Predicate

@JsonClass(generateAdapter = true)
data class OnboardingPredicate(
    @Json(name = "data_source") val dataSource: DataSource = DataSource.USER_KEYS,
    val name: String?,
    val comparison: Comparison?,
    val value: String?,
    @Json(name = "AND") val andPredicates: List<OnboardingPredicate>?,
    @Json(name = "OR") val orPredicates: List<OnboardingPredicate>?
) : Parcelable, Predicate<List<Pair<String, String>>> {

    /**
     * Built once per instance on first access, and null when `comparison` is null. The evaluator
     * uses that null to choose between leaf mode and pure grouping mode.
     */
    val delegate: Predicate<List<Pair<String, String>>>? by lazy {
        createDelegate()
    }

    override fun test(values: List<Pair<String, String>>): Boolean {
        return evaluate(values = values)
    }

    private fun createDelegate(): Predicate<List<Pair<String, String>>>? = comparison?.let { comparison ->
        Predicate<List<Pair<String, String>>> {
            when (comparison) {
                // EXISTS is false for an empty list, while DOES_NOT_EXIST is true for it. INCLUDES
                // needs key and value together: with name "goal" and value "lose", the pair
                // ("goal", "lose") matches but ("goal", "gain") does not.
                Comparison.EXISTS -> it.any { predicate -> predicate.first == name }
                Comparison.DOES_NOT_EXIST -> it.all { predicate -> predicate.first != name }
                Comparison.INCLUDES -> it.any { predicate -> predicate.first == name && predicate.second == value }
            }
        }
    }

    @Suppress("unused")
    enum class Comparison {

        @Json(name = "exists")
        EXISTS,

        @Json(name = "does_not_exist")
        DOES_NOT_EXIST,

        @Json(name = "includes")
        INCLUDES
    }

    @Suppress("unused")
    enum class DataSource {

        @Json(name = "user_keys")
        USER_KEYS
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order written: data source name, name, comparison flag and name, value, then for AND and for
     * OR a flag, a count and each child inline. `createFromParcel` reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataSource.name)
        parcel.writeString(name)
        // The 0/1 flag tells the reader whether a comparison string follows, so a null comparison
        // adds no string to the parcel.
        if (comparison == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(comparison.name)
        }
        parcel.writeString(value)
        // Children are written inline by recursion, not as separate parcelables, so a whole
        // subtree sits in this object's byte stream.
        andPredicates?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { predicate ->
                predicate.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        orPredicates?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { predicate ->
                predicate.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<OnboardingPredicate> {

        override fun createFromParcel(parcel: Parcel): OnboardingPredicate {
            return OnboardingPredicate(
                dataSource = DataSource.valueOf(parcel.readString()!!),
                name = parcel.readString(),
                comparison = if (parcel.readInt() == 0) null else Comparison.valueOf(parcel.readString()!!),
                value = parcel.readString(),
                andPredicates = if (parcel.readInt() == 0) null else {
                    (1..parcel.readInt()).map {
                        // Each recursive call consumes one child's fields in place. With a count
                        // of 0 the range 1..0 is empty and gives an empty list, so the flag keeps
                        // null and empty distinct.
                        createFromParcel(parcel)
                    }
                },
                orPredicates = if (parcel.readInt() == 0) null else {
                    (1..parcel.readInt()).map {
                        createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<OnboardingPredicate?> = arrayOfNulls(size)
    }
}
