/*
 * Builds the view holder for activity template items by inflating the data-bound layout and wiring
 * its event handler and lifecycle owner before wrapping the binding.
 */
package com.calrirex.templates.activity

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.Activity
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.ActivityBinding

/**
 * The constructor is private, so instances come only from newInstance, which attaches the handler
 * and lifecycle owner first.
 */
internal class ActivityViewHolder private constructor(
    binding: ActivityBinding,
) : TemplateItemViewHolder<Activity>(binding) {

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            actionHandler: ActionHandler,
        ): ActivityViewHolder {
            // Passing false applies the parent's layout params without adding the view to parent;
            // setting lifecycleOwner lets the binding observe LiveData expressions.
            val binding = ActivityBinding.inflate(parent.layoutInflater, parent, false).also {
                it.eventHandler = actionHandler
                it.lifecycleOwner = lifecycleOwner
            }

            return ActivityViewHolder(binding)
        }
    }
}
