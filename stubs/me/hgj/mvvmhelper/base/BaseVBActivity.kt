// Stand-in for MvvmHelper (me.hgj.mvvmhelper): activity base that inflates VB and creates VM from its type arguments.
package me.hgj.mvvmhelper.base

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import status.LoadStatus

/** The first type argument, up the superclass chain, that is a subclass of [base]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(base: Class<T>): Class<T> =
    generateSequence<Class<*>>(javaClass) { it.superclass }
        .mapNotNull { it.genericSuperclass as? ParameterizedType }
        .flatMap { it.actualTypeArguments.asSequence() }
        .first { it is Class<*> && base.isAssignableFrom(it) } as Class<T>

abstract class BaseVBActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM
    lateinit var mBind: VB
    private var loadingDialog: Dialog? = null

    open val titleBarView: View? get() = null
    open val navigationView: View? get() = null
    open val isLoginRequired: Boolean get() = false

    abstract fun initView(savedInstanceState: Bundle?)
    open fun initObserver() {}
    open fun onBindViewClick() {}
    open fun onLoadData() {}
    open fun initImmersionBar() {}
    open fun isTitleBarVisible(): Boolean = true
    open fun getLoadingView(): View? = null

    /** A request of this screen's view model failed. */
    open fun onLoadStatus(loadStatus: LoadStatus) {
        Toast.makeText(this, loadStatus.errorMessage, Toast.LENGTH_SHORT).show()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = typeArgument(ViewBinding::class.java).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        val titleBar = titleBarView?.takeIf { isTitleBarVisible() }
        val navigation = navigationView
        setContentView(if (titleBar == null && navigation == null) mBind.root else LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            titleBar?.let { addView(it) }
            addView(mBind.root, LinearLayout.LayoutParams(-1, 0, 1f))
            navigation?.let { addView(it) }
        })
        mViewModel = ViewModelProvider(this)[typeArgument(BaseViewModel::class.java)] as VM
        mViewModel.loadStatus.observe(this) { onLoadStatus(it) }
        mViewModel.loadingChange.observe(this) { show ->
            loadingDialog?.dismiss()
            loadingDialog = if (show) AlertDialog.Builder(this).setView(getLoadingView() ?: ProgressBar(this))
                .setCancelable(false).show() else null
        }
        initImmersionBar()
        initView(savedInstanceState)
        initObserver()
        onBindViewClick()
        onLoadData()
    }
}
