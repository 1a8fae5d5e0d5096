/*
 * Produces a serializer covering the five URL embed item kinds, built afresh on every invocation
 * of this no-argument function object.
 */
package xyz.pelmeno.pixiv.fanbox

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the sealed-class serializer for PostDetail.UrlEmbedItem and its subtypes
internal object UrlEmbedItemCompanionCachedSerializerDelegate :
    () -> KSerializer<Any> {
        /**
         * Classes and serializers are matched by index, so both arrays must list Card, Default,
         * Html, Post and Profile in the same order; two subclasses sharing a serial name make
         * construction fail.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): KSerializer<Any> =
            SealedClassSerializer(
                "xyz.pelmeno.pixiv.fanbox.PostDetail.UrlEmbedItem",
                PostDetail.UrlEmbedItem::class,
                arrayOf(
                  PostDetail.UrlEmbedItem.Card::class,
                  PostDetail.UrlEmbedItem.Default::class,
                  PostDetail.UrlEmbedItem.Html::class,
                  PostDetail.UrlEmbedItem.Post::class,
                  PostDetail.UrlEmbedItem.Profile::class
                ),
                arrayOf(
                  PostDetail.UrlEmbedItem.Card.serializer(),
                  PostDetail.UrlEmbedItem.Default.serializer(),
                  PostDetail.UrlEmbedItem.Html.serializer(),
                  PostDetail.UrlEmbedItem.Post.serializer(),
                  PostDetail.UrlEmbedItem.Profile.serializer()
                )
            ) as KSerializer<Any>
    }
