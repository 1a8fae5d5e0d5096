/*
 * Decodes post JSON into the sealed PostDetail classes, encodes one back to check the round trip,
 * and checks that an unlisted type value fails at any level of nesting.
 */
package xyz.pelmeno.pixiv.fanbox

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class PostDetailTest {
    /**
     * ignoreUnknownKeys does not cover unknown "type" values; those still throw.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun articleDecodesAndEncodesBackWithTypeKeys() {
        // Keys are written in declaration order with "type" first, and the plain paragraph leaves
        // "styles" out. Together these let encoding rebuild the exact string.
        val text = """{"type":"article","id":"1","title":"Notes","body":{"blocks":[""" +
            """{"type":"header","text":"Intro"},""" +
            """{"type":"p","text":"bold and bold","styles":[{"type":"bold","offset":0,"length":4},{"type":"bold","offset":9,"length":4}]},""" +
            """{"type":"p","text":"plain"},{"type":"url_embed","urlEmbedId":"u1"}],"urlEmbedMap":{""" +
            """"u1":{"type":"fanbox.post","id":"u1","postInfo":{"id":"7","title":"Old","creatorId":"abc"}},""" +
            """"u2":{"type":"html.card","id":"u2","html":"<div/>"},""" +
            """"u3":{"type":"default","id":"u3","url":"u","host":"h"}}}}"""
        val post = json.decodeFromString<PostDetail>(text)
        val blocks = (post as PostDetail.Article).body!!.blocks
        assertEquals(
            listOf(PostDetail.ArticleBlock.Style.Bold(0, 4), PostDetail.ArticleBlock.Style.Bold(9, 4)),
            (blocks[1] as PostDetail.ArticleBlock.Paragraph).styles
        )
        // String equality holds only if encoding keeps the same key order, keeps map entry order,
        // and omits the default empty styles.
        assertEquals(text, json.encodeToString<PostDetail>(post))
    }

    @Test
    fun otherPostTypesPickTheirOwnSubclass() {
        assertEquals(PostDetail.Text("2", "Hi", PostDetail.Text.Body("hello")),
            json.decodeFromString<PostDetail>("""{"type":"text","id":"2","title":"Hi","body":{"text":"hello"}}"""))
        // A restricted post with a null body still picks its subclass.
        assertEquals(PostDetail.Image("3", "Locked", null),
            json.decodeFromString<PostDetail>("""{"type":"image","id":"3","title":"Locked","body":null}"""))
    }

    @Test
    fun unlistedStyleOrPostTypeFails() {
        assertFailsWith<SerializationException> {
            // A bad style nested in a block fails the whole block decode.
            json.decodeFromString<PostDetail.ArticleBlock>(
                """{"type":"p","text":"x","styles":[{"type":"italic","offset":0,"length":1}]}"""
            )
        }
        assertFailsWith<SerializationException> {
            // "entry" matches no PostDetail subclass.
            json.decodeFromString<PostDetail>("""{"type":"entry","id":"4","title":"New","body":null}""")
        }
    }
}
