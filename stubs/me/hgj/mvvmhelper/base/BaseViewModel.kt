// Stand-in for MvvmHelper (me.hgj.mvvmhelper): base view model carrying the request status the screens observe.
package me.hgj.mvvmhelper.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import status.LoadStatus

open class BaseViewModel : ViewModel() {
    val loadStatus = MutableLiveData<LoadStatus>()
    val loadingChange = MutableLiveData<Boolean>()
}
