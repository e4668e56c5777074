/*
 * Declares the Retrofit endpoints the app calls: login and sign-up, buckets (sent as projects),
 * tasks, employees, attendance, remarks, to-do items, charts, chat, notifications and leaves. A
 * Retrofit instance turns the interface into an implementation, and each method then returns an
 * unexecuted Call. The caller runs that Call once with execute or enqueue, and clones it to retry.
 * Most paths sit under androidappapi/ relative to the instance's base URL and carry a token string
 * as the Authorization header. Data goes out as form fields, caller-built multipart bodies or raw
 * bodies, and the instance's converter turns each reply into the declared response type.
 */
package com.LanveVio.TaskTracker.Networking;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket.AddBucketResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.AddEmpResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.GetRole.GetRoleResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.getCountry.getCountryResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketDataModel;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetModel;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.RecurringData;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick.CloseTaskResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick.TaskRepOpenResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick.UpdateResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendancePunchResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceStatus;
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.checkpunchin.CheckPunchInAttendance;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatMessageResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatTeamMember;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.CreateGroupResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.GroupDetailsResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.MemberChatResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.RecentChatModel;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.TotalChatCountResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model.MyLeaveList;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model.TeamMemberLeave;
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model.leaveActionResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotiCountModel.NotificationCountResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationListModel.NotificationListResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.PieChart.ChartResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.model.TeamLeaveList;
import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.GeneralResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoOpenItem.TodoOpenItemResponse;
import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.AttendanceApprovalResponse;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.EmployeeClickResponse;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.GetRemark.GetRemarkResponse;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.PostRemark.RemarkPostResponse;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.GetAllEmployeeModel;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick.MyBucketListResponse;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.GetBucketResponse;
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail.Attendance_5_Response;
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetailResponse;
import com.LanveVio.TaskTracker.Dashboard.PopUpData;
import com.LanveVio.TaskTracker.GeoFencing.LocationMatrixResponse;
import com.LanveVio.TaskTracker.UserAuthentication.Login.LoginResponse;
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ApiResponse;
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Retrofit checks each method's annotations when that method is first invoked, not when the
 * interface is created, so a bad annotation shows up as an IllegalArgumentException on its first
 * call.
 */
public interface ApiCall {

    @FormUrlEncoded
    @POST("androidappapi/user/login")
    Call<LoginResponse> userLogin(
            @Field("loginemail") String loginemail,
            @Field("loginpassword") String loginpassword,
            @Field("device_id") String device_id,
            @Field("device_token") String device_token,
            @Field("device_type") String device_type
    );


    /**
     * Posts to the company sign-up path with eleven fields. The password and its confirmation go
     * out as two separate fields, and nothing here compares them.
     */
    @FormUrlEncoded
    @POST("androidappapi/company-signup")
    Call<ApiResponse> userSignIn(@Field("userfname") String userfname,
                                 @Field("userlname") String userlname,
                                 @Field("useremail") String useremail,
                                 @Field("userphone") String userphone,
                                 @Field("userpassword") String userpassword,
                                 @Field("userconfpassword") String userconfpassword,
                                 @Field("designation") String designation,
                                 @Field("compname") String compname,
                                 @Field("compwebsite") String compwebsite,
                                 @Field("country_id") String country_id,
                                 @Field("phonecode") String phonecode
    );

    /**
     * Both existence checks send a single field without an Authorization header and share
     * ValidationResponse as the reply type.
     */
    @FormUrlEncoded
    @POST("androidappapi/check-email-exists")
    Call<ValidationResponse> emailExist(@Field("useremail") String email);

    @FormUrlEncoded
    @POST("androidappapi/check-phoneno-exists")
    Call<ValidationResponse> phoneExist(@Field("userphone") String phone);

    /**
     * A GET carries no body, so the token header is the only input; the bucket list arrives as
     * BucketDataModel.
     */
    @GET("androidappapi/get-project-list-for-users")
    Call<BucketDataModel> getProject(@Header("Authorization") String token);

