/*
 * Lets the user close a task by sending an optional remark, the device's current address and, when
 * required or chosen, one attachment, as a multipart form through CloseTaskViewModel. Location
 * comes from the fused provider: a last-known fix at start and updates between onResume and
 * onPause go to getAddress, which fills userLocationString, city, state and postalCode for hitApi
 * to send. An attachment is a picked file, a gallery image or a camera photo. It goes through
 * permission requests and chooser or camera intents, and onActivityResult stores it in file. When
 * the server replies, the observer in initObserval navigates to the task or bucket screen and
 * finishes this one.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.MyTaskActivity
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick.MyBucketActivity
import com.LanveVio.TaskTracker.GeneralClass.ImageCompresser
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.evtetro.sdk.services.api.OnResponseCallback
import com.evtetro.sdk.services.api.Place
import com.evtetro.sdk.services.api.PlaceResponse
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import lanvevio.TaskTracker.R

/**
 * Implements the Play services LocationListener; its onLocationChanged sends each fix straight to
 * getAddress without the premium check that the fused callback applies.
 */
class CloseTaskActivity : AppCompatActivity(), LocationListener {
    /**
     * Assigned in onCreate and again in locationInit; both assignments return the client for this
     * activity.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Built in onCreate before locationInit runs, registered in onResume and removed in onPause,
     * so it only receives fixes while the screen is in the foreground.
     */
    private lateinit var locationCallback: LocationCallback
    /**
     * Set by initObserval; hitApi calls it, so initObserval must run before any close button
     * click.
     */
    private lateinit var closeTaskViewModel: CloseTaskViewModel
    /**
     * Request codes must stay distinct, because onActivityResult and onRequestPermissionsResult
     * pick their branch only by comparing against these values.
     */
    private val STORAGE_PERMISSION_CODE = 1001
    private val REQUEST_CODE_STORAGE_ACCESS = 100
    private val LOCATION_REQUEST_CODE = 200
    private val PICK_PDF_REQUEST = 101
    private val REQUEST_IMAGE_CAPTURE = 1
    private val PICK_IMAGE_REQUEST = 108
    /**
     * Used for the camera permission request; the matching grant handler launches the camera.
     */
    private val REQUEST_CODE_PERMISSIONS = 110

    private val REQUEST_IMAGE_PICK_PERMISSION = 1100
    /**
     * Path of the last camera photo before compression; cleared together with file when the
     * attachment is removed.
     */
    private var cameraImageFile: File? = null
    /**
     * The attachment that hitApi uploads; null means the form carries no closetaskdoc part. Set in
     * onActivityResult and cleared by the attachment close icon.
     */
    private var file: File? = null
    /**
     * Written by createImageFile just before the camera launches and read back in onActivityResult
     * for REQUEST_IMAGE_CAPTURE; reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentPhotoPath: String
    /**
     * Filled from the "task_id" extra; a missing extra becomes the text "null" because of toString
     * on a null String.
     */
    var taskId = ""
    /**
     * Passed to MyBucketActivity as project_id after a successful close.
     */
    private var departmentId = ""

    // variables
    var checkClosedAttachment = ""
    /**
     * Shown by hitApi and hidden by both view model observers and by a location permission denial.
     */
    lateinit var progressDialog: Dialog

    /* open defualt camera */
    private fun openCamera() {
        requestCameraPermission()
    }




