/*
 * Shows a list of buttons as a single row in a RecyclerView and sets the horizontal gap between
 * them. setTemplates first drops any listener left pending by an earlier bind. It then clears the
 * adapter for a null list, or installs a fresh flexbox layout manager. It builds a
 * TemplatesAdapter at once when the view is attached, or defers that to the first attach, because
 * the adapter takes a lifecycle owner looked up from the view tree. The weak map keeps that
 * deferred listener per view. setDividerSize separately replaces the item decorations.
 */
package com.calrirex.templates.buttonrow

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.recyclerview.SpaceItemDecoration
import com.calrirex.configurableui.recyclerview.removeItemDecorations
import com.calrirex.network.features.templates.Button
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.R
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplatesAdapter
import java.lang.ref.WeakReference
import java.util.WeakHashMap

// Attach listeners still waiting to build an adapter, so a later bind can drop them.
private val pendingAttachListeners =
    WeakHashMap<RecyclerView, WeakReference<View.OnAttachStateChangeListener>>()

@BindingAdapter(
    "templatesList",
    "eventHandler",
    "wrapContent",
    "justifyContent",
    "stringProcessor",
    "templateItemStateProvider"
)
fun RecyclerView.setTemplates(
    buttons: List<Button>?,
    eventHandler: ActionHandler,
    wrapContent: Boolean,
    justifyContent: Int,
    stringProcessor: StringProcessor,
    templateItemStateProvider: TemplateItemStateProvider,
) {
    // Without this, a second bind before attach would leave two listeners, and the older one could
    // install an adapter holding stale buttons. The reference is weak, so the listener may already
    // be gone.
    pendingAttachListeners.remove(this)?.get()?.let { removeOnAttachStateChangeListener(it) }

    // A null list only clears the adapter; the layout manager and cache size from an earlier bind
    // stay as they were.
    if (buttons == null) {
        adapter = null
        return
    }

    layoutManager = createLayoutManager(context, wrapContent, justifyContent)
    // The cache is sized to the button count, so for 3 buttons up to 3 item views stay cached
    // instead of being rebound.
    setItemViewCacheSize(buttons.size)

    if (ViewCompat.isAttachedToWindow(this)) {
        adapter = TemplatesAdapter(
            findViewTreeLifecycleOwner()!!,
            eventHandler,
            stringProcessor,
            templateItemStateProvider
        ).apply {
            // Each button is wrapped with its own id as the item key.
            submitList(buttons.map { TemplateItemDataHolder(it.id, it) })
        }
    } else {
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // The listener unregisters itself first, so a later detach and reattach does not
                // build another adapter.
                removeOnAttachStateChangeListener(this)
                adapter = TemplatesAdapter(
                    view.findViewTreeLifecycleOwner()!!,
                    eventHandler,
                    stringProcessor,
                    templateItemStateProvider
                ).apply {
                    submitList(buttons.map { TemplateItemDataHolder(it.id, it) })
                }
            }

            override fun onViewDetachedFromWindow(view: View) {
                /* no-op */
            }
        }
        addOnAttachStateChangeListener(listener)
        // Both key and value are weak, so the map keeps neither the view nor the listener alive;
        // while registered, the listener is held by the view itself.
        pendingAttachListeners[this] = WeakReference(listener)
    }
}

@BindingAdapter("dividerSize")
fun RecyclerView.setDividerSize(@DimenRes dividerSize: Int = R.dimen.space_none) {
    // Every existing decoration is removed first, so repeated binds do not stack spacing.
    removeItemDecorations()
    // Only a resource id of 0 skips the decoration; the default space_none id still adds one.
    if (dividerSize != 0) {
        val itemDecoration = createItemDecoration(context, dividerSize)
        addItemDecoration(itemDecoration)
    }
}

// Items are forced to wrap their content width when wrapContent is set.
private fun createLayoutManager(
    context: Context,
    wrapContent: Boolean,
    justifyContent: Int
): RecyclerView.LayoutManager =
    object : FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP) {

        // A row with NOWRAP keeps all buttons on one line, centred on the cross axis.
        init {
            setJustifyContent(justifyContent)
            setAlignItems(AlignItems.CENTER)
        }

        // The width is changed as a side effect of the check, so each child's params are forced to
        // WRAP_CONTENT before the flexbox measures it.
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
            if (wrapContent) {
                lp.width = RecyclerView.LayoutParams.WRAP_CONTENT
            }
            return super.checkLayoutParams(lp)
        }
    }

/**
 * Only the horizontal gap uses the given dimension; the vertical gap is space_none and the
 * vertical edge id is 0.
 */
private fun createItemDecoration(context: Context, @DimenRes spaceResId: Int): RecyclerView.ItemDecoration =
    SpaceItemDecoration(
        context,
        horizontalSpaceId = spaceResId,
        verticalSpaceId = R.dimen.space_none,
        verticalEdgeSpaceId = 0
    )
