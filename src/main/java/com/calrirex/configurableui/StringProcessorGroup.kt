package com.calrirex.configurableui

/**
 * Chains processors in list order, each one receiving the output of the one before.
 */
class StringProcessorGroup(private val processors: List<StringProcessor>?) : StringProcessor {
    override fun process(string: String?): String? {
        var s = string
        // A null or empty list returns the input unchanged.
        processors?.forEach { p ->
            s = p.process(s)
        }
        return s
    }
}
