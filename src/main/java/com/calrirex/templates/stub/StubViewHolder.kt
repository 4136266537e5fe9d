package com.calrirex.templates.stub

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.Stub
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.StubBinding

/**
 * Stub type view holder.
 */
class StubViewHolder private constructor(
  binding: StubBinding
) : TemplateItemViewHolder<Stub>(binding) {

  /**
   * Only a factory is provided; the holder adds no binding logic beyond the base class, so a stub
   * item renders its inflated layout as is.
   */
  companion object {

    /**
     * Returns a new holder instance with the given [parent] view group and [lifecycleOwner].
     */
    fun newInstance(parent: ViewGroup, lifecycleOwner: LifecycleOwner): StubViewHolder =
      StubBinding.inflate(parent.layoutInflater, parent, false)
        .apply { this.lifecycleOwner = lifecycleOwner }
        .let { binding -> StubViewHolder(binding) }
  }
}
