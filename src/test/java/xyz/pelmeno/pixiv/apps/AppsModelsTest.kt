package xyz.pelmeno.pixiv.apps

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class AppsModelsTest {
    private val json = Json { ignoreUnknownKeys = true }
    private val article =
        """{"id":9911,"title":"Autumn leaves","pure_title":"Autumn","thumbnail":"https://img.example/t.jpg",""" +
            """"article_url":"https://articles.example/a/9911","publish_date":"2026-11-30T18:00:00+09:00","extra":1}"""

    @Test
    fun bookmarkDetailDecodesAndNeedsItsKey() {
        val single = json.decodeFromString<BookmarkDetailSingle>(
            """{"bookmark_detail":{"is_bookmarked":true,"tags":[{"name":"landscape","is_registered":true}],"restrict":"public"}}"""
        )
        assertEquals(BookmarkDetail(true, listOf(BookmarkDetail.Tag("landscape", true)), "public"), single.detail)
        assertFailsWith<SerializationException> { json.decodeFromString<BookmarkDetailSingle>("""{"other":{}}""") }
    }

    @Test
    fun spotlightPageDecodesWithNextUrlOrNullAndNeedsTheKey() {
        val page = json.decodeFromString<SpotlightArticleData>(
            """{"spotlight_articles":[$article],"next_url":"https://app.example/next"}"""
        )
        assertEquals(
            SpotlightArticle(
                9911, "Autumn leaves", "Autumn", "https://img.example/t.jpg",
                "https://articles.example/a/9911", "2026-11-30T18:00:00+09:00"
            ),
            page.articles.single()
        )
        assertEquals("https://app.example/next", page.nextUrl)
        assertNull(json.decodeFromString<SpotlightArticleData>("""{"spotlight_articles":[],"next_url":null}""").nextUrl)
        assertFailsWith<SerializationException> {
            json.decodeFromString<SpotlightArticleData>("""{"spotlight_articles":[]}""")
        }
    }
}
