/*
 * Reads and writes VerifyPurchaseReceipt as a JSON object with packageName, productId,
 * purchaseToken and subscription. One String adapter handles the three strings, and a primitive
 * Boolean adapter handles subscription. fromJson accepts keys in any order, skips unknown ones and
 * rejects explicit nulls; the three strings are required, while subscription has a constructor
 * default. When subscription is present, the receipt is built directly; otherwise a cached
 * reflective constructor receives a mask telling it to apply that default. toJson writes all four
 * keys in fixed order and rejects a null receipt.
 */
package com.calrirex.network.features.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** @noinspection all, warnings */
class VerifyPurchaseBody_VerifyPurchaseReceiptJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyPurchaseBody.VerifyPurchaseReceipt>() {
  /**
   * selectName returns indexes 0 to 3 in this order, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("packageName", "productId",
      "purchaseToken", "subscription")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "packageName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "subscription")

  /**
   * Filled on the first parse without subscription and reused afterwards; volatile so the cached
   * lookup is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<VerifyPurchaseBody.VerifyPurchaseReceipt>? = null

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("VerifyPurchaseBody.VerifyPurchaseReceipt")
      .append(')') }

  override fun fromJson(reader: JsonReader): VerifyPurchaseBody.VerifyPurchaseReceipt {
    var packageName: String? = null
    var productId: String? = null
    var purchaseToken: String? = null
    // Starts as false so that a non-null value reaches the constructor's primitive boolean
    // parameter when the key is absent, since reflection cannot pass null there; the mask, not
    // this value, then decides the result.
    var subscription: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> packageName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("packageName", "packageName", reader)
        1 -> productId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productId", "productId", reader)
        2 -> purchaseToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("purchaseToken", "purchaseToken", reader)
        3 -> {
          subscription = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("subscription", "subscription", reader)
          // Bit 3 marks the fourth constructor parameter, subscription, as supplied, giving
          // 0xfffffff7.
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only packageName, productId and purchaseToken leaves mask0 at -1,
    // which differs from 0xfffffff7, so the else branch runs and the constructor's default for
    // subscription is used.
    return if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set
      @Suppress("UNCHECKED_CAST")
      VerifyPurchaseBody.VerifyPurchaseReceipt(
        packageName = packageName ?: throw Util.missingProperty("packageName", "packageName",
            reader),
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        purchaseToken = purchaseToken ?: throw Util.missingProperty("purchaseToken",
            "purchaseToken", reader),
        subscription = subscription as Boolean
      )
    } else {
      // Reflective invocation so the synthetic constructor can fill in defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VerifyPurchaseBody.VerifyPurchaseReceipt> =
          this.constructorRef ?:
          VerifyPurchaseBody.VerifyPurchaseReceipt::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }

      // Arguments follow the declared parameter order, then the mask, then null for the
      // DEFAULT_CONSTRUCTOR_MARKER parameter; a missing required string throws before the call.
      return localConstructor.newInstance(
          packageName ?: throw Util.missingProperty("packageName", "packageName", reader),
          productId ?: throw Util.missingProperty("productId", "productId", reader),
          purchaseToken ?: throw Util.missingProperty("purchaseToken", "purchaseToken", reader),
          subscription,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VerifyPurchaseBody.VerifyPurchaseReceipt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("purchaseToken")
    stringAdapter.toJson(writer, value_.purchaseToken)
    writer.name("subscription")
    booleanAdapter.toJson(writer, value_.subscription)
    writer.endObject()
  }
}
