// Stands for In-App Messaging's message model as unnamed/DispatchRunnable2.java names it (In-App Messaging isn't
// served). A declaration only.
package com.google.firebase.inappmessaging.model

abstract class InAppMessage
