/*
 * Shows a bottom sheet asking the user to accept the user agreement and privacy policy before the
 * app is used. The text holds two clickable spans, and each opens its document in WebViewActivity
 * on the top activity. Agreeing clears MMKVConstant.firstApp, runs callBack and closes the sheet.
 * Disagreeing finishes every activity and ends the process.
 */
package cn.cyroro.yjgsyxj.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.databinding.XpopUserAgreementBinding
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.BottomPopupView
import com.daldero.library.ads.widget.WebViewActivity
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.setOnclick

class UserAgreementDialog(context: Context, val callBack: () -> Unit) : BottomPopupView(context) {

    private val bindingLazy by lazy { XpopUserAgreementBinding.bind(popupImplView) }

    override fun onCreate() {
        bindingLazy.apply {
            // The text is built in order with SpanUtils: the intro, a clickable user agreement
            // span, a joining word, a clickable privacy span and a closing sentence. Each link is
            // drawn in #0F0B20 and underlined.
            SpanUtils.with(tvContent).append("在使用${getStringExt(R.string.app_name)}之前，请您阅读本产品相关的")
                .append("《用户协议》").setClickSpan(Color.parseColor("#0F0B20"), true) {
                    showUserAgreement(it)
                }.append("和")
                .append("《隐私政策》").setClickSpan(Color.parseColor("#0F0B20"), true) {
                    showPrivacyPolicy(it)
                }.append("，点击“同意并进入“表示您已经完全清楚并接受各条款。")
                .create()

            setOnclick(btnDisagree, btnAgree) {
                when (it) {
                    btnDisagree -> {
                        // Finishes all activities before System.exit(0), so the process ends with
                        // no screens left open.
                        ActivityUtils.finishAllActivities()
                        System.exit(0)
                    }
                    btnAgree -> {
                        // The flag is cleared before callBack runs, so any code inside callback
                        // sees that the first launch is done.
                        MMKVConstant.firstApp = false
                        callBack()
                        dismiss()
                    }
                }
            }
        }


    }

    /**
     * The view parameter is not read. The page always opens on whatever activity is on top.
     */
    private fun showUserAgreement(view: View) {
        WebViewActivity.start(ActivityUtils.getTopActivity(), "http://www.appvendor.example/html/eula.html")
    }

    private fun showPrivacyPolicy(view: View) {
        WebViewActivity.start(ActivityUtils.getTopActivity(), "http://www.appvendor.example/html/privacy.html")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_user_agreement
    }
}
