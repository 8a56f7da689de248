/*
 * Route path constants for the login, home and setting pages.
 */
package com.meltalix.bajiepower.config

object ARouterConfig {
    const val ACTIVITY_URL_LOGIN = "/page/login"
    const val ACTIVITY_URL_HOME = "/page/home"
    const val ACTIVITY_URL_SETTING = "/page/setting"
}