    /**
     * The bucket's name is sent under the project_name field.
     */
    @FormUrlEncoded
    @POST("androidappapi/add-project")
    Call<AddBucketResponse> addBucket(@Header("Authorization") String token,
                                      @Field("project_name") String name);

    /**
     * First of four methods posting to add-task. This one and addTaskWithVoiceNote take a whole
     * MultipartBody built by the caller, and that body's content type, boundary included, becomes
     * the request's Content-Type.
     */
    @POST("androidappapi/add-task")
    Call<AddTaskResponse> addTaskOne(@Header("Authorization") String token, @Body MultipartBody body);

    @FormUrlEncoded
    @POST("androidappapi/add-task")
    Call<AddTaskResponse> addTask(@Header("Authorization") String token,
                                  @Field("project_id") String project_id,
                                  @Field("description") String description,
                                  @Field("duedate") String duedate,
                                  @Field("priority") String priority,
                                  @Field("recurring") String recurring,
                                  @Field("employees") String employees,
                                  @Field("duetime") String duetime,
                                  @Field("closeattachment") String closeattachment,
                                  @Field("tag_members") String tagMember,
                                  @Field("is_saturday") String is_satruday,
                                  @Field("is_sunday") String is_sunday,
                                  @Field("todoitemid") String todoItemId
    );

    @Multipart
    @POST("androidappapi/add-task")
    Call<AddTaskResponse> addTaskTwo(@Header("Authorization") String token,
                                     @Part("project_id") String project_id,
                                     @Part("description") String description,
                                     @Part("duedate") String duedate,
                                     @Part("priority") String priority,
                                     @Part("recurring") String recurring,
                                     @Part MultipartBody.Part camera_image,
                                     @Part("employees") String employees,
                                     @Part("closeattachment") String closeattachment
    );

    /**
     * Same signature and path as addTaskOne, so the caller's MultipartBody alone decides which
     * parts, such as an audio file, are sent.
     */
    @POST("androidappapi/add-task")
    Call<AddTaskResponse> addTaskWithVoiceNote(@Header("Authorization") String token, @Body MultipartBody body);

    /**
     * Dashboard listing of buckets, parsed as GetBucketResponse rather than the BucketDataModel
     * used by getProject.
     */
    @GET("androidappapi/get-project-listing-dashboard")
    Call<GetBucketResponse> getAllBucket(@Header("Authorization") String token);


    /**
     * Dashboard listing of employees; getEmployee below hits a different path and returns a
     * different model.
     */
    @GET("androidappapi/get-employee-listing-dashboard")
    Call<GetAllEmployeeModel> getAllEmployee(@Header("Authorization") String token);

    /**
     * Fetches roles, whose values can then be passed as the role field of addEmployee.
     */
    @GET("androidappapi/get-roles")
    Call<GetRoleResponse> getRole(@Header("Authorization") String token);

    /**
     * A POST with no parameters: Retrofit sends an empty body and no Authorization header.
     */
    @POST("androidappapi/country-list")
    Call<getCountryResponse> getCountryCodes();


    /**
     * Uses the same country_id and phonecode field names as the sign-up call. The password and the
     * attendance setting are sent as plain form strings.
     */
    @FormUrlEncoded
    @POST("androidappapi/add-employee")
    Call<AddEmpResponse> addEmployee(@Header("Authorization") String token,
                                     @Field("fname") String f_name,
                                     @Field("lname") String l_name,
                                     @Field("phone") String phone,
                                     @Field("email") String email,
                                     @Field("password") String password,
                                     @Field("attendance") String attendance,
                                     @Field("role") String role,
                                     @Field("country_id") String country_id,
                                     @Field("phonecode") String phonecode
    );

    /**
     * Returns the same EmployeeGetModel type as getTagMemberList, so both are parsed the same way.
     */
    @GET("androidappapi/get-employee-list")
    Call<EmployeeGetModel> getEmployee(@Header("Authorization") String token);

    /**
     * A POST without fields, so the body is empty and only the token header is sent.
     */
    @POST("androidappapi/view-popup")
    Call<PopUpData> getStartUpPopup(@Header("Authorization") String token);

    /**
     * Today's attendance state for the token's user, parsed as AttendanceStatus.
     */
    @GET("androidappapi/my-today-attendance")
    Call<AttendanceStatus> getAttendanceStatus(@Header("Authorization") String token);

