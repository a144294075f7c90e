/*
 * Runs the home screen: a ListView shows the ideas from the view model's live list, and a category
 * grid above it sets the view model's notice-type filter. Buttons inside each row call back into
 * itemClick, which changes the row's Idea and writes it back through the view model; the observer
 * then passes the refreshed list to the adapter. A floating button opens a two-button dialog, and
 * its builder supplies the message and notice type for a new Idea. When the view is built, a
 * stored preference decides whether the privacy dialog appears, and accepting it stores 1 so later
 * launches skip it.
 */
package com.vellavia.ideacloud.ui.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.vellavia.ideacloud.Activity.WebActivity
import com.vellavia.ideacloud.Common.ICTool
import com.vellavia.ideacloud.Database.ICIdeaNoticeType
import com.vellavia.ideacloud.Database.Idea
import com.vellavia.ideacloud.R

/**
 * Acts as the adapter's inner-item listener, so every button click inside a row lands in itemClick
 * with the clicked view.
 */
class HomeFragment : Fragment(),HomeIdeaAdapter.InnerItemOnclickListener {

    /**
     * Assigned at the start of onCreateView, before any listener or observer that uses it is
     * registered.
     */
    private lateinit var homeViewModel: HomeViewModel

    private lateinit var listView: ListView
    private lateinit var gridView: GridView
    /**
     * Created in onCreateView; the listeners and observers use it with !!, so they rely on that
     * having happened first.
     */
    private var adapter: HomeIdeaAdapter? = null
    /**
     * Kept as a field so the confirm listener reads the message and notice type back from the same
     * builder that built the dialog.
     */
    private var builderForCustom: HomeEditIdeaDialog.Builder? = null
    /**
     * Holds the most recently created edit dialog so both buttons' listeners can dismiss it; it is
     * only non-null after showTwoButtonDialog has run.
     */
    private var mDialog: HomeEditIdeaDialog? = null
    private var privacyBuilderForCustom: HomePrivacyDialog.Builder? = null
    private var privacyDialog: HomePrivacyDialog? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        homeViewModel =
                ViewModelProviders.of(this).get(HomeViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_home, container, false)

        listView = root.findViewById<ListView>(R.id.idea_list_view)
        adapter = HomeIdeaAdapter(root.context)
        adapter!!.setOnInnerItemOnClickListener(this)
        listView.adapter = adapter

