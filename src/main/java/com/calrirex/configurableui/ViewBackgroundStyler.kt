/*
 * Styles views from configuration data, mostly as data-binding adapters: gradient or theme-token
 * backgrounds, a Material shape background built from ViewBackgroundStyles, and particle effects
 * whose images load asynchronously through Glide. Data flows from the bound value into a new
 * background drawable; a null value leaves the current background untouched. Particle emission
 * runs in two stages: applyParticleEmission fetches each image URL, and only when a drawable
 * arrives does createParticle build and start one particle system using that image.
 */
package com.calrirex.configurableui

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.plattysoft.leonids.PrayParticleSystem
import com.calrirex.configurableui.toolbar.PrayToolbar
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getColor
import com.calrirex.configurations.px
import com.calrirex.configurations.data.isTransparent
import com.calrirex.configurations.data.toDrawable
import com.calrirex.configurations.data.toShapeAppearanceModel
import com.calrirex.network.features.templates.ParticleEmission
import timber.log.Timber

@BindingAdapter("backgroundColors")
fun View.applyBackgroundColors(@ColorInt colors: IntArray?) {
    // Colors are spread left to right in array order.
    colors?.let { this.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, it) }
}

@BindingAdapter("backgroundColors")
fun PrayToolbar.setBackgroundColors(tokens: List<String>?) {
    // A null token list only resets the transparency flag; the existing background is kept.
    if (tokens == null) isTransparent = false
    else {
        // Tokens that PrayTheme cannot resolve are dropped silently, so the drawable may have
        // fewer colors than tokens given.
        val colors = tokens.mapNotNull { token -> PrayTheme.getColor(token) }
        // One transparent color is enough to mark the whole toolbar transparent.
        isTransparent = colors.any { it.isTransparent }
        background = colors.toDrawable()
    }
}

/**
 * Emission parameters map one to one onto the particle system builder, and the parent group serves
 * as both host and emitter.
 */
private fun createParticle(emission: ParticleEmission, viewGroup: ViewGroup, drawable: Drawable) {
    PrayParticleSystem(
        viewGroup,
        emission.maxParticles,
        drawable,
        emission.timeToLiveMillis
    )
        .setAccelerationModuleAndAndAngleRange(
            emission.minAcceleration, emission.maxAcceleration,
            emission.minAccelerationAngle, emission.maxAccelerationAngle
        )
        .setSpeedByComponentsRange(
            emission.minSpeedX, emission.maxSpeedX, emission.minSpeedY,
            emission.maxSpeedY
        )
        .setScaleRange(emission.minScale, emission.maxScale)
        .setRotationSpeed(emission.spinRange)
        .setFadeOut(100L, AccelerateInterpolator())
        .emitWithGravity(viewGroup, emission.gravity, emission.particlesPerSecond)
}

fun ViewGroup.applyParticleEmission(particleEmission: ParticleEmission) {
    // A null URL list does nothing; each URL gets its own request, so two images give two
    // independent particle systems.
    particleEmission.imageUrls?.forEach { url ->
        try {
            // The catch only covers errors raised while building and starting the request; the
            // image arrives later through onResourceReady.
            Glide.with(this.context)
                .asDrawable()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Emission starts from the async callback, so it begins only after the
                        // image has loaded.
                        createParticle(particleEmission, this@applyParticleEmission, resource)
                    }

                })
        } catch (e: Throwable) {
            Timber.w(e, "Unable to load particle emission: url = $url")
        }
    }
}

@BindingAdapter("backgroundStyles")
fun View.setBackgroundStyles(backgroundStyles: ViewBackgroundStyles?) {
    // A null style leaves the current background unchanged.
    backgroundStyles?.let {
        val backgroundColorStateList = ColorStateListFactory.createColorStateList(it.backgroundColor)
        val borderColorStateList = ColorStateListFactory.createColorStateList(it.borderColor)
        // Without full rounding, a default builder model is used.
        val shapeAppearanceModel = if (it.fullRoundedCorners) PrayTheme.shapes.fullRounded.toShapeAppearanceModel() else ShapeAppearanceModel.builder().build()
        background = MaterialShapeDrawable(shapeAppearanceModel).apply {
            strokeColor = borderColorStateList
            // The fill comes from the tint list, and the border comes from the stroke color and
            // width.
            tintList = backgroundColorStateList
            strokeWidth = it.borderWidthDp.px.toFloat()
        }
    }
}
