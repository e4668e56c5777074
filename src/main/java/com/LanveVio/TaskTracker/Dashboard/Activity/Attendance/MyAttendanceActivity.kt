/*
 * Shows the signed-in user's attendance for today and lets them punch in or punch out. onCreate
 * applies the saved language, starts the location and permission checks, builds the views and
 * dialogs, and creates the view model, which fetches the attendance status and the approver list.
 * Location fixes go through getAddress, which fills the shared address and coordinate fields.
 * Tapping a punch button opens a dialog that, after five seconds, either enables the action or
 * checks the distance to each geofenced branch. Both punch calls send those shared fields, and a
 * successful reply returns to DashboardActivity with the task cleared.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.AttendanceApprovalRecyclerAdapter
import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.AttendanceApprovalRecyclerAdapterPunchOut
import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.AttendanceApprovalResponse
import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.Data as ApprovalData
import com.LanveVio.TaskTracker.Dashboard.DashboardActivity
import com.LanveVio.TaskTracker.GeneralClass.DiagonalColorDrawable
import com.LanveVio.TaskTracker.GeneralClass.GPSUtils
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFace
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFacePunchOut
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.GeneralClass.isGPSEnabled
import com.LanveVio.TaskTracker.GeoFencing.GeoFenceApiInterFace
import com.LanveVio.TaskTracker.GeoFencing.LocationMatrixResponse
import com.LanveVio.TaskTracker.GeoFencing.RetroInstance
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.imageview.ShapeableImageView
import com.evtetro.sdk.services.api.OnResponseCallback
import com.evtetro.sdk.services.api.Place
import com.evtetro.sdk.services.api.PlaceResponse
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import lanvevio.TaskTracker.R

/**
 * Implements both approver-click interfaces so the punch-in and punch-out adapters can report the
 * chosen approver back here. Implements LocationListener so that any fix delivered to
 * onLocationChanged goes through getAddress, just like fixes from the fused callback.
 */
class MyAttendanceActivity : AppCompatActivity(), LocationListener, NewClickInterFace,NewClickInterFacePunchOut {

    /**
     * Request code passed with the fine-location permission request; onRequestPermissionsResult
     * reacts only to results carrying this code.
     */
    private val LOCATION_PERMISSION_CODE = 100
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var progressBar: ProgressBar
    /**
     * Built in onCreate, registered with fusedLocationClient in onResume and removed in onPause,
     * so updates arrive only while the screen is in the foreground.
     */
    private lateinit var locationCallback: LocationCallback
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * The punch-in popup is built once in initViews and shown again on every punch-in tap, so its
     * views keep their state (approver text, visibility, button state) between openings.
     */
    private lateinit var dialog: Dialog
    private lateinit var closeDialogImage: AppCompatImageView
    private lateinit var dialogPunchInButton: AppCompatButton
    private lateinit var locationTv: AppCompatTextView

