/*
 * String keys for article item, link and ad types, plus a default image size and base font sizes
 * for article views.
 */
package com.android.bastillepost.ui.component.main.article

const val TYPE_IMAGE = "image"
const val TYPE_VIDEO = "video"
const val TYPE_TEXT = "text"
const val TYPE_WEB = "web"
const val TYPE_AD = "ad"
const val TYPE_HTML = "html"

const val DEFAULT_IMAGE_WIDTH = 704f
const val DEFAULT_IMAGE_HEIGHT = 369f

const val FONT_SIZE_DETAIL_TITLE = 26
const val FONT_SIZE_DATE = 16
const val FONT_SIZE_CATEGORY = 20
const val FONT_SIZE_MORE = 22

const val FONT_SIZE_BANNER_TITLE = 19
const val FONT_SIZE_FEATURE_TITLE = 19

const val LINK_TYPE_HOME = "home"
const val LINK_TYPE_CATEGORY = "category"
const val LINK_TYPE_POST = "post"
const val LINK_TYPE_EB = "eb"

// AD Type
const val AD_TYPE_NEWSOCHUB = "newsochub"
const val AD_TYPE_DFP = "dfp"

/**
 * The 18f default applies only through getValue; indexing with an unknown tag returns null.
 */
val FONT_MAP = mapOf("h1" to 22f, "h2" to 20f).withDefault { 18f }
