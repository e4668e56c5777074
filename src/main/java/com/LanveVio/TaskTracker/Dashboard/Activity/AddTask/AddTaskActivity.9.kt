package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.AssignToRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.ImageCompresser
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.RecyclerClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.toast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import lanvevio.TaskTracker.R

class AddTaskActivity : AppCompatActivity(), ClickInterface, RecyclerClickInterface, TagClickInterface,
    SearchView.OnQueryTextListener, GoPremiumDialog.Clicked {
    private lateinit var currentLanguage :String


    var array: MutableList<String> = ArrayList()
    val tagNameArray: MutableList<String> = ArrayList()

    var tagList: ArrayList<EmployeeGet.Data> = ArrayList()
    lateinit var tagmDialog: Dialog

    lateinit var sundayYes: AppCompatButton
    lateinit var sundayNo: AppCompatButton
    lateinit var yes: AppCompatButton

    lateinit var selectTagRecyclerView: RecyclerView

    private lateinit var currentPhotoPath: String
    private lateinit var mediaPlayer: MediaPlayer
    var isTagClick = false
    var isAssignedToClick = false

    lateinit var attachmentTv: AppCompatTextView
    lateinit var voiceTv: AppCompatTextView
    lateinit var selectTagTv: AppCompatTextView

    private lateinit var assignToRecyclerAdapter: AssignToRecyclerAdapter
    private lateinit var tagNameRecyclerAdapter: TagNameRecyclerAdapter

    lateinit var attachRelative: ConstraintLayout
    lateinit var voiceRl: ConstraintLayout

    lateinit var viewTag: View

    private var cameraImageFile: File? = null
    lateinit var file: File

    lateinit var tagIcon: AppCompatImageView
    lateinit var attachmentIcon: AppCompatImageView

    var voiceNoteFile: File? = null

    private val REQUEST_CODE_PERMISSION = 111
    private val STORAGE_PERMISSION_CODE = 101
    private val REQUEST_CODE_PERMISSIONS = 100
    private val REQUEST_IMAGE_PICK_PERMISSION = 200
    private val REQUEST_IMAGE_CAPTURE = 102
    private val PICK_PDF_REQUEST = 1
    private val PICK_IMAGE_REQUEST = 2

    lateinit var attachmentRequired: String
    private lateinit var itemId :String
    private lateinit var descriptionText: String

    /**
     * Resolves only the last path segment of name inside cacheDir, so a name such as "../x"
     * becomes "x". The canonical-parent check throws IOException for anything still outside
     * cacheDir, like "." or "..".
     */
    private fun cacheFileFor(name: String): File {
        val target = File(cacheDir, File(name).name)
        if (target.canonicalFile.parentFile != cacheDir.canonicalFile) {
            throw IOException("Invalid file name: $name")
        }
        return target
    }

    fun goPremiumDialog() {
        val dialogFragment: DialogFragment = GoPremiumDialog(this, 0)
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.addToBackStack(null)
        dialogFragment.show(ft, "dialog")
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK) {
            Log.d("TESTiNG","file = "+data?.data)
            val uri: Uri? = data?.data

            uri.let {
                val parcelFileDescriptor = contentResolver.openFileDescriptor(uri!!, "r", null)
                parcelFileDescriptor?.let {
                    val fileDescriptor = parcelFileDescriptor.fileDescriptor
                    val inputStream = FileInputStream(fileDescriptor)
                    // The name comes from the content resolver, so it passes through cacheFileFor
                    // before it is used as a cache path. Picking two documents with the same
                    // display name writes both to one cache file.
                    file = cacheFileFor(getFileName(contentResolver, uri))

                    com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.a.a(inputStream, FileOutputStream(file))

                    getFile(file, uri)

                }
                // file is lateinit. If openFileDescriptor returned null, this line reads it
                // uninitialised on the first pick, or reads the file from an earlier pick after
                // that.
                currentPhotoPath = file.absolutePath
                Log.d("TESTiNG","file = "+file.absolutePath+" file size == "+file.length())
            }

        }
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {

            val uri: Uri? = data?.data

            uri.let {
                val parcelFileDescriptor = contentResolver.openFileDescriptor(uri!!, "r", null)
                parcelFileDescriptor?.let {
                    val fileDescriptor = parcelFileDescriptor.fileDescriptor
                    val inputStream = FileInputStream(fileDescriptor)
                    file = cacheFileFor(getFileName(contentResolver, uri))

                    com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.a.a(inputStream, FileOutputStream(file))

                    getFile(file, uri)

                    var imageCompresser = ImageCompresser()

                    // The copied file is replaced by the result of saveBitmapToFile, so later code
                    // sees only that result. The !! throws if the compresser returns null.
                    file = imageCompresser.saveBitmapToFile(file)!!

                }
                currentPhotoPath = file.absolutePath
            }

        }
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // currentPhotoPath must already hold the path of the capture target before the camera
            // returns. Otherwise this lateinit read throws.
            cameraImageFile = File(currentPhotoPath)
            attachmentTv.text = cameraImageFile?.name
            file =  ImageCompresser().saveBitmapToFile(cameraImageFile!!)!!

            // Despite its name, origional holds the size in KiB after a second compression pass.
            // afterCompress holds the size of the captured file at this moment. Integer division
            // truncates, so a 1500-byte file reports 1.
            val origional = (ImageCompresser().saveBitmapToFile(cameraImageFile!!)!!.length() / 1024).toString().toInt()
            val afterCompress = (cameraImageFile!!.length() / 1024).toString().toInt()

            attachRelative.visibility = View.VISIBLE
            attachmentIcon.visibility = View.INVISIBLE
            Log.d("FILENAME","file name === "+cameraImageFile?.name+" and before = "+afterCompress+" ------ and file size after = "+origional)
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        isTagClick = false
        isAssignedToClick = false
    }

    override fun onButtonClicked() {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri
                .parse("https://shop.example/app/checkout"))
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAppLocale(this,LanguagePreferences.getLanguage(this).toString())

        setContentView(R.layout.test_layout)

        itemId = intent.getStringExtra("item_id").toString()
        descriptionText = intent.getStringExtra("description").toString()
        // getStringExtra gives null for a missing extra, and toString turns that into the text
        // "null". This check and the next one map that text back to defaults, so a real value of
        // "null" is replaced as well.
        if (itemId == "null"){
            itemId = "0"
        }
        if (descriptionText == "null"){
            descriptionText = ""
        }
        initViews()

        // This is set after initViews so the attachment row starts hidden until a capture
        // succeeds.
        attachRelative.visibility = View.INVISIBLE
        observeLiveData()
        setClickListeners()
        hitGetApi()
        observals()
        Log.d("TTTERRRE","time = "+itemId)
        Log.d("TTTERRRE","time = "+descriptionText)
    }
    override fun onDestroy() {
        super.onDestroy()
        if (this::mediaPlayer.isInitialized) {
            try {
                mediaPlayer.stop()
                mediaPlayer.release()
            } catch (e: java.lang.Exception) {
            }
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Only the list whose dialog flag is set gets filtered. onBackPressed clears both flags,
        // so typing after that filters nothing.
        if (isAssignedToClick){
            assignToRecyclerAdapter.filter.filter(newText)
        }
        if (isTagClick){
            tagNameRecyclerAdapter.filter.filter(newText)
        }
        return false

    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Unlike onQueryTextChange, submit filters both adapters regardless of the flags. It needs
        // both lateinit adapters to be initialised.
        assignToRecyclerAdapter.filter.filter(query)
        tagNameRecyclerAdapter.filter.filter(query)
        return false
    }
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toast(resources.getString(R.string.storage_granted))
            } else {
                toast(resources.getString(R.string.storage_denied))
            }
        }

        else if (requestCode == REQUEST_CODE_PERMISSION) {
            // grantResults[1] is read whenever the array is non-empty. The request for this code
            // must therefore ask for two permissions, camera first and audio second.
            if (grantResults.isNotEmpty()) {
                val cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val audioPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (cameraPermission && audioPermission) {
                    toast(resources.getString(R.string.permission_granted))
                } else {
                    toast(resources.getString(R.string.permission_denied))
                }

            }
        }
        else if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // The camera is started whenever any result arrives for this code, even a denied one.
            // Only an empty array, from a cancelled request, stops it.
            if (grantResults.isNotEmpty()) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (intent.resolveActivity(packageManager) != null) {
                    var cameraiImageFile: File? = null
                    try {
                        cameraiImageFile = createImageFile()
                    } catch (ex: IOException) {
                    }

                    // createImageFile is expected to set up the capture target. The IOException is
                    // swallowed, so on failure no intent is launched and nothing is shown.
                    if (cameraiImageFile != null) {
                        val photoUri = FileProvider.d(
                            this, cameraiImageFile
                        )
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
                    }
                }
            }
        }
        else if (requestCode == REQUEST_IMAGE_PICK_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            val intent = Intent("android.provider.action.PICK_IMAGES")

            if (intent.resolveActivity(packageManager) != null) {
                var cameraiImageFile: File? = null
                try {
                    cameraiImageFile = createImageFile()
                } catch (ex: IOException) {
                }

                if (cameraiImageFile != null) {
                    val photoUri = FileProvider.d(
                        this, cameraiImageFile
                    )
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    startActivityForResult(intent, PICK_IMAGE_REQUEST)
                }
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun recyclerClickInterface(position: Int, isChecked: Boolean, id: String) {
        // The tag list is cleared before the clicked row is read, so only assign-to selections
        // stay in effect.
        assignToRecyclerAdapter.clearTagList()
        // position indexes the adapter's current list. When a filter is active, that is the
        // filtered list rather than the full one.
        val list = assignToRecyclerAdapter.list[position] as EmployeeGet.Data
        Log.d("DATARRE","size = " + assignToRecyclerAdapter.list.size)

        if (isChecked) {
            // Ids and display names are kept in two parallel lists. remove drops only the first
            // match, so two employees with the same full name can leave the names out of step with
            // the ids.
            array.add(list.id)
            tagNameArray.add(list.fname + " " + list.lname)
            Log.d("DATARREE","removed = "+ tagList)
        } else {
            array.remove(list.id)
            tagNameArray.remove(list.fname + " " + list.lname)
            Log.d("DATARREE","added = "+ tagList)

        }

        // Update the UI
        employeeRelative.text =tagNameArray.toString().replace("[", " ").replace("]", " ")

        if (tagNameArray.size == 0) {
            employeeRelative.text = resources.getString(R.string.select_employee)
        }

        assignToRecyclerAdapter.notifyDataSetChanged()

    }

    fun setAppLocale(context: Context, language: String) {
        val languageCode = language

        val locale = Locale(languageCode)
        // Locale.setDefault changes the default for the whole process, not just this screen.
        Locale.setDefault(locale)

        val resources = applicationContext.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)

        // The context returned by createConfigurationContext is discarded. The locale takes effect
        // only through updateConfiguration, which must run before setContentView inflates strings.
        context.createConfigurationContext(configuration)
        context.resources.updateConfiguration(configuration, applicationContext.resources.displayMetrics)

        // This re-reads the stored preference rather than using the language argument.
        currentLanguage = LanguagePreferences.getLanguage(this).toString()

    }

}
