// Stand-in for the customer-service chat SDK (com.zylib.onlinelibrary), a service that is not rebuilt: plain screens showing their arguments.
package com.zylib.onlinelibrary.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

private const val KEY_ARGS = "args"

private fun Activity.showArgs(title: String) {
    val args = intent.getStringArrayExtra(KEY_ARGS).orEmpty().filter { it.isNotEmpty() }
    setContentView(TextView(this).apply {
        setPadding(48, 48, 48, 48)
        text = (listOf(title) + args).joinToString("\n")
    })
}

class MessageChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showArgs("在线客服")
    }

    companion object {
        fun actionStart(ctx: Activity, a: String, contact: String) {
            ctx.startActivity(Intent(ctx, MessageChatActivity::class.java).putExtra(KEY_ARGS, arrayOf(a, contact)))
        }
    }
}

class FeedChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showArgs("意见反馈")
    }

    companion object {
        fun actionStart(ctx: Activity, a: String, b: String, contact: String) {
            ctx.startActivity(Intent(ctx, FeedChatActivity::class.java).putExtra(KEY_ARGS, arrayOf(a, b, contact)))
        }
    }
}
