/*
 * Holds a child's layout weight, fill flag and optional cross-axis alignment.
 */
package com.ralterel.sdk

data class RowColumnParentData(
    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: CrossAxisAlignment? = null
)

abstract class CrossAxisAlignment
