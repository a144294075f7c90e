/*
 * Feeds a fixed array of setting labels into a list view as one text row per entry, using each
 * position as its item id.
 */
package com.vellavia.ideacloud.ui.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.vellavia.ideacloud.R

/**
 * 关于设置信息的配置
 */
class SettingAdapter(private val context: Context, private val dataSource: Array<String>) : BaseAdapter() {
    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * 返回项数
     */
    override fun getCount(): Int {
        return dataSource.size
    }

    /**
     * 返回具体内容的对象
     */
    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    /**
     * 返回id
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * 返回每一个项Item的视图
     * @param position 抓取项(item)的索引
     * @param convertView 旧视图
     * @param parent Parent ViewGroup
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh row is inflated on every call. attachToRoot is false so that the list view adds
        // the row itself.
        val rowView = inflater.inflate(R.layout.list_item_setting, parent, false)
        val textView = rowView.findViewById(R.id.setting_text_view) as TextView
        // The cast holds because dataSource is an Array<String>, so getItem always returns a
        // String.
        textView.text = getItem(position) as String
        return rowView
    }
}
