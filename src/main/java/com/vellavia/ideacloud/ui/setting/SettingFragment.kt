/*
 * Builds the settings screen as a list of five fixed labels shown through SettingAdapter, where a
 * tap acts by position. Positions 0 and 4 open WebActivity with a url extra, position 1 opens
 * AboutActivity, and position 3 offers a plain-text share chooser.
 */
package com.vellavia.ideacloud.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.vellavia.ideacloud.Activity.AboutActivity
import com.vellavia.ideacloud.Activity.WebActivity
import com.vellavia.ideacloud.R

class SettingFragment : Fragment() {

    private lateinit var settingViewModel: SettingViewModel
    private lateinit var listView: ListView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        settingViewModel =
            ViewModelProviders.of(this).get(SettingViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_setting, container, false)

        // The click handler below matches rows by index, so reordering these labels means changing
        // the position checks too.
        val listSetting = arrayOf("发送反馈", "关于我们", "给个好评", "分享应用", "用户与隐私协议")

        listView = root.findViewById<ListView>(R.id.setting_list_view)
        val context = root.context
        listView.adapter = SettingAdapter(context, listSetting)
        // Each if block is a separate check, and at most one of them matches a given position.
        listView.setOnItemClickListener {
                parent, view, position, id ->
            if(position == 0){
                val intent = Intent(context,WebActivity::class.java)
                val bundle = Bundle()
                // The page address travels in the extras bundle under the url key.
                bundle.putString("url", "http://feedback-form.example/form")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            if (position == 1){
                val intent = Intent(context,AboutActivity::class.java)
                startActivity(intent)
            }
            if (position == 3){
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, "这是一段分享的文字")
                // createChooser lets the user pick the target app, with the share label as the
                // chooser title.
                startActivity(Intent.createChooser(intent, "分享"))
            }
            if (position == 4){
                val intent = Intent(context,WebActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url", "http://app-site.example/doc/privacy")
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        return root
    }


}
