/*
 * Builds a two-button dialog. The Builder collects texts and click listeners, then inflates
 * dialog_trash_idea, fills in its message and both buttons, and widens the window to the screen
 * width.
 */
package com.vellavia.ideacloud.ui.trash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.vellavia.ideacloud.R

/**
 * Asks what to do with an idea in the trash: its title and two buttons.
 */
class TrashIdeaDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {

    /**
     * The setters only record values; createTwoButtonDialog builds a new dialog from them on each
     * call.
     */
    class Builder(private val context: Context) {
        private var title: String? = null
        /**
         * Becomes the dialog's text in dialog_idea_message; a null leaves that view empty.
         */
        private var message: String? = null

        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null

        private var positiveButtonClickListener: View.OnClickListener? = null
        private var negativeButtonClickListener: View.OnClickListener? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * Text and listener are stored as a pair, so a later call replaces both.
         */
        fun setPositiveButton(positiveButtonText: String, listener: View.OnClickListener): Builder {
            this.positiveButtonText = positiveButtonText
            this.positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(negativeButtonText: String, listener: View.OnClickListener): Builder {
            this.negativeButtonText = negativeButtonText
            this.negativeButtonClickListener = listener
            return this
        }

        fun createTwoButtonDialog(): TrashIdeaDialog {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = TrashIdeaDialog(context, R.style.CustomDialog)
            // Inflated with no parent, so the layout parameters of the XML root are dropped; the
            // width comes from the window setting further down.
            val layout = inflater.inflate(R.layout.dialog_trash_idea, null)

            (layout.findViewById(R.id.dialog_idea_message) as TextView).text = message
            val positive = layout.findViewById(R.id.positiveBtn) as TextView
            positive.text = positiveButtonText
            // The listener receives the button view, not the dialog. Nothing here dismisses the
            // dialog, so a listener that should close it has to call dismiss itself.
            positive.setOnClickListener(positiveButtonClickListener)
            val negative = layout.findViewById(R.id.negativeBtn) as TextView
            negative.text = negativeButtonText
            negative.setOnClickListener(negativeButtonClickListener)

            dialog.setContentView(layout)
            // Makes the window span the screen width while its height follows the inflated layout.
            dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
            return dialog
        }
    }
}
