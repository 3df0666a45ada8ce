/*
 * Reports whether a session is open. It counts as open whenever the isZoho app setting is set;
 * otherwise the session library's repository decides, and the property below exposes the same
 * check under the JVM name sessionOpen.
 */
package com.rennero.sellquick.repository

import com.rennero.application.sessionlibrary.SessionContext
import com.rennero.sellquick.AppContext

class SessionRepository(private val appContext: AppContext) {
    
    private var sessionContext: SessionContext

    init {
        sessionContext = appContext.sessionContext()
    }

    @get:JvmName("sessionOpen") val isSessionOpen: Boolean get() = isSessionOpen()
    fun isSessionOpen(): Boolean{
        return appContext.appSettings().isZoho || sessionContext.sessionRepository().isSessionOpen()
    }
}
