/*
 * Checks that apps models decode from snake_case JSON, and that a key without a default is
 * required even when its value may be null.
 */
package xyz.pelmeno.pixiv.apps

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class AppsModelsTest {
    /**
     * Unknown keys are skipped, but missing required keys still fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun bookmarkDetailDecodesAndNeedsItsKey() {
        val single = json.decodeFromString<BookmarkDetailSingle>(
            """{"bookmark_detail":{"is_bookmarked":true,"tags":[{"name":"landscape","is_registered":true}],"restrict":"public"}}"""
        )
        assertEquals(BookmarkDetail(true, listOf(BookmarkDetail.Tag("landscape", true)), "public"), single.detail)
        // The wrapper has nothing to fill detail from, so "{}" throws.
        assertFailsWith<SerializationException> { json.decodeFromString<BookmarkDetailSingle>("{}") }
    }

    @Test
    fun spotlightPageDecodesWithNextUrlOrNullAndNeedsTheKey() {
        val item = """{"id":9911,"title":"Autumn leaves","pure_title":"Autumn","thumbnail":"t","article_url":"a","publish_date":"d"}"""
        assertEquals(
            SpotlightArticleData(listOf(SpotlightArticle(9911, "Autumn leaves", "Autumn", "t", "a", "d")), "n"),
            json.decodeFromString<SpotlightArticleData>("""{"spotlight_articles":[$item],"next_url":"n"}""")
        )
        assertNull(json.decodeFromString<SpotlightArticleData>("""{"spotlight_articles":[],"next_url":null}""").nextUrl)
        // nextUrl accepts null, but with no default the "next_url" key itself must be present.
        assertFailsWith<SerializationException> { json.decodeFromString<SpotlightArticleData>("""{"spotlight_articles":[]}""") }
    }
}
