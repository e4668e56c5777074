package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.GeneralResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoOpenItem.TodoOpenItemResponse;
import com.LanveVio.TaskTracker.Networking.ApiCall;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;

public final class AddTaskRepo {
    private final ApiCall apiCall;

    public AddTaskRepo(ApiCall apiCall) {
        this.apiCall = apiCall;
    }

    /**
     * All thirteen values pass through as strings in the same order, so yes/no flags such as
     * isSaturday and isSunday are sent in whatever text form the caller chose.
     */
    public final Call<AddTaskResponse> addTask(String token, String projectId, String description, String dueDate, String priority, String isRecurringTask, String employees, String dueTime, String closeAttachment, String tagApiList, String isSaturday, String isSunday, String itemId) {
        return this.apiCall.addTask(token, projectId, description, dueDate, priority, isRecurringTask, employees, dueTime, closeAttachment, tagApiList, isSaturday, isSunday, itemId);
    }

    /**
     * Multipart variant for requests whose parts the caller has already built into body. It
     * returns the same response type as addTask.
     */
    public final Call<AddTaskResponse> addTaskOne(String token, @Body MultipartBody body) {
        return this.apiCall.addTaskOne(token, body);
    }

    public final Call<AddTaskResponse> addTaskWithVoiceNote(String token, @Body MultipartBody body) {
        return this.apiCall.addTaskWithVoiceNote(token, body);
    }

    public final Call<GeneralResponse> addTodoItem(String token, String itemData) {
        return this.apiCall.addTodoItem(token, itemData);
    }

    public final Call<GeneralResponse> todoCloseItem(String token, String itemData) {
        return this.apiCall.todoCloseItem(token, itemData);
    }

    public final Call<TodoOpenItemResponse> todoClosedItem(String token) {
        return this.apiCall.todoClosedItem(token);
    }

    public final Call<TodoOpenItemResponse> todoOpenItem(String token) {
        return this.apiCall.todoOpenItem(token);
    }

    /**
     * Both the item id and the item data are forwarded unchanged, in that order.
     */
    public final Call<GeneralResponse> updateTodoItem(String token, String itemDataId, String itemData) {
        return this.apiCall.updateTodoItem(token, itemDataId, itemData);
    }

    /**
     * The only call here that takes no token; the request carries just the file body.
     */
    public final Call<ResponseBody> upload(RequestBody file) {
        return this.apiCall.upload(file);
    }
}
