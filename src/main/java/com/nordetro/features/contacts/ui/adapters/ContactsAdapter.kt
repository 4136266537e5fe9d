/*
 * Shows contacts and section headers in a RecyclerView, picking each row's layout from its model
 * type, its existsInPray flag and whether multi-select is on. getItemViewType returns a layout id.
 * onCreateViewHolder and onBindViewHolder switch on that same id to build and cast the matching
 * holder. The nested ContactKeyProvider and ContactDetailsLookup connect rows to an externally
 * built SelectionTracker through ContactModel.id. That tracker is then assigned to
 * selectionTracker so that selectable rows can read and start selections.
 */
package com.nordetro.features.contacts.ui.adapters

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calrirex.configurableui.viewBinding
import com.nordetro.R
import com.nordetro.common.ui.adapters.OnItemClickListener
import com.nordetro.databinding.ContactHeaderInviteItemBinding
import com.nordetro.databinding.ContactHeaderSuggestedItemBinding
import com.nordetro.databinding.ContactItemBinding
import com.nordetro.databinding.ContactItemInviteBinding
import com.nordetro.databinding.ContactItemSelectableBinding
import com.nordetro.features.contacts.data.ContactModel

class ContactsAdapter(
    private val multiSelectEnabled: Boolean,
    private val itemClickListener: OnItemClickListener<ContactModel.Contact>,
    private val inviteClickListener: OnItemClickListener<ContactModel.Contact>,
) : ListAdapter<ContactModel, ContactsAdapter.BaseViewHolder<out ContactModel>>(DIFF_CALLBACK) {

    /**
     * Assigned from outside once the tracker exists. While it is null, selectable rows bind as
     * unselected and clicking them does nothing.
     */
    var selectionTracker: SelectionTracker<Long>? = null

    /**
     * viewType is the layout id that getItemViewType produced, so each branch inflates the binding
     * for that layout. Any id not matched falls back to the plain contact row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<out ContactModel> {
        return when (viewType) {
            R.layout.contact_header_invite_item -> HeaderInviteViewHolder(parent.viewBinding(ContactHeaderInviteItemBinding::inflate))
            R.layout.contact_header_suggested_item -> HeaderSuggestedViewHolder(parent.viewBinding(ContactHeaderSuggestedItemBinding::inflate))
            R.layout.contact_item_invite -> ContactInviteViewHolder(parent.viewBinding(ContactItemInviteBinding::inflate))
            R.layout.contact_item_selectable -> ContactSelectableViewHolder(parent.viewBinding(ContactItemSelectableBinding::inflate))
            else -> ContactViewHolder(parent.viewBinding(ContactItemBinding::inflate))
        }
    }

    /**
     * Dispatches on holder.itemViewType rather than on the item, so the casts rely on
     * getItemViewType having given this position the same layout. Only the selectable row gets a
     * real selected flag; the other holders get the default false.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<out ContactModel>, position: Int) {
        getItem(position)?.let { item ->
            when (holder.itemViewType) {
                R.layout.contact_header_invite_item -> (holder as HeaderInviteViewHolder).bind(item as ContactModel.HeaderInvite)
                R.layout.contact_header_suggested_item -> (holder as HeaderSuggestedViewHolder).bind(item as ContactModel.HeaderSuggested)

                R.layout.contact_item_invite -> (holder as ContactInviteViewHolder).bind(item as ContactModel.Contact)
                R.layout.contact_item_selectable -> (holder as ContactSelectableViewHolder).bind(
                    item as ContactModel.Contact,
                    selectionTracker?.isSelected(item.id) ?: false,
                )
                else -> (holder as ContactViewHolder).bind(item as ContactModel.Contact)
            }
        }
    }

    // The layout resource of each row doubles as its view type.
    override fun getItemViewType(position: Int): Int {
        val contact = getItem(position)

        return when (contact) {
            is ContactModel.HeaderSuggested -> R.layout.contact_header_suggested_item
            is ContactModel.HeaderInvite -> R.layout.contact_header_invite_item
            is ContactModel.Contact -> {
                // For example, a contact with existsInPray false always gets the invite row, even
                // when multiSelectEnabled is true. With existsInPray true it gets the selectable
                // row if multiSelectEnabled is set, otherwise the plain row.
                when (contact.existsInPray) {
                    false -> R.layout.contact_item_invite
                    true -> if (multiSelectEnabled) R.layout.contact_item_selectable else R.layout.contact_item
                }
            }
        }
    }

    /**
     * Header holders keep the no-op bind and the null item details, so ContactDetailsLookup finds
     * nothing selectable under them.
     */
    abstract inner class BaseViewHolder<T : ContactModel>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        open fun bind(item: T, selected: Boolean = false) {}
        open fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long>? = null
    }

    inner class ContactSelectableViewHolder(private val binding: ContactItemSelectableBinding) : BaseViewHolder<ContactModel.Contact>(binding) {
        override fun bind(item: ContactModel.Contact, selected: Boolean) {
            binding.model = item
            // isActivated passes the selection state to the row view so its drawable state can
            // show it.
            binding.root.isActivated = selected
            itemView.setOnClickListener {
                // A tap only starts a selection. With nothing selected it selects this contact;
                // once anything is selected, this handler changes nothing.
                val tracker = selectionTracker ?: return@setOnClickListener
                if (!tracker.hasSelection()) {
                    tracker.select(item.id)
                }
            }
        }

        /**
         * The key is read from binding.model, so it follows whichever contact was last bound to
         * this holder, and it is null before any bind.
         */
        override fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> = object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getPosition(): Int {
                return bindingAdapterPosition
            }

            override fun getSelectionKey(): Long? {
                return binding.model?.id
            }
        }
    }

    inner class ContactViewHolder(private val binding: ContactItemBinding) : BaseViewHolder<ContactModel.Contact>(binding) {
        override fun bind(item: ContactModel.Contact, selected: Boolean) {
            binding.model = item
            itemView.setOnClickListener {
                // bindingAdapterPosition is read at click time, so it reflects moves made after
                // binding.
                itemClickListener.onItemClick(it, this.bindingAdapterPosition, item)
            }
        }
    }

    inner class ContactInviteViewHolder(private val binding: ContactItemInviteBinding) : BaseViewHolder<ContactModel.Contact>(binding) {
        override fun bind(item: ContactModel.Contact, selected: Boolean) {
            binding.model = item
            itemView.setOnClickListener {
                inviteClickListener.onItemClick(it, this.bindingAdapterPosition, item)
            }
            // The whole row and the invite button both report to inviteClickListener with the same
            // position and contact.
            binding.inviteButton.setOnClickListener {
                inviteClickListener.onItemClick(it, this.bindingAdapterPosition, item)
            }
        }
    }

    inner class HeaderSuggestedViewHolder(binding: ContactHeaderSuggestedItemBinding) : BaseViewHolder<ContactModel.HeaderSuggested>(binding)
    inner class HeaderInviteViewHolder(binding: ContactHeaderInviteItemBinding) : BaseViewHolder<ContactModel.HeaderInvite>(binding)

    /**
     * With SCOPE_CACHED the tracker asks only for keys of items that are laid out or cached. Keys
     * come from ContactModel.id, so headers get keys as well.
     */
    class ContactKeyProvider(private val adapter: ContactsAdapter) : ItemKeyProvider<Long>(ItemKeyProvider.SCOPE_CACHED) {
        override fun getKey(position: Int): Long? {
            val contact = adapter.getItem(position)
            return contact?.id
        }

        override fun getPosition(key: Long): Int {
            val list: List<ContactModel> = adapter.currentList
            // Scans currentList linearly and returns -1 when no item has the key, for example
            // after that contact has left the list.
            return list.indexOfFirst { contact -> contact.id == key }
        }
    }

    class ContactDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {

        override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
            // Returns null when the touch lands between rows or on a holder whose getItemDetails
            // is null. The cast assumes every child holder here is a BaseViewHolder.
            return recyclerView.findChildViewUnder(event.x, event.y)?.let {
                (recyclerView.getChildViewHolder(it) as BaseViewHolder<*>).getItemDetails()
            }
        }
    }

    companion object {
        /**
         * areItemsTheSame compares only the model classes, so any two contacts count as the same
         * item. areContentsTheSame then uses equals to decide whether a row is rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContactModel>() {
            override fun areItemsTheSame(oldItem: ContactModel, newItem: ContactModel): Boolean {
                return oldItem::class == newItem::class
            }

            override fun areContentsTheSame(oldItem: ContactModel, newItem: ContactModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
