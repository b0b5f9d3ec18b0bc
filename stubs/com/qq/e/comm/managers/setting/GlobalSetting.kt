// Stand-in for the Tencent GDT ad SDK (com.qq.e), a service that is not rebuilt: its global privacy settings.
package com.qq.e.comm.managers.setting

object GlobalSetting {
    fun setEnableCollectAppInstallStatus(enable: Boolean) {}
    fun setConvOptimizeInfo(info: Map<String, Boolean>) {}
    fun setAgreeReadPrivacyInfo(info: Map<String, Boolean>) {}
}
