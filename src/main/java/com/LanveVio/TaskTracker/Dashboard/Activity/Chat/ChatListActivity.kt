/*
 * Shows the user's recent chats and a searchable list of team members, swapping which list is
 * visible when the search field gains focus or the soft keyboard opens. The activity builds a
 * ChatViewModel over ChatRepo and ApiCall, observes its team-member and recent-chat LiveData, and
 * builds a fresh adapter for each list whenever new data arrives. Recent chats are requested at
 * start, on swipe-to-refresh and by a repeating Handler poll that onDestroy cancels. Typing
 * filters the cached team list by full name, and tapping an item in either list opens ChatActivity
 * with that item's id.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.adapters.ChatListAdapter
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.adapters.TeamMemberListAdapter
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatListData
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatTeamMemberData
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import lanvevio.TaskTracker.R
import java.util.Locale

class ChatListActivity : AppCompatActivity(), ChatListAdapter.Clicked, TeamMemberListAdapter.Clicked {
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var chatListRecycler : RecyclerView
    private lateinit var teamListRecycler : RecyclerView
    private lateinit var teamChatList : ArrayList<ChatTeamMemberData>
    private lateinit var recentChats : ArrayList<ChatListData>
    private lateinit var search_edit_text : AppCompatEditText
    private lateinit var createGrp : AppCompatImageView
    private lateinit var chatListAdapter: ChatListAdapter
    private lateinit var memberListAdapter: TeamMemberListAdapter
    private lateinit var apiCall: ApiCall
    private lateinit var chatviewmodel : ChatViewModel
    private lateinit var close_icon : AppCompatImageView
    private lateinit var handler : Handler

    /**
     * Runs before onCreate, so apiCall already exists when the ViewModel factory is built, and
     * filter has an empty list to scan if the user types before any team data arrives.
     */
    init {
        teamChatList = ArrayList()
        recentChats = ArrayList()
        apiCall = RestApi.getInstance().create(ApiCall::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
       setContentView(R.layout.activity_chat)

        chatviewmodel = ViewModelProvider(this, ChatFactory(ChatRepo(apiCall)))[ChatViewModel::class.java]
        close_icon = findViewById(R.id.close_icon)
        close_icon.setOnClickListener {
            onBackPressed()
        }

        // Reload recent chats every 10 seconds
        handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                chatviewmodel.getRecentChats(MyPreference.getToken(this@ChatListActivity).toString())
                // Re-posts itself, so the poll repeats every 10 seconds while the activity lives;
                // the callback is removed in onDestroy.
                handler.postDelayed(this, 10000)
            }
        }, 10000)

        // The lambda uses teamListRecycler, which is only assigned further down in onCreate; this
        // works because LiveData delivers to a lifecycle-bound observer only once the activity is
        // started, which is after onCreate returns.
        chatviewmodel.getTeamMembersData().observe(this) {chatTeamMemberData ->
            teamChatList = chatTeamMemberData.data
            // A new adapter is created on every emission, so text already typed in the search
            // field is not applied to the new list until the next keystroke.
            memberListAdapter = TeamMemberListAdapter(this, this, chatTeamMemberData.data)
            teamListRecycler.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false
            )
            teamListRecycler.adapter = memberListAdapter
        }

         chatviewmodel.getRecentChat().observe(this) {chatListData ->
            refreshLayout.isRefreshing = false
            recentChats = chatListData.data
            chatListAdapter = ChatListAdapter(this, this, chatListData.data)
            chatListRecycler.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false
            )
            chatListRecycler.adapter = chatListAdapter
        }

        chatviewmodel.getChatTeamMembers(MyPreference.getToken(this).toString())
        chatviewmodel.getRecentChats(MyPreference.getToken(this).toString())

        refreshLayout = findViewById(R.id.swipe_refresh_layout)
        chatListRecycler = findViewById(R.id.chat_recycler_view)
        search_edit_text = findViewById(R.id.search_edit_text)
        teamListRecycler = findViewById(R.id.team_recycler_view)
        createGrp = findViewById(R.id.group_create)

        refreshLayout.setOnRefreshListener {
            chatviewmodel.getRecentChats(MyPreference.getToken(this).toString())
        }

        // Shows the team list while the search field has focus and the chat list otherwise. The
        // global layout listener below sets the same visibilities, and because it runs on every
        // layout pass its keyboard check can override this result.
        search_edit_text.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    chatListRecycler.visibility = View.GONE
                    teamListRecycler.visibility = View.VISIBLE
                } else {
                    chatListRecycler.visibility = View.VISIBLE
                    teamListRecycler.visibility = View.GONE
                }
            }

        search_edit_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                filter(s.toString())
            }
        })

        // Fires on every layout change, including the one caused by the soft keyboard opening or
        // closing, so the lists follow the keyboard.
        search_edit_text.viewTreeObserver.addOnGlobalLayoutListener {
            val isKeyboardShown = keyboardShown(search_edit_text.rootView)
            if (isKeyboardShown) {
                chatListRecycler.visibility = View.GONE
                teamListRecycler.visibility = View.VISIBLE
            } else {
                chatListRecycler.visibility = View.VISIBLE
                teamListRecycler.visibility = View.GONE
            }
        }

        createGrp.setOnClickListener {
            startActivity(Intent(this, CreateGroupActivity::class.java))
        }
    }

    /**
     * The "from" extra tells ChatActivity the source: "0" for an existing chat here, "1" for a
     * team member in onTeamItemClicked.
     */
    override fun onItemClicked(data: ChatListData) {
        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra("chat_id", data.id)
        intent.putExtra("from", "0")
        startActivity(intent)
    }

    override fun onTeamItemClicked(data: ChatTeamMemberData) {
        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra("chat_id", data.id)
        intent.putExtra("from", "1")
        startActivity(intent)
    }

    private fun filter(text: String) {
        val filteredList = ArrayList<ChatTeamMemberData>()

        for (item in teamChatList) {
            // Case-insensitive substring match in the default locale. Typing "an" keeps "Dana" and
            // "Anil". Empty text matches every item, which restores the full list.
            if (item.fullname.toString().lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                filteredList.add(item)
            }
        }

        // Skipped if no team member data has arrived yet, because memberListAdapter is only
        // assigned in the observer.
        if (::memberListAdapter.isInitialized) {
            memberListAdapter.filterList(filteredList)
        }
    }

    /**
     * Treats the keyboard as open when the visible window frame ends more than 100 dp above the
     * root view's bottom. On a density of 2.75 the threshold is 275 px, so an 800 px keyboard
     * gives a heightDiff of 800, which returns true.
     */
    private fun keyboardShown(rootView: View): Boolean {
        val softKeyboardHeight = 100
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val dm = rootView.resources.displayMetrics
        val heightDiff = rootView.bottom - r.bottom
        return heightDiff > softKeyboardHeight * dm.density
    }

    /**
     * The close icon also routes through here. Focus is cleared after super runs, which triggers
     * the focus listener and switches the lists back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if(search_edit_text.hasFocus()) {
            search_edit_text.clearFocus()
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending callback on this handler. This stops the
        // self-reposting poll so it cannot call the ViewModel after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
