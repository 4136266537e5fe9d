package com.nordetro.features.media.repositories

import com.calrirex.network.features.templates.Button
import com.nordetro.common.repositories.BaseRepository
import com.nordetro.features.media.data.ContentMenuItemState
import java.util.Objects

/**
 * Stores the tap and check state of menu buttons between screens.
 */
internal interface ContentMenuItemStateRepository : BaseRepository {
    fun getContentMenuItemState(button: Button): ContentMenuItemState
    fun setContentMenuItemState(button: Button)
    /**
     * Clears both the clicked flag and the checked flags of both option ids.
     */
    fun removeContentMenuItemState(button: Button)
}

// Button id followed by the hashes of its default and tapped icons.
internal val Button.optionId: String
    get() = String.format(
        "%s_%x-%x",
        id,
        Objects.hash(
            icon?.default,
            iconToken?.default
        ),
        Objects.hash(
            icon?.tapped,
            iconToken?.tapped
        )
    )

// Same as optionId with the default and tapped icon hashes swapped.
internal val Button.optionIdAlternative: String
    get() = String.format(
        "%s_%x-%x",
        id,
        Objects.hash(
            icon?.tapped,
            iconToken?.tapped
        ),
        Objects.hash(
            icon?.default,
            iconToken?.default
        )
    )