    /**
     * A separate check against the punch-in endpoint, with its own CheckPunchInAttendance reply.
     */
    @GET("androidappapi/check-punchin-attendance")
    Call<CheckPunchInAttendance> checkAttendanceStatus(@Header("Authorization") String token);

    /**
     * Lists team members for attendance approval.
     */
    @GET("androidappapi/get-teammember-list-attendanceapproval")
    Call<AttendanceApprovalResponse> getAttendanceApproval(@Header("Authorization") String token);


    /**
     * Coordinates and distance are sent as strings, so their format and precision are whatever the
     * caller produces. branchid and attendance_approval_person are left out when passed as null.
     */
    @FormUrlEncoded
    @POST("androidappapi/mark-attendance")
    Call<AttendancePunchResponse> attendancePunch(@Header("Authorization") String token,
                                                  @Field("attendancetype") String attendancetype,
                                                  @Field("useraddress") String useraddress,
                                                  @Field("userlocation") String userlocation,
                                                  @Field("latitude") String latitude,
                                                  @Field("longitude") String longitude,
                                                  @Field("distance") String distance,
                                                  @Field("branchid") String branchId,
                                                  @Field("attendance_approval_person") String attendanceApprovalPerson
    );

    /**
     * The int is written as its decimal text, so 1 is sent as user_punchin_deny=1. Shares
     * AttendancePunchResponse with attendancePunch.
     */
    @FormUrlEncoded
    @POST("androidappapi/deny-attendance")
    Call<AttendancePunchResponse> closePunchInPopup(@Header("Authorization") String token,
                                                    @Field("user_punchin_deny") int userPunchinDeny);


    /**
     * Attendance detail for one employee, chosen by the employeeid field.
     */
    @FormUrlEncoded
    @POST("androidappapi/employee-attendance-detail")
    Call<Attendance_5_Response> getAttendanceDetail(@Header("Authorization") String token,
                                                    @Field("employeeid") String employeeId
    );

    /**
     * Attendance list with no parameters beyond the token.
     */
    @GET("androidappapi/employee-attendance-list")
    Call<AttendanceDetailResponse> getAttendanceList(@Header("Authorization") String token);


    /**
     * Paged: viewpage carries the page number as decimal text, and project_Id is the bucket's id
     * sent under project_id.
     */
    @FormUrlEncoded
    @POST("androidappapi/get-task-list-bybucket")
    Call<MyBucketListResponse> getBucketList(@Header("Authorization") String token,
                                             @Field("project_id") String project_Id,
                                             @Field("viewpage") int page);


    /**
     * Notification list; the count alone comes from getNotificationCount.
     */
    @GET("androidappapi/notifications-list")
    Call<NotificationListResponse> getNotification(@Header("Authorization") String token);

    /**
     * Recurrence choices, whose values can then go into the recurring field of the add-task calls.
     */
    @GET("androidappapi/get-recurring-days")
    Call<RecurringData> getRecurring(@Header("Authorization") String token);

    /**
     * Parsed with the same EmployeeGetModel as getEmployee.
     */
    @GET("androidappapi/get-tagmember-listfortask")
    Call<EmployeeGetModel> getTagMemberList(@Header("Authorization") String token);

    /**
     * Task detail by id, sent under the task_id field.
     */
    @FormUrlEncoded
    @POST("androidappapi/get-task-details-by-id")
    Call<TaskDetailResponse> getTaskDetail(@Header("Authorization") String token,
                                           @Field("task_id") String task_id);


    /**
     * Closing a task uses a caller-built MultipartBody, so any attachment and the close fields are
     * all parts of that body.
     */
    @POST("androidappapi/task-closed")
    Call<CloseTaskResponse> closeTask(@Header("Authorization") String token, @Body MultipartBody body);

    /**
     * The path has no androidappapi/ prefix and no Authorization header. The RequestBody is sent
     * as given, with its media type as Content-Type. The reply is an unparsed ResponseBody, which
     * the caller must close after reading.
     */
    @POST("upload")
    Call<ResponseBody> upload(@Body RequestBody file);

