/*
 * Shows a banner from a BannerConfig: a gradient background, an optional icon and a text label
 * whose side margins follow an alignment string. Assigning config pushes each part into the
 * inflated layout's views, and layouts can assign it through the bannerConfig binding attribute.
 */
package com.calrirex.configurableui.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.calrirex.configurableui.ImageLoader
import com.calrirex.configurableui.R
import com.calrirex.configurableui.databinding.BannerBinding
import com.calrirex.configurableui.setMarginEnd
import com.calrirex.configurableui.setMarginStart
import com.calrirex.configurations.bindings.setIcon

class BannerView : ConstraintLayout {
    /**
     * Inflated in the constructor and attached to this view, so it is set before config can be
     * assigned.
     */
    internal var binding: BannerBinding? = null
    var config:BannerConfig? = null
        set(value) {
            field = value
            // A null config is stored but leaves the views showing their previous content.
            value?.let { config->
                binding?.background?.config = config.backgroundConfig
                // Hidden first so that with neither iconToken nor imageUrl it stays hidden; the
                // token wins when both are set.
                binding?.icon?.visibility = View.GONE
                config.iconToken?.let {
                    binding?.icon?.setIcon(it)
                    binding?.icon?.visibility = View.VISIBLE
                } ?: config.imageUrl?.let {
                    val icon = binding?.icon ?: return@let
                    ImageLoader.loadImageFitCenterRoundCorners(icon, it, 0)
                    binding?.icon?.visibility = View.VISIBLE
                }
                binding?.label?.text = config.text
                config.textAlign?.let { textAlign ->
                    binding?.label?.doOnPreDraw {
                        val params = it.layoutParams as ViewGroup.LayoutParams
                        when (textAlign) {
                            "center" -> {
                                binding?.label?.setMarginStart(resources.getDimension(R.dimen.space_medium))
                                binding?.label?.setMarginEnd(resources.getDimension(R.dimen.space_medium))
                                // Setting the label's own layout params back requests a new layout
                                // so the margins apply.
                                it.layoutParams = params
                            }
                            "left" -> {
                                binding?.label?.setMarginStart(resources.getDimension(R.dimen.space_small))
                                binding?.label?.setMarginEnd(resources.getDimension(R.dimen.space_large))
                                it.layoutParams = params
                            }
                            "right" -> {
                                binding?.label?.setMarginStart(resources.getDimension(R.dimen.space_large))
                                binding?.label?.setMarginEnd(resources.getDimension(R.dimen.space_small))
                                it.layoutParams = params
                            }
                            else -> {
                                binding?.label?.setMarginStart(resources.getDimension(R.dimen.space_small))
                                binding?.label?.setMarginEnd(resources.getDimension(R.dimen.space_large))
                                it.layoutParams = params
                            }
                        }
                    }
                }
            }
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.banner, this, true)
    }
}

/**
 * Binding a null config only clears the stored value.
 */
@BindingAdapter(value = ["bannerConfig"], requireAll = false)
fun BannerView.setupConfiguration(config: BannerConfig?) {
    this.config = config
}
