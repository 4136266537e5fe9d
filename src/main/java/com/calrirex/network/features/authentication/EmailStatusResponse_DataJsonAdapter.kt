/*
 * Converts Data to and from a JSON object keyed by is_email_available,
 * is_email_associated_to_user_with_active_subscription and deeplink. fromJson matches each name
 * against options by index and requires both booleans to be present and non-null. A bit mask
 * records whether deeplink appeared, so the constructor can fill in its default when it did not.
 * toJson always writes the three names in a fixed order.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ACCIDENTAL_OVERRIDE", "CONTEXT_RECEIVERS_DEPRECATED")
internal class EmailStatusResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmailStatusResponse.Data>() {
  /**
   * Order matters: selectName returns the position in this list, and the when branches in fromJson
   * rely on those positions.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("is_email_available",
      "is_email_associated_to_user_with_active_subscription",
      "deeplink")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEmailAvailable")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deeplink")

  @Volatile
  private var constructorRef: Constructor<EmailStatusResponse.Data>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("EmailStatusResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): EmailStatusResponse.Data {
    var isEmailAvailable: Boolean? = null
    var isEmailAssociatedWithActiveSubscription: Boolean? = null
    var deeplink: String? = null
    // All bits start set, meaning every defaultable parameter is missing; bit 2, value 4, stands
    // for deeplink, the third constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a boolean throws unexpectedNull here, while an absent key is
        // caught later by missingProperty.
        0 -> isEmailAvailable = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isEmailAvailable", "is_email_available", reader)
        1 -> isEmailAssociatedWithActiveSubscription = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isEmailAssociatedWithActiveSubscription",
            "is_email_associated_to_user_with_active_subscription", reader)
        2 -> {
          deeplink = nullableStringAdapter.fromJson(reader)
          // Mark the deeplink parameter as explicitly set
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with deeplink present, even as null, mask0 becomes -1 and 0xfffffffb, which equals
    // 0xfffffffb, so the plain constructor runs. Without deeplink, mask0 stays -1 and the branch
    // below is taken.
    if (mask0 == 0xfffffffb.toInt()) {
      return EmailStatusResponse.Data(
        isEmailAvailable = isEmailAvailable ?: throw Util.missingProperty("isEmailAvailable",
            "is_email_available", reader),
        isEmailAssociatedWithActiveSubscription = isEmailAssociatedWithActiveSubscription ?:
            throw Util.missingProperty("isEmailAssociatedWithActiveSubscription",
            "is_email_associated_to_user_with_active_subscription", reader),
        deeplink = deeplink
      )
    } else {
      // Kotlin's default-argument constructor takes the values, the mask and a marker. Each set
      // mask bit tells it to replace that parameter with its default, here deeplink with null.
      val localConstructor: Constructor<EmailStatusResponse.Data> =
          this.constructorRef ?:
          EmailStatusResponse.Data::class.java.getDeclaredConstructor(Boolean::class.java,
          Boolean::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          isEmailAvailable ?: throw Util.missingProperty("isEmailAvailable",
              "is_email_available", reader),
          isEmailAssociatedWithActiveSubscription ?: throw
              Util.missingProperty("isEmailAssociatedWithActiveSubscription",
              "is_email_associated_to_user_with_active_subscription", reader),
          deeplink,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EmailStatusResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_email_available")
    booleanAdapter.toJson(writer, value_.isEmailAvailable)
    writer.name("is_email_associated_to_user_with_active_subscription")
    booleanAdapter.toJson(writer, value_.isEmailAssociatedWithActiveSubscription)
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value_.deeplink)
    writer.endObject()
  }
}
