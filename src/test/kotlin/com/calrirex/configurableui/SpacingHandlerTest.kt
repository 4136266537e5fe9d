package com.calrirex.configurableui

import android.app.Application
import android.graphics.Rect
import android.view.View
import com.calrirex.configurableui.recyclerview.ItemSpacing
import com.calrirex.configurableui.viewspaces.ColumnPosition
import com.calrirex.configurableui.viewspaces.ColumnPosition.LEFT
import com.calrirex.configurableui.viewspaces.ColumnPosition.MIDDLE
import com.calrirex.configurableui.viewspaces.ColumnPosition.RIGHT
import com.calrirex.configurableui.viewspaces.SectionPosition
import com.calrirex.configurableui.viewspaces.SectionsHandler
import com.calrirex.configurableui.viewspaces.ViewSpace
import com.calrirex.configurableui.viewspaces.getPixelsForSpaceSize
import com.calrirex.configurableui.viewspaces.getSectionPosition
import com.calrirex.configurableui.viewspaces.setLeftRightValues
import com.calrirex.configurableui.viewspaces.setTopBottomValues
import com.calrirex.configurations.px
import com.calrirex.network.features.templates.Item
import com.calrirex.network.features.templates.Space
import com.calrirex.network.features.templates.Title
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpacingHandlerTest {

    private val view = View(RuntimeEnvironment.getApplication())
    /**
     * Converts a space token such as "large" to pixels using this view's display metrics.
     */
    private fun px(size: String) = view.getPixelsForSpaceSize(size)

    @Test
    fun gridItemsAreTopMiddleOrBottomOfTheirSectionAndLongSectionsWaitForTheLastPage() {
        val handler = SectionsHandler()
        // a title, then five items in two columns: rows (1,2) (3,4) (5)
        handler.updateSections(listOf(Title(id = "t")) + (1..5).map { Item(id = "i$it") })
        assertEquals(listOf(0, 1), handler.sections.map { it.position })
        val expected = listOf(1 to LEFT, 2 to RIGHT, 3 to LEFT, 4 to RIGHT, 5 to LEFT)
            .map { (p, c) -> handler.getSectionPosition(p, 2, c) }
        assertEquals(listOf(SectionPosition.TOP, SectionPosition.TOP, SectionPosition.MIDDLE,
            SectionPosition.MIDDLE, SectionPosition.BOTTOM), expected)

        // Fourteen items in one column: the last loaded item stays MIDDLE while more pages may
        // still extend its section.
        handler.updateSections((0 until 14).map { Item(id = "i$it") })
        assertEquals(SectionPosition.MIDDLE, handler.getSectionPosition(13, 1, LEFT))
        handler.endOfPaginationReached = true
        assertEquals(SectionPosition.BOTTOM, handler.getSectionPosition(13, 1, LEFT))
    }

    @Test
    fun sectionEdgesTakeGroupSpacingAndInnerEdgesShareTheInterItemSpace() {
        val handler = SectionsHandler()
        handler.updateSections((0 until 6).map { Item(id = "i$it") })
        // Inner edges get 7 px, half of the 15 px inter-item space rounded down; outer edges use
        // the Space tokens.
        val viewSpace = ViewSpace(Space(left = "medium", top = "large", right = "small", bottom = "huge"), 15)
        // The helper takes columns before index, while ItemSpacing takes index before columns.
        fun spacing(sectionPosition: SectionPosition, column: ColumnPosition, columns: Int, index: Int = 0, fullWidth: Boolean = false) =
            ItemSpacing(handler.sections.single(), sectionPosition, column, index, columns, fullWidth, viewSpace)

        // setTopBottomValues leaves left and right at 0; a TOP row in two columns gets the group
        // top and a shared inner bottom.
        assertEquals(Rect(0, px("large"), 0, 7), Rect().setTopBottomValues(spacing(SectionPosition.TOP, LEFT, 2), view))
        // six items fit one row of six: the top row is also the last
        assertEquals(Rect(0, px("large"), 0, px("huge")), Rect().setTopBottomValues(spacing(SectionPosition.TOP, LEFT, 6), view))
        assertEquals(Rect(0, 7, 0, px("huge")), Rect().setTopBottomValues(spacing(SectionPosition.BOTTOM, LEFT, 2), view))

        fun leftRight(s: ItemSpacing) = Rect().apply { setLeftRightValues(s, view) }.let { it.left to it.right }
        // A full-width item takes both outer edges whatever column it is given.
        assertEquals(px("medium") to px("small"), leftRight(spacing(SectionPosition.MIDDLE, MIDDLE, 3, fullWidth = true)))
        assertEquals(px("medium") to px("small"), leftRight(spacing(SectionPosition.MIDDLE, LEFT, 1)))
        assertEquals(px("medium") to 7, leftRight(spacing(SectionPosition.MIDDLE, LEFT, 2)))
        // The index is the item's column within its row; the expected offsets vary with both index
        // and column count.
        assertEquals(7 - 2.33f.px to px("small"), leftRight(spacing(SectionPosition.MIDDLE, RIGHT, 3, 2)))
        assertEquals(7 + 3.66f.px to 7, leftRight(spacing(SectionPosition.MIDDLE, MIDDLE, 3, 1)))
        assertEquals(7 + 5.px to 7, leftRight(spacing(SectionPosition.MIDDLE, MIDDLE, 4, 1)))
        assertEquals(7 to 7, leftRight(spacing(SectionPosition.MIDDLE, MIDDLE, 4, 2)))
    }
}
