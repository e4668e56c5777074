/*
 * Shows one chat conversation and lets the user send messages into it. onCreate binds the views
 * and builds ChatViewModel through ChatFactory and ChatRepo over the ApiCall service. It then
 * registers observers on chatInfo and chatResponse before issuing the first load. chatInfo fills
 * the message list, the title and the avatar, while each chatResponse emission re-arms the scroll
 * flag and reloads the same conversation. The "from" extra picks getMembersChats when it is "0"
 * and checkMembersChats otherwise, always for chat_id and page 1.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.adapters.ChatRecyclerAdapter
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatList
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import lanvevio.TaskTracker.R

class ChatActivity : AppCompatActivity() {
    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)

    private lateinit var chatviewmodel: ChatViewModel
    lateinit var recyclerView: RecyclerView
    var chatData = ArrayList<ChatList>()
    lateinit var layoutManager: LinearLayoutManager
    lateinit var viewName: AppCompatTextView
    private lateinit var close_icon: AppCompatImageView
    private lateinit var message_edittext: AppCompatEditText
    private lateinit var send_icon: AppCompatImageView
    lateinit var tvImage: TextView
    lateinit var chatConnectionId: String
    lateinit var chatUserId: String
    lateinit var imageLayout: RelativeLayout
    lateinit var profileImage: ImageView
    /**
     * While true, the next chatInfo scrolls to the last item and clears the flag; the chatResponse
     * observer sets it true again.
     */
    var first = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat2)

        close_icon = findViewById(R.id.close_icon)
        message_edittext = findViewById(R.id.message_edittext)
        send_icon = findViewById(R.id.send_icon)
        tvImage = findViewById(R.id.tv_image)
        imageLayout = findViewById(R.id.image_view_first)
        profileImage = findViewById(R.id.profile_image)

        close_icon.setOnClickListener {
            onBackPressed()
        }
        // Calling toString on a missing extra yields the text "null", so these values are never
        // null; a missing "from" therefore selects checkMembersChats.
        val chat_id = intent?.getStringExtra("chat_id").toString()
        val from = intent?.getStringExtra("from").toString()
        recyclerView = findViewById(R.id.recyclerview)
        layoutManager = LinearLayoutManager(this)
        viewName = findViewById(R.id.view_name)

        val chatRepo = ChatRepo(apiCall)
        val factory = ChatFactory(chatRepo)
        chatviewmodel = ViewModelProvider(this, factory).get(ChatViewModel::class.java)

        chatviewmodel.chatInfo.observe(this) {
            // chatConnectionId and chatUserId stay unset until the first chatInfo arrives. A tap
            // on send before then is ignored.
            chatConnectionId = it.data?.chatList?.getOrNull(0)?.chatConnectionId.toString()
            chatUserId = it.data?.chatList?.getOrNull(0)?.chatUserId.toString()
            // userprofileData must hold at least one entry, since get(0) throws on an empty list.
            viewName.text = it?.data?.userprofileData?.get(0)?.viewname.toString()

            // Each emission replaces chatData. A null chatList throws here.
            chatData.clear()
            chatData.addAll(it?.data?.chatList!!)
            // Newest messages come first from the server; the list is shown oldest first
            val reversechatData = ArrayList(chatData.reversed())

            // A new adapter is built from the list on every emission.
            val chatRecyclerAdapter = ChatRecyclerAdapter(reversechatData, this@ChatActivity)
            recyclerView.adapter = chatRecyclerAdapter
            recyclerView.layoutManager = layoutManager
            if(first) {
                // Scrolls to the last index, the newest message after the reversal; for 20
                // messages that is position 19.
                recyclerView.scrollToPosition(reversechatData.size-1)
                first=false
            }

            // Only the exact value "0" loads a single photo from profilepath joined with the photo
            // name; any other value, null included, takes the group branch.
            if (it.data?.userprofileData?.get(0)?.isGroup == "0") {
                imageLayout.visibility = View.GONE
                profileImage.visibility = View.VISIBLE
                Glide.with(profileImage).load(
                    it.data?.profilepath.toString() + it.data?.userprofileData!![0].photo.toString()
                ).transform(CenterCrop()).into(profileImage)
            } else {
                // The ids are captured from this emission, so the click listener opens
                // UpdateGroupActivity with them; each emission installs a new listener in place of
                // the old one.
                val userorgroupid = it.data?.userprofileData?.get(0)?.userorgroupid
                val groupChatConnectionId = it.data?.chatList?.getOrNull(0)?.chatConnectionId
                viewName.setOnClickListener {
                    val intent = Intent(this, UpdateGroupActivity::class.java)
                    intent.putExtra(
                        "grp_id",
                        userorgroupid
                    )
                    intent.putExtra(
                        "chat_id",
                        groupChatConnectionId
                    )
                    startActivity(intent)
                }
                imageLayout.visibility = View.VISIBLE
                profileImage.visibility = View.GONE
                // Group avatar shows the initials of the group name
                var returnname = it.data?.userprofileData?.get(0)?.viewname.toString()
                val parts = returnname.split(' ')

                // For example, "Team Alpha" splits into "Team" and "Alpha" and gives "TA"; doubled
                // spaces leave empty parts, which mapNotNull drops.
                val initials: List<String> = parts.mapNotNull {
                    it.firstOrNull()?.toString()
                }
                // reduce throws when no part has a first character, as with an empty name, so the
                // name needs at least one non-space character.
                val initialsString = initials.reduce { acc, s -> acc + s }
                    tvImage.text = initialsString
            }
        }

        chatviewmodel.chatResponse.observe(this) {
            first=true
            // Reloads with the same choice of call, chat id and page as the initial load at the
            // end of onCreate.
            if (from == "0")
                chatviewmodel.getMembersChats(
                    MyPreference.getToken(this).toString(),
                    chat_id,
                    1
                )
            else
                chatviewmodel.checkMembersChats(
                    MyPreference.getToken(this).toString(),
                    chat_id,
                    1
                )
        }
        send_icon.setOnClickListener {
            // An exactly empty field is skipped; text made of spaces is still sent.
            if (message_edittext.text.toString() != "" &&
                ::chatConnectionId.isInitialized && ::chatUserId.isInitialized) {
                chatviewmodel.sendMessage(
                    MyPreference.getToken(this).toString(),
                    chatConnectionId,
                    chatUserId,
                    message_edittext.text.toString()
                )
                // The field is cleared as soon as the request is issued, without waiting for any
                // reply.
                message_edittext.setText("")
            }
        }

        // The first load runs only after both observers are registered, so its result reaches the
        // chatInfo observer.
        if (from == "0") {
            chatviewmodel.getMembersChats(MyPreference.getToken(this).toString(), chat_id, 1)
        } else
            chatviewmodel.checkMembersChats(MyPreference.getToken(this).toString(), chat_id, 1)
    }
}
