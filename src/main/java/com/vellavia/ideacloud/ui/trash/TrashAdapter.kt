/*
 * Backs the trash ListView with an in-memory list of Idea rows. TrashFragment pushes each new list
 * from its LiveData through setIdeas, which swaps the reference and calls notifyDataSetChanged so
 * the ListView asks again for getCount and getView. Each row shows the idea's title, and ICTool
 * styles its content area from the same idea.
 */
package com.vellavia.ideacloud.ui.trash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.vellavia.ideacloud.Common.ICTool
import com.vellavia.ideacloud.Database.Idea
import com.vellavia.ideacloud.R

/**
 * The context is kept for ICTool's row styling as well as for the inflater.
 */
class TrashAdapter internal constructor(private val context: Context) : BaseAdapter() {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var ideas = emptyList<Idea>() // Cached copy of ideas

    override fun getCount(): Int {
        return ideas.size
    }
    override fun getItem(position: Int): Any {
        return ideas[position]
    }
    override fun getItemId(position: Int): Long {
        // Row ids are the ideas' own ids, so a clicked row's id matches the stored idea.
        return (getItem(position) as Idea).id
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on each call; convertView is not reused.
        val view = inflater.inflate(R.layout.list_item_trash, parent, false)

        val titleTextView = view.findViewById<TextView>(R.id.trash_text_view)
        val rowIdea = getItem(position) as Idea
        titleTextView.text = rowIdea.title

        val contentLayout = view.findViewById<View>(R.id.trash_content)
        ICTool.getInstance().setRowBackground(context, contentLayout, rowIdea)

        return view
    }
    internal fun setIdeas(ideas: List<Idea>) {
        // The given list is held by reference and not copied.
        this.ideas = ideas
        notifyDataSetChanged()
    }
}
