/*
 * Shows an HTML string in a web activity: start puts it into the intent under "html",
 * initWebContent reads it back into html, and initPageData hands it to loadData.
 */
package com.belrevel.surelive.mvp.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.smtt.sdk.WebViewClient
import com.belrevel.surelive.ActivityWebViewClient
import com.belrevel.surelive.WebEventListener

class PayWebView : BaseWebViewActivity() {
    companion object {
        fun start(context: Context, html: String) {
            context.startActivity(Intent(context, PayWebView::class.java)
                    .putExtra("html", html))
        }
    }

    private var html: String? = null

    override fun initWebContent() {
        html = intent.getStringExtra("html")
    }

    override fun initPageData() {
        // Nothing is loaded when the intent had no "html" extra, because html then stays null.
        html?.let { loadData(it) }
    }

    override fun createWebViewClient(): WebViewClient {
        // The cast throws unless this activity implements WebEventListener.
        return ActivityWebViewClient(getActivityContext() as Activity, this as WebEventListener)
    }
}
