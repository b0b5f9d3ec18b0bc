/*
 * Supplies the fixed rows of the watermark editing list, each an id and a label.
 */
package cn.cyroro.yjgsyxj.vm

import cn.cyroro.yjgsyxj.app.data.WatermarkInfoData
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * Ids jump from 4 to 7, so code matching on them can't use list positions.
 */
class WatermarkInfoViewModel : BaseViewModel() {

    /**
     * 水印编辑项: 1 title, 2 date, 3 hour, 4 location, 7 custom hint.
     */
    fun getWatermarkInfoList(): List<WatermarkInfoData> = listOf(
        WatermarkInfoData(1, "水印标题"),
        WatermarkInfoData(2, "日期"),
        WatermarkInfoData(3, "时间"),
        WatermarkInfoData(4, "地点"),
        WatermarkInfoData(7, "自定义内容"),
    )
}
