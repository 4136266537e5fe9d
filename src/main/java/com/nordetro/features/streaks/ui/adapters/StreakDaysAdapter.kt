/*
 * Binds each streak day to a list row and picks the text colour and icon from the day's status.
 * onCreateViewHolder inflates a StreakDayItemBinding and wraps it in a ViewHolder. That holder's
 * onBind sets the binding's streakDay variable, then styles the row for the status.
 */
package com.nordetro.features.streaks.ui.adapters

import android.view.ViewGroup
import com.calrirex.configurableui.layoutInflater
import com.calrirex.configurations.PrayTheme
import com.calrirex.network.features.streaks.Streak
import com.nordetro.R
import com.nordetro.common.ui.adapters.BaseListAdapter
import com.nordetro.common.ui.adapters.BaseViewHolder
import com.nordetro.databinding.StreakDayItemBinding

class StreakDaysAdapter : BaseListAdapter<Streak.Day, StreakDayItemBinding, StreakDaysAdapter.ViewHolder>() {
    /**
     * Declared inner, so lifecycleOwner resolves in the enclosing adapter's scope and is passed on
     * to BaseViewHolder.
     */
    inner class ViewHolder(binding: StreakDayItemBinding) :
        BaseViewHolder<Streak.Day, StreakDayItemBinding>(binding, lifecycleOwner) {
        override fun onBind(item: Streak.Day) {
            with(binding) {
                streakDay = item

                // Every branch sets both colour and icon, so a recycled row never keeps the
                // previous day's styling.
                when (item.status) {
                    Streak.Day.Status.HIT -> {
                        streakDayText.setTextColor(PrayTheme.colors.textPrimary)
                        streakDayIcon.setImageResource(R.drawable.streak_day_hit)
                    }

                    Streak.Day.Status.MISS -> {
                        streakDayText.setTextColor(PrayTheme.colors.textSecondary)
                        streakDayIcon.setImageResource(R.drawable.streak_day_miss)
                    }

                    Streak.Day.Status.REPAIR -> {
                        streakDayText.setTextColor(PrayTheme.colors.textPrimary)
                        streakDayIcon.setImageResource(R.drawable.streak_day_repair)
                    }

                    else -> {
                        // Any status other than HIT, MISS or REPAIR falls back to secondary text
                        // and the empty icon.
                        streakDayText.setTextColor(PrayTheme.colors.textSecondary)
                        streakDayIcon.setImageResource(R.drawable.streak_day_empty)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = StreakDayItemBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }
}
