/*
 * Binds a list of Idea objects to list rows and relays taps on each row's check button to one
 * registered listener. setIdeas swaps in the whole list and triggers a redraw. getView builds a
 * new row on each call and writes the position into the button's tag, so the listener can find the
 * idea with getItem.
 */
package com.vellavia.ideacloud.ui.history

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.TextView
import com.vellavia.ideacloud.Common.ICTool
import com.vellavia.ideacloud.Database.Idea
import com.vellavia.ideacloud.R

class HistoryIdeaAdapter(private val context: Context): BaseAdapter(), View.OnClickListener {

    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private var mListener: InnerItemOnclickListener? = null
    /**
     * Replaced whole by setIdeas; it starts empty, so getCount is zero before the first update.
     */
    private var ideas = emptyList<Idea>()


    class ViewHolder {
        var finishBtn: ImageButton? = null
    }

    override fun getCount(): Int {
        return ideas.size
    }

    override fun getItem(position: Int): Any {
        return ideas[position]
    }

    override fun getItemId(position: Int): Long {
        val data = getItem(position) as Idea
        return data.id
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val rowView = inflater.inflate(R.layout.list_item_idea, parent, false)

        val holder = ViewHolder()

        val titleTextView = rowView.findViewById<TextView>(R.id.idea_text_view)
        val checkBtn = rowView.findViewById<ImageButton>(R.id.idea_check_btn)

        val idea = getItem(position) as Idea

        titleTextView.text = idea.title
        // Every row gets strike-through text, the finished colour and the checked icon, whatever
        // the idea's isFinish value.
        titleTextView.paint.flags = titleTextView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        titleTextView.setTextColor(context.resources.getColor(R.color.colorFinishIdea))
        checkBtn.setBackgroundResource(R.drawable.ic_checked)

        holder.finishBtn = rowView.findViewById(R.id.idea_check_btn)
        holder.finishBtn?.setOnClickListener(this)

        // The listener reads this tag back as an Int index into ideas; for example, a tap on the
        // third row yields 2.
        holder.finishBtn?.tag = position

        val contentLayout = rowView.findViewById<View>(R.id.idea_content)
        ICTool.getInstance().setRowBackground(context, contentLayout, idea)

        return rowView
    }

    internal fun setIdeas(ideas: List<Idea>){
        this.ideas = ideas
        notifyDataSetChanged()
    }

    interface InnerItemOnclickListener {
        fun itemClick(v: View)
    }

    fun setOnInnerItemOnClickListener(listener: InnerItemOnclickListener) {
        this.mListener = listener
    }

    override fun onClick(v: View?) {
        // All row clicks go through this one listener; if none is registered, the tap is dropped.
        mListener?.itemClick(v!!)
    }
}
