/*
 * Callback for a mention tap that carries no details about the mention.
 */
package com.nordetro.prayerfeed.mentions

interface MentionClickListener {
    fun onMentionClicked()
}
