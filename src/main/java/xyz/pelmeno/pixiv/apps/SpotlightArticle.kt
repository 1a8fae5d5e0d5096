package xyz.pelmeno.pixiv.apps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One spotlight article of a page.
 */
@Serializable
public data class SpotlightArticle(
    public val id: Long,
    public val title: String,
    @SerialName("pure_title")
    public val pureTitle: String,
    public val thumbnail: String,
    @SerialName("article_url")
    public val articleUrl: String,
    @SerialName("publish_date")
    public val publishDate: String
)
