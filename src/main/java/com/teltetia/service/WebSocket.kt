/*
 * Opens one Socket.IO connection over the WebSocket transport and lets screens attach chat-event
 * listeners to it. init picks a production or staging server from the global flags, authenticates
 * with the token held in the companion, registers logging handlers and connects. The socket and
 * token live in the companion and are shared process-wide, so token must be set before init, and
 * the listener methods do nothing until init has stored a socket.
 */
package com.teltetia.service

import android.util.Log
import com.teltetia.global.Global
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URI
import java.util.Collections

class WebSocket {


    fun init() {
        try {
            // The token is read once here, so a later change to it only takes effect on the next
            // init.
            val options = IO.Options.builder()
                .setTransports(arrayOf("websocket"))
                .setAuth(Collections.singletonMap("token", token))
                .build()

            var url = "https://socket-server.alpha.example"
            var stagingUrl = "https://socket-server.staging.alpha.example"

            if (Global.getInstance().isFamilizzApp) {
                url = "https://socket-server.beta.example"
                stagingUrl = "https://socket-server.staging.beta.example"
            }

            // The production socket is created first on every init; in staging it is replaced by a
            // second socket, and only the socket left in mSocket gets the handlers below and is
            // connected.
            mSocket = IO.socket(URI.create(url), options)
            if (Global.getInstance().isStaging) {
                mSocket = IO.socket(URI.create(stagingUrl), options)
            }

            mSocket?.let { socket ->
                socket.on(EVENT_OPEN) {
                    Log.d("WEB SOCKET", "Web Socket Connected")
                }
                socket.on(EVENT_CLOSE) {
                    Log.d("WEB SOCKET", "Web Socket Close")
                }
                socket.on(Socket.EVENT_CONNECT) {
                    Log.d("WEB SOCKET", "Web Socket Open")
                }
                socket.on(Socket.EVENT_CONNECT_ERROR) {
                    Log.e("WEB SOCKET", "web socket error : ${it[0]}")
                }

                socket.connect()
            }
        } catch (e: Throwable) {
            Log.e("WEB SOCKET", e.message!!)
        }
    }

    companion object {
        /**
         * Replaced on each init; listeners added to an earlier socket are not carried over, so the
         * add methods have to be called again afterwards.
         */
        var mSocket: Socket? = null
        var token: String? = null

        const val EVENT_CLOSE = "close"
        const val EVENT_OPEN = "open"

        /**
         * Each add method first removes every listener for its event, including ones added
         * elsewhere, so only the listener just passed is left; with no socket yet, the listener is
         * dropped.
         */
        fun addNewMessageListener(listener: Emitter.Listener) {
            mSocket?.let { socket ->
                socket.off("NEW_CHAT_MESSAGE")
                socket.on("NEW_CHAT_MESSAGE", listener)
            }
        }

        fun addMessageDeletedListener(listener: Emitter.Listener) {
            mSocket?.let { socket ->
                socket.off("DELETE_CHAT_MESSAGE")
                socket.on("DELETE_CHAT_MESSAGE", listener)
            }
        }

        fun addMessageEditedListener(listener: Emitter.Listener) {
            mSocket?.let { socket ->
                socket.off("EDIT_CHAT_MESSAGE")
                socket.on("EDIT_CHAT_MESSAGE", listener)
            }
        }

        fun addMessageReactionListener(listener: Emitter.Listener) {
            mSocket?.let { socket ->
                socket.off("UPDATE_CHAT_MESSAGE_REACTION")
                socket.on("UPDATE_CHAT_MESSAGE_REACTION", listener)
            }
        }

        fun addMessageViewedListener(listener: Emitter.Listener) {
            mSocket?.let { socket ->
                socket.off("CHAT_MESSAGE_NEW_VIEW")
                socket.on("CHAT_MESSAGE_NEW_VIEW", listener)
            }
        }
    }

}
