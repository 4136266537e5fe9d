/*
 * Translates design token names into style resource ids, one function for text appearances and one
 * for widget styles. Both recognize the same 25 tokens, so a token valid in one is valid in the
 * other. Matching is exact and case-sensitive: "Body" or a null token is not recognized. An
 * unrecognized token gives the caller's fallback, which is null unless one is supplied.
 */
package com.calrirex.configurations

/**
 * Several tokens map to a style whose name differs from the token: "caption_default" yields the
 * Caption_Medium appearance, and "display_small" yields the Display_Medium appearance.
 * getTextAppearance("unknown", R.style.X) returns R.style.X.
 */
fun getTextAppearance(token: String?, fallback: Int? = null): Int? {
    return when (token) {
        "display_medium" -> R.style.Base_Theme_App_TextAppearance_Display_Medium
        "display_small" -> R.style.Base_Theme_App_TextAppearance_Display_Medium
        "hero" -> R.style.Base_Theme_App_TextAppearance_Hero
        "huge" -> R.style.Base_Theme_App_TextAppearance_Huge
        "h1" -> R.style.Base_Theme_App_TextAppearance_Headline_Headline1
        "h2" -> R.style.Base_Theme_App_TextAppearance_Headline_Headline2
        "headline_small" -> R.style.Base_Theme_App_TextAppearance_Headline_Small
        "headline_medium" -> R.style.Base_Theme_App_TextAppearance_Headline_Medium
        "headline_link" -> R.style.Base_Theme_App_TextAppearance_Headline_Link
        "body" -> R.style.Base_Theme_App_TextAppearance_Body
        "body_small" -> R.style.Base_Theme_App_TextAppearance_Body_Small
        "body_link" -> R.style.Base_Theme_App_TextAppearance_Body_Link
        "button_huge" -> R.style.Base_Theme_App_TextAppearance_Button_Huge
        "button_large" -> R.style.Base_Theme_App_TextAppearance_Button_Large
        "button_medium" -> R.style.Base_Theme_App_TextAppearance_Button_Medium
        "button_small" -> R.style.Base_Theme_App_TextAppearance_Button_Small
        "subhead_medium" -> R.style.Base_Theme_App_TextAppearance_Subhead_Medium
        "subhead_small" -> R.style.Base_Theme_App_TextAppearance_Subhead_Small
        "caption_default" -> R.style.Base_Theme_App_TextAppearance_Caption_Medium
        "caption_small" -> R.style.Base_Theme_App_TextAppearance_Caption_Small
        "footnote" -> R.style.Base_Theme_App_TextAppearance_Footnote
        "footnote_link" -> R.style.Base_Theme_App_TextAppearance_Footnote_Link
        "footnote_all_caps" -> R.style.Base_Theme_App_TextAppearance_Footnote_AllCaps
        "transcript" -> R.style.Base_Theme_App_TextAppearance_Transcript
        "daily_prayer" -> R.style.Base_Theme_App_TextAppearance_Daily_Prayer
        else -> fallback
    }
}

/**
 * Kotlin overload resolution prefers this function for one-argument calls, and it gives the same
 * result as passing a null fallback. It also gives Java callers a one-argument form, since the
 * default parameter is not exposed to them.
 */
fun getTextAppearance(token: String?): Int? {
    return getTextAppearance(token, null)
}

/**
 * Unlike the text appearance table, "display_small" maps to its own Display_Small widget style
 * here. getWidgetStyle("h1") returns the Headline1 widget style, and getWidgetStyle(null,
 * R.style.X) returns R.style.X.
 */
fun getWidgetStyle(token: String?, fallback: Int? = null): Int? {
    return when (token) {
        "display_medium" -> R.style.Base_Theme_App_Widget_Display_Medium
        "display_small" -> R.style.Base_Theme_App_Widget_Display_Small
        "hero" -> R.style.Base_Theme_App_Widget_Hero
        "huge" -> R.style.Base_Theme_App_Widget_Huge
        "h1" -> R.style.Base_Theme_App_Widget_Headline_Headline1
        "h2" -> R.style.Base_Theme_App_Widget_Headline_Headline2
        "headline_small" -> R.style.Base_Theme_App_Widget_Headline_Small
        "headline_medium" -> R.style.Base_Theme_App_Widget_Headline_Medium
        "headline_link" -> R.style.Base_Theme_App_Widget_Headline_Link
        "body" -> R.style.Base_Theme_App_Widget_Body
        "body_small" -> R.style.Base_Theme_App_Widget_Body_Small
        "body_link" -> R.style.Base_Theme_App_Widget_Body_Link
        "button_huge" -> R.style.Base_Theme_App_Widget_Button_Huge
        "button_large" -> R.style.Base_Theme_App_Widget_Button_Large
        "button_medium" -> R.style.Base_Theme_App_Widget_Button_Medium
        "button_small" -> R.style.Base_Theme_App_Widget_Button_Small
        "subhead_medium" -> R.style.Base_Theme_App_Widget_Subhead_Medium
        "subhead_small" -> R.style.Base_Theme_App_Widget_Subhead_Small
        "caption_default" -> R.style.Base_Theme_App_Widget_Caption_Medium
        "caption_small" -> R.style.Base_Theme_App_Widget_Caption_Small
        "footnote" -> R.style.Base_Theme_App_Widget_Footnote
        "footnote_link" -> R.style.Base_Theme_App_Widget_Footnote_Link
        "footnote_all_caps" -> R.style.Base_Theme_App_Widget_Footnote_AllCaps
        "transcript" -> R.style.Base_Theme_App_Widget_Transcript
        "daily_prayer" -> R.style.Base_Theme_App_Widget_Daily_Prayer
        else -> fallback
    }
}

/**
 * One-argument form that passes a null fallback, so unknown tokens return null.
 */
fun getWidgetStyle(token: String?): Int? {
    return getWidgetStyle(token, null)
}
