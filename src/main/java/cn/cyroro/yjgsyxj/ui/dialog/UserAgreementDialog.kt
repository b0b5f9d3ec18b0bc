package cn.cyroro.yjgsyxj.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.databinding.XpopUserAgreementBinding
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.a
import com.lxj.xpopup.core.BottomPopupView
import com.daldero.library.ads.widget.WebViewActivity
import me.hgj.mvvmhelper.ext.k
import resource.ResUtils

class UserAgreementDialog(context: Context, val callBack: () -> Unit) : BottomPopupView(context) {

    private val bindingLazy by lazy { XpopUserAgreementBinding.bind(popupImplView) }

    override fun onCreate() {
        bindingLazy.apply {
            SpanUtils.with(tvContent).a("在使用${ResUtils.getString(R.string.app_name)}之前，请您阅读本产品相关的")
                .a("《用户协议》").setClickSpan(Color.parseColor("#0F0B20"), true) {
                    showUserAgreement(it)
                }.a("和")
                .a("《隐私政策》").setClickSpan(Color.parseColor("#0F0B20"), true) {
                    showPrivacyPolicy(it)
                }.a("，点击“同意并进入“表示您已经完全清楚并接受各条款。")
                .p()

            // Both buttons share one listener, and the branch is picked by which view was tapped.
            k(btnDisagree, btnAgree) {
                when (it) {
                    btnDisagree -> {
                        a.i()
                        // Ends the process without touching the first-launch flag.
                        System.exit(0)
                    }
                    btnAgree -> {
                        // The first-launch flag is stored before callBack runs, so the callback
                        // already sees it as false.
                        MMKVConstant.setFirstApp(false)
                        callBack()
                        q()
                    }
                }
            }
        }


    }

    private fun showUserAgreement(view: View) {
        WebViewActivity.open(a.P(), "http://www.appvendor.example/html/eula.html")
    }

    private fun showPrivacyPolicy(view: View) {
        WebViewActivity.open(a.P(), "http://www.appvendor.example/html/privacy.html")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_user_agreement
    }
}
