// Part of the Sendbird UIKit stand-in (UIKit not to be had): the message rows of the channel screen (layout
// sb_view_message_item), sender and text; the user's own messages lean right.
package com.sendbird.uikit.internal.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nordetro.R
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.BaseMessage

internal class MessageListAdapter : RecyclerView.Adapter<MessageListAdapter.MessageViewHolder>() {

    val messages = mutableListOf<BaseMessage>()

    fun setItems(items: List<BaseMessage>) {
        messages.clear()
        messages.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sb_view_message_item, parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messages[position]
        val mine = message.sender.userId == SendbirdChat.getCurrentUser()?.userId
        (holder.itemView as LinearLayout).gravity = if (mine) Gravity.END else Gravity.START
        holder.sender.text = message.sender.nickname.ifBlank { message.sender.userId }
        holder.sender.visibility = if (mine) View.GONE else View.VISIBLE
        holder.text.text = message.message
    }

    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sender: TextView = view.findViewById(R.id.sb_sender)
        val text: TextView = view.findViewById(R.id.sb_message)
    }
}
