/*
 * Returns, on each call, a new polymorphic serializer for the six article block kinds, which picks
 * the concrete block by its serial name. The object itself is the factory, since it is a function
 * with no arguments.
 */
package xyz.pelmeno.pixiv.fanbox

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the sealed-class serializer for PostDetail.ArticleBlock and its subtypes
internal object ArticleBlockCompanionCachedSerializerDelegate :
    () -> KSerializer<Any> {
        /**
         * The two arrays pair by index, so each block class and its serializer must sit at the
         * same position. Lists of unequal length make construction fail, and the cast to Any is
         * unchecked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): KSerializer<Any> =
            SealedClassSerializer(
                "xyz.pelmeno.pixiv.fanbox.PostDetail.ArticleBlock",
                PostDetail.ArticleBlock::class,
                arrayOf(
                  PostDetail.ArticleBlock.Embed::class,
                  PostDetail.ArticleBlock.File::class,
                  PostDetail.ArticleBlock.Header::class,
                  PostDetail.ArticleBlock.Image::class,
                  PostDetail.ArticleBlock.Paragraph::class,
                  PostDetail.ArticleBlock.UrlEmbed::class
                ),
                arrayOf(
                  PostDetail.ArticleBlock.Embed.serializer(),
                  PostDetail.ArticleBlock.File.serializer(),
                  PostDetail.ArticleBlock.Header.serializer(),
                  PostDetail.ArticleBlock.Image.serializer(),
                  PostDetail.ArticleBlock.Paragraph.serializer(),
                  PostDetail.ArticleBlock.UrlEmbed.serializer()
                )
            ) as KSerializer<Any>
    }
