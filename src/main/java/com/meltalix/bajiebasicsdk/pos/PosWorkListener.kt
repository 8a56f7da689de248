/*
 * Callback interface that receives PosWorkStatus updates.
 */
package com.meltalix.bajiebasicsdk.pos

interface PosWorkListener {

    fun onWork(status: PosWorkStatus)
}
