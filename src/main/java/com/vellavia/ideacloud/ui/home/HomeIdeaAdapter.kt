/*
 * Backs a list of Idea rows, building each row from one of two layouts picked by the idea's isEdit
 * flag. setIdeas swaps in a new list and triggers a redraw, after which getView inflates a fresh
 * row for each position. Most row buttons carry the row position as their tag and send clicks
 * through the adapter's onClick to the listener given to setOnInnerItemOnClickListener, which can
 * tell rows apart by tag and buttons by view id. In the detail layout the four category buttons
 * are rewired to recolor the row and set the idea's noticeType directly.
 */
package com.vellavia.ideacloud.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.TextView
import com.vellavia.ideacloud.Common.ICTool
import com.vellavia.ideacloud.Database.ICIdeaNoticeType
import com.vellavia.ideacloud.Database.Idea
import com.vellavia.ideacloud.R
import java.text.SimpleDateFormat
import java.util.Date

class HomeIdeaAdapter(private val context: Context): BaseAdapter(), AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Starts empty, so getCount returns 0 until setIdeas is called; the list passed there is
     * stored as given.
     */
    private var ideas: List<Idea> = emptyList()
    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Stays null until setOnInnerItemOnClickListener is called, and until then onClick and
     * onItemClick do nothing.
     */
    private var mListener: InnerItemOnclickListener? = null

    override fun getItemId(position: Int): Long {
        // The id comes from the Idea at that position, so a position outside the list fails the
        // same way getItem does.
        return (getItem(position) as Idea).id
    }

    override fun getItem(position: Int): Any {
        return ideas[position]
    }

    override fun getCount(): Int {
        return ideas.size
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val idea = getItem(position) as Idea
        // A new holder on every call; only the fields for the chosen layout get filled.
        val holder = ViewHolder()
        var view: View

        if (idea.isEdit) {
            // convertView is not reused, so each call inflates a new layout; attachToRoot is false
            // so the list attaches the row itself.
            val layout = inflater.inflate(R.layout.list_item_idea_detail, parent, false)

            val detailCheckBtn= layout.findViewById(R.id.idea_detail_check_btn) as ImageButton
            holder.finishBtn = layout.findViewById(R.id.idea_finish_btn)
            holder.copyBtn = layout.findViewById(R.id.idea_copy_btn)
            holder.trashBtn = layout.findViewById(R.id.idea_trash_btn)
            holder.backBtn = layout.findViewById(R.id.idea_back_top_btn)
            holder.noticeBtn = layout.findViewById(R.id.idea_notice_btn)
            holder.importantBtn = layout.findViewById(R.id.idea_important_btn)
            holder.likeBtn = layout.findViewById(R.id.idea_like_btn)
            holder.ideaBtn = layout.findViewById(R.id.idea_idea_btn)

            holder.detailCheckBtn = detailCheckBtn
            holder.finishBtn?.setOnClickListener(this)
            holder.copyBtn?.setOnClickListener(this)
            holder.trashBtn?.setOnClickListener(this)
            holder.backBtn?.setOnClickListener(this)
            holder.detailCheckBtn?.setOnClickListener(this)
            holder.noticeBtn?.setOnClickListener(this)
            holder.importantBtn?.setOnClickListener(this)
            holder.likeBtn?.setOnClickListener(this)
            holder.ideaBtn?.setOnClickListener(this)

            // The tag holds the row position so the shared listener can find which idea was
            // clicked, e.g. the trash button of the third row arrives with tag 2.
            holder.finishBtn?.tag = position
            holder.copyBtn?.tag = position
            holder.trashBtn?.tag = position
            holder.backBtn?.tag = position
            holder.detailCheckBtn?.tag = position
            holder.noticeBtn?.tag = position
            holder.importantBtn?.tag = position
            holder.likeBtn?.tag = position
            holder.ideaBtn?.tag = position

            // Runs after the adapter was set as listener above, so for the notice, important, like
            // and idea buttons these listeners replace it and those clicks never reach mListener.
            setCategoryListener(context, layout, idea)
            val mainContent = layout.findViewById(R.id.idea_content) as View
            ICTool.getInstance().setRowBackground(context, mainContent, idea)

            val titleTextView = layout.findViewById(R.id.idea_edit_text) as TextView
            titleTextView.text = idea.title

            val dateTextView = layout.findViewById(R.id.date_text_view) as TextView
            // createTime is read as milliseconds since the epoch and formatted in the device's
            // default time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateTextView.text = sdf.format(Date(idea.createTime))

            // Tapping the check button only forwards the click, so this image changes only when
            // the row is built again.
            if (idea.isFinish) {
                detailCheckBtn.setBackgroundResource(R.drawable.ic_checked)
            } else {
                detailCheckBtn.setBackgroundResource(R.drawable.ic_check)
            }

            view = layout
        } else {
            val layout = inflater.inflate(R.layout.list_item_idea, parent, false)

            val titleTextView = layout.findViewById(R.id.idea_text_view) as TextView
            val checkBtn = layout.findViewById(R.id.idea_check_btn) as ImageButton

            holder.titleView = titleTextView
            holder.checkBtn = checkBtn
            // Title and check button both carry the position, so a click on either reaches the
            // listener with the row index.
            holder.titleView?.setTag(position)
            holder.checkBtn?.setTag(position)
            holder.titleView?.setOnClickListener(this)
            holder.checkBtn?.setOnClickListener(this)

            titleTextView.text = idea.title

            val mainContent = layout.findViewById(R.id.idea_content) as View
            ICTool.getInstance().setRowBackground(context, mainContent, idea)

            if (idea.isFinish) {
                checkBtn.setBackgroundResource(R.drawable.ic_checked)
                // Strike-through is added to the paint's other flags, and the else branch clears
                // only strike-through.
                titleTextView.paint.flags = titleTextView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                titleTextView.setTextColor(context.resources.getColor(R.color.colorFinishIdea))
            } else {
                checkBtn.setBackgroundResource(R.drawable.ic_check)
                titleTextView.paint.flags = titleTextView.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                titleTextView.setTextColor(context.resources.getColor(R.color.colorWhite))
            }

            view = layout
        }

        return view
    }

    /**
     * Each category button paints the row's content background with its color and writes the
     * matching ICIdeaNoticeType value into the idea at once, without going through mListener or
     * notifyDataSetChanged. The background must be a GradientDrawable, or the cast throws when the
     * button is tapped.
     */
    private fun setCategoryListener(context: Context, layout: View, idea: Idea) {
        val noticeBtn = layout.findViewById(R.id.idea_notice_btn) as ImageButton;
        val mainView = layout.findViewById<View>(R.id.idea_content);
        noticeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (mainView?.background as GradientDrawable).setColor(context.resources.getColor(R.color.colorBlue))
                // Written into the Idea object held in the adapter's list, so a later getView for
                // this row reads the new value.
                idea.noticeType = ICIdeaNoticeType.Notice.value
            }
        })

        val importantBtn = layout.findViewById(R.id.idea_important_btn) as ImageButton;
        importantBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (mainView?.background as GradientDrawable).setColor(context.resources.getColor(R.color.colorRed))
                idea.noticeType = ICIdeaNoticeType.Important.value
            }
        })

        val likeBtn = layout.findViewById(R.id.idea_like_btn) as ImageButton;
        likeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (mainView?.background as GradientDrawable).setColor(context.resources.getColor(R.color.colorYellow))
                idea.noticeType = ICIdeaNoticeType.Like.value
            }
        })

        val ideaBtn = layout.findViewById(R.id.idea_idea_btn) as ImageButton;
        ideaBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (mainView?.background as GradientDrawable).setColor(context.resources.getColor(R.color.colorGreen))
                idea.noticeType = ICIdeaNoticeType.Idea.value
            }
        })
    }

    internal fun setIdeas(ideas: List<Idea>) {
        this.ideas = ideas
        // Makes the list ask again for the count and rows, so every visible row is rebuilt through
        // getView.
        notifyDataSetChanged()
    }

    /**
     * Fields are nullable because each layout fills only its own views: nine buttons for the
     * detail layout, the title and check button for the compact one.
     */
    internal class ViewHolder {
        var finishBtn: ImageButton? = null
        var copyBtn: ImageButton? = null
        var trashBtn: ImageButton? = null
        var titleView: TextView? = null
        var backBtn: ImageButton? = null
        var checkBtn: ImageButton? = null
        var detailCheckBtn: ImageButton? = null
        var noticeBtn: ImageButton? = null
        var importantBtn: ImageButton? = null
        var likeBtn: ImageButton? = null
        var ideaBtn: ImageButton? = null
    }

    fun setOnInnerItemOnClickListener(listener: InnerItemOnclickListener) {
        this.mListener = listener
    }

    interface InnerItemOnclickListener {
        fun itemClick(v: View)
    }

    /**
     * Forwards the tapped row view; view is asserted non-null, so a null view throws.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (mListener != null) {
            mListener!!.itemClick(view!!)
        }
    }

    /**
     * Row 0 reports type 0 and every other row type 1, so getViewTypeCount returns 2 and each type
     * stays below that count.
     */
    override fun getItemViewType(position: Int): Int {
        if(position == 0){return 0;}
        return 1;
    }

    /**
     * Receives clicks from every button that has the adapter as listener; a null view throws on
     * the assertion.
     */
    override fun onClick(v: View?) {
        if (mListener != null) {
            mListener!!.itemClick(v!!)
        }
    }

    override fun getViewTypeCount(): Int {
        return 2;
    }
}
