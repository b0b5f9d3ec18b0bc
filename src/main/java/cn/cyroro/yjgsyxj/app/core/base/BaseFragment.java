/*
 * Fragment base typed by a view model and a view binding through BaseVbFragment; onResume just
 * calls the parent.
 */
package cn.cyroro.yjgsyxj.app.core.base;

import androidx.viewbinding.ViewBinding;

import me.hgj.mvvmhelper.base.BaseVbFragment;
import me.hgj.mvvmhelper.base.BaseViewModel;

public abstract class BaseFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseVbFragment<VM, VB> {

    @Override
    public void onResume() {
        super.onResume();
    }
}
