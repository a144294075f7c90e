/*
 * Builds a dialog for writing an idea. The Builder inflates dialog_edit_idea into a
 * HomeEditIdeaDialog and wires four category buttons that recolor the content background and
 * record a notice type. It collects texts and click listeners through chainable setters.
 * createTwoButtonDialog applies the two button listeners and labels, then create fills in the
 * message or replacement content and stamps the current time. getMessage and getNoticeType read
 * the live view and field, so they reflect choices made after the dialog is shown.
 */
package com.vellavia.ideacloud.ui.home

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.vellavia.ideacloud.Database.ICIdeaNoticeType
import com.vellavia.ideacloud.R
import java.text.SimpleDateFormat
import java.util.Date

class HomeEditIdeaDialog: AppCompatDialog {
    constructor(context: Context):super(context)
    constructor(context: Context, theme: Int):super(context, theme)

    /**
     * Each Builder owns exactly one dialog and one inflated layout, both created in init. Every
     * setter and getter works on that same pair, so one Builder yields one dialog.
     */
    class Builder(context: Context) {
        private  val layout:View
        private val dialog:HomeEditIdeaDialog

        private var title:String?=null
        private var message:String?=null
        private var noticeType:ICIdeaNoticeType = ICIdeaNoticeType.Notice
        private var contentView:View?=null

        private var positiveButtonText:String?=null
        private var negativeButtonText:String?=null
        private var singleButtonText:String?=null

        private var positiveButtonClickListener: View.OnClickListener?=null
        private var negativeButtonClickListener: View.OnClickListener?=null
        private var singleButtonClickListener: View.OnClickListener?=null

        // The dialog is created with R.style.CustomDialog and sized to full width and content
        // height. The category listeners are attached here, before any setter runs.
        init {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            dialog = HomeEditIdeaDialog(context, R.style.CustomDialog)
            layout = inflater.inflate(R.layout.dialog_edit_idea, null)
            dialog.addContentView(layout, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)

            setCategoryListener(context)
        }

        // Each of the four buttons pairs a background color with a type: Notice with blue,
        // Important with red, Like with yellow and Idea with green. The cast requires the content
        // view's background to be a GradientDrawable. Until a button is tapped, noticeType stays
        // Notice and the background keeps its layout color.
        private fun setCategoryListener(context: Context) {
            val noticeBtn:ImageButton = layout.findViewById(R.id.idea_notice_btn)
            val content:View? = layout.findViewById(R.id.content)

            noticeBtn.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    (content?.background as GradientDrawable).setColor(context.resources.getColor(R.color.colorBlue))
                    noticeType = ICIdeaNoticeType.Notice
                }
            })

            val importantBtn:ImageButton = layout.findViewById(R.id.idea_important_btn)
            importantBtn.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    (content?.background as GradientDrawable).setColor(context.resources.getColor(R.color.colorRed))
                    noticeType = ICIdeaNoticeType.Important
                }
            })

            val likeBtn:ImageButton = layout.findViewById(R.id.idea_like_btn)
            likeBtn.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    (content?.background as GradientDrawable).setColor(context.resources.getColor(R.color.colorYellow))
                    noticeType = ICIdeaNoticeType.Like
                }
            })

            val ideaBtn:ImageButton = layout.findViewById(R.id.idea_idea_btn)
            ideaBtn.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    (content?.background as GradientDrawable).setColor(context.resources.getColor(R.color.colorGreen))
                    noticeType = ICIdeaNoticeType.Idea
                }
            })
        }

        fun setTitle(title:String):Builder {
            this.title = title
            return this
        }

        fun setMessage(message:String):Builder {
            this.message = message
            return this
        }

        // Reads the current text from the message view, so after the user edits it this returns
        // the typed text. It also overwrites the stored message.
        fun getMessage():String {
            val textView:TextView = layout.findViewById(R.id.dialog_idea_message)
            val message = textView.text.toString()
            this.message = message
            return message
        }

        fun getNoticeType():ICIdeaNoticeType {
            return noticeType
        }

        fun setContentView(v:View):Builder {
            this.contentView = v
            return this
        }

        fun setPositiveButton(positiveButtonText:String, listener:View.OnClickListener):Builder {
            this.positiveButtonText = positiveButtonText
            this.positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(negativeButtonText:String, listener:View.OnClickListener):Builder {
            this.negativeButtonText = negativeButtonText
            this.negativeButtonClickListener = listener
            return this
        }

        fun setSingleButton(singleButtonText:String, listener:View.OnClickListener):Builder {
            this.singleButtonText = singleButtonText
            this.singleButtonClickListener = listener
            return this
        }

        // Listeners are set even when null, which leaves that button without a click handler. The
        // labels fall back to fixed default texts when none was given.
        fun createTwoButtonDialog():HomeEditIdeaDialog {
            layout.findViewById<View>(R.id.positiveBtn).setOnClickListener(positiveButtonClickListener)
            layout.findViewById<View>(R.id.negativeBtn).setOnClickListener(negativeButtonClickListener)

            if(positiveButtonText != null) {
                (layout.findViewById(R.id.positiveBtn) as TextView).setText(positiveButtonText)
            } else {
                (layout.findViewById(R.id.positiveBtn) as TextView).setText("完成")
            }
            if(negativeButtonText != null) {
                (layout.findViewById(R.id.negativeBtn) as TextView).setText(negativeButtonText)
            } else {
                (layout.findViewById(R.id.negativeBtn) as TextView).setText("取消")
            }

            // Runs after the buttons are set up, and also places the layout as the dialog's
            // content.
            create()

            return dialog
        }

        private fun create() {
            // A non-null message wins. contentView is swapped into the content container only when
            // no message was set, and it then replaces every child of that container.
            if(message != null) {
                (layout.findViewById(R.id.dialog_idea_message) as TextView).setText(message)
            } else if(contentView != null){
                (layout.findViewById(R.id.content) as LinearLayout).removeAllViews()
                (layout.findViewById(R.id.content) as LinearLayout).addView(contentView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }

            val date:TextView = layout.findViewById(R.id.dialog_idea_date)
            // The date shown is the time create runs, not the time the dialog is shown, formatted
            // as year-month-day with 24-hour time.
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            date.setText(df.format(Date(System.currentTimeMillis())))

            dialog.setContentView(layout)
            // Back-press cancels the dialog, but taps outside it do not.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
        }
    }
}
