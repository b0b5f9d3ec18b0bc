/*
 * Robolectric tests for the watermark flows: picking a template in the list dialog, showing stored
 * values on the main screen, editing title, date and location on the info screen, and the branches
 * that gate edits. Most tests first load the model list and app config from AppApi into
 * MMKVConstant. They then launch activities and drive views through the tap and row helpers. Each
 * check reads MMKVConstant fields and the watermark_container views. Edits made on the info screen
 * are also asserted on MainActivity's window, so those tests keep MainActivity alive while they
 * work.
 */
package cn.cyroro.yjgsyxj

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextClock
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.AppApi
import backend.BackendServer
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.data.AppConfigData
import cn.cyroro.yjgsyxj.app.utils.MapHelper
import cn.cyroro.yjgsyxj.ui.activity.MemberActivity
import cn.cyroro.yjgsyxj.ui.activity.WatermarkInfoActivity
import cn.cyroro.yjgsyxj.ui.activity.main.MainActivity
import cn.cyroro.yjgsyxj.ui.dialog.UnlockEditAdsDialog
import cn.cyroro.yjgsyxj.ui.dialog.WatermarkEdit1Dialog
import cn.cyroro.yjgsyxj.ui.dialog.WatermarkEdit2Dialog
import cn.cyroro.yjgsyxj.ui.dialog.WatermarkListDialog
import cn.cyroro.yjgsyxj.ui.dialog.WatermarkLocationDialog
import com.loper7.date_time_picker.DateTimePicker
import com.lxj.xpopup.XPopup
import common.TimeEvents
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.ext.gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class WatermarkJobTest : AppTest() {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun loadServerData(editUnlock: Int? = null) {
        // Cleared first so the wait below passes only after this call's coroutine has stored a new
        // config, not on a value left by an earlier test.
        MMKVConstant.appConfigData = null
        MainScope().launch {
            MMKVConstant.setModelListStr(AppApi.getModelList().await())
            val config = gson.toJsonTree(AppApi.getAppConfig().await()).asJsonObject
            // editUnlock overwrites isEditUnlock in the server's JSON before parsing; for example,
            // editUnlock = 3 makes the parsed AppConfigData carry 3 whatever the server sent.
            editUnlock?.let { config.addProperty("isEditUnlock", it) }
            MMKVConstant.appConfigData = gson.fromJson(config, AppConfigData::class.java)
        }
        // The model list is stored before the config, so both are set once this wait ends.
        waitUntil { MMKVConstant.appConfigData != null }
    }

    /**
     * Depth-first, pre-order: the view itself is tested first, then each child's subtree in index
     * order, so the first match in layout order wins; null when nothing in the tree is an instance
     * of c.
     */
    private fun <T : View> View.find(c: Class<T>): T? = when {
        c.isInstance(this) -> c.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(c) }
        else -> null
    }

    private inline fun <reified T : View> View.find(): T? = find(T::class.java)

    private fun tap(v: View) {
        // Keeps any two taps made through this helper more than 510 ms apart in wall-clock time;
        // idle() then lets posted work run before the caller asserts.
        Thread.sleep(510)
        v.performClick()
        idle()
    }

    private fun row(rv: RecyclerView, i: Int): View {
        // A RecyclerView only has holders for laid-out positions, so the row is scrolled to and
        // polled for; the holder is looked up again after the wait.
        rv.scrollToPosition(i)
        waitUntil { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Both helpers search only under watermark_container, so a view with the same id elsewhere in
     * root is ignored; text throws if the container or the view is absent.
     */
    private fun mark(root: View) = root.findViewById<ViewGroup>(R.id.watermark_container)
    private fun text(root: View, id: Int) = mark(root).findViewById<TextView>(id).text.toString()

    /**
     * The fix is stamped with the current time because the location code in stubs keeps the newest
     * last-known fix of GPS and network.
     */
    private fun setFix(lat: Double) {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = 116.4; time = System.currentTimeMillis() })
    }

    /**
     * The mark id travels as the intent extra "markId"; get() yields the launched activity.
     */
    private fun startInfo(): WatermarkInfoActivity = launch(WatermarkInfoActivity::class.java,
        Intent(app, WatermarkInfoActivity::class.java).putExtra("markId", 80)).get()

    @Test
    fun templateList() {
        loadServerData()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = launch(MainActivity::class.java).get()
        // Needs the camera permission granted above before the list dialog can be reached from
        // btn_camera_select.
        tap(main.findViewById(R.id.btn_camera_select))
        val dialog = decor(main).find<WatermarkListDialog>()!!
        listOf("工作记录", "考勤打卡", "工程管理").forEach { assertNotNull(findText(dialog, it)) }
        waitUntil { dialog.findViewById<RecyclerView>(R.id.rl_watermark_list) != null }
        val list = dialog.findViewById<RecyclerView>(R.id.rl_watermark_list)
        // The count must match the model list served by the backend.
        assertEquals(10, list.adapter!!.itemCount)
        // Row index 2 selects mark 80 and draws that watermark in the dialog preview and on the
        // main screen.
        tap(row(list, 2))
        assertEquals(80, MMKVConstant.markId)
        for (root in listOf(dialog, main.window.decorView)) {
            // The first child of the watermark must have a ColorDrawable background of exactly
            // this colour in both places; any other drawable type fails the cast.
            assertEquals(0x991565C0.toInt(), (mark(root).getChildAt(0).background as ColorDrawable).color)
        }
        // The edit button is polled for, with 3 passed as waitUntil's limit, rather than asserted
        // at once after selection.
        waitUntil(3) { row(list, 2).findViewById<View>(R.id.btn_edit_mark).visibility == View.VISIBLE }
        tap(row(list, 2).findViewById(R.id.btn_edit_mark))
        assertEquals(80, shadowOf(app).nextStartedActivity.getIntExtra("markId", 0))
        // Clearing the choice sets markId to -1, empties the main screen's container and detaches
        // the dialog.
        tap(dialog.findViewById(R.id.btn_watermark_null))
        assertEquals(-1, MMKVConstant.markId)
        assertEquals(0, mark(main.window.decorView).childCount)
        assertNull(dialog.parent)
        // The list is reopened so that the close button is checked as a second way to remove the
        // dialog.
        tap(main.findViewById(R.id.btn_camera_select))
        tap(decor(main).find<WatermarkListDialog>()!!.findViewById(R.id.btn_mark_close))
        assertNull(decor(main).find<WatermarkListDialog>())
    }

    @Test
    fun watermarkViewShowsStoredValues() {
        // Values are stored before MainActivity launches so the watermark is built from them.
        MMKVConstant.markId = 78
        MMKVConstant.markTitle = "巡检"
        MMKVConstant.markHint = "二号楼"
        // Epoch milliseconds kept as a string, checked below only by the date prefix.
        MMKVConstant.markDate = "1700049600000"
        val main = launch(MainActivity::class.java).get()
        // A time tick is posted, and idle() runs its observers before the texts are read.
        TimeEvents.timeUpdate().postValue(System.currentTimeMillis())
        idle()
        val root = main.window.decorView
        assertEquals("巡检", text(root, R.id.tv_mark_child_title))
        assertEquals("二号楼", text(root, R.id.tv_mark_child_hint))
        assertTrue(text(root, R.id.tv_mark_child_date).startsWith("2023/11/15"))
        assertEquals(View.VISIBLE, mark(root).findViewById<TextClock>(R.id.tc_mark_child_hour).visibility)
        // With no location permission and no fix, the placeholder text is shown.
        assertEquals("未获取到定位信息", text(root, R.id.tv_mark_child_location))
        MMKVConstant.markHour = "1700000000000"
        // Permission, then fix, then request: the location client in stubs names a fix after the
        // nearest listed place, and 市民广场 sits at offset zero from the fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        setFix(39.9)
        MapHelper.requestLocation {}
        idle()
        assertEquals("市民广场", text(root, R.id.tv_mark_child_location))
        // Once markHour is stored, the tv_mark_child_hour view must be visible; this id differs
        // from the TextClock checked earlier.
        assertEquals(View.VISIBLE, mark(root).findViewById<View>(R.id.tv_mark_child_hour).visibility)
    }

    @Test
    fun editScreen() {
        loadServerData()
        MMKVConstant.markId = 80
        val main = launch(MainActivity::class.java).get()
        // MainActivity stays open so each edit can be checked on both screens.
        val info = startInfo()
        val rows = info.findViewById<RecyclerView>(R.id.rv_list)
        // Row 0 opens the title editor; commit saves markTitle and updates both watermarks.
        tap(row(rows, 0))
        val edit1 = decor(info).find<WatermarkEdit1Dialog>()!!
        edit1.find<EditText>()!!.setText("工地巡查")
        tap(edit1.findViewById(R.id.btn_edit_commit))
        assertEquals("工地巡查", MMKVConstant.markTitle)
        for (root in listOf(info.window.decorView, main.window.decorView)) assertEquals("工地巡查", text(root, R.id.tv_mark_child_title))

        tap(row(rows, 1))
        // Under this config the date row is gated: btn_confirm2 on the unlock dialog comes before
        // WatermarkEdit2Dialog appears, and the backend records a viewAd request whose key names
        // the slot.
        tap(decor(info).find<UnlockEditAdsDialog>()!!.findViewById(R.id.btn_confirm2))
        waitUntil { decor(info).find<WatermarkEdit2Dialog>() != null }
        assertEquals("yjg_jsjlsp", BackendServer.received("api/ad/viewAd").last()["key"].asString)
        val edit2 = decor(info).find<WatermarkEdit2Dialog>()!!
        // The first NumberPicker found inside the DateTimePicker is taken as the year column.
        val year = edit2.find<DateTimePicker>()!!.find<NumberPicker>()!!
        // The shadow exposes the change listener, which is called directly to move the year to
        // 2020.
        shadowOf(year).onValueChangeListener.onValueChange(year, year.value, 2020)
        tap(edit2.findViewById(R.id.btn_edit_commit))
        assertTrue(text(info.window.decorView, R.id.tv_mark_child_date).startsWith("2020/"))

        // With vipIsValid 1, the date row opens the editor directly, with no unlock dialog.
        MMKVConstant.appConfigData = MMKVConstant.appConfigData!!.apply { vipIsValid = 1 }
        tap(row(rows, 1))
        tap(decor(info).find<WatermarkEdit2Dialog>()!!.findViewById(R.id.btn_edit_commit))
        assertTrue(text(info.window.decorView, R.id.tv_mark_child_date).startsWith("2020/"))
        XPopup.Builder(info).asCustom(WatermarkLocationDialog(info)).show() // as showLocationDialog, before the permission
        decor(info).find<WatermarkLocationDialog>()!!.apply { find<EditText>()!!.setText("医院") }.dismiss()
        // Row 3 without the location permission first shows a prompt, whose 确定 button is tapped
        // after granting.
        tap(row(rows, 3))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        tap(findText(decor(info), "确定")!!)
        val dialog = decor(info).find<WatermarkLocationDialog>()!!
        // The fix is set before the keyword so the search around it finds 中心医院, listed 0.002
        // degrees north of the centre: 30.0 + 0.002 = 30.002.
        setFix(30.0)
        dialog.find<EditText>()!!.setText("医院")
        val pois = dialog.findViewById<RecyclerView>(R.id.rlv_list)
        tap(row(pois, 0))
        // The chosen place's name and coordinates are both stored in markAMapLocation.
        assertEquals("中心医院", MMKVConstant.markAMapLocation!!.address)
        assertEquals(30.002, MMKVConstant.markAMapLocation!!.latitude, 1e-9)
        for (root in listOf(info.window.decorView, main.window.decorView)) assertEquals("中心医院", text(root, R.id.tv_mark_child_location))
        // Refresh in the location dialog takes the current fix again, so the location returns to
        // 市民广场 and a toast reports success.
        tap(row(rows, 3))
        tap(decor(info).find<WatermarkLocationDialog>()!!.findViewById(R.id.btn_edit_location))
        assertNotNull(findText(ShadowToast.getLatestToast().view!!, "定位成功,已更新当前位置!"))
        assertEquals("市民广场", text(info.window.decorView, R.id.tv_mark_child_location))
    }

    @Test
    fun unlockBranches() {
        // With isEditUnlock 3, a tap on the date row leads straight to MemberActivity.
        loadServerData(editUnlock = 3)
        tap(row(startInfo().findViewById(R.id.rv_list), 1))
        assertEquals(MemberActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The config is reloaded before a new info screen is launched, so that screen reads
        // isEditUnlock 1; there, btn_confirm1 on the unlock dialog also opens MemberActivity.
        loadServerData(editUnlock = 1)
        val info = startInfo()
        tap(row(info.findViewById(R.id.rv_list), 2))
        tap(decor(info).find<UnlockEditAdsDialog>()!!.findViewById(R.id.btn_confirm1))
        assertEquals(MemberActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
