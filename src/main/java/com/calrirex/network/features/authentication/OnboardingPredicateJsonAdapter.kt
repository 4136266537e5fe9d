/*
 * Moshi adapter for OnboardingPredicate that maps the keys `data_source`, `name`, `comparison`,
 * `value`, `AND` and `OR`, and skips unknown keys. Only `data_source` has a default. A bit mask
 * records whether it was read, and that picks between the plain constructor and the synthetic
 * defaults constructor. The defaults constructor is found by reflection once and cached. Writing
 * always emits all six keys, including null ones.
 */
package com.calrirex.network.features.authentication

import com.calrirex.network.features.authentication.OnboardingPredicate.Comparison
import com.calrirex.network.features.authentication.OnboardingPredicate.DataSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OnboardingPredicateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnboardingPredicate>() {
  /**
   * Indices 0 to 5 of these names are the branch numbers in `fromJson`, so reordering them changes
   * which field each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data_source", "name",
      "comparison", "value", "AND", "OR")

  private val dataSourceAdapter: JsonAdapter<DataSource> = moshi.adapter(DataSource::class.java,
      emptySet(), "dataSource")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableComparisonAdapter: JsonAdapter<Comparison?> =
      moshi.adapter(Comparison::class.java, emptySet(), "comparison")

  /**
   * One list adapter serves both `AND` and `OR`. Its elements are decoded by Moshi's adapter for
   * OnboardingPredicate, so nested trees parse recursively.
   */
  private val nullableListOfOnboardingPredicateAdapter: JsonAdapter<List<OnboardingPredicate>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OnboardingPredicate::class.java),
      emptySet(), "andPredicates")

  /**
   * Holds the cached reflective constructor. Two threads may both look it up, but they store the
   * same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<OnboardingPredicate>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(OnboardingPredicate)"

  public override fun fromJson(reader: JsonReader): OnboardingPredicate {
    var dataSource: DataSource? = null
    var name: String? = null
    var comparison: Comparison? = null
    var value_: String? = null
    var andPredicates: List<OnboardingPredicate>? = null
    var orPredicates: List<OnboardingPredicate>? = null

    // set to >= 0 if a mask bit should be cleared, or < 0 if the argument should be set
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for `data_source` throws instead of falling back to USER_KEYS.
          // Only an absent key gets the default.
          dataSource = dataSourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataSource",
              "data_source", reader)
          // Clears bit 0, which turns -1 into 0xfffffffe (-2). That is the value checked after the
          // loop.
          mask0 = mask0 and 1.inv()
        }
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> comparison = nullableComparisonAdapter.fromJson(reader)
        3 -> value_ = nullableStringAdapter.fromJson(reader)
        4 -> andPredicates = nullableListOfOnboardingPredicateAdapter.fromJson(reader)
        5 -> orPredicates = nullableListOfOnboardingPredicateAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // An object without `data_source` leaves the mask at -1. The reflective path then passes bit 0
    // set, which makes the defaults constructor use USER_KEYS.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      OnboardingPredicate(
          dataSource = dataSource!!,
          name = name,
          comparison = comparison,
          value = value_,
          andPredicates = andPredicates,
          orPredicates = orPredicates
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      val localConstructorRef = this.constructorRef ?:
          OnboardingPredicate::class.java.getDeclaredConstructor(DataSource::class.java,
          String::class.java, Comparison::class.java, String::class.java, List::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask goes to the Int parameter, and the trailing null fills the marker parameter that
      // the lookup above requires.
      localConstructorRef.newInstance(
          dataSource,
          name,
          comparison,
          value_,
          andPredicates,
          orPredicates,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OnboardingPredicate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in fixed order whether or not their values are null. The JsonWriter's
    // serializeNulls setting decides whether null entries appear.
    writer.beginObject()
    writer.name("data_source")
    dataSourceAdapter.toJson(writer, value_.dataSource)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("comparison")
    nullableComparisonAdapter.toJson(writer, value_.comparison)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("AND")
    nullableListOfOnboardingPredicateAdapter.toJson(writer, value_.andPredicates)
    writer.name("OR")
    nullableListOfOnboardingPredicateAdapter.toJson(writer, value_.orPredicates)
    writer.endObject()
  }
}
