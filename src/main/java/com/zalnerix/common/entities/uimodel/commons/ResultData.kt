/*
 * Bundles what a result screen is given: up to three texts, button labels, resource ids and
 * satisfaction values, plus callbacks, a type and a level. Every field is nullable or has a
 * default, so a caller can pass only the values it needs.
 */
package com.zalnerix.common.entities.uimodel.commons

import app.dialogs.ResultScreenFragment
import java.io.Serializable

/**
 * With no arguments, the screen is cancelable, uses type DOUBLE_TEXT and level SUCCESS, and every
 * text, resource, satisfaction and listener is null.
 */
data class ResultData(
    var title: String? = null,
    var subtitle: String? = null,
    var text1: String? = null,
    var text2: String? = null,
    var text3: String? = null,
    var textButton1: String? = null,
    var textButton2: String? = null,
    var textButton3: String? = null,
    var resource1: Int? = null,
    var resource2: Int? = null,
    var resource3: Int? = null,
    var satisfaction1: Satisfaction? = null,
    var satisfaction2: Satisfaction? = null,
    var satisfaction3: Satisfaction? = null,
    var satisfactionListener: ResultScreenFragment.SatisfactionListener? = null,
    var cancelable: Boolean = true,
    var type: TypeResultScreen = TypeResultScreen.DOUBLE_TEXT,
    var level: LevelResultScreen = LevelResultScreen.SUCCESS,
    var closeAction: ResultScreenFragment.VoidCallback? = null,
    var listener1: ResultScreenFragment.VoidCallback? = null,
    var listener2: ResultScreenFragment.VoidCallback? = null,
    var listenerOption: ResultScreenFragment.IntListener? = null,
    var addBookingCalendarListener: ResultScreenFragment.ActionListener? = null
) : Serializable
