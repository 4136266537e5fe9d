package com.calrirex.templates

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.configurableui.StringProcessorGroup
import com.calrirex.network.common.data.json.ObjectToListAdapter
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.features.templates.templateItemFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Template items decoded as the app decodes a page, shown through TemplatesAdapter in a 12-span grid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplatesAdapterTest {

    private val items: JsonAdapter<List<TemplateItem>> = Moshi.Builder()
        .add(ObjectToListAdapter.factory).add(templateItemFactory).add(KotlinJsonAdapterFactory()).build()
        .adapter(Types.newParameterizedType(List::class.java, TemplateItem::class.java))
    private val clicks = mutableListOf<List<Action>?>()
    private val handler = object : ActionHandler {
        override fun onClick(view: View, actions: List<Action>?, disableAfterTap: Boolean, eventParams: Map<String, Any?>?) {
            clicks += actions
        }
    }

    private fun render(json: String, states: Map<String, MutableLiveData<TemplateItemState>> = emptyMap()): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = TemplatesAdapter(activity, handler, StringProcessorGroup(null), object : TemplateItemStateProvider {
            override fun getTemplateItemState(item: TemplateItem) = states[item.id] ?: MutableLiveData(TemplateItemState.EMPTY)
        })
        val list = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 12).apply { spanSizeLookup = TemplateSpanSizeLookup(adapter) }
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.submitList(items.fromJson(json)!!.map { TemplateItemDataHolder(it.id, it) })
        repeat(3) { // nested lists get their adapters once attached, and lay out on the next pass
            ShadowLooper.idleMainLooper()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        return list
    }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }.filter { it.isNotEmpty() }

    @Test
    fun titlesSubtitlesBodiesTextBlocksCardsAndDailiesShowTheirText() {
        val list = render("""[
            {"object": "title", "id": "t", "text": "Morning prayer"},
            {"object": "subtitle", "id": "s", "text": "Five minutes"},
            {"object": "body", "id": "b", "text": "Be still."},
            {"object": "text_block", "id": "tb", "title": {"object": "title", "text": "Psalm 46"}, "text": "A very present help"},
            {"object": "card", "id": "c", "title": {"object": "title", "text": "Daily"}, "subtitle": {"object": "subtitle", "text": "Read on"}},
            {"object": "daily", "id": "d", "title": {"object": "title", "text": "Today"}, "body": {"text": "Rest"}}
        ]""")

        assertEquals(6, list.childCount)
        assertEquals(listOf("Morning prayer"), list.getChildAt(0).texts())
        assertEquals(listOf("Five minutes"), list.getChildAt(1).texts())
        assertTrue(list.getChildAt(2).texts().contains("Be still."))
        assertEquals(setOf("Psalm 46", "A very present help"), list.getChildAt(3).texts().toSet())
        assertEquals(listOf("Daily", "Read on"), list.getChildAt(4).texts())
        assertEquals(listOf("Today", "Rest"), list.getChildAt(5).texts())
    }

    @Test
    fun buttonsShowTheirLabelAndHandTheirActionsToTheActionHandler() {
        val list = render("""[
            {"object": "button", "id": "b1", "text": {"default": "Pray"}, "action": {"url": "pray://action/pray"}},
            {"object": "button_row", "id": "br", "buttons": [
                {"object": "button", "id": "r1", "text": {"default": "Share"}, "actions": [{"url": "pray://action/share"}]},
                {"object": "button", "id": "r2", "text": {"default": "Save"}}]}
        ]""")

        val button = list.getChildAt(0)
        assertEquals(listOf("Pray"), button.texts())
        assertEquals(listOf("Share", "Save"), list.getChildAt(1).texts())

        button.findViewById<View>(R.id.button).performClick()
        (list.getChildAt(1) as ViewGroup).findViewById<RecyclerView>(R.id.buttonRowRecyclerview)
            .getChildAt(0).findViewById<View>(R.id.button).performClick()
        assertEquals(listOf("pray://action/pray", "pray://action/share"), clicks.map { it!!.single().url })
    }

    @Test
    fun aButtonHolderReboundToAnotherButtonNoLongerFollowsTheFirstButtonsState() {
        val first = MutableLiveData(TemplateItemState.EMPTY)
        val list = render("""[
            {"object": "button", "id": "b1", "text": {"default": "Pray"}},
            {"object": "button", "id": "b2", "text": {"default": "Share"}}
        ]""", mapOf("b1" to first))

        val holder = list.findViewHolderForAdapterPosition(0)!!
        list.adapter!!.bindViewHolder(holder, 1)
        first.value = TemplateItemState(disabled = true)

        assertTrue(holder.itemView.findViewById<View>(R.id.button).isEnabled)
    }

    @Test
    fun rowListsBulletListsAndHeroesBindTheirChildren() {
        val list = render("""[
            {"object": "row_list", "id": "rl", "title": {"object": "title", "text": "Series"}, "items": [
                {"object": "row_item", "id": "ri1", "titles": [{"object": "title", "text": "Week 1"}]},
                {"object": "row_item", "id": "ri2", "titles": [{"object": "title", "text": "Week 2"}]}]},
            {"object": "bullet_list", "id": "bl", "bullet_items": [
                {"object": "title", "id": "p1", "text": "Give thanks"}, {"object": "subtitle", "id": "p2", "text": "Ask"}]},
            {"object": "hero", "id": "h", "bottom_templates": [{"object": "title", "id": "ht", "text": "Welcome"}]}
        ]""")

        val rows = list.getChildAt(0).findViewById<RecyclerView>(R.id.rowListRecyclerview)
        assertEquals(2, rows.adapter!!.itemCount)
        assertTrue(list.getChildAt(0).texts().containsAll(listOf("Series", "Week 1")))
        assertEquals(listOf("Give thanks", "Ask"), list.getChildAt(1).texts())
        assertEquals(listOf("Welcome"), list.getChildAt(2).texts())
    }

    @Test
    fun contentRowsAndMediaProgressInAListWithoutPlaybackStateStillShowThePage() {
        val list = render("""[
            {"object": "content_row", "id": "cr", "content_id": "ct1"},
            {"object": "media_progress", "id": "mp", "content_id": "ct1"},
            {"object": "title", "id": "t", "text": "Evening prayer"}
        ]""")

        assertEquals(3, list.childCount)
        assertEquals(listOf("Evening prayer"), list.getChildAt(2).texts())
    }

    @Test
    fun aPostResourceWithNoTitlesStillShowsThePage() {
        val list = render("""[
            {"object": "post_resource", "id": "pr", "titles": []},
            {"object": "title", "id": "t", "text": "Answered prayers"}
        ]""")

        assertEquals(2, list.childCount)
        assertEquals(listOf("Answered prayers"), list.getChildAt(1).texts())
    }
}
