/*
 * Holds a TimePicker item view built through data binding, with its lifecycle owner set when it is
 * created. On each bind, after the base bind, the picker's 12- or 24-hour mode follows the
 * device's time format setting.
 */
package com.calrirex.templates.timepicker

import android.text.format.DateFormat
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.calrirex.configurableui.layoutInflater
import com.calrirex.network.features.templates.TimePicker
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.databinding.TimePickerBinding

class TimePickerViewHolder private constructor(
    private val binding: TimePickerBinding
) : TemplateItemViewHolder<TimePicker>(binding) {
    override fun onBind(timePicker: TimePicker) {
        super.onBind(timePicker)
        // The setting is read from the picker's context on every bind, so later binds pick up a
        // changed setting.
        binding.timePicker.setIs24HourView(DateFormat.is24HourFormat(binding.timePicker.context))
    }

    companion object {
        fun newInstance(parent: ViewGroup, lifecycleOwner: LifecycleOwner): TimePickerViewHolder {
            return TimePickerBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            ).apply {
                this.lifecycleOwner = lifecycleOwner
            }.run {
                TimePickerViewHolder(this)
            }
        }
    }
}
