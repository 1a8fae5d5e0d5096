/*
 * Wrapper that maps the serialized bookmark_detail field onto one BookmarkDetail value.
 */
package xyz.pelmeno.pixiv.apps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookmarkDetailSingle(
    @SerialName("bookmark_detail") val detail: BookmarkDetail
)
