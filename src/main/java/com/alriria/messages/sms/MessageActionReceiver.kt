package com.alriria.messages.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PlainSmsSender
import unnamed.SmsCodeManager
import unnamed.TaggedHolder

/**
 * The alarms of the app land here: SEND_SCHEDULED sends a scheduled message (extra
 * "scheduled_id") and removes it from the store; ERASE_CODE erases the one-time codes whose
 * lifetime is over. The work runs off the main thread while the pending result keeps the
 * broadcast alive.
 */
class MessageActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.alriria.messages.SEND_SCHEDULED" -> {
                val id = intent.getLongExtra("scheduled_id", -1L)
                val pending = goAsync()
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val store = TaggedHolder(context)
                        val message = store.listMessages().firstOrNull { it.id == id }
                        // An entry already sent or cancelled is gone from the store: nothing is sent.
                        if (message != null) {
                            // Removed before sending, so a later alarm cannot send it twice.
                            store.deleteMessage(id)
                            PlainSmsSender(context).send(-1, message.address, message.body)
                        }
                    } finally {
                        pending.finish()
                    }
                }
            }
            "com.alriria.messages.ERASE_CODE" -> {
                val pending = goAsync()
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        SmsCodeManager(0).eraseExpiredCodes(context)
                    } finally {
                        pending.finish()
                    }
                }
            }
        }
    }
}
