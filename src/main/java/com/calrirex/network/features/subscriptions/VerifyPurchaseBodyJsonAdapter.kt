/*
 * Reads and writes VerifyPurchaseBody as a JSON object with the keys store, sku and receipt. One
 * shared String adapter handles the two strings, and the VerifyPurchaseReceipt adapter handles
 * receipt. fromJson accepts keys in any order, skips unknown ones, and requires sku and receipt.
 * It builds the object directly when store is present. When store is absent, it uses a cached
 * reflective constructor that takes a mask of which defaulted parameters were supplied. toJson
 * writes all three keys in fixed order.
 */
package com.calrirex.network.features.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** @noinspection all, warnings */
class VerifyPurchaseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyPurchaseBody>() {
  /**
   * selectName returns 0 for store, 1 for sku and 2 for receipt, so this order must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("store", "sku", "receipt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "store")

  private val verifyPurchaseReceiptAdapter:
      JsonAdapter<VerifyPurchaseBody.VerifyPurchaseReceipt> =
      moshi.adapter(VerifyPurchaseBody.VerifyPurchaseReceipt::class.java, emptySet(), "receipt")

  /**
   * Filled on the first parse that lacks store and reused afterwards; volatile so other threads
   * see it, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VerifyPurchaseBody>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VerifyPurchaseBody").append(')') }

  override fun fromJson(reader: JsonReader): VerifyPurchaseBody {
    var store: String? = null
    var sku: String? = null
    var receipt: VerifyPurchaseBody.VerifyPurchaseReceipt? = null
    // Every bit starts set, and a bit is cleared when its defaulted parameter is read; here only
    // bit 0, for store, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          store = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("store", "store", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        2 -> {
          receipt = verifyPurchaseReceiptAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("receipt", "receipt", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only sku and receipt leaves mask0 at -1, not 0xfffffffe, so the else
    // branch passes a null store with mask -1 and the constructor applies store's default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set
      @Suppress("UNCHECKED_CAST")
      VerifyPurchaseBody(
        store = store as String,
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        receipt = receipt ?: throw Util.missingProperty("receipt", "receipt", reader)
      )
    } else {
      // Reflective invocation so the synthetic constructor can fill in defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VerifyPurchaseBody> = this.constructorRef ?:
          VerifyPurchaseBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          VerifyPurchaseBody.VerifyPurchaseReceipt::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
              this.constructorRef = it
          }

      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot; a missing sku or receipt
      // still throws before the call.
      return localConstructor.newInstance(
          store,
          sku ?: throw Util.missingProperty("sku", "sku", reader),
          receipt ?: throw Util.missingProperty("receipt", "receipt", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VerifyPurchaseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store")
    stringAdapter.toJson(writer, value_.store)
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("receipt")
    verifyPurchaseReceiptAdapter.toJson(writer, value_.receipt)
    writer.endObject()
  }
}
