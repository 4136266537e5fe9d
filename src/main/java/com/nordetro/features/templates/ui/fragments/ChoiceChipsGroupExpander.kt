package com.nordetro.features.templates.ui.fragments

import com.calrirex.network.features.templates.ChoiceChipsGroup
import com.calrirex.network.features.templates.TemplateItem
import kotlin.sequences.Sequence
import timber.log.Timber

/**
 * Replaces a ChoiceChipsGroup by its templates for the selected button; every other item passes
 * through as a single-element sequence.
 */
internal object ChoiceChipsGroupExpander : (TemplateItem) -> Sequence<TemplateItem> {

    override fun invoke(it: TemplateItem) = when (it) {
        is ChoiceChipsGroup -> {
            Timber.d("findTemplate(): choiceChipsGroup => id = ${it.id}")
            // With no selected button the group yields nothing, so its children drop out of the
            // search.
            it.templatesForSelectedButton?.asSequence() ?: emptySequence()
        }
        else -> sequenceOf(it)
    }
}
