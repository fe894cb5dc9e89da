/*
 * Sends link-protocol payloads as binary SMS and ties them to ContactLinkManager. Each entry point
 * asks the manager for a LinkOutcome and hands it to sendSmsMessage, which transmits its bytes to
 * data port 19734 and can record a text receipt through PlainSmsSender. Exceptions from the
 * manager are swallowed and become null, false or an empty list.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.PhoneNumberUtils
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import java.util.Locale

import com.alriria.messages.R

object SmsSender {

    /**
     * Only sendQueuedMessages takes this lock; the other send methods run without it.
     */
    @JvmField
    val mutex = kotlinx.coroutines.sync.Mutex()

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun sendSmsMessage(
        context: Context,
        phoneNumber: String,
        outcome: LinkOutcome,
        sendReceipt: Boolean,
    ) {
        // Without SEND_SMS granted, this returns with nothing sent and no receipt, and the caller
        // is not told.
        if (context.checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) return
        val smsManager = context.getSystemService(SmsManager::class.java) ?: return

        try {
            smsManager.sendDataMessage(
                phoneNumber,
                null,
                19734.toShort(),
                outcome.toBytes(),
                null,
                null
            )
        } catch (e: Throwable) {
            // Failed to send message: no receipt is recorded.
            return
        }

        // No sent or delivery intents are passed, so a message the radio later fails to send
        // still gets its receipt.
        if (sendReceipt) {
            val linkDao = PlainSmsSender(context)
            // The receipt stores the outcome's text form, not the bytes that were sent.
            linkDao.insert(-1, phoneNumber, outcome.toText())
        }
    }


    @JvmStatic
    fun formatPhoneNumber(context: Context, phoneNumber: String): String? {
        // An empty SIM country ISO becomes null so the locale's country is used instead. For
        // example, a SIM reporting "" under locale en_US gives "US".
        val iso = context.getSystemService(TelephonyManager::class.java)?.simCountryIso?.ifEmpty { null } ?: Locale.getDefault().country
        // Returns null when the number cannot be parsed for that region, which makes every caller
        // except sendFetchedMessage stop early.
        return PhoneNumberUtils.formatNumberToE164(phoneNumber, iso.uppercase())
    }

    suspend fun sendQueuedMessages(context: Context) {
        // Prevent multiple instances of this task running at the same time
        if (!mutex.tryLock()) return
        try {
            // If retryPendingLinks throws, nothing is sent this round, but the lock is still
            // released.
            val formatted = try {
                val manager = ContactLinkManager(context)
                manager.retryPendingLinks()
            } catch (e: Throwable) {
                emptyList()
            }
            // Each peer's textHandshake flag decides whether its message records a receipt.
            formatted.forEach { (peer, outcome) ->
                sendSmsMessage(context, peer.number, outcome, peer.textHandshake)
            }
        } finally {
            // This runs in finally, so a throwing send cannot leave the mutex held and block later
            // runs.
            mutex.unlock(null)
        }
    }

    suspend fun sendMessage(context: Context, phoneNumber: String) {
        // The E.164 form goes only to the manager; the SMS is addressed to the number exactly as
        // given.
        val formatted = SmsSender.formatPhoneNumber(context, phoneNumber) ?: return
        val outcome = try {
            val manager = ContactLinkManager(context)
            manager.sendInvite(formatted, false)
        } catch (e: Throwable) {
            null
        }

        if (outcome != null) {
            sendSmsMessage(context, phoneNumber, outcome, false)
        }
    }

    suspend fun sendMessageWithReceipt(
        context: Context,
        phoneNumber: String
    ): Boolean {
        val formatted = SmsSender.formatPhoneNumber(context, phoneNumber) ?: return false
        val outcome = try {
            val manager = ContactLinkManager(context)
            manager.sendInvite(formatted, true)
        } catch (e: Throwable) {
            null
        }

        if (outcome != null) {
            sendSmsMessage(
                context,
                phoneNumber,
                outcome,
                true
            )
            // True means the send call was made, not that the message was delivered.
            return true
        }
        return false
    }

    suspend fun handleKeyExchange(
        context: Context,
        phoneNumber: String,
        data: LinkOutcome,
        sendReceipt: Boolean,
    ): LinkResult? {
        val formatted = formatPhoneNumber(context, phoneNumber) ?: return null
        val result = try {
            val manager = ContactLinkManager(context)
            manager.handleLinkResponse(formatted, data, sendReceipt)
        } catch (e: Throwable) {
            null
        }

        // Results other than LinkSuccess, including null, are returned without sending anything.
        if (result is LinkSuccess) {
            val outcome = result.outcome
            if (outcome != null) {
                sendSmsMessage(
                    context,
                    phoneNumber,
                    outcome,
                    sendReceipt
                )
            }
            if (result.keyChanged) {
                val body = context.getString(R.string.key_changed)
                // The notice uses the tag "link-key" and opens the key-changed intent built by
                // LinkIntents.
                Notifier.showLinkNotice(
                    context,
                    phoneNumber,
                    "link-key",
                    body,
                ) { LinkIntents.keyChanged(context) }
            }
        }
        return result
    }

    suspend fun sendFetchedMessage(
        context: Context,
        phoneNumber: String,
    ): LinkResult? {
        val result = try {
            val manager = ContactLinkManager(context)
            // Unlike the other entry points, the number reaches the manager unformatted, and a
            // receipt is always requested.
            manager.requestLink(phoneNumber)
        } catch (e: Throwable) {
            null
        }

        if (result is LinkSuccess) {
            result.outcome?.let {
                sendSmsMessage(
                    context,
                    phoneNumber,
                    it,
                    true,
                )
            }
        }
        return result
    }
}
