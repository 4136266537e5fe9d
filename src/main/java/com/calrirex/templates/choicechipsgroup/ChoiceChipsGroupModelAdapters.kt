/*
 * Sets selectedGroupId to the id of the first group whose button id equals the given button's id,
 * and sets it to null if no group matches or groups is null.
 */
package com.calrirex.templates.choicechipsgroup

import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.ChoiceChipsGroup

internal fun ChoiceChipsGroup.selectGroup(button: Button) {
    selectedGroupId = groups?.firstOrNull { it.button?.id == button.id }?.id
}
