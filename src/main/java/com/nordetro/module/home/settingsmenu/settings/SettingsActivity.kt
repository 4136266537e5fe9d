package com.nordetro.module.home.settingsmenu.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nordetro.R
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.ActivitySettingsBinding
import com.nordetro.databinding.ItemActivitySettingsBinding

/**
 * The settings menu: rows come from [SettingsPresenter] through [SettingsViewModel]; a tap on a row
 * goes back to the presenter.
 */
class SettingsActivity : BaseActivity() {

    private val viewModel: SettingsViewModel by viewModels()
    private lateinit var presenter: SettingsPresenter
    private lateinit var binding: ActivitySettingsBinding

    override val screenName: String? = "Settings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        binding.viewModel = viewModel
        // Lets the layout's bindings observe the view model's LiveData.
        binding.lifecycleOwner = this

        // Built after the view model is bound, since it fills that view model.
        presenter = SettingsPresenter(this, viewModel)

        val adapter = SettingsAdapter(presenter)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Each new list is diffed against the shown one using DIFF below.
        viewModel.settingsItems.observe(this) { adapter.submitList(it) }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so it runs again when the user returns to this
        // screen.
        presenter.onStart()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is passed on; resultCode and data are not used here.
        presenter.handleProfileUpdateRequest(requestCode)
    }

    private class SettingsAdapter(
        private val presenter: SettingsPresenter
    ) : ListAdapter<SettingItem, SettingsAdapter.ViewHolder>(DIFF) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemActivitySettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.model = getItem(position)
            // Row taps reach the presenter through the binding.
            holder.binding.eventHandler = presenter
            holder.binding.executePendingBindings()
        }

        class ViewHolder(val binding: ItemActivitySettingsBinding) : RecyclerView.ViewHolder(binding.root)

        companion object {
            private val DIFF = object : DiffUtil.ItemCallback<SettingItem>() {
                // Rows with the same index are the same row, matching SettingItem's ordering. A
                // changed title or link then rebinds that row instead of replacing it.
                override fun areItemsTheSame(oldItem: SettingItem, newItem: SettingItem) = oldItem.index == newItem.index
                override fun areContentsTheSame(oldItem: SettingItem, newItem: SettingItem) = oldItem == newItem
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }
}
