/*
 * Reads and writes network models with a Moshi built from the app's own factories. The template
 * tests check that each item's kind is picked from its "object" field. Unknown kinds are dropped,
 * a footer entry is lifted out of the item list, and a nested selectable row learns the id of its
 * parent group. Other tests cover onboarding steps picked by "type" and the rules their predicates
 * follow, Parcel round trips for Hero and Header, and the snake_case field names used for contact
 * verification. ObjectToListAdapter lets a single object stand where a list is declared.
 */
package com.calrirex.network

import android.app.Application
import android.os.Parcel
import com.calrirex.network.common.data.json.ObjectToListAdapter
import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.authentication.test
import com.calrirex.network.features.contacts.ContactType
import com.calrirex.network.features.contacts.VerifyContactRequest
import com.calrirex.network.features.contacts.VerifyContactResponse
import com.calrirex.network.features.shared.ObjectNameParsable
import com.calrirex.network.features.shared.Response
import com.calrirex.network.features.templates.ChoiceChipsGroup
import com.calrirex.network.features.templates.FooterAdapter
import com.calrirex.network.features.templates.Header
import com.calrirex.network.features.templates.Hero
import com.calrirex.network.features.templates.SelectableRow
import com.calrirex.network.features.templates.SelectionGroup
import com.calrirex.network.features.templates.TemplatesResponse
import com.calrirex.network.features.templates.TemplatesResponseAdapter
import com.calrirex.network.features.templates.TextBlock
import com.calrirex.network.features.templates.Title
import com.calrirex.network.features.templates.objectNameParsableFactory
import com.calrirex.network.features.templates.templateItemFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkJsonTest {

    // Built as the app builds the Moshi of its templates and authentication APIs.
    private val moshi = Moshi.Builder()
        .add(ObjectToListAdapter.factory)
        .add(OnboardingStep.factory)
        .add(templateItemFactory)
        .add(TemplatesResponseAdapter())
        .add(FooterAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    @Test
    fun templatesResponsePicksEachTypeFromItsObjectFieldAndDropsUnknownOnes() {
        // Expected: title, text_block and selection_group become items; no_such_template
        // disappears; the footer goes to content.footer and keeps only its title, dropping "nope".
        val json = """{"last_item_identifier": "p2", "data": [
            {"object": "title", "id": "t1", "text": "Hello"},
            {"object": "no_such_template", "id": "x"},
            {"object": "text_block", "id": "b1"},
            {"object": "selection_group", "id": "g1", "selectable_templates": [
                {"object": "selectable_row", "id": "r1"}]},
            {"object": "footer", "templates": [{"object": "title", "id": "f1"}, {"object": "nope"}]}
        ]}"""

        val content = moshi.adapter(TemplatesResponse::class.java).fromJson(json)!!.let {
            assertEquals("p2", it.lastItemId)
            it.templatesContent
        }

        val items = content.templateItems!!
        assertEquals(listOf(Title::class, TextBlock::class, SelectionGroup::class), items.map { it::class })
        assertEquals("Hello", (items[0] as Title).text)
        // The row's JSON has no parent id. The selection group fills it in with its own id, "g1".
        val row = (items[2] as SelectionGroup).selectableTemplates.single() as SelectableRow
        assertEquals("g1", row.parentSelectionGroupId)
        assertEquals(listOf("f1"), content.footer!!.templates!!.map { it.id })
        // A derived builder adds objectNameParsableFactory, which the shared moshi lacks. With it,
        // an unknown object name decodes to null instead of throwing.
        assertNull(
            moshi.newBuilder().add(objectNameParsableFactory).build()
                .adapter(ObjectNameParsable::class.java).fromJson("""{"object": "unknown"}""")
        )
    }

    @Test
    fun choiceChipsGroupKeepsATitleInItsGroupAndANumericLastIdStaysWhole() {
        // A number in last_item_identifier must come out as the string "42", not "42.0".
        val json = """{"last_item_identifier": 42, "data": [
            {"object": "choice_chips_group", "id": "c1", "groups": [
                {"id": "g1", "templates": [{"object": "title", "id": "t1", "text": "Hello"}]}]}
        ]}"""

        val response = moshi.adapter(TemplatesResponse::class.java).fromJson(json)!!

        assertEquals("42", response.lastItemId)
        val chips = response.templatesContent.templateItems!!.single() as ChoiceChipsGroup
        // A title nested in a chip group's templates still decodes through the template factory as
        // a Title.
        assertEquals("Hello", (chips.groups!!.single().templates!!.single() as Title).text)
    }

    @Test
    fun heroWithoutBottomTemplatesReadsBackFromAParcel() {
        val hero = Hero(id = "h1")
        val parcel = Parcel.obtain()

        // writeParcelable also records the class name, which readParcelable then resolves through
        // the given class loader.
        parcel.writeParcelable(hero, 0)
        // Rewinds to the start, because writing leaves the position at the end of the data.
        parcel.setDataPosition(0)

        assertEquals(hero, parcel.readParcelable<Hero>(Hero::class.java.classLoader))
    }

    @Test
    fun onboardingStepsDecodeByTypeAndTheirPredicatesChooseTheResult() {
        // Step three has a known type but no fields, and it is expected to decode to null rather
        // than fail the whole list.
        val json = """[
            {"type": "email", "title": "Your email", "show_skip_button": true},
            {"type": "dynamic", "rule": "first_match", "condition_list": [
                {"predicate": {"data_source": "user_keys", "name": "goal", "comparison": "includes",
                    "value": "peace", "OR": [{"name": "new", "comparison": "exists"}]},
                 "result": {"type": "name", "title": "Your name"}}]},
            {"type": "coming_soon"}
        ]"""
        val type = Types.newParameterizedType(List::class.java, OnboardingStep::class.java)

        val steps = moshi.adapter<List<OnboardingStep?>>(type).fromJson(json)!!

        val email = steps[0] as OnboardingStep.Email
        assertEquals("Your email", email.title)
        assertTrue(email.showSkipButton)
        assertNull(steps[2])
        val condition = (steps[1] as OnboardingStep.Dynamic).conditions.single()
        assertEquals("Your name", (condition.result as OnboardingStep.Name).title)
        // Matches directly: goal includes peace.
        assertTrue(condition.predicate.test(listOf("goal" to "peace")))
        // goal does not match, but the OR branch holds because the key "new" exists.
        assertTrue(condition.predicate.test(listOf("goal" to "joy", "new" to "1")))
        // Neither the main condition nor the OR branch holds, so the predicate is false.
        assertFalse(condition.predicate.test(listOf("goal" to "joy")))
    }

    @Test
    fun templateHeaderReadsBackFromAParcelWhatItWrote() {
        val header = moshi.adapter(Header::class.java).fromJson(
            """{"title": {"id": "t", "text": "Psalms"}, "tabs": [{"id": "a", "text": "All"}],
               "buttons": [{"id": "b"}], "expanded": {"title": {"id": "e"}}}"""
        )!!
        val parcel = Parcel.obtain()

        // Calls writeToParcel and CREATOR directly, with no class name in the parcel. Equality
        // needs the title, tabs, buttons and expanded part to all survive the trip.
        header.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        assertEquals(header, Header.CREATOR.createFromParcel(parcel))
        assertEquals("Psalms", header.title!!.text)
    }

    @Test
    fun contactVerificationRequestAndResponseRoundTrip() {
        // Only ObjectToListAdapter.factory is added to Moshi's built-in adapters, so the contact
        // models are read without the template or onboarding factories.
        val plain = Moshi.Builder().add(ObjectToListAdapter.factory).build()
        val request = VerifyContactRequest(listOf(VerifyContactRequest.ContactDetails("c1", ContactType.EMAIL, "a@b.c")))

        val requestJson = plain.adapter(VerifyContactRequest::class.java).toJson(request)

        // ContactType.EMAIL is written as "email" and contactId as "contact_id".
        assertEquals("""{"contacts":[{"contact_id":"c1","type":"email","value":"a@b.c"}]}""", requestJson)
        assertEquals(request, plain.adapter(VerifyContactRequest::class.java).fromJson(requestJson))
        val responseType = Types.newParameterizedType(Response::class.java, VerifyContactResponse::class.java)
        // A single object where a list is declared is read as a list of one.
        val response = plain.adapter<Response<VerifyContactResponse>>(responseType).fromJson(
            """{"data": {"contacts": [{"contact_id": "c1", "pray_user_id": "u9"}]}, "responded_at": "now"}"""
        )!!
        // "data" was a single object, yet it is read back as a list with one element.
        assertEquals("u9", response.data.single().contacts.single().prayUserId)
        assertEquals("now", response.respondedAt)
    }
}
