/*
 * Shows a waiting screen telling the user that a guild creation is under review, and picks the
 * message from the createType extra. start puts createType into the Intent, and initView reads it
 * back and sets the loading layout's no-data text. initData and createGulid are empty, so the
 * screen only displays status.
 */
package com.belrevel.surelive.mvp.ui.activity.guild

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belrevel.common.base.BaseActivity
import com.belrevel.common.loading.LoadingFrameLayout
import com.belrevel.surelive.CreateGuildContract
import com.belrevel.surelive.R
import com.belrevel.surelive.mvp.presenter.CreateGuildPresenter
import com.belrevel.surelive.mvp.ui.view.TitleBar

class ExamineGuildActivity:BaseActivity<CreateGuildPresenter>(),CreateGuildContract.View{

    companion object {
        fun start(context: Context?,createType:Int){
            // A null context makes start a no-op, so no Intent is built and nothing is launched.
            if (context == null) return
            val intent = Intent(context,ExamineGuildActivity::class.java)
            intent.putExtra("createType",createType)
            context?.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleBar>(R.id.title_bar).setLeftClickListener { finish() }

        //1 为个人公会，其他为企业公会
        val createType = intent.getIntExtra("createType",1)
        // A missing extra also falls back to 1 and shows the personal-guild text; any other value,
        // e.g. 2, shows the enterprise-guild text.
        if(createType == 1){
            findViewById<LoadingFrameLayout>(R.id.loadingLayout)
                .setNodDataViewParams("创建个人公会审核中")
        }else{
            findViewById<LoadingFrameLayout>(R.id.loadingLayout)
                .setNodDataViewParams("创建企业公会审核中")
        }
    }

    override fun createGulid() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return com.belrevel.surelive.R.layout.activity_examine_guild
    }

    /**
     * The presenter satisfies the base class, but nothing in this screen calls it.
     */
    override fun createPresenter(): CreateGuildPresenter {
        return CreateGuildPresenter(this)
    }

}
