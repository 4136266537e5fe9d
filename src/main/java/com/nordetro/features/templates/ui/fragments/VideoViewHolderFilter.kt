/*
 * Picks out VideoViewHolder instances, either as a lazy sequence over a collection or through a
 * reusable predicate object.
 */
package com.nordetro.features.templates.ui.fragments

import com.calrirex.templates.video.VideoViewHolder

private fun <T : Any?> Collection<T>.filterVideoViewHolder(): Sequence<VideoViewHolder> {
    // Nothing is type-checked until the sequence is iterated.
    return asSequence().mapNotNull { viewHolder ->
        when (viewHolder) {
            is VideoViewHolder -> viewHolder
            else -> null
        }
    }
}

private object VideoViewHolderFilter : (Any?) -> Boolean {

    override fun invoke(it: Any?) = it is VideoViewHolder
}
