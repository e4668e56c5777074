package com.LanveVio.TaskTracker.Dashboard

import android.app.Dialog
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.ConnectivityReceiver
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFace
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface
import com.LanveVio.TaskTracker.GeneralClass.isConnected
import com.google.android.gms.location.c
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.navigation.p
import com.squareup.picasso.Picasso
import lanvevio.TaskTracker.R

/**
 * Activity hosting the drawer, bottom navigation, language picker and attendance popup; it also
 * receives connectivity changes and premium-dialog clicks through the listed interfaces.
 */
class DashboardActivity : AppCompatActivity(),
    p,
    PageSelectedInterface, ConnectivityReceiver.ConnectivityReceiverListener,
    c, GoPremiumDialog.Clicked, NewClickInterFace {

    private lateinit var fab: AppCompatImageView
    private lateinit var chatFab: AppCompatImageView
    private lateinit var rl: RelativeLayout
    private lateinit var count: TextView

    private lateinit var searchApprovalEt: AppCompatEditText
    private lateinit var view: View
    private lateinit var selectApprovalTv: AppCompatTextView
    private lateinit var selectApprovalCardView: CardView
    private lateinit var selectApprovalRecyclerView: RecyclerView

    private lateinit var locationTv: AppCompatTextView

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var coordinateLayout: CoordinatorLayout

    private lateinit var toggleImage: ImageView
    private lateinit var companyNameTv: AppCompatTextView

    private lateinit var empImage: ShapeableImageView

    private lateinit var logoutDialog: Dialog

    private lateinit var languageDialog: Dialog

    private lateinit var dialog: Dialog

    private lateinit var punchInButton: AppCompatButton
    private lateinit var dialogProgressBar: ProgressBar
    private lateinit var closeDialogImage: AppCompatImageView

    private lateinit var const_text_view: AppCompatTextView

    /**
     * Sent with the popup-close request, so the server sees this count; it starts at zero here.
     */
    private var denyValue = 0

    private lateinit var english: RadioButton
    private lateinit var arabic: RadioButton
    private lateinit var hindi: RadioButton
    private lateinit var gujarati: RadioButton
    private lateinit var tamil: RadioButton
    private lateinit var telugu: RadioButton
    private lateinit var marathi: RadioButton
    private lateinit var kannada: RadioButton
    private lateinit var malayalam: RadioButton

    private lateinit var radioGroup: RadioGroup

    /**
     * Flag for a press-back-twice-to-exit pattern; it starts false so the first back press never
     * exits.
     */
    private var doubleBackToExitPressedOnce = false

    /**
     * Must run after setContentView: every lookup here is a lateinit field, and any later access
     * before this call throws UninitializedPropertyAccessException.
     */
    private fun initViews() {
        fab = findViewById(R.id.fab)
        chatFab = findViewById(R.id.chat_fab)

        // The chat button is found but always hidden here, so nothing shown can open it.
        chatFab.visibility = View.GONE

        rl = findViewById(R.id.rl)
        count = findViewById(R.id.count)
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        bottomNavigationView = findViewById(R.id.bottom_nav_view)
        coordinateLayout = findViewById(R.id.content_view)
        // Looked up inside the content view rather than the activity, so these ids must live in
        // that included layout.
        toggleImage = coordinateLayout.findViewById(R.id.toggle_button)
        companyNameTv = coordinateLayout.findViewById(R.id.company_name_tv)
        empImage = coordinateLayout.findViewById(R.id.emp_image)


        // Built once and reused; its content view must be set before the radio buttons can be
        // found inside it.
        languageDialog = Dialog(this)
        languageDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        languageDialog.setContentView(R.layout.layout_language_change)
        radioGroup = languageDialog.findViewById(R.id.language_change_radio_group)
        english = languageDialog.findViewById(R.id.english)
        arabic = languageDialog.findViewById(R.id.arabic)
        hindi = languageDialog.findViewById(R.id.hindi)
        gujarati = languageDialog.findViewById(R.id.gujarati)
        tamil = languageDialog.findViewById(R.id.tamil)
        telugu = languageDialog.findViewById(R.id.telugu)
        marathi = languageDialog.findViewById(R.id.marathi)
        kannada = languageDialog.findViewById(R.id.kannada)
        malayalam = languageDialog.findViewById(R.id.malayalam)


        // Runs only after all nine buttons are assigned, since it marks one of them as checked.
        setRadioForLanguageChecked()


        // The attendance popup is also built once up front; its child views are bound here even
        // while it is not showing.
        dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.layout_attendance_popup)



        locationTv = dialog.findViewById(R.id.location_tv)
        closeDialogImage = dialog.findViewById(R.id.close_dialog)

        // Cleared so no stale location text shows before a fresh one is written in.
        locationTv.text=""

        const_text_view = dialog.findViewById(R.id.const_text_view)
        punchInButton = dialog.findViewById(R.id.dialog_punch_in_button)
        dialogProgressBar = dialog.findViewById(R.id.dialog_progress_bar)


        selectApprovalTv = dialog.findViewById(R.id.select_reason_tv)
        view = dialog.findViewById(R.id.view3)
        searchApprovalEt = dialog.findViewById(R.id.search_approval_et)
        selectApprovalCardView = dialog.findViewById(R.id.search_reason_punch_in)
        selectApprovalRecyclerView = dialog.findViewById(R.id.select_approval_recycler_view)

        //initializing navigation view
        bottomNavigationView.itemIconTintList = null
        // toString() turns a null stored name into the text "null" rather than failing.
        companyNameTv.text = MyPreference.getCompanyName(this).toString()


        toggleImage.setOnClickListener {
            // START follows layout direction, so the drawer opens from the right when Arabic is
            // chosen.
            val drawerLocation = GravityCompat.START

            if (drawerLayout.isDrawerOpen(drawerLocation)) {
                drawerLayout.closeDrawers()
                // Both branches refresh the options menu so it can reflect the new drawer state.
                invalidateOptionsMenu()

            } else {
                drawerLayout.openDrawer(drawerLocation)
                invalidateOptionsMenu()
            }
        }

        // The profile image is requested only when online; offline the view keeps its layout
        // default and is not reloaded here.
        if (isConnected(this)) {
            val path =
                MyPreference.getFilePath(this) + MyPreference.getUserImage(this)
            Picasso.with(this).load(path).into(empImage)
        }

        closeDialogImage.setOnClickListener {
            // The spinner is shown before the close request, and the response handler is expected
            // to hide it.
            dialogProgressBar.visibility = View.VISIBLE

            attendanceViewModel.closePunchInPopup(
                MyPreference.getToken(this).toString(),
                denyValue
            )
        }
    }

    /**
     * True if either GPS or network location is on, so one network-based fix is enough to count as
     * enabled.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

}
