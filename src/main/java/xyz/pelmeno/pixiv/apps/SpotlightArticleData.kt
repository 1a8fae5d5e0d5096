/*
 * Holds one decoded page of spotlight articles, plus the URL of the next page, if any.
 */
package xyz.pelmeno.pixiv.apps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SpotlightArticleData(
    @SerialName("spotlight_articles")
    public val articles: List<SpotlightArticle>,
    @SerialName("next_url")
    public val nextUrl: String?
)
