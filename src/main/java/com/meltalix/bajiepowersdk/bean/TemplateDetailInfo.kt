/*
 * Item layout record whose url alone can change after creation, defaulting to empty.
 */
package com.meltalix.bajiepowersdk.bean

data class TemplateDetailInfo(
    val id: Int,
    val duration: Int,
    val index: Int,
    val x: Float,
    val y: Float,
    val width: Int,
    val height: Int,
    val type: String,
    val position: String,
    var url: String = "",
) {
    /**
     * Case-sensitive: only the exact string "video" counts.
     */
    fun isVideo(): Boolean = type == "video"
}