    private lateinit var statusColor: ShapeableImageView
    private lateinit var closeIcon: AppCompatImageView
    private lateinit var dateTv: AppCompatTextView
    private lateinit var statusTv: AppCompatTextView
    private lateinit var inTimeTv: AppCompatTextView
    private lateinit var outTimeTv: AppCompatTextView
    private lateinit var messageTv: AppCompatTextView
    private lateinit var const_text_view: AppCompatTextView
    private lateinit var punchInButton: AppCompatButton
    private lateinit var punchOutButton: AppCompatButton
    private lateinit var attendanceViewModel: AttendanceViewModel
    /**
     * Full-screen progress dialog shown during a punch request; it is hidden again only by the
     * view-model observers or by onBackPressed.
     */
    private lateinit var progressDialog: Dialog
    private lateinit var dialogProgressBar: ProgressBar
    /**
     * Shared address fields written by getAddress and sent unchanged by both punch calls; they
     * stay empty until a geocode succeeds, in which case the joined "$city $state $postalCode"
     * value is just two spaces.
     */
    private var userLocationString = ""
    private var city = ""
    private var state = ""
    private var postalCode = ""
    /**
     * Overwritten by every distance-matrix reply; each callback reads it right after assigning it,
     * so replies for different branches do not depend on one another through this field.
     */
    private lateinit var locationMatrixResponse: LocationMatrixResponse
    /**
     * Set by the status observer. The punch buttons check isInitialized before reading it, because
     * the status request may still be in flight when the user taps.
     */
    private lateinit var attendanceStatus: AttendanceStatus
    /**
     * Coordinate strings filled by getAddress and used both in the punch payload and in the
     * distance-matrix path. While they are still empty, the origin in that path is just ",".
     */
    var Latitude = ""
    var Longitude = ""
    /**
     * Distance in the units of the matrix reply, copied from the last branch reply processed; it
     * is sent as-is with the punch request.
     */
    var distance = ""
    /**
     * Branch id recorded from the distance reply that was processed most recently, whether that
     * branch was inside or outside its radius.
     */
    private var branchId = ""
    /**
     * Key taken from the status reply's getdistanceapikey field; it forms the first segment of
     * every distance-matrix path, so no distance check works before the status arrives.
     */
    private var restKey: String = ""
    private val distanceMatrix: String = "distance_matrix"
    private val travelingBy: String = "driving"
    /**
     * Retrofit service for distance-matrix calls, created once when the activity is instantiated.
     */
    private val geoFenceApiInterFace = RetroInstance.INSTANCE.getRetroInstance().create(
        GeoFenceApiInterFace::class.java)
    /**
     * current and formatted are evaluated once, when the activity object is created. The time
     * shown in both dialogs is therefore the creation time, formatted as short month, day, year
     * and 12-hour time with an AM/PM marker, not the time the dialog opens.
     */
    private val current = LocalDateTime.now()
    private val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy hh:mm a")
    private val formatted = current.format(formatter)
    private lateinit var inLocationTv: AppCompatTextView
    private lateinit var outLocationTv: AppCompatTextView
    private lateinit var view : View
    private lateinit var selectApprovalTv: AppCompatTextView
    private lateinit var selectApprovalCardView: CardView
    private lateinit var searchApprovalEt: AppCompatEditText
    private lateinit var selectApprovalRecyclerView: RecyclerView
    private lateinit var attendanceApprovalRecyclerAdapter: AttendanceApprovalRecyclerAdapter
    private lateinit var attendanceApprovalRecyclerAdapterPunchOut: AttendanceApprovalRecyclerAdapterPunchOut
    /**
     * Id of the approver picked in the punch-in list; it stays empty unless newClickInterface has
     * run and is sent as-is with PunchIn.
     */
    private var attendanceApprovalId = ""
    private var isDeny = false
    /**
     * The status observer makes exactly one of these two cards visible: noAttendanceCard when
     * attendance is "0", attendanceCard otherwise.
     */
    private lateinit var noAttendanceCard: CardView
    private lateinit var attendanceCard: CardView
    private lateinit var dialogPunchOut: Dialog
    private lateinit var closeDialogImagePunchOut: AppCompatImageView
    private lateinit var dialogPunchOutButton: AppCompatButton
    private lateinit var locationTvPunchOut: AppCompatTextView
    private lateinit var dialogProgressBarPunchOut: ProgressBar
    private lateinit var viewPunchOut : View
    private lateinit var selectApprovalTvPunchOut: AppCompatTextView
    private lateinit var selectApprovalCardViewPunchOut: CardView
    private lateinit var searchApprovalEtPunchOut: AppCompatEditText
    private lateinit var selectApprovalRecyclerViewPunchOut: RecyclerView
    /**
     * Approver id for punch-out, set by newClickInterfacePunchOut and sent with PunchOut.
     */
    private var attendanceApprovalIdPunchOut = ""
    /**
     * Single handler kept for the punch-out auto-submit timer. Reopening the dialog clears its
     * pending callbacks first, so at most one timer posted from that branch is pending at a time.
     */
    private val punchOutDelayHandler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the layout's strings follow the chosen language as well as
        // those fetched from resources afterwards, such as the date and status texts.
        setAppLocale(this,LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_my_attendance)
        // Initialize FusedLocationProviderClient
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // Both fields hold clients from the same factory call; lastLocation,
        // requestLocationUpdates and removeLocationUpdates in this class all go through
        // fusedLocationClient.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Fused-location callback: updates are ignored unless the premium preference equals 1.
        // Otherwise the batch's most recent fix is reverse-geocoded into the shared address fields
        // and dialog labels.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResultFine: LocationResult) {
                // Handle location updates here
                if(MyPreference.getPremium(this@MyAttendanceActivity) == 1)
                {
                    // on below line we are getting the location
                    // from our location result.
                    val locationFine =
                        locationResultFine.locations[0]
                    val latitude = locationFine.latitude
                    val longitude = locationFine.longitude

                    // lastLocation is the newest fix in the batch and may be null, so getAddress
                    // runs only when a fix is actually present.
                    val location = locationResultFine.lastLocation
                    if (location != null) {

                        getAddress(location)

                    }

                }
            }
        }


        // Order matters. initViews must assign the dialogs, progress bars and labels before
        // initObserval registers observers that touch them and before setAllClickListners attaches
        // listeners to them. locationInit may show alerts or ask for permission, but its location
        // result is handled asynchronously.
        locationInit()
        initViews()
        initVariables()
        initObserval()
        setAllClickListners()
    }

    /**
     * Binds the activity views, builds the punch-in, punch-out and progress dialogs once, and
     * writes today's date into dateTv. The progress bar is shown here and stays visible until the
     * first observer callback hides it.
     */
    private fun initViews() {
        statusColor = findViewById(R.id.status_color_btn)
        closeIcon = findViewById(R.id.close_icon)
        dateTv = findViewById(R.id.date_tv)
        statusTv = findViewById(R.id.status_tv)
        inTimeTv = findViewById(R.id.in_time_tv)
        outTimeTv = findViewById(R.id.out_time_tv)
        messageTv = findViewById(R.id.message_tv)
        inLocationTv = findViewById(R.id.in_location_tv)
        outLocationTv = findViewById(R.id.out_location_tv)
        progressBar = findViewById(R.id.progress_bar)
        punchInButton = findViewById(R.id.punch_in_btn)
        punchOutButton = findViewById(R.id.punch_out_btn)

        //dialog initialisation
        dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.layout_attendance_popup)
        locationTv = dialog.findViewById(R.id.location_tv)
        closeDialogImage = dialog.findViewById(R.id.close_dialog)
        const_text_view = dialog.findViewById(R.id.const_text_view)

        dialogPunchInButton = dialog.findViewById(R.id.dialog_punch_in_button)
        // The dialog's punch-in button starts disabled. Only the five-second timer, an in-range
        // distance reply or the choice of an approver enables it.
        markButtonDisable(dialogPunchInButton)
        dialogProgressBar = dialog.findViewById(R.id.dialog_progress_bar)
        selectApprovalTv = dialog.findViewById(R.id.select_reason_tv)

        searchApprovalEt = dialog.findViewById(R.id.search_approval_et)
        selectApprovalCardView = dialog.findViewById(R.id.search_reason_punch_in)
        selectApprovalRecyclerView = dialog.findViewById(R.id.select_approval_recycler_view)
        view  = dialog.findViewById(R.id.view3)

        noAttendanceCard = findViewById(R.id.no_attendance_card)
        attendanceCard = findViewById(R.id.attendance_card)

        //dialog punch out initialization

        dialogPunchOut = Dialog(this)
        dialogPunchOut.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialogPunchOut.setContentView(R.layout.layout_punch_out_popup)
        locationTvPunchOut = dialogPunchOut.findViewById(R.id.location_tv_punch_out)
        closeDialogImagePunchOut = dialogPunchOut.findViewById(R.id.close_punch_out_dialog)
        dialogPunchOutButton = dialogPunchOut.findViewById(R.id.dialog_punch_out_button)
        // The punch-out button likewise starts disabled and is enabled by its timer, an in-range
        // reply or an approver pick.
        markButtonDisable(dialogPunchOutButton)
        dialogProgressBarPunchOut = dialogPunchOut.findViewById(R.id.dialog_progress_bar_punch_out)
        selectApprovalTvPunchOut = dialogPunchOut.findViewById(R.id.select_reason_tv_punch_out)
        searchApprovalEtPunchOut = dialogPunchOut.findViewById(R.id.search_approval_et_punch_out)
        selectApprovalCardViewPunchOut = dialogPunchOut.findViewById(R.id.search_reason_punch_out)
        selectApprovalRecyclerViewPunchOut = dialogPunchOut.findViewById(R.id.select_approval_recycler_view_punch_out)
        viewPunchOut  = dialogPunchOut.findViewById(R.id.view3_punch_out)

        //initialise progress dialog
        progressDialog = Dialog(this)
        // Inflated with a null parent because the dialog, not a view group, becomes its container.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(dialogView)

        // The progress dialog can't be dismissed by tapping outside or by back while a request
        // runs; onBackPressed is the only place that makes it cancelable again.
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)

        progressBar.visibility = View.VISIBLE
        // These are local values that shadow the fields of the same names; the fields keep their
        // creation-time value and pattern.
        val current = LocalDateTime.now()

        // English gets the abbreviated month name (pattern MMM) and every other saved language
        // gets the full month name (MMMM), each followed by a two-digit day and the year.
        val formatter = if (LanguagePreferences.getLanguage(this).equals("en")) {
            DateTimeFormatter.ofPattern("MMM dd, yyyy")
        } else {
            DateTimeFormatter.ofPattern("MMMM dd, yyyy")
        }
        dateTv.text = current.format(formatter)
    }

    /**
     * Builds the view model through AttendanceFactory with a repository over the shared Retrofit
     * ApiCall service. It registers all four observers first and only then fires the status and
     * approver requests, so their replies always reach a registered observer.
     */
    private fun initObserval() {
        val apiService = RestApi.getInstance().create(ApiCall::class.java)
        val taskRepo = AttendanceRepo(apiService)
        val factory = AttendanceFactory(taskRepo)
        attendanceViewModel = ViewModelProvider(this, factory)[AttendanceViewModel::class.java]

        // Punch success: hides every spinner, shows the server message and opens DashboardActivity
        // with CLEAR_TOP and CLEAR_TASK, which removes this screen and the rest of the task's back
        // stack.
        attendanceViewModel.attendancePunchResponse.observe(this) { serviceResponse ->
            progressBar.visibility = View.GONE
            dialogProgressBar.visibility = View.GONE
            dialogProgressBarPunchOut.visibility = View.GONE
            progressDialog.hide()
            toast(this, serviceResponse.message)
            val intent = Intent(this, DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)



        }
        // Any view-model error hides every spinner and the progress dialog and toasts the message;
        // the dialogs stay open so the user can try again.
        attendanceViewModel.errorMessage.observe(this) { it ->
            progressBar.visibility = View.GONE
            dialogProgressBar.visibility = View.GONE
            dialogProgressBarPunchOut.visibility = View.GONE
            progressDialog.hide()
            toast(this, it)
        }

        // Status reply: it is expected to be non-null (the !! throws otherwise). It supplies
        // restKey for later distance checks. An attendance value of exactly "0" shows the message
        // card, and any other value fills the attendance card from status.data.
        attendanceViewModel.attendanceStatus.observe(this) { status: AttendanceStatus? ->
            progressBar.visibility = View.GONE
            dialogProgressBar.visibility = View.GONE
            dialogProgressBarPunchOut.visibility = View.GONE
            progressDialog.hide()
            attendanceStatus = status!!
            restKey=status.getdistanceapikey
            if(status.attendance == "0")
            {
                noAttendanceCard.visibility = View.VISIBLE
                attendanceCard.visibility = View.GONE
                messageTv.text = status.message


            }else{
                noAttendanceCard.visibility = View.GONE
                attendanceCard.visibility = View.VISIBLE
                setDataToView(status.data)
            }
            Log.d("GeoFENCINGDATA", " geo fenccing data == ${status.geoFencingBranchData}")
            attendanceStatus = status
        }

        // Both adapters receive the same list object from one approver reply. The cast needs
        // response.data to actually be an ArrayList, and each adapter reports clicks back to this
        // activity through its own interface.
        attendanceViewModel.attendanceApprovalResponse.observe(this) { response: AttendanceApprovalResponse ->
            attendanceApprovalRecyclerAdapter =
                AttendanceApprovalRecyclerAdapter(this, response.data as ArrayList<ApprovalData>, this)
            selectApprovalRecyclerView.adapter = attendanceApprovalRecyclerAdapter

            attendanceApprovalRecyclerAdapterPunchOut =
                AttendanceApprovalRecyclerAdapterPunchOut(this, response.data as ArrayList<ApprovalData>, this)
            selectApprovalRecyclerViewPunchOut.adapter = attendanceApprovalRecyclerAdapterPunchOut
        }
        // The token from MyPreference is sent as a string; if it is null, toString yields the text
        // "null".
        attendanceViewModel.getAttendanceStatus(MyPreference.getToken(this).toString())
        attendanceViewModel.getAttendanceApproval(MyPreference.getToken(this).toString())
    }

    /**
     * Asks GPSUtils, bound to this activity, to turn on GPS; the shown code does not wait for or
     * read any result.
     */
    private fun initVariables() {
        val gpsUtils = GPSUtils(this)
        gpsUtils.turnOnGPS()
    }

    private fun setAllClickListners() {
        // Taps before the status reply arrives do nothing, because the dialog needs
        // geoFencingStatus and the branch list from it.
        punchInButton.setOnClickListener {
            if (this::attendanceStatus.isInitialized) {
                showAttendanceMarkDialog(attendanceStatus.geoFencingStatus, attendanceStatus)
            }
        }

        punchOutButton.setOnClickListener {
            if (this::attendanceStatus.isInitialized) {
                showAttendanceMarkDialogPunchOut(attendanceStatus.geoFencingStatus, attendanceStatus)
            }
        }

        // Closes the screen without touching the location callback; onPause still removes updates
        // as part of the normal lifecycle.
        closeIcon.setOnClickListener {
            finish()
        }
        closeDialogImage.setOnClickListener {
            dialog.dismiss()
        }
        closeDialogImagePunchOut.setOnClickListener {
            dialogPunchOut.dismiss()
        }
        // Toggles the approver list. The arrow drawable points up while the list is open and down
        // while it is closed, matching the state after each tap.
        selectApprovalTv.setOnClickListener {
            if (selectApprovalCardView.visibility == View.VISIBLE) {
                selectApprovalCardView.visibility = View.GONE
                selectApprovalTv.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this,R.drawable.ic_arrow_down_24)!!,
                    null
                )
            }else{
                selectApprovalCardView.visibility = View.VISIBLE
                selectApprovalTv.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this,R.drawable.ic_arrow_up_24)!!,
                    null
                )
            }
        }

        selectApprovalTvPunchOut.setOnClickListener {
            if (selectApprovalCardViewPunchOut.visibility == View.VISIBLE) {
                selectApprovalCardViewPunchOut.visibility = View.GONE
                selectApprovalTvPunchOut.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this,R.drawable.ic_arrow_down_24)!!,
                    null
                )
            }else{
                selectApprovalCardViewPunchOut.visibility = View.VISIBLE
                selectApprovalTvPunchOut.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this,R.drawable.ic_arrow_up_24)!!,
                    null
                )
            }
        }

        // Filters the punch-out approver list on every edit, but only once the approver reply has
        // created the adapter; typing before that is ignored.
        searchApprovalEtPunchOut.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (this@MyAttendanceActivity::attendanceApprovalRecyclerAdapterPunchOut.isInitialized) {
                    attendanceApprovalRecyclerAdapterPunchOut.approvalFilterPunchOut.filter(p0)
                }
            }

        })

        // Same filtering for the punch-in list, through the punch-in adapter's approvalFilter.
        searchApprovalEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (this@MyAttendanceActivity::attendanceApprovalRecyclerAdapter.isInitialized) {
                    attendanceApprovalRecyclerAdapter.approvalFilter.filter(p0)
                }
            }

        })

    }

    /**
     * Returns true when either the GPS or the network provider is switched on, so network-only
     * location counts as enabled.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
    }

    /**
     * The positive button opens the system location settings and the negative button just closes
     * the alert. Coming back from settings triggers onResume, which starts updates if permission
     * is held; locationInit does not run again.
     */
    private fun showAlert() {
        AlertDialog.Builder(this)
            .setTitle("Enable Location")
            .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
            .setPositiveButton("Location Settings") { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton("Cancel") { _, _ -> }
            .create()
            .show()
    }


    /**
     * Entry point for location setup. With location off it stops after the alert. With fine
     * permission it reads the last known fix; otherwise it asks for permission, and a grant brings
     * control back here.
     */
    private fun locationInit() {
        if (!checkGPSEnabled()) return

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            getLocation()
        } else {
            checkLocationPermission()
        }
    }
    /**
     * Shows the alert when location is off and then checks the providers again for its return
     * value, so a provider that changes state between the two checks decides the result.
     */
    private fun checkGPSEnabled(): Boolean {
        if (!isLocationEnabled()) {
            showAlert()
        }
        return isLocationEnabled()
    }
    /**
     * Requests fine location; when the system says a rationale is due, it first shows an
     * explanation whose OK button sends the request. The alert has no cancel button.
     */
    private fun checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                AlertDialog.Builder(this).setTitle("Location Permission Needed")
                    .setMessage("This app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK") { _, _ ->
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_CODE
                        )
                    }.create().show()

            }else{
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_CODE
                )
            }
        }
    }
    /**
     * Reruns locationInit only when this screen's request code comes back and its first result is
     * a grant; a denial leaves location unset and nothing else happens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationInit()

            }
        }

    }
    /**
     * Reads the cached last fix, which can be null when no recent fix exists. As in the update
     * callback, the fix is geocoded only when the premium preference is 1.
     */
    @SuppressLint("MissingPermission")
    private fun getLocation() {
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                if(MyPreference.getPremium(this) == 1){
                    if (location != null) {
                        val latitude = location.latitude
                        val longitude = location.longitude

                        getAddress(location)
                    }

                }

            }
    }

    private fun geofencing() {
        progressBar.visibility = View.VISIBLE
        when (attendanceStatus.geoFencingStatus){
            0,2,3 -> {
                markButtonDisable(punchOutButton)
                Handler(Looper.getMainLooper()).postDelayed({
                    progressBar.visibility = View.GONE
                    markButtonEnable(punchOutButton)
                    hitPunchOutApi()
                }, 5000) // 5000 milliseconds delay
            }
            1 -> {
                markButtonDisable(punchOutButton)
                if (isGPSEnabled(this)) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        progressBar.visibility = View.GONE
                        // Check the distance to every geofenced branch
                        var latLong = ""
                        for (i in 0 until attendanceStatus.geoFencingBranchData.size) {
                            Log.d("respmmmm", " lat long is === ${attendanceStatus.geoFencingBranchData[i]}")
                            latLong = "$Longitude,$Latitude;${attendanceStatus.geoFencingBranchData[i].longitude},${attendanceStatus.geoFencingBranchData[i].latitude}"
                            val branchRadius = attendanceStatus.geoFencingBranchData[i].branch_radius
                            val branchid = attendanceStatus.geoFencingBranchData[i].branchid
                            callDistanceMatrixApi(latLong, branchRadius, branchid, punchOutButton)
                        }
                        Log.d("respmmmm", " lat long corrected == $latLong")
                    }, 5000) // 5000 milliseconds delay
                } else {
                    // Show a toast message
                    toast(
                        this,
                        resources.getString(R.string.enable_your_location)
                    )

                    progressBar.visibility = View.GONE
                    markButtonDisable(punchOutButton)
                }
            }
            else -> {
                // Handle other cases if needed
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Start location updates when the activity is in the foreground
        startLocationUpdates()
    }

    /**
     * Returns early when neither fine nor coarse permission is held. Otherwise it registers the
     * shared callback with a default LocationRequest, and results are delivered on the main
     * looper.
     */
    private fun startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient.requestLocationUpdates(
            LocationRequest(),
            locationCallback,
            Looper.getMainLooper()
        )
    }
    override fun onPause() {
        super.onPause()

        // Stop location updates when the activity is in the background
        if (this::locationCallback.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * Fills the attendance card from the first entry only; an empty list leaves every view
     * unchanged. Punch-button states are set here, and leaveCondition then sets the final status
     * colour and text.
     */
    private fun setDataToView(it: List<Data>) {
        if (it.isNotEmpty()) {
            val status = it[0]

            // intime must be ISO time text for LocalTime.parse; for example "09:05:00" becomes
            // "09:05 AM". A null or empty value clears the label.
            if ((status.intime != null) && (status.intime != "")) {
                val dateStr = status.intime
                val localTime = LocalTime.parse(dateStr)
                val formatter = DateTimeFormatter.ofPattern("hh:mm a")
                val output = formatter.format(localTime)
                inTimeTv.text = output
            } else {
                inTimeTv.text = ""
            }

            // Status "P" (compared without case) disables only punch-in, so punch-out stays
            // usable. "L" disables both buttons. Any other status leaves both buttons as they are.
            if (status.status.equals("P", true)) {
                if (status.is_late == "1") {
                    statusColor.setBackgroundColor(resources.getColor(R.color.late))
                    statusTv.text = resources.getString(R.string.late)
                } else {
                    statusColor.setBackgroundColor(resources.getColor(R.color.present))
                    statusTv.text = resources.getString(R.string.present)
                }
                punchInButton.isEnabled = false
                punchInButton.setBackgroundResource(R.drawable.default_selector)
            } else if (status.status.equals("L", true)) {
                statusColor.setBackgroundColor(resources.getColor(R.color.leave))
                statusTv.text = resources.getString(R.string.leave)
                punchInButton.isEnabled = false
                punchInButton.setBackgroundResource(R.drawable.default_selector)
                punchOutButton.isEnabled = false
                punchOutButton.setBackgroundResource(R.drawable.default_selector)
            }
            // Runs after the block above and overwrites statusColor and statusTv for every
            // non-null status, so its mapping decides what is finally shown.
            leaveCondition(status)

            inLocationTv.text = status.punch_in_address
            // outtime is first shown as raw text and then replaced by its reformatted form, e.g.
            // "18:30:00" becomes "06:30 PM"; a non-ISO value makes parse throw.
            status.outtime?.let {
                outTimeTv.text = it
            }
            status.punch_out_address?.let {
                outLocationTv.text = it
            }
            status.outtime?.let {
                val dateStr2 = it
                val localTime2 = LocalTime.parse(dateStr2)
                val formatter2 = DateTimeFormatter.ofPattern("hh:mm a")
                val output2 = formatter2.format(localTime2)
                outTimeTv.text = output2
            }
            status.punch_out_address?.let {
                outLocationTv.text = it
            }
        }
    }

    /**
     * Opens the punch-in popup at 90% of the window width and 60% of its height; a 1080×2400
     * window gives 972×1440. On Android R and later the size comes from currentWindowMetrics, and
     * on older versions from display metrics, with the existing window attributes copied first.
     */
    @SuppressLint("SetTextI18n", "SourceLockedOrientationActivity")
    private fun showAttendanceMarkDialog(status: Int, attendanceStatus: AttendanceStatus) {
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialogProgressBar.visibility = View.VISIBLE
        dialog.findViewById<AppCompatTextView>(R.id.time_tv).text = formatted

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentWindowMetrics = windowManager.currentWindowMetrics
            val width = currentWindowMetrics.bounds.width()
            val height = currentWindowMetrics.bounds.height()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (width * 0.9F).toInt()
            layoutParams.height = (height * 0.6F).toInt()
            dialog.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            val dialogWindowWidth = (width * 0.9F).toInt()
            val dialogWindowHeight = (height * 0.6F).toInt()
            layoutParams.width = dialogWindowWidth
            layoutParams.height = dialogWindowHeight
            dialog.window?.attributes = layoutParams
        }
        // For geoFencingStatus 0, 2 or 3 the button is simply enabled after five seconds. For 1 it
        // stays disabled and, if GPS is on, distance checks run after five seconds. Any other
        // value leaves the spinner visible and the button disabled until an approver is chosen.
        when (status){
            0,2,3 -> {
                markButtonDisable(dialogPunchInButton)
                Handler(Looper.getMainLooper()).postDelayed({
                    dialogProgressBar.visibility = View.GONE
                    markButtonEnable(dialogPunchInButton)
                }, 5000) // 5000 milliseconds delay
            }
            1 -> {
                markButtonDisable(dialogPunchInButton)
                if (isGPSEnabled(this)) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        dialogProgressBar.visibility = View.GONE
                        // Check the distance to every geofenced branch
                        var latLong = ""
                        // One request goes out per branch using the current coordinates. The path
                        // part reads "lon,lat;branchLon,branchLat", for example
                        // "77.5,12.9;77.6,13.0". Replies arrive independently and each one
                        // overwrites distance and branchId.
                        for (i in 0 until attendanceStatus.geoFencingBranchData.size) {
                            Log.d("respmmmm", " lat long is === ${attendanceStatus.geoFencingBranchData[i]}")
                            latLong = "$Longitude,$Latitude;${attendanceStatus.geoFencingBranchData[i].longitude},${attendanceStatus.geoFencingBranchData[i].latitude}"
                            val branchRadius = attendanceStatus.geoFencingBranchData[i].branch_radius
                            val branchid = attendanceStatus.geoFencingBranchData[i].branchid
                            callDistanceMatrixApiForPunchIn(latLong, branchRadius, branchid, dialogPunchInButton)
                        }
                        Log.d("respmmmm", " lat long corrected == $latLong")
                    }, 5000) // 5000 milliseconds delay
                } else {
                    // Show a toast message
                    toast(
                        this,
                        resources.getString(R.string.enable_your_location)
                    )

                    dialogProgressBar.visibility = View.GONE
                    markButtonDisable(dialogPunchInButton)
                }
            }
            else -> {
                // Handle other cases if needed
            }
        }

        // The listener is replaced each time the dialog opens, so only one click handler is ever
        // attached.
        dialogPunchInButton.setOnClickListener {
            punchInAttendance()
        }
    }

    /**
     * Punch-out counterpart of the punch-in popup, with the same sizing. For status 0, 2 or 3 it
     * submits the punch-out automatically after five seconds, but only if the dialog is still
     * showing and the activity is neither finishing nor destroyed.
     */
    @SuppressLint("SetTextI18n", "SourceLockedOrientationActivity")
    private fun showAttendanceMarkDialogPunchOut(status: Int, attendanceStatus: AttendanceStatus) {
        dialogPunchOut.setCanceledOnTouchOutside(false)
        dialogPunchOut.show()
        dialogProgressBarPunchOut.visibility = View.VISIBLE
        dialogPunchOut.findViewById<AppCompatTextView>(R.id.time_tv_punch_out).text = formatted

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentWindowMetrics = windowManager.currentWindowMetrics
            val width = currentWindowMetrics.bounds.width()
            val height = currentWindowMetrics.bounds.height()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (width * 0.9F).toInt()
            layoutParams.height = (height * 0.6F).toInt()
            dialogPunchOut.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialogPunchOut.window?.attributes)
            val dialogWindowWidth = (width * 0.9F).toInt()
            val dialogWindowHeight = (height * 0.6F).toInt()
            layoutParams.width = dialogWindowWidth
            layoutParams.height = dialogWindowHeight
            dialogPunchOut.window?.attributes = layoutParams
        }
        when (status){
            0,2,3 -> {
                markButtonDisable(dialogPunchOutButton)
                // Clears any pending timer from an earlier opening, so closing and reopening
                // within five seconds does not queue a second automatic punch-out.
                punchOutDelayHandler.removeCallbacksAndMessages(null)
                punchOutDelayHandler.postDelayed({
                    dialogProgressBarPunchOut.visibility = View.GONE
                    markButtonEnable(dialogPunchOutButton)
                    if (dialogPunchOut.isShowing && !isFinishing && !isDestroyed) hitPunchOutApi()
                }, 5000) // 5000 milliseconds delay
            }
            1 -> {
                markButtonDisable(dialogPunchOutButton)
                if (isGPSEnabled(this)) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        dialogProgressBarPunchOut.visibility = View.GONE
                        // Check the distance to every geofenced branch
                        var latLong = ""
                        for (i in 0 until attendanceStatus.geoFencingBranchData.size) {
                            Log.d("respmmmm", " lat long is === ${attendanceStatus.geoFencingBranchData[i]}")
                            latLong = "$Longitude,$Latitude;${attendanceStatus.geoFencingBranchData[i].longitude},${attendanceStatus.geoFencingBranchData[i].latitude}"
                            val branchRadius = attendanceStatus.geoFencingBranchData[i].branch_radius
                            val branchid = attendanceStatus.geoFencingBranchData[i].branchid
                            callDistanceMatrixApi(latLong, branchRadius, branchid, dialogPunchOutButton)
                        }
                        Log.d("respmmmm", " lat long corrected == $latLong")
                    }, 5000) // 5000 milliseconds delay
                } else {
                    // Show a toast message
                    toast(
                        this,
                        resources.getString(R.string.enable_your_location)
                    )

                    dialogProgressBarPunchOut.visibility = View.GONE
                    markButtonDisable(dialogPunchOutButton)
                }
            }
            else -> {
                // Handle other cases if needed
            }
        }

        // A manual tap sends the punch-out at once, using whatever distance, branch and approver
        // values are set at that moment.
        dialogPunchOutButton.setOnClickListener {
            hitPunchOutApi()
        }
    }

    /**
     * Sends "PunchOut" with the shared address, coordinates, distance, branch and punch-out
     * approver id; distance and branchId stay empty if no branch reply has arrived. progressDialog
     * stays up until an observer hides it, which the distance callbacks check before submitting
     * automatically.
     */
    private fun hitPunchOutApi() {
        progressBar.visibility = View.VISIBLE
        progressDialog.show()
        attendanceViewModel.attendancePunch(
            MyPreference.getToken(this).toString(),
            "PunchOut",
            userLocationString,
            "$city $state $postalCode",
            Latitude,
            Longitude,
            distance,
            branchId,
            attendanceApprovalIdPunchOut
        )
        Log.d("ATTENDANCESTATUS", "location full == $userLocationString and branchid === $branchId")

    }

    /**
     * Marks a button disabled in both state and look: not enabled, not clickable, grey rounded
     * background. markButtonEnable is its exact reverse, and both keep the text white.
     */
    private fun markButtonDisable(button: Button) {
        button.isEnabled = false
        button.isClickable = false
        button.setTextColor(ContextCompat.getColor(this, R.color.white))
        button.background = ContextCompat.getDrawable(this, R.drawable.rounded_corner_grey)
    }

    private fun markButtonEnable(button: Button) {
        button.isEnabled = true
        button.isClickable = true
        button.setTextColor(ContextCompat.getColor(this, R.color.white))
        button.background = ContextCompat.getDrawable(this, R.drawable.rounded_corner)
    }

    /**
     * Sends a punch-in only when the attendance preference's text is exactly "1"; any other value,
     * including null, shows a toast and sends nothing. It shows both spinners and the blocking
     * progress dialog until an observer responds.
     */
    private fun punchInAttendance() {
        if (MyPreference.getAttendance(this).toString() == "1")
        {
            progressBar.visibility =View.VISIBLE
            dialogProgressBar.visibility = View.VISIBLE
            progressDialog.show()
            attendanceViewModel.attendancePunch(
                MyPreference.getToken(this).toString(),
                "PunchIn",
                userLocationString,
                "$city $state $postalCode",
                Latitude,
                Longitude,
                distance,
                branchId,
                attendanceApprovalId
            )

        }
        else {
            toast(
                this, "No need to mark attendance"
            )
        }
    }

    /**
     * Alternative address lookup through the Evtetro reverse geocoder. Both coordinates must be
     * non-null. The first place found fills the same fields as getAddress.
     */
    private fun reverseGeocode(latitude: Double?, longitude: Double?) {
        val builder = EvtetroReverseGeoCode.builder()
        val reverseGeoCode = builder.setLocation(latitude!!, longitude!!).build()
        EvtetroReverseGeoCodeManager.newInstance(reverseGeoCode).call(object : OnResponseCallback<PlaceResponse> {
            override fun onSuccess(response: PlaceResponse?) {
                if (response != null) {
                    val place: Place = response.places[0]
                    val add: String = place.formattedAddress
                    userLocationString = add
                    city = place.city
                    state = place.state
                    postalCode = place.pincode
                    Latitude = latitude.toString()
                    Longitude = longitude.toString()
                } else {
                    toast(
                        this@MyAttendanceActivity,
                        resources.getString(R.string.not_able_to_get_value)
                    )
                }
            }

            override fun onError(code: Int, message: String?) {
                Toast.makeText(this@MyAttendanceActivity, message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Fills the shared address fields from at most one geocoder result, and only while a location
     * provider is enabled. Any exception, including an IOException from the geocoder or a null
     * result list, is swallowed and leaves the earlier values in place.
     */
    fun getAddress(location: Location) {
        if (isLocationEnabled()) {
            try {
                val addresses: List<Address>?
                val geocoder = Geocoder(this, Locale.getDefault())
                addresses = geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                )

                if (addresses!!.isNotEmpty()) {
                    val address: Address = addresses[0]
                    // The first address line becomes the full address shown in both dialogs;
                    // missing locality, admin area or postal code become empty strings rather than
                    // null.
                    userLocationString = address.getAddressLine(0)
                    city = address.locality ?: ""
                    state = address.adminArea ?: ""
                    postalCode = address.postalCode ?: ""
                    locationTv.text = userLocationString
                    locationTvPunchOut.text = userLocationString
                    Latitude = location.latitude.toString()
                    Longitude = location.longitude.toString()
                    Log.d("TESTING", "fulladdress is = $userLocationString")
                } else {
                    val fullAddress: String = resources.getString(R.string.location_not_found)
                    Log.d("TESTING", "fulladdress = $fullAddress")
                }

            } catch (addressException: Exception) {
                // log or handle exception
            }
        }
    }

    /**
     * Sets the status colour and label. A null status paints the absent colour and leaves the text
     * unchanged. Without a supplement status, each status code gets a single colour. With one, HF1
     * and HF2 give two-colour drawables, and the colour passed first belongs to the half named
     * first in the label.
     */
    private fun leaveCondition(status: Data) {
        if (status.status == null) {
            statusColor.setBackgroundColor(resources.getColor(R.color.absent))
        } else {
            if(status.att_supplement_status == null){
                // Codes are compared without case, so "a", "HO" or "p" also match. Any unknown
                // code in this branch shows as present.
                if (status.status.toString().equals("A", true)) {
                    statusColor.setImageDrawable(
                        DiagonalColorDrawable(
                            resources.getColor(R.color.absent),
                            resources.getColor(R.color.absent)
                        )
                    )
                    statusTv.text = resources.getString(R.string.absent)
                } else if (status.status.toString().equals("ho", true)) {
                    statusColor.setImageDrawable(
                        DiagonalColorDrawable(
                            resources.getColor(R.color.holiday),
                            resources.getColor(R.color.holiday)
                        )
                    )
                    statusTv.text = resources.getString(R.string.holiday)
                } else if (status.status.toString().equals("P", true)) {
                    // Here is_late equal to "1" gives the late colour and label; any other value,
                    // including null, gives present.
                    if (status.is_late == "1") {
                        statusColor.setImageDrawable(
                            DiagonalColorDrawable(
                                resources.getColor(R.color.late),
                                resources.getColor(R.color.late)
                            )
                        )
                        statusTv.text = resources.getString(R.string.late)
                    } else {
                        statusColor.setBackgroundColor(resources.getColor(R.color.present))
                        statusTv.text = resources.getString(R.string.present)
                    }

                } else if (status.status.toString().equals("L", true)) {
                    statusColor.setImageDrawable(
                        DiagonalColorDrawable(
                            resources.getColor(R.color.leave),
                            resources.getColor(R.color.leave)
                        )
                    )
                    statusTv.text = resources.getString(R.string.leave)
                }
                else {
                    statusColor.setImageDrawable(
                        DiagonalColorDrawable(
                            resources.getColor(R.color.present),
                            resources.getColor(R.color.present)
                        )
                    )
                    statusTv.text = resources.getString(R.string.present)
                }
                if ((status.status == null)) {
                    statusColor.setBackgroundColor(resources.getColor(R.color.absent))
                    statusTv.text = resources.getString(R.string.absent)
                }
            }
            else{

                // For example, status "A" with supplement "HF1" builds the drawable from leave
                // then absent and shows first_half_absent. Any other supplement value falls back
                // to a plain absent drawable.
                if (status.status.toString().equals("A", true)) {
                    if(status.att_supplement_status.toString().equals("HF1", true)){
                        statusColor.setImageDrawable(
                            DiagonalColorDrawable(
                                resources.getColor(R.color.leave),
                                resources.getColor(R.color.absent)
                            )
                        )
                        statusTv.text = resources.getString(R.string.first_half_absent) }
                    else if(status.att_supplement_status.toString().equals("HF2", true)){
                        statusColor.setImageDrawable(
                            DiagonalColorDrawable(
                                resources.getColor(R.color.absent),
                                resources.getColor(R.color.leave)
                            )
                        )
                        statusTv.text = resources.getString(R.string.second_half_absent) }

                    else {
                        statusColor.setImageDrawable(
                            DiagonalColorDrawable(
                                resources.getColor(R.color.absent),
                                resources.getColor(R.color.absent)
                            )
                        )
                        statusTv.text = resources.getString(R.string.absent)
                    }

                } else if (status.status.toString().equals("ho", true)) {
                    if(status.att_supplement_status.toString().equals("HF1", true)){
                        statusColor.setImageDrawable(
                            DiagonalColorDrawable(
                                resources.getColor(R.color.leave),
                                resources.getColor(R.color.holiday)
                            )
                        )
                        statusTv.text = resources.getString(R.string.first_half_absent) }
                    else if(status.att_supplement_status.toString().equals("HF2", true)){
                        statusColor.setImageDrawable(
                            DiagonalColorDrawable(
                                resources.getColor(R.color.holiday),
                                resources.getColor(R.color.leave)
                            )
                        )
                        statusTv.text = resources.getString(R.string.first_half_leave_second_half_absent) }

                    else {
                        statusColor.setBackgroundColor(resources.getColor(R.color.holiday))
                        statusTv.text = resources.getString(R.string.holiday)
                    }
                } else if (status.status.toString().equals("P", true)) {

                    // Each HF branch also needs is_late to be exactly "1" or "0". For example, "P"
                    // with "HF1" and is_late "0" gives leave then present and
                    // first_half_leave_second_half_present. Other is_late values drop to the last
                    // branch, where only "1" means late.
                    if (status.att_supplement_status.toString().equals("HF1", true) && status.is_late == "1"){
                        statusColor.setImageDrawable(
                            DiagonalColorDrawable(
                                resources.getColor(R.color.leave),
                                resources.getColor(R.color.late)
                            )
                        )
                        statusTv.text = resources.getString(R.string.first_half_leave_second_half_late) }
                    else if (status.att_supplement_status.toString().equals("HF2", true) && status.is_late == "1"){
                        statusColor.setImageDrawable(
                            DiagonalColorDrawable(
                                resources.getColor(R.color.late),
                                resources.getColor(R.color.leave)
                            )
                        )
                        statusTv.text = resources.getString(R.string.first_half_late_second_half_leave) }
                    else if(status.att_supplement_status.toString().equals("HF1", true) && status.is_late == "0") {
                        statusColor.setImageDrawable(
                            DiagonalColorDrawable(
                                resources.getColor(R.color.leave),
                                resources.getColor(R.color.present)
                            )
                        )
                        statusTv.text = resources.getString(R.string.first_half_leave_second_half_present) }

                    else if(status.att_supplement_status.toString().equals("HF2", true) && status.is_late == "0") {
                        statusColor.setImageDrawable(
                            DiagonalColorDrawable(
                                resources.getColor(R.color.present),
                                resources.getColor(R.color.leave)
                            )
                        )
                        statusTv.text = resources.getString(R.string.first_half_present_second_half_leave) }

                    else{
                        if (status.is_late == "1") {
                            statusColor.setImageDrawable(
                                DiagonalColorDrawable(
                                    resources.getColor(R.color.late),
                                    resources.getColor(R.color.late)
                                )
                            )
                            statusTv.text = resources.getString(R.string.late) }

                        else{
                            statusColor.setBackgroundColor(resources.getColor(R.color.present))
                            statusTv.text = resources.getString(R.string.present) }}

                }
                else if (status.status.toString().equals("L", true)) {
                    statusColor.setBackgroundColor(resources.getColor(R.color.leave))
                    statusTv.text = resources.getString(R.string.leave)

                }
                else if (status.status.toString().equals("M", true)) {
                    // For "M", HF1 builds the drawable from leave then white and HF2 from white
                    // then leave; any other supplement value shows a plain absent drawable.
                    if(status.att_supplement_status.toString().equals("HF1", true)){
                        statusColor.setImageDrawable(
                            DiagonalColorDrawable(
                                resources.getColor(R.color.leave),
                                resources.getColor(R.color.white)
                            )
                        )
                        statusTv.text = resources.getString(R.string.first_half_leave_second_half_absent) }
                    else if(status.att_supplement_status.toString().equals("HF2", true)){
                        statusColor.setImageDrawable(
                            DiagonalColorDrawable(
                                resources.getColor(R.color.white),
                                resources.getColor(R.color.leave)
                            )
                        )
                        statusTv.text = resources.getString(R.string.first_half_absent_second_half_leave) }
                    else{
                        statusColor.setImageDrawable(
                            DiagonalColorDrawable(
                                resources.getColor(R.color.absent),
                                resources.getColor(R.color.absent)
                            )
                        )
                        statusTv.text = resources.getString(R.string.absent)
                    }

                }
                else {
                    statusColor.setImageDrawable(
                        DiagonalColorDrawable(
                            resources.getColor(R.color.absent),
                            resources.getColor(R.color.absent)
                        )
                    )
                    statusTv.text = resources.getString(R.string.absent)
                }


            }
        }


    }

    /**
     * These three getters return the creation-time field values, not the locals computed in
     * initViews.
     */
    fun getFormatted(): String {
        return formatted
    }

    fun getCurrent(): LocalDateTime {
        return current
    }

    fun getFormatter(): DateTimeFormatter {
        return formatter
    }

    /**
     * Unlike the fused callback and getLocation, this path geocodes without checking the premium
     * preference.
     */
    override fun onLocationChanged(location: Location) {
        getAddress(location)

    }

    /**
     * Choosing an approver shows their name, stores their id for PunchIn, collapses the list and
     * enables the punch-in button, whatever the distance result was.
     */
    override fun newClickInterface(pos: Int,dataList:ArrayList<ApprovalData>) {
        selectApprovalTv.text = dataList[pos].fullname
        attendanceApprovalId = dataList[pos].id
        selectApprovalCardView.visibility = View.GONE
        selectApprovalTv.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this,R.drawable.ic_arrow_down_24),
            null
        )
        markButtonEnable(dialogPunchInButton)
    }

    /**
     * Same for punch-out: the id goes into attendanceApprovalIdPunchOut and the punch-out button
     * is enabled.
     */
    override fun newClickInterfacePunchOut(pos: Int, dataList: ArrayList<ApprovalData>) {
        selectApprovalTvPunchOut.text = dataList[pos].fullname
        attendanceApprovalIdPunchOut = dataList[pos].id
        selectApprovalCardViewPunchOut.visibility = View.GONE
        selectApprovalTvPunchOut.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this,R.drawable.ic_arrow_down_24),
            null
        )
        markButtonEnable(dialogPunchOutButton)
    }

    private fun callDistanceMatrixApi(Longitude: String,branchRadius: String, branch_id: String,punchInButton: Button){
        val apiCall = "$restKey/$distanceMatrix/$travelingBy/$Longitude"
        val distanceApiCall = geoFenceApiInterFace.distanceMatrixForGeofencing(apiCall)
        Log.d("respmmmm", " api url === $apiCall")
        distanceApiCall.enqueue(object : Callback<LocationMatrixResponse>{
            override fun onResponse(
                call: Call<LocationMatrixResponse>,
                response: Response<LocationMatrixResponse>
            ) {
                if (response.isSuccessful) {
                    Log.d("respmmmm", " response === ${response.body().toString()}")
                    locationMatrixResponse = response.body()!!
                    run loop@{
                        // Only the origin's row is read; the next row is the branch's distance to itself.
                        locationMatrixResponse.results.distances.indices.take(1).forEach { i ->
                            if (locationMatrixResponse.results.distances[i][1] <= branchRadius.toDouble()) {
                                // In range: the button is enabled, distance and branch are
                                // recorded and a punch-out is sent, unless the progress dialog is
                                // already showing. That guard stops a second in-range branch reply
                                // from submitting again.
                                markButtonEnable(punchInButton)
                                distance =  locationMatrixResponse.results.distances[i][1].toString()
                                branchId = branch_id
                                if (!progressDialog.isShowing) hitPunchOutApi()
                                return@loop
                            } else {
                                // Out of range: the button is disabled again, even if an earlier
                                // branch reply enabled it. On a successful Retrofit response
                                // errorBody is null, so the else path runs: it reveals the
                                // approver selector and records this branch's distance.
                                markButtonDisable(punchInButton)
                                if (response.errorBody() != null) {
                                        toast(
                                        this@MyAttendanceActivity,
                                        response.errorBody().toString()
                                    )
                                } else {
                                    selectApprovalTvPunchOut.visibility = View.VISIBLE
                                    viewPunchOut.visibility = View.VISIBLE
                                    distance =  locationMatrixResponse.results.distances[i][1].toString()
                                    branchId = branch_id
                                    toast(
                                        this@MyAttendanceActivity,
                                        resources.getString(R.string.not_under_location)
                                    )
                                }

                            }
                        }
                    }

                }else{
                    // Non-2xx reply: toasts the "msg" field of the JSON error body. If the body is
                    // missing or not JSON, it toasts the HTTP status message instead.
                    toast(
                        this@MyAttendanceActivity,
                        runCatching { JSONObject(response.errorBody()!!.string()).get("msg").toString() }
                            .getOrElse { response.message() }
                    )

                }
            }

            // Network or conversion failure: the throwable's message is logged and shown, and the
            // button keeps its current state.
            override fun onFailure(call: Call<LocationMatrixResponse>, t: Throwable) {
                Log.d("respmmmm", " response === ${t.message}")
                toast(
                    this@MyAttendanceActivity,
                    "err: ${t.message}"
                )


            }
        })
    }

    /**
     * Punch-in counterpart of callDistanceMatrixApi. It always works on the dialog's punch-in
     * button, whatever button is passed in. In range, it hides the approver selector and calls
     * punchInAttendance unless a request is already showing progress. Out of range, it shows the
     * selector so an approver can be chosen.
     */
    private fun callDistanceMatrixApiForPunchIn(Longitude: String,branchRadius: String, branch_id: String,punchInButton: Button){
        val apiCall = "$restKey/$distanceMatrix/$travelingBy/$Longitude"
        val distanceApiCall = geoFenceApiInterFace.distanceMatrixForGeofencing(apiCall)
        Log.d("respmmmm", " api url === $apiCall")
        distanceApiCall.enqueue(object : Callback<LocationMatrixResponse>{
            override fun onResponse(
                call: Call<LocationMatrixResponse>,
                response: Response<LocationMatrixResponse>
            ) {
                if (response.isSuccessful) {
                    Log.d("respmmmm", " response === ${response.body().toString()}")
                    locationMatrixResponse = response.body()!!
                    run loop@{
                        // Only the origin's row is read; the next row is the branch's distance to itself.
                        locationMatrixResponse.results.distances.indices.take(1).forEach { i ->
                            if (locationMatrixResponse.results.distances[i][1] <= branchRadius.toDouble()) {

                                selectApprovalTv.visibility = View.GONE
                                view.visibility = View.GONE
                                markButtonEnable(dialogPunchInButton)
                                distance =  locationMatrixResponse.results.distances[i][1].toString()
                                branchId = branch_id
                                if (!progressDialog.isShowing) punchInAttendance()
                                return@loop
                            } else {
                                markButtonDisable(dialogPunchInButton)
                                if (response.errorBody() != null) {
                                    toast(
                                        this@MyAttendanceActivity,
                                        response.errorBody().toString()
                                    )
                                } else {
                                    toast(
                                        this@MyAttendanceActivity,
                                        resources.getString(R.string.not_under_location)
                                    )
                                    selectApprovalTv.visibility = View.VISIBLE
                                    view.visibility = View.VISIBLE
                                    distance =  locationMatrixResponse.results.distances[i][1].toString()
                                    branchId = branch_id
                                }

                            }
                        }
                    }

                }else{
                    toast(
                        this@MyAttendanceActivity,
                        runCatching { JSONObject(response.errorBody()!!.string()).get("msg").toString() }
                            .getOrElse { response.message() }
                    )

                }
            }

            override fun onFailure(call: Call<LocationMatrixResponse>, t: Throwable) {
                Log.d("respmmmm", " response === ${t.message}")
                toast(
                    this@MyAttendanceActivity,
                    "err: ${t.message}"
                )


            }
        })
    }
    /**
     * Builds a Locale from the saved language code, for example "en". It changes the application
     * resources' Configuration object in place and then applies it to this activity's resources,
     * so later getString calls use that language.
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        val configuration: Configuration = applicationContext.resources.configuration
        configuration.setLocale(locale)
        createConfigurationContext(configuration)
        resources.updateConfiguration(configuration, applicationContext.resources.displayMetrics)
    }

    /**
     * super runs first and, by default, finishes the activity. The spinners are then hidden, and
     * the progress dialog is made cancelable and hidden so it does not stay on screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        progressBar.visibility = View.GONE
        dialogProgressBar.visibility = View.GONE
        dialogProgressBarPunchOut.visibility = View.GONE
        progressDialog.setCancelable(true)
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.hide()
    }



}
