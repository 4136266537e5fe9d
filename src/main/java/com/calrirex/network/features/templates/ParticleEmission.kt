/*
 * Particle effect settings read from JSON through a generated Moshi adapter and passed between
 * Android components as a Parcelable. The constructor parameters hold raw values, with defaults
 * for anything absent. Computed properties convert them on every read into counts, per-millisecond
 * speeds, angles, gravity, scale and alpha for a particle emitter. Direction and origin are
 * matched against the companion's string constants, and unknown strings fall back to fixed values
 * rather than failing. Parcel writing and CREATOR reading must keep the same field order.
 */
package com.calrirex.network.features.templates

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.math.roundToInt
import kotlin.math.roundToLong

@JsonClass(generateAdapter = true)
data class ParticleEmission(
    val direction: String = DIRECTION_UP,
    val origin: String = ORIGIN_TOP,
    @Json(name = "image_urls") val imageUrls: List<String>? = null,
    val lifetime: Float = DEFAULT_LIFETIME,
    val birthrate: Float = DEFAULT_BIRTHRATE,
    val velocity: Float = DEFAULT_VELOCITY,
    @Json(name = "velocity_range") val velocityRange: Float = DEFAULT_VELOCITY_RANGE,
    val range: Float = DEFAULT_RANGE,
    @Json(name = "spin_range") val spinRange: Float = DEFAULT_SPIN_RANGE,
    @Json(name = "scale_range") val scaleRange: Float = DEFAULT_SCALE_RANGE,
    val alpha: Float = DEFAULT_ALPHA,
    val duration: Float = DEFAULT_DURATION
) : ObjectNameParsable, Parcelable {

  /**
   * With defaults, 10 per second over a duration of 100000 gives 1,000,000 particles, and a
   * lifetime of 15 gives 15000 ms to live.
   */
  val maxParticles: Int get() = (birthrate * duration).roundToInt()
  val particlesPerSecond: Int get() = birthrate.roundToInt()
  val timeToLiveMillis: Long get() = (lifetime * 1000).roundToLong()

  /**
   * Velocity plus or minus its range, divided by 1000; defaults give 0.05 to 0.11.
   */
  val minSpeed: Float get() = (velocity - velocityRange) / 1000
  val maxSpeed: Float get() = (velocity + velocityRange) / 1000

  /**
   * Only left and right give horizontal speed, with the same positive values for both; up, down or
   * any other direction gives 0.
   */
  val minSpeedX: Float get() = when (direction) {
    DIRECTION_LEFT -> minSpeed
    DIRECTION_RIGHT -> minSpeed
    else -> 0f
  }

  val maxSpeedX: Float get() = when (direction) {
    DIRECTION_LEFT -> maxSpeed
    DIRECTION_RIGHT -> maxSpeed
    else -> 0f
  }

  /**
   * Mirror of the X pair: only up and down give vertical speed, otherwise 0.
   */
  val minSpeedY: Float get() = when (direction) {
    DIRECTION_UP -> minSpeed
    DIRECTION_DOWN -> minSpeed
    else -> 0f
  }

  val maxSpeedY: Float get() = when (direction) {
    DIRECTION_UP -> maxSpeed
    DIRECTION_DOWN -> maxSpeed
    else -> 0f
  }

  /**
   * Same bounds divided by a further 1000; defaults give 0.00005 to 0.00011.
   */
  val minAcceleration: Float get() = (velocity - velocityRange) / 1_000_000
  val maxAcceleration: Float get() = (velocity + velocityRange) / 1_000_000

  /**
   * Degrees with 0 pointing right and 90 pointing down; an unrecognised direction is treated like
   * down.
   */
  val accelerationAngle: Int
    get() = when (direction) {
      DIRECTION_RIGHT -> 0
      DIRECTION_DOWN -> 90
      DIRECTION_LEFT -> 180
      DIRECTION_UP -> 270
      else -> 90
    }

  /**
   * Spreads the angle by range on each side; the default up direction with range 20 gives 250 to
   * 290.
   */
  val minAccelerationAngle: Int get() = accelerationAngle - range.roundToInt()
  val maxAccelerationAngle: Int get() = accelerationAngle + range.roundToInt()

  /**
   * Unknown origins fall back to top, the same as the default origin.
   */
  val gravity: Int
    get() = when (origin) {
      ORIGIN_CENTER -> Gravity.CENTER
      ORIGIN_TOP -> Gravity.TOP
      ORIGIN_BOTTOM -> Gravity.BOTTOM
      ORIGIN_LEFT -> Gravity.LEFT
      ORIGIN_RIGHT -> Gravity.RIGHT
      else -> Gravity.TOP
    }

  /**
   * Scaled by the system display density rather than an app context; density 2 with the default
   * 0.2 range gives 1.6 to 2.4.
   */
  val minScale: Float get() = Resources.getSystem().displayMetrics.density * (1 - scaleRange)
  val maxScale: Float get() = Resources.getSystem().displayMetrics.density * (1 + scaleRange)

  /**
   * Maps alpha from 0..1 onto 0..255; the default 0.3 gives 77.
   */
  val alphaRange: Int get() = (255 * alpha).roundToInt()

  override fun describeContents(): Int = 0

  /**
   * Write order must match the read order in CREATOR; a null imageUrls list is written as null and
   * read back as null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(direction)
    dest.writeString(origin)
    dest.writeStringList(imageUrls)
    dest.writeFloat(lifetime)
    dest.writeFloat(birthrate)
    dest.writeFloat(velocity)
    dest.writeFloat(velocityRange)
    dest.writeFloat(range)
    dest.writeFloat(spinRange)
    dest.writeFloat(scaleRange)
    dest.writeFloat(alpha)
    dest.writeFloat(duration)
  }

  companion object {

    /**
     * Same string as the particle_emission key in the Styles JSON adapter.
     */
    const val OBJECT_NAME = "particle_emission"

    const val DIRECTION_UP = "up"
    const val DIRECTION_DOWN = "down"
    const val DIRECTION_RIGHT = "right"
    const val DIRECTION_LEFT = "left"

    const val DEFAULT_LIFETIME: Float = 15f
    const val DEFAULT_BIRTHRATE: Float = 10f
    const val DEFAULT_VELOCITY: Float = 80f
    const val DEFAULT_VELOCITY_RANGE: Float = 30f
    const val DEFAULT_RANGE: Float = 20f
    const val DEFAULT_SPIN_RANGE: Float = 45f
    const val DEFAULT_SCALE_RANGE: Float = 0.2f
    const val DEFAULT_ALPHA: Float = 0.3f
    const val DEFAULT_ALPHA_SPEED: Long = 100
    const val DEFAULT_DURATION: Float = 100000f

    const val ORIGIN_CENTER = "center"
    const val ORIGIN_TOP = "top"
    const val ORIGIN_BOTTOM = "bottom"
    const val ORIGIN_LEFT = "left"
    const val ORIGIN_RIGHT = "right"

    @JvmField val CREATOR = object : Parcelable.Creator<ParticleEmission> {
      override fun createFromParcel(source: Parcel): ParticleEmission =
          ParticleEmission(
              source.readString()!!,
              source.readString()!!,
              source.createStringArrayList(),
              source.readFloat(),
              source.readFloat(),
              source.readFloat(),
              source.readFloat(),
              source.readFloat(),
              source.readFloat(),
              source.readFloat(),
              source.readFloat(),
              source.readFloat()
          )
      override fun newArray(size: Int): Array<ParticleEmission?> = arrayOfNulls(size)
    }
  }

}
