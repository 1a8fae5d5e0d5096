/*
 * Returns, on each call, a serializer for any post detail that reads and writes one of five post
 * kinds, chosen by the subclass's serial name rather than by field shape.
 */
package xyz.pelmeno.pixiv.fanbox

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the sealed-class serializer for PostDetail and its subtypes
internal object PostDetailCompanionCachedSerializerDelegate :
    () -> KSerializer<Any> {
        /**
         * The first string names the base descriptor; the cast result still handles only
         * PostDetail values, and serializing an unregistered subclass throws.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): KSerializer<Any> =
            SealedClassSerializer(
                "xyz.pelmeno.pixiv.fanbox.PostDetail",
                PostDetail::class,
                arrayOf(
                  PostDetail.Article::class,
                  PostDetail.File::class,
                  PostDetail.Image::class,
                  PostDetail.Text::class,
                  PostDetail.Video::class
                ),
                arrayOf(
                  PostDetail.Article.serializer(),
                  PostDetail.File.serializer(),
                  PostDetail.Image.serializer(),
                  PostDetail.Text.serializer(),
                  PostDetail.Video.serializer()
                )
            ) as KSerializer<Any>
    }
