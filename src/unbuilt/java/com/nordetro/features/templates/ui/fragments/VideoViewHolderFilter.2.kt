package com.nordetro.features.templates.ui.fragments

import com.calrirex.templates.video.VideoViewHolder

/**
 * Type check only; null and every other holder type yield false.
 */
private object VideoViewHolderFilter : (Any?) -> Boolean {

    override fun invoke(it: Any?) = it is VideoViewHolder
}
