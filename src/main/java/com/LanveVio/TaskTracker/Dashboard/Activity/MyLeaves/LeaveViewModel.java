/*
 * Holds the leave screens' network state. Each request method enqueues one LeaveRepo call, and
 * when Retrofit reports back, it publishes either the response body into that request's LiveData
 * or an error text into one shared errorMessage. Screens observe the getters, then call a request
 * method with the token. If several requests are started, their results arrive asynchronously and
 * in no fixed order. All five requests report failures through the same errorMessage, so the value
 * alone does not show which one failed.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model.MyLeaveList;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model.TeamMemberLeave;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model.leaveActionResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.model.TeamLeaveList;
import com.LanveVio.TaskTracker.Dashboard.PopUpData;
import com.LanveVio.TaskTracker.GeneralClass.AddEmpErrorResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LeaveViewModel extends ViewModel {
    private final LeaveRepo leaveRepo;
    private final MutableLiveData<PopUpData> popupData;
    private final MutableLiveData<leaveActionResponse> leaveAction;
    private final MutableLiveData<MyLeaveList> myLeaveList;
    private final MutableLiveData<TeamLeaveList> teamLeaveList;
    private final MutableLiveData<TeamMemberLeave> members;
    /**
     * Shared by every request. On a transport failure it receives the exception message; on an
     * HTTP error it receives either the raw error body or a parsed message, depending on the
     * request.
     */
    private final MutableLiveData<String> errorMessage;

    public LeaveViewModel(LeaveRepo leaveRepo) {
        super();

        this.leaveRepo = leaveRepo;
        // Each LiveData starts with no value, so observers receive nothing until the matching
        // request completes.
        popupData = new MutableLiveData();
        leaveAction = new MutableLiveData();
        myLeaveList = new MutableLiveData();
        teamLeaveList = new MutableLiveData();
        members = new MutableLiveData();
        errorMessage = new MutableLiveData();

    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so a checked IOException can leave
        // onResponse, whose signature declares none. Callers write throw sneakyThrow(e) so the
        // compiler treats that path as ending, though the method itself always throws first.
        throw (T) thrown;
    }

    // Reads the message of an AddEmpErrorResponse error body; when the body is missing or not
    // parseable, the HTTP status message is published instead.
    private static String errorMessageOf(Response<?> response) throws IOException {
        // ResponseBody.string() reads and consumes the body, so it can be read only once. An
        // IOException while reading propagates to the onResponse callers, which rethrow it.
        String body = response.errorBody() != null ? response.errorBody().string() : null;
        AddEmpErrorResponse errorResponse = null;
        try {
            // Gson.fromJson returns null for a null string, and the JsonParseException from
            // malformed JSON is swallowed; this is how both cases reach the fallback below. Other
            // exception types are not caught.
            errorResponse = new Gson().fromJson(body, AddEmpErrorResponse.class);
        } catch (JsonParseException ignored) {
        }
        return errorResponse != null ? errorResponse.getMessage() : response.message();
    }

    public final MutableLiveData<PopUpData> getPopupData() {
        return popupData;
    }

    public final MutableLiveData<leaveActionResponse> getLeaveAction() {
        return leaveAction;
    }

    /**
     * The no-argument overload returns the LiveData to observe, while getMembers(String) below
     * starts the request that fills it.
     */
    public final MutableLiveData<TeamMemberLeave> getMembers() {
        return members;
    }

    public final MutableLiveData<MyLeaveList> getMyLeaveList() {
        return myLeaveList;
    }

    public final MutableLiveData<TeamLeaveList> getTeamLeaveList() {
        return teamLeaveList;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public final void getMembers(String token) {
        leaveRepo.getMembers(token).enqueue(new Callback<TeamMemberLeave>() {
            @Override
            public void onResponse(Call<TeamMemberLeave> call, Response<TeamMemberLeave> response) {
                try {
                    if (response.isSuccessful()) {
                        // setValue must run on the main thread, where Retrofit on Android delivers
                        // callbacks by default. A success whose body() is null publishes null.
                        members.setValue(response.body());
                    } else {
                        // Unlike applyLeave and leaveAction, this publishes the raw error body
                        // text, or null when there is no body, rather than a parsed message.
                        errorMessage.setValue(response.errorBody() != null ? response.errorBody().string() : null);
                    }
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
            @Override
            public void onFailure(Call<TeamMemberLeave> call, Throwable t) {
                // Transport failures such as no connection or a timeout land here, publishing the
                // exception message, which may be null.
                errorMessage.setValue(t.getMessage());
            }
        });

    }

    public final void applyLeave(String token, String fromDate, String toDate, String approvalTeamMember, String leaveReason, String leaveType) {
        leaveRepo.applyLeave(token, fromDate, toDate, approvalTeamMember, leaveReason, leaveType).enqueue(new Callback<PopUpData>() {
            @Override
            public void onResponse(Call<PopUpData> call, Response<PopUpData> response) {
                try {
                    if (response.isSuccessful()) {
                        popupData.setValue(response.body());
                    } else {
                        // The server's message is taken from the error body, falling back to the
                        // HTTP status text.
                        errorMessage.setValue(errorMessageOf(response));
                    }
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
            @Override
            public void onFailure(Call<PopUpData> call, Throwable t) {
                errorMessage.setValue(t.getMessage());
            }
        });

    }

    public final void leaveAction(String token, String leaveId, String leaveStatus, String rejectReason) {
        leaveRepo.leaveAction(token, leaveId, leaveStatus, rejectReason).enqueue(new Callback<leaveActionResponse>() {
            @Override
            public void onResponse(Call<leaveActionResponse> call, Response<leaveActionResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // The result goes to its own LiveData, separate from popupData, so a leave
                        // action result and an application result reach observers on different
                        // channels.
                        leaveAction.setValue(response.body());
                    } else {
                        errorMessage.setValue(errorMessageOf(response));
                    }
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
            @Override
            public void onFailure(Call<leaveActionResponse> call, Throwable t) {
                errorMessage.setValue(t.getMessage());
            }
        });

    }

    public final void myLeaveList(String token) {
        leaveRepo.myLeaveList(token).enqueue(new Callback<MyLeaveList>() {
            @Override
            public void onResponse(Call<MyLeaveList> call, Response<MyLeaveList> response) {
                try {
                    if (response.isSuccessful()) {
                        // Only the latest list is held; a second call replaces the value, and
                        // active observers are notified with the new list.
                        myLeaveList.setValue(response.body());
                    } else {
                        errorMessage.setValue(response.errorBody() != null ? response.errorBody().string() : null);
                    }
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
            @Override
            public void onFailure(Call<MyLeaveList> call, Throwable t) {
                errorMessage.setValue(t.getMessage());
            }
        });

    }

    public final void teamLeaveList(String token) {
        leaveRepo.teamLeaveList(token).enqueue(new Callback<TeamLeaveList>() {
            @Override
            public void onResponse(Call<TeamLeaveList> call, Response<TeamLeaveList> response) {
                try {
                    if (response.isSuccessful()) {
                        teamLeaveList.setValue(response.body());
                    } else {
                        // As in myLeaveList, errors here publish the raw error body rather than a
                        // parsed message.
                        errorMessage.setValue(response.errorBody() != null ? response.errorBody().string() : null);
                    }
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
            @Override
            public void onFailure(Call<TeamLeaveList> call, Throwable t) {
                errorMessage.setValue(t.getMessage());
            }
        });

    }
}
