/*
 * Models post details as sealed hierarchies whose JSON "type" value, matched against each
 * subclass's SerialName, picks the subclass to build. Each sealed class gets its serializer
 * through a companion object that extends CompanionCachedSerializer and hands it a named delegate;
 * the serializer that delegate builds is kept on first use and used for every later read and
 * write. Decoding nests the same way: an article body holds blocks and urlEmbedMap entries, and a
 * paragraph block holds styles, each picked by its own "type" value.
 */
package xyz.pelmeno.pixiv.fanbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A post, picked by its "type" key; its body is null while the post is restricted.
 */
@Serializable(with = PostDetail.Companion::class)
sealed class PostDetail {
    @Serializable @SerialName("article")
    data class Article(val id: String, val title: String, val body: Body?) : PostDetail() {
        /**
         * Blocks keep their JSON order. urlEmbedMap is keyed by string, and in the test data those
         * keys match the urlEmbedId of UrlEmbed blocks.
         */
        @Serializable data class Body(val blocks: List<ArticleBlock>, val urlEmbedMap: Map<String, UrlEmbedItem>)
    }

    @Serializable @SerialName("file")
    data class File(val id: String, val title: String, val body: Body?) : PostDetail() {
        @Serializable data class Body(val text: String, val files: List<Item>)
        /**
         * The extension is a field of its own, apart from name.
         */
        @Serializable data class Item(val id: String, val name: String, val extension: String, val url: String)
    }

    @Serializable @SerialName("image")
    data class Image(val id: String, val title: String, val body: Body?) : PostDetail() {
        @Serializable data class Body(val text: String, val images: List<Item>)
        @Serializable data class Item(val id: String, val originalUrl: String)
    }

    @Serializable @SerialName("text")
    data class Text(val id: String, val title: String, val body: Body?) : PostDetail() {
        @Serializable data class Body(val text: String)
    }

    @Serializable @SerialName("video")
    data class Video(val id: String, val title: String, val body: Body?) : PostDetail() {
        @Serializable data class Body(val text: String, val video: Item)
        /**
         * Holds a provider and an id rather than a URL.
         */
        @Serializable data class Item(val serviceProvider: String, val videoId: String)
    }

    /**
     * One block of an article's body, picked by its "type" key.
     */
    @Serializable(with = ArticleBlock.Companion::class)
    sealed class ArticleBlock {
        /**
         * File and Image repeat names of PostDetail subclasses; inside ArticleBlock they resolve
         * to the block classes, so code outside must qualify them.
         */
        @Serializable @SerialName("embed")
        data class Embed(val embedId: String) : ArticleBlock()

        @Serializable @SerialName("file")
        data class File(val fileId: String) : ArticleBlock()

        @Serializable @SerialName("header")
        data class Header(val text: String) : ArticleBlock()

        @Serializable @SerialName("image")
        data class Image(val imageId: String) : ArticleBlock()

        /**
         * The empty default lets a "p" without "styles" decode. Json leaves out default values
         * when encoding, so an empty list is not written back.
         */
        @Serializable @SerialName("p")
        data class Paragraph(val text: String, val styles: List<Style> = emptyList()) : ArticleBlock()

        @Serializable @SerialName("url_embed")
        data class UrlEmbed(val urlEmbedId: String) : ArticleBlock()

        /**
         * A style over a paragraph's text, from offset for length characters; only bold is known.
         */
        @Serializable(with = Style.Companion::class)
        sealed class Style {
            /**
             * Over "bold and bold", offset 9 with length 4 covers characters 9 to 12, the second
             * "bold".
             */
            @Serializable @SerialName("bold")
            data class Bold(val offset: Int, val length: Int) : Style()

            /**
             * Any style "type" other than "bold" fails to decode.
             */
            companion object : CompanionCachedSerializer<Style>(ArticleBlockStyleCompanionCachedSerializerDelegate)
        }

        companion object : CompanionCachedSerializer<ArticleBlock>(ArticleBlockCompanionCachedSerializerDelegate)
    }

    /**
     * One entry of an article's urlEmbedMap, picked by its "type" key.
     */
    @Serializable(with = UrlEmbedItem.Companion::class)
    sealed class UrlEmbedItem {
        /**
         * Dotted type values such as this one must match the "type" string exactly.
         */
        @Serializable @SerialName("html.card")
        data class Card(val id: String, val html: String) : UrlEmbedItem()

        @Serializable @SerialName("default")
        data class Default(val id: String, val url: String, val host: String) : UrlEmbedItem()

        @Serializable @SerialName("html")
        data class Html(val id: String, val html: String) : UrlEmbedItem()

        @Serializable @SerialName("fanbox.post")
        data class Post(val id: String, val postInfo: Info) : UrlEmbedItem() {
            @Serializable data class Info(val id: String, val title: String, val creatorId: String)
        }

        @Serializable @SerialName("fanbox.creator")
        data class Profile(val id: String, val profile: Info) : UrlEmbedItem() {
            @Serializable data class Info(val creatorId: String)
        }

        companion object : CompanionCachedSerializer<UrlEmbedItem>(UrlEmbedItemCompanionCachedSerializerDelegate)
    }

    /**
     * Decoding PostDetail goes through this companion, so an unlisted post type fails.
     */
    companion object : CompanionCachedSerializer<PostDetail>(PostDetailCompanionCachedSerializerDelegate)
}