    /**
     * The update goes out as a caller-built multipart body, like closeTask.
     */
    @POST("androidappapi/update-task")
    Call<UpdateResponse> updateTask(@Header("Authorization") String token, @Body MultipartBody body);

    /**
     * The id is sent as taskid, while getTaskDetail and the remark calls use task_id.
     */
    @FormUrlEncoded
    @POST("androidappapi/reopen-task")
    Call<TaskRepOpenResponse> taskReOpen(@Header("Authorization") String token,
                                         @Field("taskid") String  taskid);


    /**
     * Lists a task's comments; postRemark adds to the same list.
     */
    @FormUrlEncoded
    @POST("androidappapi/list-task-comments")
    Call<GetRemarkResponse> getRemark(@Header("Authorization") String token,
                                      @Field("task_id") String  task_id);


    /**
     * Adds one comment to the task named by task_id.
     */
    @FormUrlEncoded
    @POST("androidappapi/add-task-comment")
    Call<RemarkPostResponse> postRemark(@Header("Authorization") String token,
                                        @Field("task_id") String  task_id,
                                        @Field("comment") String comment);

    /**
     * A new to-do item's content is sent as a single itemdata string.
     */
    @FormUrlEncoded
    @POST("androidappapi/add-todo-item")
    Call<GeneralResponse> addTodoItem(@Header("Authorization") String token,
                                      @Field("itemdata") String  itemdata);

    /**
     * itemdataid picks the item to change, and itemdata replaces its content.
     */
    @FormUrlEncoded
    @POST("androidappapi/update-todo-item")
    Call<GeneralResponse> updateTodoItem(@Header("Authorization") String token,
                                         @Field("itemdataid") String  itemdataid,
                                         @Field("itemdata") String itemdata);

    /**
     * Closes the item named by itemdataid; the reply is the same GeneralResponse used by add and
     * update.
     */
    @FormUrlEncoded
    @POST("androidappapi/close-todo-item")
    Call<GeneralResponse> todoCloseItem(@Header("Authorization") String token,
                                        @Field("itemdataid") String itemdataid);

    @GET("androidappapi/todo-open-itemlist")
    Call<TodoOpenItemResponse> todoOpenItem(@Header("Authorization") String token);

    /**
     * Closed items, parsed with the same type as the open list.
     */
    @GET("androidappapi/todo-close-itemlist")
    Call<TodoOpenItemResponse> todoClosedItem(@Header("Authorization") String token);

    /**
     * Chart data fetched by POST with an empty body.
     */
    @POST("androidappapi/chart-list")
    Call<ChartResponse> getChart(@Header("Authorization") String token);


    ///For Geofencing

    @GET("{rest-key}/{resources}/{profile}/{geopositions}")
    Call<LocationMatrixResponse> distanceMatrixForGeofencing(@Path("rest-key") String restKey,
                                                            @Path("resources") String resources,
                                                            @Path("profile") String profile,
                                                            @Path("geopositions") String geopositions);


    /**
     * Unpaged task list for one user. myTaskPaging hits a different path but returns the same
     * EmployeeClickResponse.
     */
    @FormUrlEncoded
    @POST("androidappapi/get-user-task-list")
    Call<EmployeeClickResponse> myTask(@Header("Authorization") String token,
                                       @Field("task_user_id") String id);

    /**
     * Paged form of the user task list; viewpage is sent as decimal text.
     */
    @FormUrlEncoded
    @POST("androidappapi/get-teammember-task-list")
    Call<EmployeeClickResponse> myTaskPaging(@Header("Authorization") String token,
                                             @Field("task_user_id") String task_user_id,
                                             @Field("viewpage") int page);

    /**
     * Notification count only, separate from the chat count in getTotalNotificationCount.
     */
    @GET("androidappapi/notification-count")
    Call<NotificationCountResponse> getNotificationCount(@Header("Authorization") String token);

    /**
     * Both chat list calls are POSTs without fields, so they send an empty body.
     */
    @POST("androidappapi/chat-teammember-list")
    Call<ChatTeamMember> chatMemberList(@Header("Authorization") String token);


