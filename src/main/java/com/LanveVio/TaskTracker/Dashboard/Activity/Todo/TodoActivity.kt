package com.LanveVio.TaskTracker.Dashboard.Activity.Todo

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoOpenItem.Data
import com.LanveVio.TaskTracker.GeneralClass.AppUtils
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.TodoClickInterface
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

import lanvevio.TaskTracker.R

class TodoActivity : AppCompatActivity(), TodoClickInterface {

    private lateinit var addTodoTaskImageView: AppCompatImageView
    private lateinit var closeIconImage: AppCompatImageView
    private lateinit var todoRecyclerView : RecyclerView
    private lateinit var todoCompleteRecyclerView : RecyclerView
    /**
     * Backing list for the completed adapter; replaced with a new list each time the closed-items
     * response arrives.
     */
    private lateinit var todoCompleteTaskList: ArrayList<Data>
    private lateinit var currentCardView : CardView
    private lateinit var completedCardView: CardView
    private lateinit var cardIcon : AppCompatImageView
    private lateinit var todoRecyclerAdapter: TodoRecyclerAdapter
    private lateinit var todoCompleteRecyclerAdapter: TodoCompleteRecyclerAdapter
    private lateinit var addItemBtn : AppCompatButton
    private lateinit var addTaskViewModel: AddTaskViewModel
    private lateinit var showDialog : Dialog
    private val totalItems = ArrayList<Int>()
    /**
     * Backing list for the open adapter; replaced on each open-items response and written by
     * position in UpdateSaveClickListener.
     */
    private lateinit var todoOpenItemList : ArrayList<Data>
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var messageTv : AppCompatTextView
    private lateinit var saveButton: AppCompatButton
    /**
     * Id from the latest add response; stands in for data.id on rows added in this session,
     * because those rows are built with an empty id.
     */
    private var todoId: String = ""
    /**
     * Set from the server list size, raised by one on each add, lowered by one on each close; only
     * read by the log line in clickInterface.
     */
    private var numOfOpenData : Int = 0
    /**
     * Counts close taps; only read by the log line in clickInterface.
     */
    private var closedClickTime : Int = 0
    private lateinit var completedTvConst : AppCompatTextView
    private var addItemStringFromEt = ""
    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)

    /**
     * Must run after findAllIds, because every observer touches views, lists or adapters bound
     * there.
     */
    private fun attachObservers() {
        val repo = AddTaskRepo(apiCall)
        val factory = AddTaskFactory(repo)
        addTaskViewModel = ViewModelProvider(this, factory).get(AddTaskViewModel::class.java)

        // Reverses the server order before display, so a response of A, B, C shows as C, B, A.
        addTaskViewModel.todoOpenItemList.observe(this){
            AppUtils.showDialog(showDialog, true)
            todoOpenItemList = it.data as ArrayList<Data>
            Collections.reverse(todoOpenItemList)
            // The card is only made visible here, never hidden, so an empty response leaves it in
            // its layout state.
            if (todoOpenItemList.size > 0){
                currentCardView.visibility = View.VISIBLE
            }
            numOfOpenData = todoOpenItemList.size
            // Replaces the adapter made in findAllIds; later addItem and notifyItemChanged calls
            // reach this new adapter.
            todoRecyclerAdapter = TodoRecyclerAdapter(todoOpenItemList, this)
            todoRecyclerView.adapter = todoRecyclerAdapter

            val token: String? = MyPreference.getToken(this)
            // Requesting closed items only after open items arrive ensures the closed observer
            // below sees the server's open list.
            addTaskViewModel.todoClosedItem(token.toString())
        }

        // Rebuilds the completed list and adapter the same way, reversed, from the closed-items
        // response.
        addTaskViewModel.todoClosedItemList.observe(this) {
            todoCompleteTaskList = it.data as ArrayList<Data>
            Collections.reverse(todoCompleteTaskList)
            todoCompleteRecyclerAdapter= TodoCompleteRecyclerAdapter(todoCompleteTaskList, this)
            todoCompleteRecyclerView.adapter = todoCompleteRecyclerAdapter

            // When the completed list is not empty, the completed card is shown.
            if (todoCompleteTaskList.size > 0) {
                completedCardView.visibility = View.VISIBLE
            }
            // Builds the header from the completed string plus the count, so three completed rows
            // give that text followed by " (3)".
            completedTvConst.text =
                this@TodoActivity.resources.getString(R.string.completed) + " (" + todoCompleteRecyclerAdapter.itemCount + ")"

            if (todoOpenItemList.size == 0) {
                messageTv.visibility = View.VISIBLE
                messageTv.text = this@TodoActivity.resources.getString(R.string.no_items_yet)
            }
        }

        // Fires after addTodoItem succeeds; the row is built locally with only the id and the
        // saved text, leaving every other field as an empty string.
        addTaskViewModel.todoData.observe(this) {
            AppUtils.showDialog(showDialog, true)
            todoId = it.todoid
            val data = Data(
                todoId,
                "",
                "",
                "",
                "",
                addItemStringFromEt,
                ""
            )

            numOfOpenData += 1
            todoRecyclerAdapter.addItem(data)

            // Restyles the field saveButton, which belongs to the add sheet that SaveClickListener
            // already dismissed.
            saveButton.isEnabled = true
            saveButton.hint = this@TodoActivity.resources.getString(R.string.save)
            saveButton.setTextColor(ContextCompat.getColor(this@TodoActivity, R.color.white))
            saveButton.background = ContextCompat.getDrawable(this@TodoActivity, R.drawable.rounded_corner)
        }

        addTaskViewModel.updateTodoData.observe(this) {

        }

        // Each error from the view model is shown as a toast after the same AppUtils.showDialog
        // call the other observers make.
        addTaskViewModel.errorMessage.observe(this) { message ->
            AppUtils.showDialog(showDialog, true)
            this@TodoActivity.toast(message)
        }
    }

    /**
     * Shows an item's full text in a read-only sheet; the non-null assertion throws if the layout
     * lacks that view.
     */
    private fun expandTextviewMultiLinesBottomSheetDialog(description : String) {
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.expand_textview_bottom_sheet)
        val newTaskEt = bottomSheetDialog.findViewById<AppCompatTextView>(R.id.new_task_edit_text)
        newTaskEt!!.text = description
        val window = bottomSheetDialog.window
        // Clearing the dim flag leaves the list behind the sheet undimmed.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        bottomSheetDialog.show()
    }

    /**
     * Must run after setContentView, since every lookup reads the inflated activity_todo layout.
     */
    private fun findAllIds() {
        addTodoTaskImageView = findViewById(R.id.add_todo_task_image)
        closeIconImage = findViewById(R.id.close_icon)
        todoRecyclerView = findViewById(R.id.todo_recycler_view)
        todoCompleteRecyclerView = findViewById(R.id.completed_recycler_view)
        currentCardView = findViewById(R.id.current_card_view)
        completedCardView = findViewById(R.id.completed_task_card_view)
        cardIcon = findViewById(R.id.arrow_icon)
        completedTvConst = findViewById(R.id.completed_tv)
        addItemBtn = findViewById(R.id.add_item_btn)
        messageTv = findViewById(R.id.message_tv)
        // The dialog, both lists and their adapters are created here so observers and click
        // handlers can use them before any server data arrives.
        showDialog = Dialog(this)
        todoOpenItemList = ArrayList()
        todoCompleteTaskList = ArrayList()
        todoRecyclerAdapter = TodoRecyclerAdapter(todoOpenItemList, this)
        todoRecyclerView.adapter = todoRecyclerAdapter
        todoCompleteRecyclerAdapter = TodoCompleteRecyclerAdapter(todoCompleteTaskList, this)
        todoCompleteRecyclerView.adapter = todoCompleteRecyclerAdapter
    }

    /**
     * Only the open list is requested here; the closed list follows from the open-list observer.
     */
    private fun hitAllApis() {
        AppUtils.showDialog(showDialog, false)
        // A null token becomes the string "null" through toString before it reaches the view
        // model.
        val token: String? = MyPreference.getToken(this)
        addTaskViewModel.todoOpenItem(token.toString())
    }

    private fun openBottomSheetDialog() {
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.task_bottom_sheet)
        val newTaskEt = bottomSheetDialog.findViewById<AppCompatEditText>(R.id.new_task_edit_text)
        saveButton = bottomSheetDialog.findViewById<AppCompatButton>(R.id.save_button)!!
        // The button starts disabled and grey until the text watcher sees non-empty input.
        saveButton.isEnabled = false
        saveButton.setTextColor(ContextCompat.getColor(this@TodoActivity, R.color.white))
        saveButton.background = ContextCompat.getDrawable(this@TodoActivity, R.drawable.rounded_corner_grey)


        // Focus is requested before showSoftInput so the keyboard opens for this field.
        newTaskEt?.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(newTaskEt, InputMethodManager.SHOW_IMPLICIT)

        val rootView = findViewById<View>(android.R.id.content)  // The root view

        // Mode 0 makes the listener dismiss this sheet once the keyboard is detected as hidden.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(LanguageOnGlobalListener(rootView, this, 0))


        newTaskEt!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit first disables the button; afterTextChanged then decides the final state.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                saveButton.isEnabled = false

            }

            // Only an empty string keeps the button off; whitespace-only text enables it, and
            // SaveClickListener rejects that case after trimming.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    saveButton.isEnabled = false
                    saveButton.text = this@TodoActivity.resources.getString(R.string.save)
                    saveButton.setTextColor(
                        ContextCompat.getColor(
                            this@TodoActivity,
                            R.color.white
                        )
                    )
                    saveButton.background =
                        ContextCompat.getDrawable(this@TodoActivity, R.drawable.rounded_corner_grey)
                } else {
                    saveButton.isEnabled = true
                    saveButton.hint = this@TodoActivity.resources.getString(R.string.save)
                    saveButton.setTextColor(
                        ContextCompat.getColor(
                            this@TodoActivity,
                            R.color.white
                        )
                    )
                    saveButton.background =
                        ContextCompat.getDrawable(this@TodoActivity, R.drawable.rounded_corner)
                }
            }
        })

        // The edit text is passed in so the listener can read, validate and clear it.
        saveButton.setOnClickListener(SaveClickListener(newTaskEt, this))
        bottomSheetDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        bottomSheetDialog.show()
    }

    /**
     * Saves an edit for the row at position, keeping every field of the old Data except the
     * trimmed new text.
     */
    class UpdateSaveClickListener(
        private val newTaskEt: AppCompatEditText,
        private val activity: TodoActivity,
        private val data: Data,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Whitespace-only input shows a toast and leaves the list and server untouched.
            if (newTaskEt.text.toString().trim().isEmpty()) {
                activity.toast(activity.resources.getString(R.string.please_enter_task_name))
                return
            }

            Log.d("TestTODDO", "update data id == ${data.id}")
            val dataTemp = Data(
                data.id,
                data.isconverttotask,
                data.itemclosed_on,
                data.itemcreated_on,
                data.itemcreatedby,
                newTaskEt.text.toString().trim(),
                data.status
            )

            activity.todoOpenItemList[position] = dataTemp

            // An empty id marks a row added in this session, so the id from the latest add
            // response is sent instead.
            if (data.id == ""){
                val token: String? = MyPreference.getToken(activity)
                activity.addTaskViewModel.updateTodoItem(
                    token.toString(), activity.todoId, newTaskEt.text.toString().trim()
                )
            } else{
                val token: String? = MyPreference.getToken(activity)
                activity.addTaskViewModel.updateTodoItem(
                    token.toString(), data.id, newTaskEt.text.toString().trim()
                )
            }

            // The payload passes the new Data to the adapter for a partial rebind of that single
            // row.
            activity.todoRecyclerAdapter.notifyItemChanged(position, dataTemp)
            activity.currentCardView.visibility = View.VISIBLE
            newTaskEt.setText("")
            activity.bottomSheetDialog.dismiss()
        }
    }

    /**
     * Watches the activity's root layout; the integer selects mode 0 from the add sheet or 1 from
     * the update sheet, and any other value does nothing.
     */
    class LanguageOnGlobalListener(
        private val rootView: View,
        private val activity: TodoActivity,
        private val onGlobalListener : Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            when(onGlobalListener){
                0 -> adjustForKeyboardDismiss(rootView, activity)
                1 -> adjustForKeyboardDismissUpdate(rootView, activity)
            }
        }

        /**
         * Keyboard height is the root height minus the visible frame bottom; with a 2000 px root,
         * a bottom of 1900 gives 100, below the 300 threshold, so the sheet is dismissed, while a
         * bottom of 1200 gives 800 and keeps it.
         */
        private fun adjustForKeyboardDismissUpdate(rootView: View, activity: TodoActivity) {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height

            val keypadHeight = screenHeight - r.bottom

            if (keypadHeight < screenHeight * 0.15) {  // Keyboard is hidden
                // Reads whichever sheet was created last, since both open methods assign the same
                // field.
                if (activity.bottomSheetDialog.isShowing) {
                    activity.bottomSheetDialog.dismiss()  // Dismiss the bottom sheet when the keyboard is hidden
                }
            }
        }

        /**
         * Same 15% keyboard check as the update mode, applied to the add sheet.
         */
        private fun adjustForKeyboardDismiss(rootView: View, activity: TodoActivity) {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height

            val keypadHeight = screenHeight - r.bottom

            if (keypadHeight < screenHeight * 0.15) {  // Keyboard is hidden
                if (activity.bottomSheetDialog.isShowing) {
                    activity.bottomSheetDialog.dismiss()  // Dismiss the bottom sheet when the keyboard is hidden
                }
            }
        }
    }

    private fun openBottomSheetDialogUpdate(position: Int, data: Data) {
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.task_bottom_sheet)
        val newTaskEt = bottomSheetDialog.findViewById<AppCompatEditText>(R.id.new_task_edit_text)
        val saveButton = bottomSheetDialog.findViewById<AppCompatButton>(R.id.save_button)
        saveButton!!.text = this@TodoActivity.resources.getString(R.string.update)
        saveButton.isEnabled = false
        saveButton.setTextColor(ContextCompat.getColor(this@TodoActivity, R.color.white))
        saveButton.background = ContextCompat.getDrawable(this@TodoActivity, R.drawable.rounded_corner_grey)

        newTaskEt!!.requestFocus()

        // The existing text is appended before the watcher is attached, so pre-filling does not
        // trigger it and the button stays disabled until the user edits.
        newTaskEt.append(data.itemdetail)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(newTaskEt, InputMethodManager.SHOW_IMPLICIT)

        val rootView = findViewById<View>(android.R.id.content)  // The root view


        // Mode 1 dismisses this update sheet once the keyboard is detected as hidden.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(LanguageOnGlobalListener(rootView, this, 1))

        newTaskEt.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                saveButton.isEnabled = false

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Same enable rule as the add sheet, but the label stays the update string.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    saveButton.isEnabled = false
                    saveButton.text = this@TodoActivity.resources.getString(R.string.update)
                    saveButton.setTextColor(
                        ContextCompat.getColor(
                            this@TodoActivity,
                            R.color.white
                        )
                    )
                    saveButton.background =
                        ContextCompat.getDrawable(this@TodoActivity, R.drawable.rounded_corner_grey)
                } else {
                    saveButton.isEnabled = true
                    saveButton.hint = this@TodoActivity.resources.getString(R.string.update)
                    saveButton.setTextColor(
                        ContextCompat.getColor(
                            this@TodoActivity,
                            R.color.white
                        )
                    )
                    saveButton.background =
                        ContextCompat.getDrawable(this@TodoActivity, R.drawable.rounded_corner)
                }
            }

        })

        // The listener gets the row's original Data and position so it can rebuild and replace
        // that exact row.
        saveButton.setOnClickListener(UpdateSaveClickListener(newTaskEt, this, data, position))

        bottomSheetDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        bottomSheetDialog.show()
    }

    /**
     * Each ClickListener carries a code: 0 closes the screen, 1 opens the add sheet, 2 toggles the
     * completed section.
     */
    private fun seOnClickListeners() {
        closeIconImage.setOnClickListener(ClickListener(this, 0))

        addTodoTaskImageView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.add_task_icon))

        addItemBtn.setOnClickListener(ClickListener(this, 1))

        completedCardView.setOnClickListener(ClickListener(this, 2))

    }

    class SaveClickListener(
        private val newTaskEt: AppCompatEditText,
        private val activity: TodoActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (newTaskEt.text.toString().trim().isEmpty()) {
                activity.toast(activity.resources.getString(R.string.please_enter_task_name))
                return
            }

            activity.saveButton.isEnabled = false
            activity.saveButton.text = activity.resources.getString(R.string.save)
            activity.saveButton.setTextColor(ContextCompat.getColor(activity, R.color.white))
            activity.saveButton.background =
                ContextCompat.getDrawable(activity, R.drawable.rounded_corner_grey)

            activity.addItemStringFromEt = newTaskEt.text.toString().trim()
            val token: String? = MyPreference.getToken(activity)
            activity.addTaskViewModel.addTodoItem(token.toString(), activity.addItemStringFromEt)

            activity.currentCardView.visibility = View.VISIBLE

            // Hides the empty-list message at once, before the server responds.
            activity.messageTv.visibility = View.GONE
            newTaskEt.setText("")
            activity.bottomSheetDialog.dismiss()
        }
    }

    /**
     * Routes a click by the integer code given at construction; codes other than 0, 1 and 2 do
     * nothing.
     */
    class ClickListener(private val activity: TodoActivity, val clickInterface: Int): View.OnClickListener{
        override fun onClick(v: View) {
            when(clickInterface){
                0 -> closeScreen(activity, v)
                1 -> openAddSheet(activity, v)
                2 -> toggleCompletedSection(activity, v)
            }
        }

        private fun closeScreen(
            activity: TodoActivity,
            v: View
        ) {
            activity.finish()
        }

        private fun openAddSheet(
            activity: TodoActivity,
            v: View
        ) {
            activity.openBottomSheetDialog()
        }

        /**
         * Collapsing hides the list and shows messageTv with the arrow at 360 degrees, which looks
         * the same as 0; expanding does the reverse with the arrow at 180.
         */
        private fun toggleCompletedSection(activity: TodoActivity, v :View) {
            if (activity.todoCompleteRecyclerView.visibility == View.VISIBLE) {
               activity.todoCompleteRecyclerView.visibility = View.GONE
                activity.messageTv.visibility = View.VISIBLE
                activity.cardIcon.rotation = 360f
            } else {
                activity.todoCompleteRecyclerView.visibility = View.VISIBLE
                activity.messageTv.visibility = View.GONE
                activity.cardIcon.rotation = 180f
            }
        }

    }


    /**
     * Tag "" closes the row, "update" opens the edit sheet, "completed" shows the full text,
     * "add_task" opens AddTaskActivity; any other tag does nothing.
     */
    override fun clickInterface(position: Int, data: Data, tag: String) {
        if (tag == ""){
            closedClickTime++

            if (data.id == ""){
                numOfOpenData--
                val token: String? = MyPreference.getToken(this)
                addTaskViewModel.todoCloseItem(
                    token.toString(), todoId
                )
            } else {
                numOfOpenData--
                val token: String? = MyPreference.getToken(this)
                addTaskViewModel.todoCloseItem(
                    token.toString(), data.id
                )
            }


            // The closed row is added to the completed adapter and its header count is refreshed,
            // so the section becomes visible even if it was empty.
            todoCompleteRecyclerAdapter.addItem(data)
            completedCardView.visibility = View.VISIBLE

            completedTvConst.text =
                this@TodoActivity.resources.getString(R.string.completed) + " (" + todoCompleteRecyclerAdapter.itemCount + ")"
            // When the open adapter reports exactly one item, the current card is hidden and the
            // empty-list message shown.
            if (todoRecyclerAdapter.itemCount == 1){
                currentCardView.visibility = View.GONE
                messageTv.visibility = View.VISIBLE
            }

            Log.d("DATANUMBER", "open api data == $numOfOpenData and close time click == $closedClickTime")

        } else if (tag == "update"){
            openBottomSheetDialogUpdate(position, data)
        } else if (tag == "completed"){
           expandTextviewMultiLinesBottomSheetDialog(data.itemdetail)
        } else if (tag == "add_task"){
            // Passes the row's id and text as the item_id and description extras for
            // AddTaskActivity.
            val intent  = Intent(this@TodoActivity, AddTaskActivity::class.java)
            intent.putExtra("item_id", data.id)
            intent.putExtra("description", data.itemdetail)
            startActivity(intent)
        }
    }

    /**
     * Order matters: locale before inflation so strings load in that language, views before
     * observers and listeners, and the request last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_todo)
        findAllIds()
        attachObservers()
        seOnClickListeners()
        hitAllApis()
    }

    /**
     * Applies the locale by changing this activity's resources configuration and calling
     * updateConfiguration, so later getString calls use that language; a null saved language
     * arrives as "null".
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        val config: Configuration = resources.configuration
        config.setLocale(locale)
        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config, resources.displayMetrics)
    }
}
