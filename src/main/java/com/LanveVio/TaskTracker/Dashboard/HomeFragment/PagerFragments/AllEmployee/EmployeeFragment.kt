/*
 * Lists all employees in a swipe-to-refresh RecyclerView and opens a task screen for the one
 * tapped. A view model built over a repository and the ApiCall service fetches with the stored
 * token. Its employee-list and error LiveData both hide the spinner and stop the refresh
 * indicator. Each successful response becomes the single entry in dataList, which the click
 * handler reads by position. Fetches run when the view is created and the device is online, on
 * every onStart, and on each pull-to-refresh.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee

import android.content.Context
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
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.MyTaskActivity
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.isConnected
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lanvevio.TaskTracker.R

class EmployeeFragment : Fragment(), ClickInterface {
    /**
     * Built when the fragment is constructed and handed to the repository behind the view model.
     */
    private var apiCall: ApiCall = RestApi.getInstance().create(ApiCall::class.java)
    private lateinit var viewModel: GetAllEmpViewModel

    /**
     * Holds at most one response because the observer clears it before each add; the refresh
     * listener empties it and hides the list together, so rows are not tappable while it is empty.
     */
    private val dataList = ArrayList<GetAllEmployeeModel>()

    private lateinit var progressBar: ProgressBar
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var empFragmentRecyclerView: RecyclerView

    /**
     * Set in initialiseInitials during onCreateView, which runs before onStart reads it, and
     * reused by every later fetch.
     */
    private lateinit var token: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_employee, container, false)
        // Tags crash reports with the stored user name before any fetch starts.
        FirebaseCrashlytics.getInstance().setUserId("${MyPreference.getName(requireContext())}")

        initView(view)

        initialiseInitials()
        return view
    }

    private fun initView(view: View) {
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        empFragmentRecyclerView = view.findViewById(R.id.emp_fragment_recycler_view)
        progressBar = view.findViewById(R.id.progress_bar)
        // The spinner shows from the start and is hidden only when the view model delivers a
        // result or an error.
        progressBar.visibility = View.VISIBLE
    }

    private fun initialiseInitials() {
        token = MyPreference.getToken(requireContext()).toString()
        val repo = GetAllEmpRepo(apiCall)
        val factory = GetAllEmpViewModelFactory(repo)
        // ViewModelProvider returns the same view model for this fragment across configuration
        // changes, so the factory only builds it the first time.
        viewModel = ViewModelProvider(this, factory)[GetAllEmpViewModel::class.java]
        if (requireContext().isConnected()) {
            viewModel.getAllEmployee(token)
        } else {
            // While offline only a toast appears here; the spinner keeps turning until a later
            // fetch delivers a result or an error.
            requireContext().toast(resources.getString(R.string.please_connect_to_internet))
        }

        // Observed with the view's lifecycle as owner, so the observer is removed when the view
        // is destroyed.
        viewModel.getAllEmpList.observe(viewLifecycleOwner) {
            // The premium flag from every response is saved to preferences before the list is
            // updated.
            MyPreference.setPremium(requireContext(), it.is_premium)
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
            Log.d("TESTING", "PopUpDataResponse = ${it.data}")
            dataList.clear()
            dataList.add(it)
            // A new adapter is made per response, given the records, the image base path and this
            // fragment as click receiver; the cast needs the parsed list to be an ArrayList at
            // runtime.
            val adapter = AllEmpRecyclerView(it.data as ArrayList<Data>, it.imagepath,this)
            empFragmentRecyclerView.adapter = adapter
            empFragmentRecyclerView.visibility = View.VISIBLE
        }

        // Errors end the spinner and the refresh indicator the same way results do, so a failed
        // pull-to-refresh does not leave the indicator showing.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
            requireActivity().toast(it.toString())
            Log.d("TESTING", "PopUpDataResponse = $it")
        }

        refreshLayout.setOnRefreshListener {
            if (requireContext().isConnected()) {
                if (dataList.size > 0) {
                    dataList.clear()
                    // Old rows disappear until the next response's observer makes the recycler
                    // visible again.
                    empFragmentRecyclerView.visibility = View.GONE
                }
                viewModel.getAllEmployee(token)
            } else {
                requireContext()
                    .toast(resources.getString(R.string.please_connect_to_internet))
            }
        }
    }


    /**
     * position indexes the records of the one stored response; the record's id goes out as task_id
     * and the first and last name joined by a space as task_name; tag is not read.
     */
    override fun clickInterface(position: Int, tag: String) {
        val employeeName = "${dataList[0].data[position].fname} ${dataList[0].data[position].lname}"
        val intent = Intent(requireActivity(), MyTaskActivity::class.java)
        intent.putExtra(
            "task_id",
            dataList[0].data[position].id
        )
        intent.putExtra(
            "task_name",
            employeeName
        )
        startActivity(intent)
    }

    /**
     * Apart from onStart, the lifecycle overrides below only log their name under the VIEWCREA
     * tag.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("VIEWCREA", "onAttach")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("VIEWCREA", "onViewCreated")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("VIEWCREA", "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("VIEWCREA", "onDestroy")
    }

    override fun onStart() {
        super.onStart()
        Log.d("VIEWCREA", "onStart")
        // Runs on every start, including the first, right after onCreateView's own fetch, and
        // without the connectivity check used elsewhere.
        viewModel.getAllEmployee(token)
    }

    override fun onPause() {
        super.onPause()
        Log.d("VIEWCREA", "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.d("VIEWCREA", "onStop")
    }

}
