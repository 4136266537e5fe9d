// Stand-in for com.sendbird.uikit.activities.adapter.ChannelListAdapter (Sendbird UIKit, not to be had): the rows of
// the channel list (layout sb_view_channel_list_item): title, last message, member count and unread count.
package com.sendbird.uikit.activities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nordetro.R
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.utils.ChannelUtils

open class ChannelListAdapter @JvmOverloads constructor(
    var onItemClickListener: OnItemClickListener<GroupChannel>? = null,
) : RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder>() {

    var onItemLongClickListener: OnItemLongClickListener<GroupChannel>? = null

    private val items = mutableListOf<GroupChannel>()

    val channelList: List<GroupChannel> get() = items

    open fun setItems(channelList: MutableList<GroupChannel>) {
        items.clear()
        items.addAll(channelList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChannelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sb_view_channel_list_item, parent, false))

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channel = items[position]
        val context = holder.itemView.context
        holder.title.text = ChannelUtils.makeTitleText(context, channel)
        holder.lastMessage.text = channel.lastMessage?.message.orEmpty()
        holder.memberCount.text = channel.memberCount.toString()
        val unread = channel.unreadMessageCount
        holder.unreadCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
        holder.unreadCount.text = if (unread > 99) "99+" else unread.toString()
        holder.itemView.setOnClickListener { view ->
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClickListener?.onItemClick(view, it, items[it]) }
        }
        holder.itemView.setOnLongClickListener { view ->
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemLongClickListener?.onItemLongClick(view, it, items[it]) }
            onItemLongClickListener != null
        }
    }

    class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.sb_channel_title)
        val lastMessage: TextView = view.findViewById(R.id.sb_last_message)
        val memberCount: TextView = view.findViewById(R.id.sb_member_count)
        val unreadCount: TextView = view.findViewById(R.id.sb_unread_count)
    }
}
