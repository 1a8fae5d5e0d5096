package xyz.pelmeno.pixiv.apps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether a work is bookmarked, with the bookmark's tags and its restrict value.
 */
@Serializable
data class BookmarkDetail(
    @SerialName("is_bookmarked") val isBookmarked: Boolean,
    val tags: List<Tag>,
    val restrict: String
) {
    /**
     * One tag of the bookmark and whether it is registered on it.
     */
    @Serializable
    data class Tag(
        val name: String,
        @SerialName("is_registered") val isRegistered: Boolean
    )
}
