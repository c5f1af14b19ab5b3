package com.android.bastillepost.data.dto

/**
 * OTHER covers any state that is not foreground, background or quit.
 */
enum class ActivityStateEnum {
    // 其他
    OTHER,
    // 前台
    FOREGROUND,
    // 后台
    BACKGROUND,
    // 退出
    QUIT;
}
