/*
 * Holds a video list, empty at first, and its version, initially "1".
 */
package com.meltalix.bajiepowersdk.bean

class VideoResource {
    var videosVersion: String = "1"
    var videos: MutableList<String> = ArrayList()
}
