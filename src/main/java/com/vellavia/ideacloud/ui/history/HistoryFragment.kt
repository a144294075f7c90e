/*
 * Lists the ideas from HistoryViewModel.allIdeas and lets the user flip an idea's finished flag.
 * The adapter reports check-button taps back to this fragment, which saves the changed idea
 * through the view model. The saved change then comes back through the allIdeas observer to
 * refresh the list.
 */
package com.vellavia.ideacloud.ui.history

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.vellavia.ideacloud.Database.Idea
import com.vellavia.ideacloud.R

class HistoryFragment : Fragment(), HistoryIdeaAdapter.InnerItemOnclickListener {

    private lateinit var historyViewModel: HistoryViewModel
    private lateinit var listView: ListView
    private var adapter: HistoryIdeaAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        historyViewModel = ViewModelProviders.of(this).get(HistoryViewModel::class.java)

        val root = inflater.inflate(R.layout.fragment_history, container, false)

        listView = root.findViewById<ListView>(R.id.history_list_view)

        adapter = HistoryIdeaAdapter(root.context)
        // Must be set before rows are drawn, since each check button forwards its click through
        // this listener to itemClick.
        adapter!!.setOnInnerItemOnClickListener(this)
        listView.adapter = adapter

        // Tied to the view's lifecycle, so updates stop once the view is destroyed; a null list is
        // ignored.
        historyViewModel.allIdeas.observe(viewLifecycleOwner, object : Observer<List<Idea>> {
            override fun onChanged(ideas: List<Idea>?) {
                // Update the cached copy of the ideas in the adapter.
                ideas?.let { adapter!!.setIdeas(it) }
            }
        })

        return root
    }


    override fun itemClick(v: View) {
        // getView stores the row position in the button's tag, so this is the index into the
        // adapter's list.
        val index = v.tag as Int
        val data = adapter?.getItem(index) as Idea
        if(v.id == R.id.idea_check_btn){
            Log.e("Database", "FinishIdea")
            data.isFinish = !data.isFinish
            historyViewModel.update(data)
        }
    }
}
