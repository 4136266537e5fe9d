/*
 * Converts PostResource objects to and from JSON objects with Moshi. Reading matches each key
 * against a fixed list of names and decodes its value with a delegate adapter, which is built once
 * from the Moshi instance. It also records in a bit mask which constructor parameters were seen.
 * If all thirteen were seen, the constructor is called directly. Otherwise a synthetic defaults
 * constructor is found by reflection once, cached, and passed the mask. Either way, position is
 * assigned after construction, and writing puts each property under its JSON key in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostResourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostResource>() {
  /**
   * selectName returns the index of the matched name in this list, so the order here must match
   * the numbered branches in fromJson. Several keys are snake_case while the Kotlin properties are
   * camelCase.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType",
      "action", "actions", "tooltip", "refresh", "user_key", "analytics_name",
      "track_impression", "metrics_properties", "entity_image", "titles", "button",
      "position")

  /**
   * The last argument to each adapter call is only the property name used in error messages.
   * Delegates are created once per adapter instance and reused for every read and write.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "viewType")

  private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java,
      emptySet(), "action")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(),
      "actions")

  private val nullableTooltipAdapter: JsonAdapter<Tooltip?> = moshi.adapter(Tooltip::class.java,
      emptySet(), "tooltip")

  private val nullableRefreshAdapter: JsonAdapter<Refresh?> = moshi.adapter(Refresh::class.java,
      emptySet(), "refresh")

  private val nullableUserKeyAdapter: JsonAdapter<UserKey?> = moshi.adapter(UserKey::class.java,
      emptySet(), "userKey")

  /**
   * This one adapter serves both analytics_name and metrics_properties, since both are nullable
   * strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "analyticsName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "trackImpression")

  private val nullableEntityImageAdapter: JsonAdapter<EntityImage?> =
      moshi.adapter(EntityImage::class.java, emptySet(), "entityImage")

  private val nullableListOfTitleAdapter: JsonAdapter<List<Title>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Title::class.java), emptySet(),
      "titles")

  private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java,
      emptySet(), "button")

  /**
   * Caches the reflectively found defaults constructor. Concurrent first reads may each look it up
   * and store the same constructor, and Volatile makes a stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PostResource>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PostResource").append(')')
    }

  override fun fromJson(reader: JsonReader): PostResource {
    var id: String? = null
    // viewType and trackImpression start at 0 and false rather than null. When either key is
    // absent, the reflective constructor still receives a valid primitive, and it swaps in the
    // declared default because that parameter's mask bit is still set.
    var viewType: Int? = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression: Boolean? = false
    var metricsPropertiesRaw: String? = null
    var entityImage: EntityImage? = null
    var titles: List<Title>? = null
    var button: Button? = null
    var position: Int? = null
    // Bits 0 to 12 stand for the constructor parameters in declaration order. All bits start set,
    // and reading a key clears its bit. For example, reading only id and viewType leaves mask0
    // equal to 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // Non-nullable fields reject an explicit JSON null with a JsonDataException that names
          // both the property and the JSON key. An absent key is not caught here and falls through
          // to the constructor defaults.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          viewType = intAdapter.fromJson(reader)
          if (viewType == null) {
            throw Util.unexpectedNull("viewType", "viewType", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          action = nullableActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          actions = nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          tooltip = nullableTooltipAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          refresh = nullableRefreshAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          userKey = nullableUserKeyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          analyticsName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          trackImpression = booleanAdapter.fromJson(reader)
          if (trackImpression == null) {
            throw Util.unexpectedNull("trackImpression", "track_impression", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          entityImage = nullableEntityImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          titles = nullableListOfTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          button = nullableButtonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          // position is not a constructor parameter, so it has no mask bit.
          position = intAdapter.fromJson(reader)
          if (position == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
        }
      }
    }
    reader.endObject()
    // Reads clear only the low 13 bits, so this equals 0xffffe000 exactly when every constructor
    // parameter was present. The example value 0xfffffffc fails this test, and the reflective path
    // runs.
    if (mask0 == 0xffffe000.toInt()) {
      // All parameters with reflection defaults are present.
      return PostResource(
          id = id as String,
          viewType = viewType!!,
          action = action,
          actions = actions,
          tooltip = tooltip,
          refresh = refresh,
          userKey = userKey,
          analyticsName = analyticsName,
          trackImpression = trackImpression!!,
          metricsPropertiesRaw = metricsPropertiesRaw,
          entityImage = entityImage,
          titles = titles,
          button = button
      ).apply {
          // A missing position key leaves the local null, so the property keeps whatever initial
          // value the object was built with.
          this.position = position ?: this.position
      }
    } else {
      // Reflection with implicit optional parameter markers.
      var localConstructor: Constructor<PostResource>? = this.constructorRef
      if (localConstructor == null) {
        // The parameter types mirror Kotlin's synthetic constructor for default arguments: the
        // thirteen parameters, then an Int mask, then the marker type. A mismatch here would
        // surface as NoSuchMethodException on the first read that lacks some key.
        localConstructor = PostResource::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Action::class.java, List::class.java, Tooltip::class.java,
            Refresh::class.java, UserKey::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            String::class.java, EntityImage::class.java, List::class.java, Button::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Call all-args constructor and overwrite field where the optional value was specified.
      return (localConstructor!!.newInstance(
          id,
          viewType,
          action,
          actions,
          tooltip,
          refresh,
          userKey,
          analyticsName,
          trackImpression,
          metricsPropertiesRaw,
          entityImage,
          titles,
          button,
          mask0,
          null
      ) as PostResource).apply {
          // Repeats the direct path's step, so position is handled the same way whichever
          // constructor was used.
          this.position = position ?: this.position
      }
    }
  }

  /**
   * A null value throws instead of writing a JSON null. Nullable use relies on wrapping this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PostResource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys use the same spelling as the read options, so an object written here can be read back
    // by fromJson.
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("viewType")
    intAdapter.toJson(writer, value_.viewType)
    writer.name("action")
    nullableActionAdapter.toJson(writer, value_.action)
    writer.name("actions")
    nullableListOfActionAdapter.toJson(writer, value_.actions)
    writer.name("tooltip")
    nullableTooltipAdapter.toJson(writer, value_.tooltip)
    writer.name("refresh")
    nullableRefreshAdapter.toJson(writer, value_.refresh)
    writer.name("user_key")
    nullableUserKeyAdapter.toJson(writer, value_.userKey)
    writer.name("analytics_name")
    nullableStringAdapter.toJson(writer, value_.analyticsName)
    writer.name("track_impression")
    booleanAdapter.toJson(writer, value_.trackImpression)
    writer.name("metrics_properties")
    nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)
    writer.name("entity_image")
    nullableEntityImageAdapter.toJson(writer, value_.entityImage)
    writer.name("titles")
    nullableListOfTitleAdapter.toJson(writer, value_.titles)
    writer.name("button")
    nullableButtonAdapter.toJson(writer, value_.button)
    writer.name("position")
    // position is written like any other field, although on read it is assigned only after the
    // object is built.
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