    /**
     * Recent chats, parsed as RecentChatModel.
     */
    @POST("androidappapi/recentchat-withteammember-list")
    Call<RecentChatModel> getRecentChats(@Header("Authorization") String token);


    /**
     * The parameter is named chat_connection_id but is sent as teammemberid. Paging and the reply
     * type are the same as getMembersChats, which looks up by connection id instead.
     */
    @FormUrlEncoded
    @POST("androidappapi/check-team-member-withchat")
    Call<MemberChatResponse> checkMembersChats(@Header("Authorization") String token,
                                               @Field("teammemberid") String chat_connection_id,
                                               @Field("page") int page);


    /**
     * Messages for an existing connection, paged by the int page field.
     */
    @FormUrlEncoded
    @POST("androidappapi/team-member-chat")
    Call<MemberChatResponse> getMembersChats(@Header("Authorization") String token,
                                             @Field("chat_connection_id") String chat_connection_id,
                                             @Field("page") int page);

    /**
     * Sends one message. The connection id and the recipient user id both go out as strings.
     */
    @FormUrlEncoded
    @POST("androidappapi/send-msg")
    Call<ChatMessageResponse> sendMessage(@Header("Authorization") String token,
                                          @Field("chat_connection_id") String connectionId,
                                          @Field("chat_user_id") String chat_user_id,
                                          @Field("chatmsg") String message);


    /**
     * Group members go out as one groupteammembers string, so the caller joins any list first.
     */
    @FormUrlEncoded
    @POST("androidappapi/create-group")
    Call<CreateGroupResponse> createGroup(@Header("Authorization") String token,
                                          @Field("groupname") String groupName,
                                          @Field("groupteammembers") String teamMembers);


  /**
   * Shares field names and CreateGroupResponse with createGroup, and also sends the group id and
   * its chat connection id.
   */
  @FormUrlEncoded
    @POST("androidappapi/update-group")
    Call<CreateGroupResponse> updateGroup(@Header("Authorization") String token,
                                          @Field("groupid") String groupId,
                                          @Field("groupname") String groupName,
                                          @Field("groupteammembers") String teamMembers,
                                          @Field("chat_connection_id") String connectionId);

    /**
     * Group details by id.
     */
    @FormUrlEncoded
    @POST("androidappapi/group-detail")
    Call<GroupDetailsResponse> getGroupDetails(@Header("Authorization") String token,
                                               @Field("groupid") String groupId);


    /**
     * Chat notification total, fetched with an empty POST body.
     */
    @POST("androidappapi/chat-notificationcount")
    Call<TotalChatCountResponse> getTotalNotificationCount(@Header("Authorization") String token);


    /**
     * The current user's own leaves.
     */
    @POST("androidappapi/my-leave-list")
    Call<MyLeaveList> getMyLeaves(@Header("Authorization") String token);

    /**
     * Dates go out as strings in whatever format the caller builds. The reply reuses PopUpData,
     * the same type as getStartUpPopup.
     */
    @FormUrlEncoded
    @POST("androidappapi/leave-apply")
    Call<PopUpData> applyLeave(@Header("Authorization") String token,
                               @Field("fromdate") String fromDate,
                               @Field("todate") String toDate,
                               @Field("approvalteammember") String approvalPersonId,
                               @Field("leavereason") String reason,
                               @Field("leavetype") String leaveType
    );


    /**
     * Leaves of team members, parsed as TeamLeaveList.
     */
    @POST("androidappapi/teammember-leave-list")
    Call<TeamLeaveList> teamLeaves(@Header("Authorization") String token);

    /**
     * Team members who can approve a leave, whose ids can then be passed as approvalteammember in
     * applyLeave.
     */
    @POST("androidappapi/leaveapproval-teammember")
    Call<TeamMemberLeave> getTeamMembersForLeave(@Header("Authorization") String token);

    /**
     * The status goes out as chkleave_status. Passing null for rejectedreason omits that field
     * from the body.
     */
    @FormUrlEncoded
    @POST("androidappapi/leave-action")
    Call<leaveActionResponse> leaveAction(@Header("Authorization") String token,
                                          @Field("leaveid") String leaveId,
                                          @Field("chkleave_status") String status,
                                          @Field("rejectedreason") String reason);

}
