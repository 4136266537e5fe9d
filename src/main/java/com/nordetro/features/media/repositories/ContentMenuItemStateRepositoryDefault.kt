/*
 * Stores and reads menu option state through the singleton local data source, keying each button
 * by its option id and mirroring checkable state under the alternative id.
 */
package com.nordetro.features.media.repositories

import com.calrirex.network.features.templates.Button
import com.nordetro.features.media.data.ContentMenuItemState
import com.nordetro.features.media.providers.ContentMenuItemStateLocalDataSource

internal class ContentMenuItemStateRepositoryDefault(
    private val localDataSource: ContentMenuItemStateLocalDataSource = ContentMenuItemStateLocalDataSource
) : ContentMenuItemStateRepository {
    /**
     * Reads only the optionId key; null fields mean nothing was stored under that key.
     */
    override fun getContentMenuItemState(button: Button): ContentMenuItemState = button
        .optionId
        .let(::createContentMenuItemState)

    override fun setContentMenuItemState(button: Button) {
        if (button.disableAfterTap) {
            localDataSource.setClicked(
                optionId = button.optionId,
                clicked = button.hasTapped
            )
        }

        if (button.isCheckable) {
            localDataSource.setChecked(
                optionId = button.optionId,
                checked = button.isChecked
            )

            // Stores the opposite value under the swapped-icon key. A button with the same id but
            // its default and tapped icons exchanged therefore reads back the inverse checked
            // state: true here gives false there.
            localDataSource.setChecked(
                optionId = button.optionIdAlternative,
                checked = !button.isChecked
            )
        }
    }

    /**
     * Clears all three keys whatever the button's flags are.
     */
    override fun removeContentMenuItemState(button: Button) {
        localDataSource.removeClicked(button.optionId)
        localDataSource.removeChecked(button.optionId)
        localDataSource.removeChecked(button.optionIdAlternative)
    }

    override fun dispose() {
        super.dispose()
        localDataSource.clear()
    }

    private fun createContentMenuItemState(optionId: String): ContentMenuItemState =
        ContentMenuItemState(
            id = optionId,
            checked = localDataSource.isChecked(optionId),
            clicked = localDataSource.isClicked(optionId)
        )
}