    //select image from gallery
    private fun selectFromGallery() {
        // On API 33 and above no storage permission is asked and the image chooser opens directly;
        // below it, isPickingImage tells the permission callbacks to open the image chooser rather
        // than the file chooser.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            val chooser = Intent.createChooser(intent, "Select Image")
            startActivityForResult(chooser, PICK_IMAGE_REQUEST)
        } else {
            isPickingImage = true
            getExternalStoragePermission()
            // storagePermissionGranted becomes true only when getExternalStoragePermission finds
            // the permission already held; otherwise the chooser opens from the
            // STORAGE_PERMISSION_CODE grant handler instead.
            if (storagePermissionGranted) {
                checkPermission("android.permission.READ_EXTERNAL_STORAGE", STORAGE_PERMISSION_CODE)
            }
        }
    }

    lateinit var timeTv: AppCompatTextView
    lateinit var attachmentTv: AppCompatTextView
    lateinit var descriptionIl: TextInputLayout
    lateinit var locationTv: AppCompatTextView
    lateinit var closeIcon: AppCompatImageView
    lateinit var attachmentLayout: RelativeLayout
    lateinit var closeButton: AppCompatButton
    lateinit var attachmentIcon: AppCompatImageView
    lateinit var attachmentCloseIcon: AppCompatImageView
    /**
     * Together with isTaskScreen, chooses which screen the success observer opens.
     */
    var isNotification = false
    var isTaskScreen = false
    lateinit var progressBar: ProgressBar
    lateinit var progressBar2: ProgressBar

    /* location */
    private var addressCount = 0

    /*------------------------------------------------------------------------------------------------------------------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView, so the views are inflated in the stored locale.
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_close_task)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Fixes are turned into an address only when MyPreference.getPremium returns 1; other
        // users keep whatever address the last-known fix produced.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {

                if (MyPreference.getPremium(this@CloseTaskActivity) == 1) {
                    val latitude = locationResult?.locations?.get(0)?.latitude
                    val longitude = locationResult?.locations?.get(0)?.longitude
                    latitude
                    longitude
                    // lastLocation is the newest fix in the delivered batch; getAddress geocodes
                    // it on the main looper thread.
                    locationResult.lastLocation?.let {
                        getAddress(it)

                    }

                }
            }
        }
        // locationInit only registers an asynchronous listener, so initViews has assigned
        // locationTv before getAddress can write to it.
        locationInit()
        initViews()
        // Must precede setOnClickListeners so the view model exists before the close button can
        // call hitApi.
        initObserval()
        setOnClickListeners()

    }

    private fun initViews() {
        descriptionIl = findViewById(R.id.description_el)
        locationTv = findViewById(R.id.location_tv)
        timeTv = findViewById(R.id.time_tv)
        closeButton = findViewById(R.id.close_button)
        attachmentIcon = findViewById(R.id.attachment_icon)
        closeIcon = findViewById(R.id.close_icon)
        attachmentTv = findViewById(R.id.attachment_tv)
        attachmentLayout = findViewById(R.id.attach_rl)
        attachmentCloseIcon = findViewById(R.id.close_attachment)
        progressBar = findViewById(R.id.progress_bar)
        progressBar2 = findViewById(R.id.progress_bar)

        // Each missing String extra turns into the text "null", not an empty string.
        taskId = intent?.getStringExtra("task_id").toString()
        empId = intent?.getStringExtra("emp_id").toString()
        name = intent?.getStringExtra("name").toString()
        departmentId = intent?.getStringExtra("department_id").toString()
        Log.d("TASKIDDD", "emp id close activity==== ${empId}")
        // Missing boolean extras default to false, which leads to the bucket branch in the success
        // observer.
        isTaskScreen = intent.getBooleanExtra("isTask", false)
        isNotification = intent.getBooleanExtra("isNotification", false)
        checkClosedAttachment = intent?.getStringExtra("check_close_attachment").toString()
        Log.d("TESTING", " checkClosedAttachment = ${taskId} == ${checkClosedAttachment}")
        // The date pattern prints month abbreviations and the am/pm marker in English; uppercase
        // turns a lowercase marker such as "pm" into "PM".
        timeTv.text = currentDateAndTime().uppercase(Locale.ROOT)


        /* progress dialog */
        progressDialog = Dialog(this)
        val progressLayout = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(progressLayout)
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(false)


    }


    /* select attachment Intent value | Onclick | set */
    private fun chooseIntentToAttachFile() {
        /* intializing bottom sheet */
        val intentToselectFileBs = BottomSheetDialog(this)
        intentToselectFileBs.setContentView(R.layout.layout_file_selecter)

        val mobileHeadingConst =
            intentToselectFileBs.findViewById<AppCompatTextView>(R.id.mobile_const)
        val cameraHeadingConst =
            intentToselectFileBs.findViewById<AppCompatTextView>(R.id.camera_const)
        val videoHeadingConst =
            intentToselectFileBs.findViewById<AppCompatTextView>(R.id.video_const)

        val pdfFileImg = intentToselectFileBs.findViewById<ImageView>(R.id.select_file_image)
        val galleryFileImg = intentToselectFileBs.findViewById<ImageView>(R.id.camera_image)
        val cameraFileImg = intentToselectFileBs.findViewById<ImageView>(R.id.video_image)

        /* onClick for select pdf file */
        mobileHeadingConst?.setOnClickListener {
            selectPdf()
            intentToselectFileBs.dismiss()
        }

        /* onclick for select pdf icon */
        pdfFileImg?.setOnClickListener {
            selectPdf()
            intentToselectFileBs.dismiss()
        }

        /* onClick for select Camera file */
        cameraHeadingConst?.setOnClickListener {
            openCamera()
            intentToselectFileBs.dismiss()
        }


        /*onClick for select Camera icon */
        galleryFileImg?.setOnClickListener {
            openCamera()
            intentToselectFileBs.dismiss()
        }

        /* onClick for select image from gallery */
        videoHeadingConst?.setOnClickListener {
            selectFromGallery()
            intentToselectFileBs.dismiss()
        }

        /* onClick for select image from gallery icon */
        cameraFileImg?.setOnClickListener {
            selectFromGallery()
            intentToselectFileBs.dismiss()
        }

        /* no dimmed background behind the sheet */
        intentToselectFileBs?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        /* bottom sheet show method */
        intentToselectFileBs.show()

    }

    /**
     * Initialized during construction, before onCreate, and handed to CloseRepo in initObserval.
     */
    val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    /**
     * Chains repository, factory and ViewModelProvider; the provider returns the same
     * CloseTaskViewModel for this activity across configuration changes, so observers bind to live
     * data that survives rotation.
     */
    fun initObserval() {
        val iplPlayerRepositery = CloseRepo(apiCall)
        val iplTeamViewModelProvider = CloseTaskFactory(iplPlayerRepositery)
        closeTaskViewModel =
            ViewModelProvider(this, iplTeamViewModelProvider).get(CloseTaskViewModel::class.java)


        // On success, hides both progress indicators, shows the server message, then replaces this
        // screen. isTaskScreen is tested before isNotification, and both send empId as task_id and
        // name as task_name to MyTaskActivity; otherwise MyBucketActivity gets departmentId and
        // name.
        closeTaskViewModel.getCloseTaskList().observe(this) { response ->
            progressBar?.visibility = View.GONE
            progressDialog.hide()
            toast(this, response.message)
            if (isTaskScreen) {
                val intent = Intent(this, MyTaskActivity::class.java)
                intent.putExtra("task_id", empId)
                intent.putExtra("task_name", name)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            } else if (isNotification) {
                val intent = Intent(this, MyTaskActivity::class.java)
                intent.putExtra("task_id", empId)
                intent.putExtra("task_name", name)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this, MyBucketActivity::class.java)
                intent.putExtra("project_id", departmentId.toString())
                intent.putExtra("project_name", name)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
                Log.d("TASKIDDD", "close btn click mybucket empId = ${empId}")

            }


        }

        // On failure the screen stays open with the entered remark and attachment, so the user can
        // press close again.
        closeTaskViewModel.getErrorMessage().observe(this) { errorMessage ->
            progressBar.visibility = View.GONE
            progressDialog.hide()
            toast(this, errorMessage)
        }
    }

    // hit close task
    /* variables */
    private var myFile: File? = null
    /**
     * city, state and postalCode stay empty until a geocode succeeds; hitApi joins them with
     * single spaces, so with city "A", state "B", postalCode "C" it sends "A B C", and with none
     * found it sends two spaces.
     */
    var city = ""
    var state = ""
    var postalCode = ""

    /* close button hit api */
    private fun hitApi() {
        val fullAddress =
            "useraddress" to (userLocationString)
        val location = "userlocation" to (city + " " + state + " " + postalCode)
        // A blank or whitespace-only remark is sent as an empty string; a non-blank remark is sent
        // untrimmed.
        var userRemark = ""
        if (descriptionIl.editText?.text.toString().trim() != "") {
            userRemark = descriptionIl?.editText?.text.toString()
        }
        /* show progress bar */
        progressBar.visibility = View.VISIBLE
        // The dialog stays up until one of the observers in initObserval hides it.
        progressDialog.show()

        if (file != null && checkClosedAttachment == "1") {
            val requestBody = MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
                addFormDataPart(
                    "task_id", taskId
                )

                addFormDataPart(
                    fullAddress.first,
                    fullAddress.second
                )
                addFormDataPart(
                    location.first,
                    location.second
                )
                addFormDataPart(
                    "chkclose_attachment",
                    checkClosedAttachment
                )

                addFormDataPart(
                    "closetaskremark",
                    userRemark
                )
                file?.let { file ->
                    addFormDataPart(
                        "closetaskdoc",
                        file.name,
                        file.asRequestBody("/*/".toMediaTypeOrNull())
                    )
                }
            }.build()

            // The auth token comes from MyPreference; a null token would be sent as the text
            // "null".
            closeTaskViewModel.closeTask(MyPreference.getToken(this).toString(), requestBody)
        } else if (file != null && checkClosedAttachment == "0") {
            val requestBody = MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
                addFormDataPart(
                    "task_id", taskId
                )

                addFormDataPart(
                    fullAddress.first,
                    fullAddress.second
                )
                addFormDataPart(
                    location.first,
                    location.second
                )
                addFormDataPart(
                    "chkclose_attachment",
                    checkClosedAttachment
                )

                addFormDataPart(
                    "closetaskremark",
                    userRemark
                )
                file?.let { file ->
                    addFormDataPart(
                        "closetaskdoc",
                        file.name,
                        file.asRequestBody("/*/".toMediaTypeOrNull())
                    )
                }
            }.build()
            closeTaskViewModel.closeTask(MyPreference.getToken(this).toString(), requestBody)

        } else {
            val requestBody = MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
                addFormDataPart(
                    "task_id", taskId

                )

                addFormDataPart(
                    fullAddress.first,
                    fullAddress.second
                )
                addFormDataPart(
                    location.first,
                    location.second
                )
                addFormDataPart(
                    "chkclose_attachment",
                    checkClosedAttachment
                )


                addFormDataPart(
                    "closetaskremark",
                    userRemark
                )
            }.build()
            closeTaskViewModel.closeTask(MyPreference.getToken(this).toString(), requestBody)
            Log.d("TESTING", "file = ${taskId}")

        }


    }


