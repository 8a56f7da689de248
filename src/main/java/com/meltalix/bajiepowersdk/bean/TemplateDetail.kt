/*
 * Immutable record for one template item: its ad, duration, order, placement, size and source.
 */
package com.meltalix.bajiepowersdk.bean

data class TemplateDetail(
    val adId: Int,
    val duration: Int,
    val height: Int,
    val id: Int,
    val orderIndex: Int,
    val position: String,
    val src: String,
    val type: String,
    val width: Int,
    val x: Float,
    val y: Float
)
