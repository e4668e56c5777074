/*
 * Thin layer between LeaveViewModel and the ApiCall interface. Each method passes its arguments
 * straight to one ApiCall endpoint and returns the resulting Retrofit Call without running it,
 * leaving the caller to enqueue or execute it.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves;

import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model.MyLeaveList;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model.TeamMemberLeave;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model.leaveActionResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.model.TeamLeaveList;
import com.LanveVio.TaskTracker.Dashboard.PopUpData;
import com.LanveVio.TaskTracker.Networking.ApiCall;

import retrofit2.Call;

/**
 * Holds no state beyond the ApiCall, so one instance can back several view models.
 */
public final class LeaveRepo {
    private final ApiCall apiCall;

    public LeaveRepo(ApiCall apiCall) {
        this.apiCall = apiCall;
    }

    /**
     * Arguments keep the same order in the ApiCall signature, and the token is forwarded exactly
     * as given, with no formatting added here.
     */
    public final Call<PopUpData> applyLeave(String token, String fromDate, String toDate, String approvalTeamMember, String leaveReason, String leaveType) {
        return apiCall.applyLeave(token, fromDate, toDate, approvalTeamMember, leaveReason, leaveType);
    }

    public final Call<TeamMemberLeave> getMembers(String token) {
        return apiCall.getTeamMembersForLeave(token);
    }

    public final Call<leaveActionResponse> leaveAction(String token, String leaveId, String leaveStatus, String rejectReason) {
        return apiCall.leaveAction(token, leaveId, leaveStatus, rejectReason);
    }

    public final Call<MyLeaveList> myLeaveList(String token) {
        return apiCall.getMyLeaves(token);
    }

    public final Call<TeamLeaveList> teamLeaveList(String token) {
        return apiCall.teamLeaves(token);
    }
}
