/*
 * Binds a Body item to a text view that is collapsed to a fixed number of lines and expanded by a
 * checkable button. The button is labelled show more or show less and carries chevron icons. The
 * factory inflates the binding and wires the action handler, string processor, state provider,
 * lifecycle owner and button labels before the holder is built. On each bind, the button's checked
 * state sets the current line limit, and a click listener reapplies the same rule. A one-shot
 * pre-draw check then decides whether the button is shown at all.
 */
package com.calrirex.templates.body

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.buttons.ButtonConfig
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurations.views.isEllipsized
import com.calrirex.network.features.templates.Body
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.R
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.BodyBinding

class BodyViewHolder private constructor(private val binding: BodyBinding) :
    TemplateItemViewHolder<Body>(binding) {

    override fun onBind(templateItem: Body) {
        super.onBind(templateItem)

        binding.bodyText.doOnPreDraw {
            val textView = it as TextView
            // The button stays visible if the text is cut off at the collapsed limit, or if the
            // text is expanded (unlimited lines) so the user can collapse it again. Otherwise the
            // whole text fits, and the button is hidden.
            if (textView.isEllipsized || textView.maxLines == Int.MAX_VALUE) {
                binding.bodyExpandButton.visibility = View.VISIBLE
            } else {
                binding.bodyExpandButton.visibility = View.GONE
            }
        }

        // The button is reused with the holder, so its checked state survives rebinding. It is
        // applied now, before the pre-draw check runs, so that the check sees the right line
        // limit.
        if (binding.bodyExpandButton.isChecked) {
            expandTitle()
        } else {
            collapseTitle()
        }

        binding.bodyExpandButton.setOnClickListener {
            // The same rule as at bind time: checked means expanded, unchecked means collapsed to
            // the fixed limit.
            if (binding.bodyExpandButton.isChecked) {
                expandTitle()
            } else {
                collapseTitle()
            }
        }
    }

    private fun expandTitle() {
        binding.bodyText.maxLines = Int.MAX_VALUE
    }

    private fun collapseTitle() {
        binding.bodyText.maxLines = maxLines
    }

    /**
     * The collapsed limit. For example, a body that needs 9 lines shows 6, is ellipsized, and
     * keeps the expand button visible.
     */
    private val maxLines: Int
        get() {
            return 6
        }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
            stringProcessor: StringProcessor,
            templateItemStateProvider: TemplateItemStateProvider
        ): BodyViewHolder {
            return BodyViewHolder(
                BodyBinding.inflate(
                    parent.layoutInflater, parent, false
                ).apply {
                    // These bindings are set once, at creation, and are shared by every item this
                    // holder later binds.
                    eventHandler = actionHandler
                    this.stringProcessor = stringProcessor
                    this.templateItemStateProvider = templateItemStateProvider
                    this.lifecycleOwner = lifecycleOwner
                    with(bodyExpandButton) {
                        val showMoreText = parent.context.getString(R.string.show_more)
                        val showLessText = parent.context.getString(R.string.show_less)
                        // "Show more" is the default label and "show less" the selected one. The
                        // pressed label is null.
                        setText(
                            ButtonConfig.Text(
                                defaultText = showMoreText,
                                pressedText = null,
                                tappedText = showLessText
                            )
                        )
                        val chevronDownIcon =
                            ButtonConfig.Icons.Icon(com.calrirex.configurations.R.drawable.chevron_down_generated, null)
                        val chevronUpIcon = ButtonConfig.Icons.Icon(com.calrirex.configurations.R.drawable.chevron_up_generated, null)
                        setAccessoryIcons(
                            ButtonConfig.Icons(
                                defaultIcon = chevronDownIcon,
                                pressedIcon = null,
                                tappedIcon = chevronUpIcon
                            )
                        )
                    }
                }
            )
        }
    }
}
