// Stands for the Facebook SDK's app-events logger under the minified name that unnamed/ActivityTimerTask.java uses
// (`com.facebook.appevents.p`), which no served package exposes under this name. Only the member called.
package com.facebook.appevents

class p(context: android.content.Context, applicationId: String?) {
    fun a(eventName: String, valueToSum: Double, parameters: android.os.Bundle, isImplicitlyLogged: Boolean, sessionId: String?) {}
}
