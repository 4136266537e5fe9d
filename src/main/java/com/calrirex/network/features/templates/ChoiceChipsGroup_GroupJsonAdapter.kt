/*
 * Converts ChoiceChipsGroup.Group to and from a JSON object with the keys id, button and
 * templates, all of them nullable. fromJson clears one mask bit per key it sees and calls the
 * primary constructor only when all three are present. Otherwise it passes the mask to a
 * constructor found by reflection and cached on first use, so absent keys get their defaults.
 * toJson writes the three keys back in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChoiceChipsGroup_GroupJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChoiceChipsGroup.Group>() {
  /**
   * The list position of each name is the branch number fromJson matches on.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("id",
        "button",
        "templates")

  /**
   * Unlike the id of the outer group, this id accepts JSON null, so the branch reading it never
   * throws.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "id")

  private val nullableButtonAdapter: JsonAdapter<Button?> =
      moshi.adapter<Button?>(Button::class.java, emptySet(), "button")

  private val nullableListOfTemplateItemAdapter: JsonAdapter<List<TemplateItem>?> =
      moshi.adapter<List<TemplateItem>?>(Types.newParameterizedType(List::class.java,
      TemplateItem::class.java), emptySet(), "templates")

  /**
   * Filled on the first read where some key is missing, then reused by later reads.
   */
  @Volatile
  private var constructorRef: Constructor<ChoiceChipsGroup.Group>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChoiceChipsGroup.Group").append(')')
    }

  override fun fromJson(reader: JsonReader): ChoiceChipsGroup.Group {
    var id: String? = null
    var button: Button? = null
    var templates: List<TemplateItem>? = null
    // Bit 0 is id, bit 1 is button and bit 2 is templates, each cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          button = nullableButtonAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          templates = nullableListOfTemplateItemAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three properties present: call the constructor directly.
    return if (mask0 == 0xfffffff8.toInt()) {
      ChoiceChipsGroup.Group(
          id = id,
          button = button,
          templates = templates
      )
    } else {
      // Example: an object with only id clears bit 0, giving 0xFFFFFFFE. That is not 0xFFFFFFF8,
      // so this reflective constructor runs and button and templates take their defaults.
      val localConstructor: Constructor<ChoiceChipsGroup.Group> = this.constructorRef ?:
          ChoiceChipsGroup.Group::class.java.getDeclaredConstructor(String::class.java,
          Button::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The mask follows the three values, and the final null fills the marker parameter.
      localConstructor.newInstance(
          id,
          button,
          templates,
          mask0,
          null
      )
    }
  }

  /**
   * A null group throws here; a null id, button or templates inside it is passed to the nested
   * adapters as is.
   */
  override fun toJson(writer: JsonWriter, value_: ChoiceChipsGroup.Group?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("button")
    nullableButtonAdapter.toJson(writer, value_.button)
    writer.name("templates")
    nullableListOfTemplateItemAdapter.toJson(writer, value_.templates)
    writer.endObject()
  }
}
