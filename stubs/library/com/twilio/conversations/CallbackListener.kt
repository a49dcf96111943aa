/*
 * Stand-in for Twilio's Conversations SDK (com.twilio:conversations-android, which no registry here serves): the
 * result callback of its calls and the error that it reports.
 */
package com.twilio.conversations

interface CallbackListener<T> {
    fun onSuccess(result: T?)

    fun onError(errorInfo: ErrorInfo) {}
}

class ErrorInfo(val code: Int, val message: String)
