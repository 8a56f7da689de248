/*
 * Enumerates three advertisement play modes and maps a stored integer back to one by declaration
 * order.
 */
package com.meltalix.bajiepowersdk.constants

enum class AdvertisePlayMode {
    VIDEO,//连续播放模式
    BANNER,//轮播的播放模式
    CUSTOM;//自定义模式

    companion object{

        fun value(playMode: Int):AdvertisePlayMode{
            for (value in AdvertisePlayMode.values()){
                if (value.ordinal==playMode){
                    return value
                }
            }
            // Any integer outside 0..2, negative included, falls back to VIDEO instead of
            // throwing.
            return VIDEO
        }
    }
}