        // 初始化GridView
        val categories = arrayOf(
                "全部",
                "记事",
                "重要",
                "喜欢",
                "想法"
        )
        gridView = root.findViewById<GridView>(R.id.idea_grid_view)
        // The grid gets a fixed width of 440 dp converted to pixels, so its width does not follow
        // the parent's.
        val width = ICTool.getInstance().dip2px(root.context,440)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT)
        gridView.layoutParams = params
        val categoryAdapter = HomeCategoryAdapter(root.context, categories)
        gridView.adapter = categoryAdapter
        // The clicked position is also the index into categories: 0 All, 1 Notice, 2 Important, 3
        // Like, 4 Idea. Any other position only moves the highlight.
        gridView.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, itemView: View, position: Int, id: Long ->
            Log.e("Event","ClickCategory")
            categoryAdapter.setSelection(position) //重新选定当前项，然后刷新UI
            categoryAdapter.notifyDataSetChanged() //刷新UI
            if (position == 0){
                homeViewModel.setNoticeType(ICIdeaNoticeType.All)
            }else if (position == 1){
                homeViewModel.setNoticeType(ICIdeaNoticeType.Notice)
            }else if (position == 2){
                homeViewModel.setNoticeType(ICIdeaNoticeType.Important)
            }else if (position == 3){
                homeViewModel.setNoticeType(ICIdeaNoticeType.Like)
            }else if (position == 4){
                homeViewModel.setNoticeType(ICIdeaNoticeType.Idea)
            }
        }

        // 观察并更新所有数据
        homeViewModel.allIdeas.observe(viewLifecycleOwner, Observer { ideas ->
            // Update the cached copy of the ideas in the adapter.
            ideas?.let { adapter!!.setIdeas(it) }
        })

        // 自定义对话框
        builderForCustom = HomeEditIdeaDialog.Builder(root.context)

        // 添加idea按钮
        val button: ImageButton = root.findViewById(R.id.fab)
        // 增加观察者
        homeViewModel.allIdeas.observe(viewLifecycleOwner, Observer { ideas ->
            // Update the cached copy of the ideas in the adapter.
            ideas?.let { adapter!!.setIdeas(it) }
        })
        // 新建idea对话框
        button.setOnClickListener {
            // On confirm, a new Idea is built from the text typed into the builder's dialog, its
            // notice type is stored as the enum's int value, and it is inserted through the view
            // model.
            showTwoButtonDialog("测试", "", "确定", "取消", View.OnClickListener {
                val message = builderForCustom!!.getMessage()
                val noticeType = builderForCustom!!.getNoticeType()
                val idea = Idea(message)
                idea.setNoticeType(noticeType.value)
                homeViewModel.insert(idea)
                mDialog!!.dismiss()
            }, View.OnClickListener {
                mDialog!!.dismiss()
            })
        }

        // 隐私政策对话框
        privacyBuilderForCustom = HomePrivacyDialog.Builder(root.context)

        // 查看隐私政策
        checkPrivacy()

        return root
    }

    override fun itemClick(v: View) {
        // The clicked view's tag is cast to Int as the row position; a missing or non-Int tag
        // throws here.
        val position = v.tag as Int
        val idea = adapter?.getItem(position) as Idea
        when (v.id) {
            R.id.idea_trash_btn -> {
                Log.e("Database","DeleteIdea")
                idea.isDelete = true
                homeViewModel.update(idea)
                // Hides the soft keyboard through the clicked view's window token, which closes
                // any input left open in the removed row.
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
            R.id.idea_check_btn -> {
                Log.e("Database","ClickCheck")
                // Toggles the done state on each tap, so two taps restore the original value.
                idea.isFinish = !idea.isFinish
                homeViewModel.update(idea)
            }
            R.id.idea_text_view -> {
                Log.e("Database","ClickMessage")
                idea.isEdit = true
                homeViewModel.update(idea)
            }
            R.id.idea_finish_btn -> {
                // ListView only keeps children for visible rows, so the adapter position is
                // shifted by the first visible one: position 12 with first visible 10 reads child
                // 2.
                val editText = listView.getChildAt(position - listView.firstVisiblePosition).findViewById<TextView>(R.id.idea_edit_text)
                Log.e("Database","ClickFinish")
                // isEdit is flipped together with saving the edited text as the title, so a row
                // that was in edit mode leaves it.
                idea.isEdit = !idea.isEdit
                idea.title = editText.text.toString()
                homeViewModel.update(idea)
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
            R.id.idea_back_top_btn -> {
                Log.e("Database","ClickBackTop")
                // Leaves edit mode without copying the edit field, so the stored title stays
                // unchanged.
                idea.isEdit = false
                homeViewModel.update(idea)
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
            R.id.idea_detail_check_btn -> {
                Log.e("Database","ClickDetailCheck")
                idea.isFinish = !idea.isFinish
                homeViewModel.update(idea)
            }
            R.id.idea_copy_btn -> {
                // Copies the current contents of the row's edit field, not the stored title, so
                // unsaved edits are copied too.
                val editText = listView.getChildAt(position - listView.firstVisiblePosition).findViewById<TextView>(R.id.idea_edit_text)
                Log.e("Database","ClickCopyCheck")
                Toast.makeText(context, "已复制到粘贴版", Toast.LENGTH_SHORT).show()
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("小想法", editText.text.toString())
                clipboard.setPrimaryClip(clip)
            }
        }
    }

    fun showTwoButtonDialog(title: String, alertText: String, confirmText: String, cancelText: String, confirmListener: View.OnClickListener,  cancelListener: View.OnClickListener) {
        // Each call builds a new dialog from the shared builder and replaces mDialog, so the
        // listeners always dismiss the newest one.
        mDialog = builderForCustom!!.setTitle(title)
                .setMessage(alertText)
                .setPositiveButton(confirmText, confirmListener)
                .setNegativeButton(cancelText, cancelListener)
                .createTwoButtonDialog()
        mDialog!!.show()
    }

    private fun showPrivacyDialog(confirmListener: View.OnClickListener,  cancelListener: View.OnClickListener, privacyListener: View.OnClickListener) {
        // Like the edit dialog, a fresh privacy dialog is created each time and kept so the accept
        // listener can dismiss it.
        privacyDialog = privacyBuilderForCustom!!
                .setPositiveButton(confirmListener)
                .setNegativeButton(cancelListener)
                .setPrivacyButton(privacyListener)
                .create()
        privacyDialog!!.show()
    }

    private fun checkPrivacy() {
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        // A missing key yields 0, which means the policy has not been accepted yet. With no
        // activity, sharedPref is null, privacyState is null and no dialog is shown.
        val privacyState = sharedPref?.getInt(getString(R.string.preference_privacy), 0)
        Log.e("Privacy", privacyState.toString())
        if (privacyState == 0) {
            showPrivacyDialog(View.OnClickListener {
                privacyDialog!!.dismiss()
                // commit writes the accepted state synchronously, so it is stored before any later
                // launch reads it.
                sharedPref?.edit().apply {
                    this?.putInt(getString(R.string.preference_privacy), 1)
                    this?.commit()
                }
            }, View.OnClickListener {
                // Declining the policy ends the whole process with exit code 0.
                System.exit(0)
            }, View.OnClickListener {
                // Opens WebActivity with the policy address in the "url" extra, leaving the dialog
                // open underneath.
                var intent = Intent(context, WebActivity::class.java)
                var bundle =  Bundle()
                bundle.putString("url", "http://notes-app.example/doc/privacy");
                intent.putExtras(bundle)
                startActivity(intent)
            })
        }
    }

}
