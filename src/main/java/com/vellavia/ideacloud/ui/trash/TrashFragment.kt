/*
 * Shows the trash list and lets the user restore or delete each idea. TrashViewModel's LiveData
 * feeds TrashAdapter, and a row tap opens a two-button TrashIdeaDialog. Restore clears the idea's
 * isDelete flag and updates it. Delete removes it through the view model. Both run on IO
 * coroutines, and any resulting LiveData change redraws the list. onCreateView must run first,
 * since it creates the builder that showTwoButtonDialog dereferences.
 */
package com.vellavia.ideacloud.ui.trash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.vellavia.ideacloud.Database.Idea
import com.vellavia.ideacloud.R

import android.util.Log

class TrashFragment : Fragment() {
    private lateinit var trashViewModel: TrashViewModel
    private lateinit var listView: ListView
    /**
     * Define Builder for customized Dialog for two buttons
     */
    private var builderForCustom: TrashIdeaDialog.Builder? = null
    private var mDialog: TrashIdeaDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment, so the same view model and LiveData are returned while the
        // fragment lives.
        trashViewModel = ViewModelProviders.of(this)[TrashViewModel::class.java]
        val root = inflater.inflate(R.layout.fragment_trash, container, false)
        listView =root.findViewById<ListView>(R.id.trash_list_view)
        val adapter = TrashAdapter(root.context)
        listView.adapter = adapter
        // Bound to the view's lifecycle. A null list is skipped, so the adapter keeps showing
        // its previous list.
        trashViewModel.allIdeas.observe(viewLifecycleOwner, Observer { ideas ->
            // Update the cached copy of the ideas in the adapter.
            ideas?.let { adapter.setIdeas(it) }
        })
        // One builder per created view, reused for every dialog opened from this list.
        builderForCustom = TrashIdeaDialog.Builder(root.context)
        listView.onItemClickListener  =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                Log.e("Trash", "ClickItem");
                // The row's item is the Idea handed out by TrashAdapter.getItem.
                val theIdea = listView.getItemAtPosition(position) as Idea
                showTwoButtonDialog("测试", theIdea.title, "恢复", "删除",
                    View.OnClickListener { // What happens when press positive button
                        // Restore: the flag is cleared on the same object before it is written
                        // back on the IO dispatcher.
                        theIdea.isDelete = false;
                        trashViewModel.update(theIdea)
                        // mDialog is set in showTwoButtonDialog before show, so it is non-null
                        // once a button can be pressed.
                        mDialog!!.dismiss()
                    },
                    View.OnClickListener { // What happens when press negative button
                        // Delete the Idea(recycle)
                        trashViewModel.delete(theIdea)
                        mDialog!!.dismiss()
                    })
            }
        return root
    }

    fun showTwoButtonDialog(title: String, alertText: String, confirmText: String, cancelText: String,
                            confirmListener: View.OnClickListener, cancelListener: View.OnClickListener) {
        // Each call builds a new dialog and replaces mDialog, so the listeners dismiss the latest
        // one.
        mDialog = builderForCustom!!.setTitle(title).setMessage(alertText)
            .setPositiveButton(confirmText, confirmListener)
            .setNegativeButton(cancelText, cancelListener).createTwoButtonDialog()
        mDialog!!.setCancelable(true) // 是否能被外部取消，false 的话，无法点击外部区域取消，一般的系统对话框也具备这样的属性
        mDialog!!.setCanceledOnTouchOutside(true)
        mDialog!!.show()
    }
}
