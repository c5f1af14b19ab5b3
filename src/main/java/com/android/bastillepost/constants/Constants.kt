package com.android.bastillepost.constants

const val EDIT_EMAIL = "editors@newsportal.example"
/**
 * Each key has an English twin so the two languages keep separate saved lists.
 */
const val ENGLISH_SUBSCRIBE_AUTHORS = "ENGLISH_SUBSCRIBE_AUTHORS"
const val SUBSCRIBE_AUTHORS = "SUBSCRIBE_AUTHORS"

const val TOP_MENUS = "TOP_MENUS"
const val ENGLISH_TOP_MENUS = "ENGLISH_TOP_MENUS"

const val HTML_BASE_URL = "https://www.newsportal.example"

/**
 * Ends with a slash while BP_HOST does not; paths below start with "/" and append to the host
 * form.
 */
const val BASE_URL = "https://www.newsportal.example/hongkong/"
const val BP_HOST = "https://www.newsportal.example/hongkong"

const val ENGLISH_BASE_URL = "https://www.newsportal.example/global/"
const val ENGLISH_BP_HOST = "https://www.newsportal.example/global"

/**
 * 隐私政策
 */
const val PRIVACY_POLICY_PATH = "/privacy-2"

/**
 * 条款
 */
const val TERMS_PATH = "/terms"

/**
 * 关于我们
 */
const val INTRODUCE_PATH = "/specialpage/about-us"

/**
 * 联系我们
 */
const val CONTACT_US_PATH = "/specialpage/contact-us"

/**
 * 版权声明
 */
const val COPYRIGHT_NOTICE_PATH = "/specialpage/copyright"

const val LANGUAGE = "language"

/**
 * 广告区域
 */
const val AD_REGION = "香港"

/**
 * 广告发布者标识
 */
const val AD_PUBLISHER_PROVIDED_ID = "YOUR_AD_PUBLISHER_ID"


/**
 * 打开blog編輯網頁
 */
const val OPEN_BLOG_URL = "https://blogger.backend.newsportal.example/wp-login.php"

/**
 * 分享APP下載鏈接
 */
const val SHARE_APP_URL = "https://play.google.com/store/apps/details?id=com.example.newsapp&hl=en"

/**
 * 发版时间 (yyyyMMddHHmm)
 */
const val PUBLISH_DATE = "202212021300"


/**
 * Storage key name, not the identifier value itself.
 */
const val ACCOUNT_UUID = "ACCOUNT_UUID"

/**
 * Setting (storage key) holding the news server's address, scheme and host without a path:
 * LanguageUtil builds every API and page address from it, so a run or a test can point the app
 * at another server. Until it is set, the address is DEFAULT_API_HOST.
 */
const val API_HOST = "API_HOST"
const val DEFAULT_API_HOST = "https://www.news-portal.example"

/**
 * 广告弹窗频次的键前缀
 */
const val AD_POPUP_FREQUENCY_KEY_TEMPLATE = "GPT_POPUP:"


/**
 * 最近阅读文章的保存键
 */
const val SAVE_RECENT_ARTICLE = "SAVE_RECENT_ARTICLE"


/**
 * 文章类型  收藏
 */
const val ARTICLE_TYPE_FAV = 1


/**
 * 文章类型 最近阅读
 */
const val ARTICLE_TYPE_RECENT = 2
