/*
 * Converts OnboardingConfig to and from a JSON object that holds four step lists, all read and
 * written through one Moshi adapter for List<OnboardingStep>. fromJson leaves a list null when its
 * key is absent, skips unknown keys, and lets a repeated key overwrite the earlier value. toJson
 * passes all four fields to the writer in a fixed order.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OnboardingConfigJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingConfig>() {
    /**
     * Positions 0 to 3 here match the when branches in fromJson, so the two must stay in the same
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_launch_steps" , "user_required_steps" ,
            "community_required_steps" , "user_and_community_required_steps")

    /**
     * One adapter serves all four fields because they share the same list type.
     */
    private val nullableListOfNullableOnboardingStepAdapter: JsonAdapter<List<OnboardingStep>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OnboardingStep::class.java),
            emptySet(), "firstLaunchSteps")

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("OnboardingConfig").append(')') } }

    override fun fromJson(reader: JsonReader): OnboardingConfig {
        var firstLaunchSteps: List<OnboardingStep>? = null
        var userRequiredSteps: List<OnboardingStep>? = null
        var communityRequiredSteps: List<OnboardingStep>? = null
        var userAndCommunityRequiredSteps: List<OnboardingStep>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstLaunchSteps = nullableListOfNullableOnboardingStepAdapter.fromJson(reader)
                1 -> userRequiredSteps = nullableListOfNullableOnboardingStepAdapter.fromJson(reader)
                2 -> communityRequiredSteps = nullableListOfNullableOnboardingStepAdapter.fromJson(reader)
                3 -> userAndCommunityRequiredSteps =
                        nullableListOfNullableOnboardingStepAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so the constructor is always called directly with whatever was
        // read, and an empty object yields four nulls.
        return OnboardingConfig(
            firstLaunchSteps = firstLaunchSteps,
            userRequiredSteps = userRequiredSteps,
            communityRequiredSteps = communityRequiredSteps,
            userAndCommunityRequiredSteps = userAndCommunityRequiredSteps
        )
    }

    override fun toJson(writer: JsonWriter, value: OnboardingConfig?) {
        // A null config throws instead of writing JSON null, so callers that need null output must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_launch_steps")
        nullableListOfNullableOnboardingStepAdapter.toJson(writer, value.firstLaunchSteps)
        writer.name("user_required_steps")
        nullableListOfNullableOnboardingStepAdapter.toJson(writer, value.userRequiredSteps)
        writer.name("community_required_steps")
        nullableListOfNullableOnboardingStepAdapter.toJson(writer, value.communityRequiredSteps)
        writer.name("user_and_community_required_steps")
        nullableListOfNullableOnboardingStepAdapter.toJson(writer,
                value.userAndCommunityRequiredSteps)
        writer.endObject()
    }
}
