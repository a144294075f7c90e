/*
 * Supplies grid rows for an array of category names and highlights one of them. getView builds
 * each row from grid_item_category and colors its text and background by comparing the row's
 * position with selectedPosition, which setSelection changes.
 */
package com.vellavia.ideacloud.ui.home

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.vellavia.ideacloud.R

class HomeCategoryAdapter(private val context: Context, private val dataSource: Array<String>): BaseAdapter() {

    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    // position of the highlighted category
    private var selectedPosition:Int = 0

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh row is inflated on every call and convertView is not reused, so each row gets
        // its own views.
        val rowView:View = inflater.inflate(R.layout.grid_item_category, parent, false)
        val categoryTextView: TextView = rowView.findViewById(R.id.category_text_view)

        val text = getItem(position) as String
        categoryTextView.text = text
        val bgDrawable:GradientDrawable = categoryTextView.background as GradientDrawable
        // Both branches set both colors, so a row's look depends only on whether its position
        // equals selectedPosition.
        if(selectedPosition == position) {
            categoryTextView.setTextColor(context.resources.getColor(R.color.colorCategorySelected))
            bgDrawable.setColor(context.resources.getColor(R.color.colorWhite))
        } else {
            categoryTextView.setTextColor(context.resources.getColor(R.color.colorCategorySelect))
            bgDrawable.setColor(context.resources.getColor(R.color.colorBackground))
        }
        return rowView
    }

    /**
     * Ids are the positions themselves; for example, the third category has id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Only stores the index. Rows already on screen keep their colors until the grid asks for its
     * views again, for example after notifyDataSetChanged.
     */
    fun setSelection(position:Int) {
        selectedPosition = position;
    }
}
