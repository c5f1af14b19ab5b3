package com.android.bastillepost.data.dto.article

/**
 * type is "video", "image" or "text"; properties carries what that type needs.
 */
data class ContentItem(
    val type: String = "",
    val properties: ContentItemProperties = ContentItemProperties()
)
