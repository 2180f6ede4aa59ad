/*
 * Returns every substring that matches a case-insensitive URL pattern, in the order found. A null
 * input gives an empty list.
 */
package com.norneno.presentation.utils

import java.util.regex.Pattern

object UrlExtractor {

    fun extractUrls(input: String?): List<String> {
        if (input == null) return emptyList()
        val result = mutableListOf<String>()
        // The pattern needs a listed scheme, then one or more "//" or backslash pairs, and then a
        // run of the allowed characters. It is compiled again on each call.
        val pattern = Pattern.compile(
            "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)",
            Pattern.CASE_INSENSITIVE,
        )
        val urlMatcher = pattern.matcher(input)

        while (urlMatcher.find()) {
            result.add(
                input.substring(urlMatcher.start(0), urlMatcher.end(0)),
            )
        }
        return result
    }
}
