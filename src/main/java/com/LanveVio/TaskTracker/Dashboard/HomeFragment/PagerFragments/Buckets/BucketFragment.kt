package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick.MyBucketActivity
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.isConnected
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lanvevio.TaskTracker.R

class BucketFragment : Fragment(), ClickInterface {
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    val dataList = ArrayList<GetBucketResponse>()

    private fun initView(view: View?) {
        if (view != null) {
            refreshLayout = view.findViewById(R.id.swipe_refresh_layout)
            recyclerView = view.findViewById(R.id.bucket_recycler_view)
            progressBar = view.findViewById(R.id.progress_bar)
            progressBar.visibility = View.VISIBLE
        }
        // This still runs when view is null, and would then touch uninitialised views.
        observeData()
    }

    override fun clickInterface(position: Int, tag: String) {
        val intent = Intent(requireActivity(), MyBucketActivity::class.java)
        // Rows come from the newest response in dataList, which is the list the adapter was last
        // built with, so position indexes into that response.
        intent.putExtra("project_id",dataList.last().data[position].projectid)
        intent.putExtra("project_name",dataList.last().data[position].project_name)
        startActivity(intent)
    }


    fun observeData() {
        val apiInterface = RestApi.getInstance().create(ApiCall::class.java)
        val repo = BucketRepo(apiInterface)
        // The view model is scoped to the activity, so it and its cached LiveData survive this
        // fragment being recreated.
        var viewModel = ViewModelProvider(requireActivity(), BucketFactory(repo)).get(
            BucketViewModel::class.java
        )

        // Observers are tied to the fragment view lifecycle, so they are removed when the view is
        // destroyed and a recreated view adds a fresh one.
        viewModel.getBucketList().observe(viewLifecycleOwner) {
            // Hide the refresh indicator
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE


            // Each emission is appended, and only a swipe refresh clears the list. The click
            // handler reads the newest entry, the one the adapter is built from.
            dataList.add(it)
            val data = it.data
            // The cast throws if the parsed list is not an ArrayList.
            val adapter = BucketRecyclerAdapter(data as ArrayList<Data>, this)
            recyclerView.adapter = adapter
            recyclerView.visibility = View.VISIBLE

            try {

                Log.d("TESTING", " PopUpDataResponse = ${it.message}")
                Log.d("TESTING", " PopUpDataResponse size = ${dataList.size}")
                Log.d("TESTING", " PopUpDataResponse size = ${dataList}")

            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("TESTING", "Exception === ${Unit}")

            }

        }
        // On error both the refresh spinner and the progress bar are stopped and the message shown.
        viewModel.getErrorMessage().observe(viewLifecycleOwner) {
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
            toast(requireContext(), it.toString())
            Log.d("TESTING", " PopUpDataResponse = ${it}")

        }

        val token = MyPreference.getToken(requireContext())
        if (isConnected(requireContext())) {
            // This throws if no token is stored in preferences.
            viewModel.getAllBucket(token!!)
        } else {
            toast(requireContext(), resources.getString(R.string.please_connect_to_internet))
        }


        // Set a listener for the SwipeRefreshLayout to handle refresh
        refreshLayout.setOnRefreshListener {
            if (isConnected(requireContext())) {
                // The list is cleared before the reload so index 0 holds the fresh response when
                // it arrives.
                if (dataList.size > 0) {
                    dataList.clear()
                    recyclerView.visibility = View.GONE
                }
                viewModel.getAllBucket(token!!)
            } else {
                toast(requireContext(), resources.getString(R.string.please_connect_to_internet))
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View{
        val view = inflater.inflate(R.layout.fragment_bucket, container, false)
        // To Record Name of User
        FirebaseCrashlytics.getInstance().setUserId("${MyPreference.getName(requireContext())}")

        initView(view)
        return view
    }
}
