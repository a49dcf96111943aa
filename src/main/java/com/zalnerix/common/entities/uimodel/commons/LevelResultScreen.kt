/*
 * Three severity levels a result screen can take, made serializable for passing along.
 */
package com.zalnerix.common.entities.uimodel.commons

import java.io.Serializable

enum class LevelResultScreen : Serializable {
    SUCCESS, WARNING, ERROR
}
