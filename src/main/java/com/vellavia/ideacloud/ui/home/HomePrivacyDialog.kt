/*
 * Shows a privacy dialog through a nested Builder that inflates dialog_privacy and wires its
 * positive, negative and privacy-link views. The Builder calls create() from its own init, so the
 * dialog is ready before any setter runs; setters only store values, which reach the views when
 * create() is called again. create() fills the message or custom content, attaches the three
 * listeners and returns the same dialog instance each time.
 */
package com.vellavia.ideacloud.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.vellavia.ideacloud.R

class HomePrivacyDialog : AppCompatDialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    class Builder(context: Context) {

        // One dialog per Builder, and every create() returns this same instance.
        private val dialog = HomePrivacyDialog(context, R.style.CustomDialog)
        private var title: String? = null
        private var message: String? = null
        private var contentView: View? = null
        private var positiveButtonClickListener: View.OnClickListener? = null
        private var negativeButtonClickListener: View.OnClickListener? = null
        private var privacyButtonClickListener: View.OnClickListener? = null
        private val layout: View

        // Runs after the fields above are initialized and assigns layout before create(), which
        // needs it.
        init {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            layout = inflater.inflate(R.layout.dialog_privacy, null)
            dialog.addContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            create()
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setContentView(v: View): Builder {
            this.contentView = v
            return this
        }

        fun setPositiveButton(listener: View.OnClickListener): Builder {
            this.positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(listener: View.OnClickListener): Builder {
            this.negativeButtonClickListener = listener
            return this
        }

        fun setPrivacyButton(listener: View.OnClickListener): Builder {
            this.privacyButtonClickListener = listener
            return this
        }

        fun create(): HomePrivacyDialog {

            // A message takes priority; a custom content view is used only when no message is set.
            if (message != null) {
                val messageTextView = layout.findViewById<TextView>(R.id.dialog_idea_message)
                messageTextView.text = message
            } else if (contentView != null) {
                val linearLayout = layout.findViewById<View>(R.id.content) as LinearLayout
                // Clearing first lets create() run again with the same content view, which would
                // otherwise still have a parent and could not be added.
                linearLayout.removeAllViews()
                linearLayout.addView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }

            // A listener never set is passed as null, which removes any earlier listener from that
            // view.
            layout.findViewById<View>(R.id.positiveBtn).setOnClickListener(positiveButtonClickListener)
            layout.findViewById<View>(R.id.negativeBtn).setOnClickListener(negativeButtonClickListener)
            layout.findViewById<View>(R.id.dialog_privacy_link).setOnClickListener(privacyButtonClickListener)

            dialog.setContentView(layout)
            dialog.setCancelable(true)
            // Back dismisses the dialog, but a tap outside it does not.
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }
    }
}
