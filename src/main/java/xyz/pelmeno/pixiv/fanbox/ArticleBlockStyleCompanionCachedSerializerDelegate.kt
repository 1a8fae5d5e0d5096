/*
 * Creates a new polymorphic serializer for block styles on each invocation, with bold as the only
 * registered style.
 */
package xyz.pelmeno.pixiv.fanbox

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the sealed-class serializer for PostDetail.ArticleBlock.Style and its subtypes
internal object ArticleBlockStyleCompanionCachedSerializerDelegate :
    () -> KSerializer<Any> {
        /**
         * To add a style, append its class and its serializer at matching positions in both
         * arrays.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): KSerializer<Any> =
            SealedClassSerializer(
                "xyz.pelmeno.pixiv.fanbox.PostDetail.ArticleBlock.Style",
                PostDetail.ArticleBlock.Style::class,
                arrayOf(
                  PostDetail.ArticleBlock.Style.Bold::class
                ),
                arrayOf(
                  PostDetail.ArticleBlock.Style.Bold.serializer()
                )
            ) as KSerializer<Any>
    }
