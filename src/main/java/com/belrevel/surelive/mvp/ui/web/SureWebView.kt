/*
 * Opens a URL in a web activity under a given title: start packs url, title and webType into the
 * intent, initWebContent reads url back and sets the title bar's title, and initPageData loads
 * url.
 */
package com.belrevel.surelive.mvp.ui.web

import android.content.Context
import android.content.Intent
import com.belrevel.surelive.R
import com.belrevel.surelive.mvp.ui.view.TitleBar

class SureWebView : BaseWebViewActivity() {
    companion object {
        fun start(context: Context, url: String, title: String, webType: Int) {
            context.startActivity(Intent(context, SureWebView::class.java)
                    .putExtra("url", url)
                    .putExtra("title", title)
                    .putExtra("webType", webType))
        }
    }

    private var url: String? = null

    override fun initWebContent() {
        url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        intent.getIntExtra("webType", 0)
        // If findViewById finds no title_bar view, the title is not set.
        findViewById<TitleBar>(R.id.title_bar)?.setTitle(title)
    }

    private fun showShareView() {
    }

    override fun initPageData() {
        // Without a "url" extra, url stays null and no page is loaded.
        url?.let { loadUrl(it) }
    }
}