/*----------------------------------------: COMMON METHOD * LOCATION :----------------------------------------*/
    /* check location permission */
    private fun checkLocationPermission() {
        // Requests only fine location, showing an explanation dialog first when the system asks
        // for a rationale; the result arrives under LOCATION_REQUEST_CODE. A later grant starts
        // updates through onResume, which runs once the permission dialog closes.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                val builder = androidx.appcompat.app.AlertDialog.Builder(this)
                builder.setTitle("Location Permission Needed")
                builder.setMessage("This app needs the Location permission, please accept to use location functionality")
                builder.setPositiveButton("OK") { _, _ ->

                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        LOCATION_REQUEST_CODE
                    )

                }
                builder.create().show()

            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    LOCATION_REQUEST_CODE
                )
            }
        }

    }

    /* check location is enable or not  */
    private fun isLocationEnabled(): Boolean {
        // Counts location as on when either the GPS or the network provider is enabled.
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /* if location disable open location to enable */
    private fun showAlert() {
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        dialog.setTitle("Enable Location")
        dialog.setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
        dialog.setPositiveButton("Location Settings") { _, _ ->
            val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(myIntent)
        }
        dialog.setNegativeButton("Cancel") { _, _ ->
        }
        dialog.create().show()
    }

    /* check gps location is anebled */
    private fun checkGPSEnabled(): Boolean {
        // Shows the settings prompt at most once per call and returns a fresh check; since the
        // user has not yet acted on the prompt, the result is normally still false.
        if (!isLocationEnabled())
            showAlert()

        return isLocationEnabled()
    }

    /*------get lat lng update----------*/
    private fun startLocationUpdates() {
        // Returns silently unless fine or coarse location is granted, so updates only flow after a
        // grant; they are delivered on the main looper, which lets getAddress update locationTv
        // directly.
        if (ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Request location updates

        val locationRequest: LocationRequest = LocationRequest()

        fusedLocationClient?.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )

    }

    // last know location

    private fun getLocation() {

        // lastLocation may complete with null when no fix is cached; the null check then skips
        // geocoding, and only premium users get an address from it.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (MyPreference.getPremium(this) == 1) {
                    if (location?.latitude != null) {
                        location.longitude

                        getAddress(location)

                    }
                }
            }

    }

    /* location init */
    private fun locationInit() {

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // When location services are off, this returns before any permission request, so the
        // permission dialog is not shown on this start.
        if (!checkGPSEnabled())
            return

        if ((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            getLocation()
        } else {
            checkLocationPermission()
        }


    }

    /* overriden location callbacks */
    override fun onLocationChanged(location: Location) {
        Log.d(
            "TESTING",
            "Latitude: ${location.latitude} , Longitude: ${location.longitude}"
        )


        getAddress(location)

    }


    /**
     * First address line of the latest successful geocode, sent as useraddress; it stays at its
     * previous value when a lookup finds nothing.
     */
    var userLocationString = ""
    fun getAddress(
        location: Location
    ) {

        // Geocoder.getFromLocation is called on the calling thread and asks for at most one
        // result. An empty list only bumps addressCount; a null list throws on the !! and, like
        // any geocoder failure, ends in the "Fail to get Location" toast.
        if (isLocationEnabled()) {
            try {

                val geocoder = Geocoder(
                    this,
                    Locale.getDefault()
                )

                // get locations
                val addresses = geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1/* maxResults */
                )

                if (addresses?.isEmpty()!!) {
                    val addres: String = resources.getString(R.string.location_not_found)
                    Log.d("TESTING", "fulladdress = $addres $addressCount")
                    addressCount++
                } else {
                    // Missing locality, admin area or postal code become empty strings, so
                    // userlocation may have empty gaps between spaces.
                    userLocationString = addresses.get(0).getAddressLine(0)
                    city = addresses.get(0).locality ?: ""
                    state = addresses.get(0).adminArea ?: ""
                    postalCode = addresses.get(0).postalCode ?: ""
                    locationTv.text = userLocationString
                    Log.d("TESTING", "fulladdress is = ${userLocationString} $addressCount")
                    addressCount++
                }

            } catch (ex: Exception) {
                toast(this, "Fail to get Location")

            }
        }

    }

    /* reverse geocode the given coordinates with evtetro */
    private fun reverseGeocode(latitude: Double?, longitude: Double?) {
        val reverseGeoCode = EvtetroReverseGeoCode.builder()
            .setLocation(latitude!!, longitude!!)
            .build()
        EvtetroReverseGeoCodeManager.newInstance(reverseGeoCode)
            .call(object : OnResponseCallback<PlaceResponse> {
                override fun onSuccess(response: PlaceResponse?) {
                    if (response != null) {
                        val place: Place = response.places[0]
                        val add: String = place.formattedAddress
                        userLocationString = add
                        city = place.city
                        state = place.state
                        postalCode = place.pincode
                        locationTv.text = userLocationString
                    } else {
                        toast(
                            this@CloseTaskActivity,
                            resources.getString(R.string.not_able_to_get_value)
                        )
                    }
                }

                override fun onError(code: Int, message: String?) {
                    Toast.makeText(this@CloseTaskActivity, message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /* request camera permission */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA),
                REQUEST_CODE_PERMISSIONS
            )
        } else {
            //you have permission go ahead
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // No camera app to handle the intent, or an IOException from createImageFile, means
            // nothing is launched and the user gets no feedback.
            if (intent.resolveActivity(packageManager) != null) {
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (ex: IOException) {

                }

                if (photoFile != null) {
                    val photoUri = FileProvider.getUriForFile(
                        this, "lanvevio.TaskTracker.fileprovider",
                        photoFile
                    )
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    /* create file for me image file */
    private fun createImageFile(): File {
        // Produces a name like JPEG_<yyyyMMdd_HHmmss>_<random suffix>.jpg in the app's own
        // pictures directory; the !! throws a NullPointerException, not an IOException, when that
        // directory is unavailable, so the callers' catch does not cover it.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val imageFile = File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
        currentPhotoPath = imageFile.absolutePath

        return imageFile
    }


    /**
     * Only ever set to true, and it stays true for the activity's lifetime once the permission is
     * seen as held.
     */
    var storagePermissionGranted = false
    /**
     * Set before getExternalStoragePermission so that the later grant handler and checkPermission
     * know whether to open the image chooser or the file chooser.
     */
    private var isPickingImage = false

    /* get Permission From Settings | onClick | onRequestpermissionResult() */
    private fun getExternalStoragePermission() {
        //You need to verify permission
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {

            //If permission not granted then you should request permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                //If user is denied permission previously then this block will execute

                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                    STORAGE_PERMISSION_CODE
                )
            } else {

                //Here you will request permission first time

                if (!MyPreference.getStoragePermissionStatus(this)) {
                    //now check if function return true or false
                    //on the basis of boolean value execute codes

                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                        STORAGE_PERMISSION_CODE
                    )

                    // Once saved, a later call with no rationale goes to the settings dialog
                    // rather than asking again.
                    MyPreference.setStoragePermissionSave(
                        this
                    )
                } else {

                    /*Turn on permission dialog on mobile*/
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("Permission needed")
                    builder.setMessage("Storage permission needed for accessing photos")
                    builder.setPositiveButton("Open Setting") { _: DialogInterface?, _: Int ->
                        // Send user to app settings
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts(
                            "package",
                            packageName, null
                        )
                        intent.data = uri
                        startActivity(intent)
                    }

                    builder.setNegativeButton("Cancel") { _: DialogInterface?, _: Int ->
                    }
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        } else {
            storagePermissionGranted = true
        }
    }


    //select pdf
    private fun selectPdf() {
        // On API 33 and above the chooser accepts any type and needs no permission; below it, the
        // same permission flow as the gallery is used, with isPickingImage false.
        if (Build.VERSION.SDK_INT >= 33) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)

            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            val chooser = Intent.createChooser(intent, "Select Pdf")
            startActivityForResult(chooser, PICK_PDF_REQUEST)
        } else {
            isPickingImage = false
            getExternalStoragePermission()
            if (storagePermissionGranted) {

                checkPermission("android.permission.READ_EXTERNAL_STORAGE", STORAGE_PERMISSION_CODE)
            }
        }
    }

    /**
     * If the permission is already held, this opens the image chooser under PICK_IMAGE_REQUEST
     * for the gallery path, and the generic file chooser under PICK_PDF_REQUEST otherwise.
     */
    fun checkPermission(permission: String, requestCode: Int) {
        // Only an explicit denial triggers a request; the grant then opens the chooser from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, permission)
            == PackageManager.PERMISSION_DENIED
        ) {

            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        } else {
            val intent: Intent
            intent = Intent()
            intent.type = if (isPickingImage) "image/*" else "*/*"
            intent.action = Intent.ACTION_GET_CONTENT
            val chooser = Intent.createChooser(intent, "Select Pdf")
            startActivityForResult(
                chooser,
                if (isPickingImage) PICK_IMAGE_REQUEST else PICK_PDF_REQUEST
            )
        }
    }


    /**
     * Uses a 12-hour clock with an am/pm marker and a fixed UK locale, so the text does not follow
     * the app language set in onCreate.
     */
    fun currentDateAndTime(): String {
        val currentDate = SimpleDateFormat(
            "MMM dd, yyyy hh:mm a", Locale.UK
        )
        val date = currentDate.format(Date())
        return date
    }

    /* on resume */
    override fun onResume() {
        super.onResume()
        // Pairs with onPause so updates run only while the activity is in the foreground.
        startLocationUpdates()

    }

    /* on Pause */
    override fun onPause() {
        super.onPause()
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * empId and name come from intent extras in initViews and are only forwarded on navigation
     * after a successful close.
     */
    var empId = ""
    var name = ""
    fun setOnClickListeners() {
        attachmentIcon.setOnClickListener {
            chooseIntentToAttachFile()
        }
        closeIcon.setOnClickListener {
            finish()
        }
        closeButton.setOnClickListener {
            // With the flag "1", the attachment label must hold non-blank text before hitApi runs;
            // with "0" the request goes out straight away.
            if (checkClosedAttachment == "1") {

                if (attachmentTv.text.toString().trim() == "") {
                    val addres: String = resources.getString(R.string.select_attachment)
                    toast(this, addres)
                } else {

                    hitApi()
                }
            } else if (checkClosedAttachment == "0") {

                hitApi()
            }


        }

        // Only non-empty text changes visibility, so clearing the label does not restore the
        // attach icon; the attachment close icon does that explicitly.
        attachmentTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isNotEmpty() == true) {
                    attachmentIcon.visibility = View.GONE
                    attachmentLayout.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Resets the label, the layouts and both file fields, so the next hitApi call sends no
        // document part.
        attachmentCloseIcon.setOnClickListener {

            attachmentIcon.visibility = View.VISIBLE
            attachmentTv.setText("")
            attachmentLayout.visibility = View.GONE
            cameraImageFile = null
            file = null



        }
    }

    // display name of the picked content uri
    fun getFileName(resolver: ContentResolver, uri: Uri): String {
        var name = ""
        val cursor: Cursor? = resolver.query(uri, null, null, null, null)
        cursor?.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            it.moveToFirst()
            name = it.getString(nameIndex)
        }
        return name
    }

    // file in the cache dir named after the last path segment of the given name
    private fun cacheFileFor(fileName: String): File {
        val target = File(cacheDir, File(fileName).name)
        if (target.canonicalFile.parentFile != cacheDir.canonicalFile) {
            throw IOException("Invalid file name: $fileName")
        }
        return target
    }

    //set locale calling Activity.setAppLocale(context, code);
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        val configuration = applicationContext.resources.configuration
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
        context.resources.updateConfiguration(
            configuration, applicationContext.resources.displayMetrics
        )
    }

    /* on Activity result */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The three ifs test different request codes, so at most one branch runs per result; every
        // branch ignores cancelled results.
        super.onActivityResult(requestCode, resultCode, data)
        // uri!! throws if the chooser returns no data. The picked content is copied byte for byte
        // into a cache file, so the upload does not depend on continued access to the content URI.
        if (requestCode == PICK_PDF_REQUEST && resultCode == Activity.RESULT_OK) {
            Log.d("TESTiNG", "file = " + data?.data)
            val uri = data?.data

            val contentResolver: ContentResolver = contentResolver

            val parcelFileDescriptor: ParcelFileDescriptor? =
                contentResolver.openFileDescriptor(
                    uri.let { uri }!!,
                    "r",
                    null
                )

            parcelFileDescriptor?.let {

                val fileDescriptor: FileDescriptor = it.fileDescriptor

                val fileInputStream = FileInputStream(fileDescriptor)

                val fileName = getFileName(contentResolver, uri!!)
                //creates a copy of the picked file in the cache dir
                val mFile = cacheFileFor(fileName)
                file = mFile
                file?.let {

                    fileInputStream.copyTo(FileOutputStream(it))
                }

            }

            Log.d("TESTING", "file = ${file!!.name}  extension  === ${file!!.name.substringAfter("")}")
            // Setting the label fires the TextWatcher, which swaps the attach icon for the
            // attachment row.
            attachmentTv?.text = file!!.name
        }

        // Same copy into the cache as the file branch, after which file is replaced by the
        // compressed image that ImageCompresser returns; a null result throws on the !!.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            val uri = data?.data


            val contentResolver: ContentResolver = contentResolver

            val parcelFileDescriptor: ParcelFileDescriptor? =
                contentResolver.openFileDescriptor(
                    uri.let { uri }!!,
                    "r",
                    null
                )


            parcelFileDescriptor?.let {

                val fileDescriptor: FileDescriptor = it.fileDescriptor

                val fileInputStream = FileInputStream(fileDescriptor)

                val fileName = getFileName(contentResolver, uri!!)
                //creates a copy of the picked file in the cache dir
                val mFile = cacheFileFor(fileName)
                file = mFile
                file?.let {

                    fileInputStream.copyTo(FileOutputStream(it))
                }
                file = ImageCompresser().saveBitmapToFile(
                    file!!
                )!!
            }


            attachmentTv?.text = file!!.name
            // currentPhotoPath now points at the compressed gallery image rather than a camera
            // file.
            currentPhotoPath = file!!.absolutePath
            attachmentLayout.visibility = View.VISIBLE
            attachmentIcon.visibility = View.INVISIBLE

        }

        // Depends on currentPhotoPath from the createImageFile call made in this same activity
        // instance; the camera wrote the photo there through EXTRA_OUTPUT, and only the compressed
        // copy is kept in file for upload.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {

            cameraImageFile = File(currentPhotoPath)

            /* show file name */
            attachmentTv?.text = cameraImageFile?.name


            /* compress the image */
            file = ImageCompresser().saveBitmapToFile(
                cameraImageFile!!
            )!!


            val compressedFile = ImageCompresser().saveBitmapToFile(
                cameraImageFile!!
            )!!
            // length() returns bytes and the division by 1024 truncates, so a 205000-byte file
            // gives 200 KB.
            val fileSizeInBytes: Long = compressedFile.length()

            // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
            val fileSizeInKB: Int = (fileSizeInBytes / 1024).toString().toInt()
            val fileSizeInMB: Int = (cameraImageFile!!.length() / 1024).toString().toInt()

            attachmentLayout.visibility = View.VISIBLE
            attachmentIcon.visibility = View.INVISIBLE


        }
    }

    /**
     * Each request code has its own branch; a denial for storage shows a toast, while a camera
     * denial does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // After the storage grant, a gallery request opens the image picker. Otherwise the chooser
        // is limited to PDF and Word types and allows multiple selection. The result handler reads
        // only data.data, so at most one file is used.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Displaying a toast
                val addres: String = resources.getString(R.string.storage_granted)
                toast(
                    this,
                    addres
                )
                var intent: Intent
                intent = Intent()
                if (isPickingImage) {
                    intent.action = Intent.ACTION_GET_CONTENT
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "image/*"
                    startActivityForResult(Intent.createChooser(intent, "Select Image"), PICK_IMAGE_REQUEST)
                    return
                }
                intent.type = "*/*"

                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "application/msword"))
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                intent.action = Intent.ACTION_GET_CONTENT

                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val chooser = Intent.createChooser(intent, "Select Pdf")
                startActivityForResult(
                    chooser,
                    PICK_PDF_REQUEST
                )

            } else {
                val addres: String = resources.getString(R.string.storage_denied)
                toast(
                    this,
                    addres
                )
            }
        }
        /* request camera permission */
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Repeats the camera launch from requestCameraPermission now that the grant has
            // arrived, including its silent exits when no camera app exists or the file cannot be
            // made.
            if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                //you have permission go ahead
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (intent.resolveActivity(packageManager) != null) {
                    var photoFile: File? = null
                    try {
                        photoFile = createImageFile()
                    } catch (ex: IOException) {

                    }

                    if (photoFile != null) {
                        val photoUri = FileProvider.getUriForFile(
                            this, "lanvevio.TaskTracker.fileprovider",
                            photoFile
                        )
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
                    }
                }
            }
        }
        // On grant, opens the system photo picker and returns its result under PICK_IMAGE_REQUEST,
        // so the gallery branch of onActivityResult handles it.
        if (requestCode == REQUEST_IMAGE_PICK_PERMISSION && grantResults.isNotEmpty() && grantResults.get(
                0
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
            if (intent.resolveActivity(packageManager) != null) {
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (ex: IOException) {

                }

                if (photoFile != null) {
                    val photoUri = FileProvider.getUriForFile(
                        this, "lanvevio.TaskTracker.fileprovider",
                        photoFile
                    )
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    startActivityForResult(intent, PICK_IMAGE_REQUEST)
                }
            }
        }

        /* location request */
        if (requestCode == LOCATION_REQUEST_CODE) {
            // A denial hides the progress indicators and makes the dialog cancelable again; a
            // grant needs no work here because onResume starts updates.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                progressBar?.visibility = View.GONE

                /* hide proggress dialog */
                progressDialog.setCancelable(true)
                progressDialog.setCanceledOnTouchOutside(true)
                progressDialog.hide()
            }

        }
    }

}
