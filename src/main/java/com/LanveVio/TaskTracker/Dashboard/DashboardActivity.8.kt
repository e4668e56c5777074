/*
 * Hosts the main dashboard screen, which holds a navigation drawer, a bottom navigation bar, a
 * navigation host for the dashboard fragments and a language picker panel. onCreate applies the
 * saved language, inflates the view binding and sets up the window, drawer and listeners. It then
 * reads coordinates either from strings cached in MyApplication or from a LocationViewModel flow,
 * and hands them to reverseGeocode. Choosing a language stores its code in LanguagePreferences and
 * calls refresh, which reapplies the locale and rebuilds menus, list rows and the bottom sheet.
 * Callbacks from fragments and dialogs route to destinations inside nav_host_fragment_dashboard.
 */
package com.LanveVio.TaskTracker.Dashboard

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.get
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.checkpunchin.CheckPunchInAttendance
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.ConnectivityReceiver
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFace
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface
import com.LanveVio.TaskTracker.GeneralClass.isGPSEnabled
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.google.android.gms.location.LocationListener
import com.google.android.material.navigation.NavigationView
import com.evtetro.sdk.services.api.OnResponseCallback
import com.evtetro.sdk.services.api.PlaceResponse
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import java.text.DateFormat
import java.util.Date
import java.util.Locale

import lanvevio.TaskTracker.R

class DashboardActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    PageSelectedInterface, ConnectivityReceiver.ConnectivityReceiverListener,
    LocationListener,
    GoPremiumDialog.Clicked, NewClickInterFace {


    /**
     * Assigned from the binding in onCreate before setupDrawerToggle and the click listeners read
     * it, so that order must be kept or the lateinit access throws.
     */
    private lateinit var drawerLayout: DrawerLayout
    private var mDrawerLayout: DrawerLayout? = null
    /**
     * Starts false, so the first tap on the header settings button opens the drawer and the next
     * one closes it; the two states also switch which menu groups are visible.
     */
    private var itemClicked = false
    private lateinit var dialog: Dialog
    private lateinit var punchInButton: AppCompatButton
    private lateinit var view: View
    var Latitude: String = ""
    var Longitude: String = ""
    var distance: String = ""
    private lateinit var locationTv: AppCompatTextView

    private lateinit var english: RadioButton
    private lateinit var arabic: RadioButton
    private lateinit var hindi: RadioButton
    private lateinit var gujarati: RadioButton
    private lateinit var tamil: RadioButton
    private lateinit var telugu: RadioButton
    private lateinit var marathi: RadioButton
    private lateinit var kannada: RadioButton
    private lateinit var malayalam: RadioButton


    /**
     * Must be assigned before appClickListeners runs, because that method reads header view 0 of
     * this NavigationView.
     */
    private lateinit var navigationView: NavigationView
    private lateinit var drawerToggle: ActionBarDrawerToggle

    // Time shown in the attendance mark dialog
    private val formatted: String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date())

    private var userLocationString: String = ""
    private var city: String = ""
    private var state: String = ""
    private var postalCode: String = ""
    private var branchId: String? = null
    private var attendanceApprovalId: String? = null


    override fun onStart() {
        super.onStart()
    }


    /**
     * Marks onCreate as needing API 30 for lint; hideSystemUI still does its own SDK 28 check for
     * the cutout setting.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the binding is inflated, so the saved locale is in
        // place before any view or string is loaded below.
        setAppLanguage(applicationContext, LanguagePreferences.getLanguage(this))
        super.onCreate(savedInstanceState)
        val binding = ActivityMainDashboardBinding.inflate(layoutInflater)

        this.view = binding.root
        setContentView(view)
        // Called after setContentView, so the containers of the inflated layout already exist.
        setFragmentInitial(savedInstanceState)
        hideSystemUI()


        drawerLayout = binding.drawerLayout

        // The same view is kept in both punchInButton and button.
        this.punchInButton = binding.mainLayout.dashboardFragmentHome.punchInButton
        this.button = binding.mainLayout.dashboardFragmentHome.punchInButton
        this.buttonText = binding.mainLayout.dashboardFragmentHome.buttonText
        binding.mainLayout.dashboardFragmentHome.branchName.setText(MyPreference.getSelectedBranch(this).toString())


        this.navigationView = binding.navigationView
        // Removing the background and the icon tint lets the bottom bar show each menu icon in its
        // own drawable colours over the parent's background.
        binding.navView.optionList.bottomNavigationView.background = null
        binding.navView.optionList.bottomNavigationView.itemIconTintList = null
        this.locationTv = binding.mainLayout.dashboardFragmentHome.yourLocationValueTv

        val fragmentManager = supportFragmentManager
        // The !! throws NullPointerException if the layout has no fragment with this id.
        val fragment = fragmentManager.findFragmentById(com.LanveVio.TaskTracker.R.id.nav_host_fragment_dashboard)
        val navController = fragment!!.findNavController()

        val sideMenu = binding.navigationView
        setupDrawerContent(sideMenu)
        // Built only after drawerLayout is assigned; syncState then makes the indicator match
        // whether the drawer is currently open.
        drawerToggle = setupDrawerToggle()
        drawerLayout.addDrawerListener(drawerToggle)

        drawerToggle.syncState()
        b?.message = "0"
        displayUserDetails(this)


        id.length
        // Tapping this button runs onPunchInClick with the activity and the root view.
        fab = findViewById(lanvevio.TaskTracker.R.id.fab)

        getAddress()


        // Uses contains, not equality, so the first match in this order wins; for example a stored
        // "hi" falls through "en" and "ar" and shows the Hindi name. A code that matches none of
        // the nine leaves the label unchanged.
        if (LanguagePreferences.getLanguage(this).contains("en")) {
            binding.yourlaguage.setText(getString(R.string.english))
        } else if (LanguagePreferences.getLanguage(this).contains("ar")) {
            binding.yourlaguage.setText(getString(R.string.arabic))
        } else if (LanguagePreferences.getLanguage(this).contains("hi")) {
            binding.yourlaguage.setText(getString(R.string.hindi))
        } else if (LanguagePreferences.getLanguage(this).contains("gu")) {
            binding.yourlaguage.setText(getString(R.string.gujarati))
        } else if (LanguagePreferences.getLanguage(this).contains("ta")) {
            binding.yourlaguage.setText(getString(R.string.tamil))
        } else if (LanguagePreferences.getLanguage(this).contains("te")) {
            binding.yourlaguage.setText(getString(R.string.telugu))
        } else if (LanguagePreferences.getLanguage(this).contains("mr")) {
            binding.yourlaguage.setText(getString(R.string.marathi))
        } else if (LanguagePreferences.getLanguage(this).contains("kn")) {
            binding.yourlaguage.setText(getString(R.string.kannada))
        } else if (LanguagePreferences.getLanguage(this).contains("ml")) {
            binding.yourlaguage.setText(getString(R.string.malayalam))
        }

        languageSelectionLogic()

        appClickListeners()


        fab.setOnClickListener { onPunchInClick(this@DashboardActivity, view) }
    }


    /**
     * The position is an index into the bottom menu; the get extension throws
     * IndexOutOfBoundsException when it is outside 0 until the menu's size.
     */
    override fun onPageSelected(position: Int) {
        binding.navView.optionList.bottomNavigationView.menu[position].isChecked = true
    }


    /**
     * Lets the layout extend into a short-edge display cutout on API 28 and up, makes the status
     * bar translucent and paints the navigation bar white.
     */
    private fun hideSystemUI() {
        // Sets the layout to expand into the cutout area of a notch
        //To make notch area visible
        if (Build.VERSION.SDK_INT >= 28) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }

        // FLAG_TRANSLUCENT_STATUS is deprecated on newer SDKs, hence the suppression.
        @Suppress("DEPRECATION")
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)

        // Light appearance makes the system draw dark bar icons, which keeps them visible against
        // the white navigation bar set above.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true

        }

    }


    /**
     * Takes one of two paths: if MyApplication holds both cached coordinate strings, it parses
     * them and geocodes at once. Otherwise it fetches a fresh location through the view model and
     * geocodes on each emission.
     */
    @Throws(IOException::class)
    private fun getAddress() {

        // Using Evtetro Reverse Geocode
        val token = MyPreference.getToken(this@DashboardActivity)
        var latitude2: Double
        var longitude2: Double
        if (MyApplication().getLat() != null && MyApplication().getLng() != null) {
            latitude2 = MyApplication().getLat()!!.toDouble()
            longitude2 = MyApplication().getLng()!!.toDouble()
            reverseGeocode(latitude2, longitude2)
        } else {
            // lifecycleScope cancels this coroutine when the activity is destroyed, which also
            // ends the collect below.
            lifecycleScope.launch {
                // ViewModelProvider returns the same LocationViewModel for this activity on later
                // calls instead of creating a new one.
                val factory = LocationViewModelFactory(this@DashboardActivity)
                this@DashboardActivity.locationViewModel = ViewModelProvider(this@DashboardActivity,
                    factory)[LocationViewModel::class.java]
                var errorCode: Int
                // Only an HTTP error response is caught; its code and the exception text are shown
                // in a toast, and collection still starts afterwards.
                try {
                    this@DashboardActivity.locationViewModel.updateLocation(token!!)
                } catch (response: HttpException) {
                    errorCode = response.code()
                    Toast.makeText(this@DashboardActivity, "$errorCode $response", Toast.LENGTH_SHORT).show()
                }
                // Each emitted value both refreshes the cache and triggers a geocode; a null value
                // skips both, because the let blocks below do not run.
                this@DashboardActivity.locationViewModel.locationStateFlow.collect { data ->
                    val latitude = data?.latitude
                    // A null value sets both to 0.0, but the data?.let check below skips geocoding
                    // in that case, so 0.0 never reaches reverseGeocode from here.
                    latitude2 = data?.latitude ?: 0.0
                    longitude2 = data?.longitude ?: 0.0

                    // Cached values are rounded to two decimals, e.g. 23.0225 becomes "23.02", so
                    // a later cached geocode uses a position accurate to roughly a kilometre;
                    // Locale.US keeps the decimal point that toDouble reads back.
                    val formattedLatitude: String? = latitude?.let { String.format(Locale.US, "%.2f", it) }

                    MyApplication().setLat(formattedLatitude)
                    val longitude = data?.longitude

                    val formattedLongitude = longitude?.let { String.format(Locale.US, "%.2f", it) }
                    MyApplication().setLng(formattedLongitude)

                    // Geocodes with the full-precision values, not the two-decimal strings just
                    // cached.
                    data?.let { reverseGeocode(latitude2, it.longitude) }


                }


            }
        }

    }


    /**
     * Wires the header, profile, notification, alarm and task buttons; every button that opens a
     * screen calls setFunctionality first.
     */
    private fun appClickListeners() {

        val headerLayout = navigationView.getHeaderView(0)
        val notification = headerLayout.findViewById<AppCompatImageView>(R.id.notification_iv)
        val clickForTitle = headerLayout.findViewById<View>(R.id.button_settings)

        // Only shows the picker; refresh or a touch handled by disableEnableControls hides it
        // again.
        binding.languageImageLayout.setOnClickListener {
            binding.changeLanguageLayout.visibility = View.VISIBLE
        }

        // When the drawer is opened, manage_group is hidden. When it is closed, both manage_group
        // and adminGroup are shown.
        clickForTitle.setOnClickListener {
            if (!itemClicked) {
                drawerLayout.openDrawer(GravityCompat.START)
                navigationView.menu.setGroupVisible(R.id.manage_group, false)
                itemClicked = true
            } else {
                drawerLayout.closeDrawer(GravityCompat.START)
                navigationView.menu.setGroupVisible(R.id.manage_group, true)
                navigationView.menu.setGroupVisible(R.id.adminGroup, true)
                itemClicked = false
            }
        }


        notification.setOnClickListener {
            setFunctionality()

            startActivity(Intent(this, NotificationActivity::class.java))

        }

        binding.profileImageLayout.setOnClickListener {
            setFunctionality()

            startActivity(Intent(this, MyProfileActivity::class.java))
        }


        binding.profileImage.setOnClickListener {
            setFunctionality()

            startActivity(Intent(this, MyProfileActivity::class.java))
        }



        binding.mainLayout.dashboardFragmentHome.alarmAddIv.setOnClickListener {
            setFunctionality()
            startActivity(Intent(this, AddAlarmsActivity::class.java))
        }

        binding.mainLayout.dashboardFragmentHome.allTaskAddIv.setOnClickListener {
            setFunctionality()
            addTaskCardView()
        }

    }

    private fun languageSelectionLogic() {
        // Returns true, so this layout consumes every touch it receives. disableEnableControls
        // gets the negated result of the contains check, so the picker is hidden only when that
        // check is false.
        binding.changeLanguageLayoutMain.setOnTouchListener { view, motionEvent ->
            disableEnableControls(!(binding.changeLanguage.contains(
                MotionEvent.ACTION_UP, motionEvent)))
            true
        }



        hindi = binding.changeLanguage.findViewById<RadioButton>(R.id.hindi)
        english = binding.changeLanguage.findViewById<RadioButton>(R.id.english)
        arabic = binding.changeLanguage.findViewById<RadioButton>(R.id.arabic)
        gujarati = binding.changeLanguage.findViewById<RadioButton>(R.id.gujarati)
        tamil = binding.changeLanguage.findViewById<RadioButton>(R.id.tamil)
        telugu = binding.changeLanguage.findViewById<RadioButton>(R.id.telugu)
        marathi = binding.changeLanguage.findViewById<RadioButton>(R.id.marathi)
        kannada = binding.changeLanguage.findViewById<RadioButton>(R.id.kannada)
        malayalam = binding.changeLanguage.findViewById<RadioButton>(R.id.malayalem)


        // Runs after all nine radio fields are assigned, so none of them is still uninitialized
        // when it executes.
        setRadioForLanguageChecked()

        // Each listener acts only when its button becomes checked, not when it is unchecked. A
        // switch inside the group therefore runs one block, which sets the label, applies the
        // locale, stores the code and calls refresh.
        binding.englishRuDash.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.yourlaguage.text = getString(R.string.english)
                setAppLanguage(this, "en")
                setLocalU(this, "en")
                LanguagePreferences.setLanguage(this, "en")
                refresh()
            }
        }
        binding.hindiRuDash.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.yourlaguage.text = getString(R.string.hindi)
                setAppLanguage(this, "hi")
                setLocalU(this, "hi")
                LanguagePreferences.setLanguage(this, "hi")
                refresh()
            }
        }
        binding.arabicRuDash.setOnCheckedChangeListener { _, b ->
            if (b) {
                setLocalU(this, "en")
                setAppLanguage(this, "ar")
                binding.yourlaguage.text = getString(R.string.arabic)
                LanguagePreferences.setLanguage(this, "ar")
                refresh()
            }
        }
        binding.gujaratiRuDash.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.yourlaguage.text = getString(R.string.gujarati)
                setAppLanguage(this, "gu")
                setLocalU(this, "gu")
                LanguagePreferences.setLanguage(this, "gu")
                refresh()
            }
        }
        binding.tamilRuDash.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.yourlaguage.text = getString(R.string.tamil)
                setAppLanguage(this, "ta")
                setLocalU(this, "ta")
                LanguagePreferences.setLanguage(this, "ta")
                refresh()
            }
        }
        binding.teluguRuDash.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.yourlaguage.text = getString(R.string.telugu)
                setAppLanguage(this, "te")
                setLocalU(this, "te")
                LanguagePreferences.setLanguage(this, "te")
                refresh()
            }
        }
        binding.marathiRuDash.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.yourlaguage.text = getString(R.string.marathi)
                setAppLanguage(this, "mr")
                setLocalU(this, "mr")
                LanguagePreferences.setLanguage(this, "mr")
                refresh()
            }
        }
        binding.kannadaRuDash.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.yourlaguage.text = getString(R.string.kannada)
                setAppLanguage(this, "kn")
                setLocalU(this, "kn")
                LanguagePreferences.setLanguage(this, "kn")
                refresh()
            }
        }

        binding.malayamRuDash.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.yourlaguage.text = getString(R.string.malayalam)
                setAppLanguage(this, "ml")
                setLocalU(this, "ml")
                LanguagePreferences.setLanguage(this, "ml")
                refresh()
            }
        }


    }

    /**
     * Requires all four RecyclerViews to already have adapters and the activity to have an action
     * bar; otherwise one of the !! calls throws. The notifications rebind rows so they pick up
     * strings in the new language.
     */
    private fun refresh() {
        setAppLanguageOnCreate(applicationContext, LanguagePreferences.getLanguage(this).toString())
        binding.roundedBottomSheet.adapter!!.notifyDataSetChanged()
        binding.mainLayout.dashboardFragmentHome.rvAlarmsList.adapter!!.notifyDataSetChanged()
        binding.mainLayout.dashboardFragmentHome.rvViewTasks.adapter!!.notifyDataSetChanged()
        binding.mainLayout.dashboardFragmentHome.rvViewProjects.adapter!!.notifyDataSetChanged()
        // inflateMenu adds to the existing menu, so clearing first keeps the drawer items from
        // appearing twice after each language change.
        binding.navigationView.menu.clear()
        binding.navigationView.inflateMenu(R.menu.navigation_menu)
        //To show check on navigation menu item
        binding.navigationView.setCheckedItem(R.id.navHome)
        binding.navigationView.enableScrollBar()
        supportActionBar!!.title = getString(R.string.dashboard)
        binding.changeLanguageLayout.visibility = View.GONE
        //Initialize bottom sheet again
        setUpBottomSheet(this)
    }


    /**
     * Acts only when given true, hiding the picker and showing the bottom sheet; false leaves both
     * views as they are.
     */
    @SuppressLint("RestrictedApi")
    private fun disableEnableControls(controlBottomSheet: Boolean) {
        if (controlBottomSheet) {
            binding.changeLanguageLayout.visibility = View.GONE
            binding.roundedBottomSheet.visibility = View.VISIBLE

        }
    }

    /**
     * Passes the item to handleOption and returns true, so the item is shown as selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        handleOption(this, menuItem)
        return true
    }


    private fun setupDrawerContent(view: NavigationView) {
        // Each tapped item is marked checked and every open drawer is closed; returning true keeps
        // the selection shown.
        view.setNavigationItemSelectedListener { menuItem ->
            menuItem.isChecked = true
            drawerLayout.closeDrawers()
            true
        }
    }

    private fun setupDrawerToggle(): ActionBarDrawerToggle {
        // NOTE: Make sure you pass in a valid toolbar reference. ActionBarDrawToggle() does not require it
        // and will not render the hamburger icon without it.
        return ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close)
    }


    /**
     * These navigate inside the dashboard nav host. NavController.navigate throws
     * IllegalArgumentException if the id cannot be reached from the current destination.
     */
    override fun onNavigateAddTask() {
        findNavController(R.id.nav_host_fragment_dashboard).navigate(R.id.addTask)
    }

    fun navigateAnalytics() {
        findNavController(R.id.nav_host_fragment_dashboard).navigate(R.id.analyticsFragment)
    }

    override fun onNavigateHome() {
        findNavController(R.id.nav_host_fragment_dashboard).navigate(R.id.dashboardFragmentHome)
    }

    override fun onTimeToday() {
        findNavController(R.id.nav_host_fragment_dashboard).navigate(R.id.timeToday)

    }

    override fun onTimeThisWeek() {
        findNavController(R.id.nav_host_fragment_dashboard).navigate(R.id.timeThisWeek)

    }


    override fun onItemSelected() {
        findNavController(R.id.nav_host_fragment_dashboard).navigate(R.id.allOfficebots)

    }

    override fun onNewItemSelected() {
        findNavController(R.id.nav_host_fragment_dashboard).navigate(R.id.createNewBot)

    }

    fun navigateHome() {

        findNavController(R.id.nav_host_fragment_dashboard).navigate(R.id.dashboardFragmentHome)
    }


    /**
     * Hides the keyboard only when the new destination's id equals the host fragment id; every
     * other destination does nothing here.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.nav_host_fragment_dashboard -> {
                this.hideKeyboard()
            }
        }


    }

    /**
     * popBackStack is queued asynchronously, and the default back handling then runs as well.
     */
    override fun onBackPressed() {
        if (true) {
            supportFragmentManager.popBackStack()
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Required by GoPremiumDialog.Clicked but does nothing.
     */
    override fun onButtonYesClick() {}
    override fun onAddTaskClick() {
        startActivity(Intent(this, AddTaskFullActivity::class.java))
    }


    /**
     * Runs on the main dispatcher and does nothing when no profile data is returned. Otherwise it
     * either sets up the placeholder avatar or loads the picture into both image views.
     */
    private fun displayUserDetails(activity: AppCompatActivity) {
        CoroutineScope(Dispatchers.Main).launch {
            val jsonData = activity.readProfileDataUser(activity)
            if (jsonData != null) {
                // Appending "?" and the current millisecond time gives each load a new URL, so
                // Picasso fetches the picture again instead of reusing a cached copy.
                val imagePath = jsonData.imagepath + "?" + System.currentTimeMillis()
                val img = activity.findViewById<ImageView>(R.id.profileImg)
                val imgSheet = activity.findViewById<ImageView>(R.id.profileImage)

                // The literal string "null" marks a profile without a picture. The initials are
                // built from the first letters, for example "ana" and "roy" give "AR"; a first
                // name alone gives one letter, and no names gives "".
                if (jsonData.image == "null") {

                    val text = if (jsonData.firstname.isNotEmpty() && jsonData.lastname.isNotEmpty()) {
                        "${jsonData.firstname[0]}${jsonData.lastname[0]}".uppercase()
                    } else if (jsonData.firstname.isNotEmpty()) {
                        jsonData.firstname[0].uppercase()
                    } else {
                        ""
                    }
                    imgSheet.setImageDrawable(null)
                    imgSheet.setBackgroundResource(R.drawable.rounded_corner_20)

                } else {
                    // createDir runs only when performExtractionValue reads as "pending".
                    if (MyApplication().performExtractionValue.toString() == "pending") {
                        activity.createDir()
                    }

                    // Both views receive the bitmap only on success. With a Target, the error
                    // drawable is only handed to onBitmapFailed, which leaves both views as they
                    // were.
                    Picasso.get()
                        .load(imagePath)
                        .error(android.R.drawable.sym_def_app_icon)
                        .into(object : Target {
                            override fun onBitmapLoaded(myBitmap: Bitmap, from: Picasso.LoadedFrom?) {
                                img.setImageBitmap(myBitmap)
                                imgSheet.setImageBitmap(myBitmap)
                            }

                            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            }
                        })
                }
            }
        }
    }


    /**
     * Only a lost connection shows the alert; regaining the connection does nothing here.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            showAlert()
        }
    }

    /**
     * Takes a menu item id, unlike onPageSelected, which takes a position in the menu.
     */
    override fun showSelectedInterface(numItem: Int) {
        binding.navView.optionList.bottomNavigationView.menu.findItem(numItem).setChecked(true)
    }


}
