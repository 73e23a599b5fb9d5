/*
 * Asks for the payment password, then sends one of three exchange requests. Callers launch it
 * through start, which puts the exchange details into extras and uses request code 10001. initView
 * reads the extras back, and the confirm button chooses the presenter call by convert_type. When
 * the exchange succeeds, the presenter calls convertSuccess, which shows a toast, sets resultCode
 * as the result and closes the screen. The forgot-password link opens UpdatePasswordActivity with
 * type 2.
 */
package com.belrevel.surelive.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belrevel.common.base.BaseActivity
import com.belrevel.surelive.R
import com.belrevel.surelive.ToastUtil
import com.belrevel.surelive.VerifyPayPasswordContract
import com.belrevel.surelive.mvp.ui.view.TitleBar

class VerifyPayPasswordActivity : BaseActivity<VerifyPayPasswordPresenter>(), VerifyPayPasswordContract.View2 {

    companion object {
        /**
         * Callers read this through getResultCode. Activity.RESULT_OK is -1, so onActivityResult
         * must compare against this value and not against RESULT_OK.
         */
        private var resultCode: Int = 10001
        private const val requestCode: Int = 10001

        fun getResultCode(): Int {
            return VerifyPayPasswordActivity.resultCode
        }

        /**
         * The extra keys written here must match the keys initView reads.
         */
        fun start(activity: Activity, convertType: Int,rechargeId: String, rechargePrice: Int, targetId: String) {
            val intent = Intent(activity, VerifyPayPasswordActivity::class.java)
            intent.putExtra("convert_type", convertType)
            intent.putExtra("recharge_id", rechargeId)
            intent.putExtra("recharge_price", rechargePrice)
            intent.putExtra("target_id", targetId)
            activity.startActivityForResult(intent, VerifyPayPasswordActivity.requestCode)
        }
    }

    override fun createPresenter(): VerifyPayPasswordPresenter {
        return newPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verify_pay_password
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        (findViewById<TitleBar>(R.id.title_bar)).setOnBackClickListener {
            finish()
        }
        // If an extra is missing, convert_type falls back to 0, which means a live exchange, and
        // the price falls back to 0. The string extras can come back null.
        val convertType = intent.getIntExtra("convert_type", 0)
        val rechargeId = intent.getStringExtra("recharge_id")
        val rechargePrice = intent.getIntExtra("recharge_price", 0)
        val targetId = intent.getStringExtra("target_id")
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                var editText: EditText = findViewById(R.id.et_password)
                var password: String = editText.text.toString()
                // The only check is for an empty password, so input made only of spaces is still
                // sent.
                if (password.length == 0) {
                    ToastUtil.show("请输入密码")

                } else {
                    // 0 is a live exchange, 1 a family exchange and 2 a red-to-gold-shell
                    // exchange. Any other value does nothing and shows no message.
                    when (convertType) {
                        0 -> {
                            presenter.liveExchange(rechargeId, targetId, rechargePrice, password)
                        }
                        1 -> {
                            presenter.familyExchange(rechargeId, targetId, rechargePrice, password)
                        }
                        2 -> {
                            presenter.redExchangeGoldShell(rechargeId, targetId, rechargePrice, password)
                        }

                    }
                }
            }
        })

        findViewById<TextView>(R.id.tv_forget_password).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                var bundle: Bundle = Bundle()
                // UpdatePasswordActivity receives type 2. What that value means is not decided
                // here.
                bundle.putInt("type", 2)
                launchActivity(UpdatePasswordActivity::class.java, bundle)
            }
        })

    }

    protected fun newPresenter(): VerifyPayPasswordPresenter {
        return VerifyPayPasswordPresenter(this as VerifyPayPasswordContract.View2)
    }

    override fun convertSuccess() {
        ToastUtil.show("兑换成功")
        // Passes 10001, the value getResultCode returns, as the result code.
        setResult(resultCode)
        finish()
    }
}
