package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.GeneralResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoOpenItem.TodoOpenItemResponse;
import com.LanveVio.TaskTracker.GeneralClass.AddEmpErrorResponse;
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddTaskViewModel extends ViewModel {
    /**
     * Filled by addTask, addTaskOne and addTaskWithVoiceNote alike, with no marker of which call
     * produced the value.
     */
    private final MutableLiveData<AddTaskResponse> addTaskList;
    private final AddTaskRepo addTaskRepo;
    /**
     * Written by every request on failure, and by upload on success as well, so it does not always
     * hold an error.
     */
    private final MutableLiveData<String> errorMessage;
    private final MutableLiveData<TodoOpenItemResponse> todoClosedItemList;
    private final MutableLiveData<GeneralResponse> todoCloseData;
    private final MutableLiveData<GeneralResponse> todoData;
    private final MutableLiveData<TodoOpenItemResponse> todoOpenItemList;
    private final MutableLiveData<GeneralResponse> updateTodoData;

    /**
     * Every LiveData starts empty, so observers receive nothing until the matching request
     * completes.
     */
    public AddTaskViewModel(AddTaskRepo addTaskRepo) {
        this.addTaskRepo = addTaskRepo;
        this.addTaskList = new MutableLiveData();
        this.todoOpenItemList = new MutableLiveData();
        this.todoClosedItemList = new MutableLiveData();
        this.todoData = new MutableLiveData();
        this.todoCloseData = new MutableLiveData();
        this.updateTodoData = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
    }

    // Returns null when the text is not valid JSON for the given type
    private static <T> T parseError(Gson gson, String json, Class<T> type) {
        // Gson returns null for a null or empty json string, and the callers treat that the same
        // as a parse failure: they fall back to the status message.
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * setValue must run on the main thread, so these callbacks rely on Retrofit delivering them
     * there, which it does by default on Android.
     */
    public final void addTask(String token, String projectId, String description, String dueDate, String priority, String isRecurringTask, String employees, String dueTime, String closeAttachment, String tagApiList, String isSaturday, String isSunday, String itemId) {
        this.addTaskRepo.addTask(token, projectId, description, dueDate, priority, isRecurringTask, employees, dueTime, closeAttachment, tagApiList, isSaturday, isSunday, itemId).enqueue(new Callback<AddTaskResponse>() {
            @Override
            public void onFailure(Call<AddTaskResponse> call, Throwable t) {
                // Reached on network errors and on failures to convert the body. If t.getMessage()
                // is null, null is posted as the error.
                AddTaskViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<AddTaskResponse> call, Response<AddTaskResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // A successful status with an empty body posts null, which observers must
                        // handle.
                        AddTaskViewModel.this.getAddTaskList().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        // addTask parses error bodies as AddEmpErrorResponse; every other request
                        // in this class uses ValidationResponse.
                        AddEmpErrorResponse errorResponse = parseError(gson, errorBody != null ? errorBody.string() : null, AddEmpErrorResponse.class);
                        StringBuilder stringBuilder = new StringBuilder("error is = ");
                        ResponseBody errorBody1 = response.errorBody();
                        Log.d("TESTINGGG", stringBuilder.append(errorBody1 != null ? errorBody1.string() : null).toString());
                        // For example, an error body that parses to message "X" posts "X", while a
                        // body that is not valid JSON for the type posts the HTTP status message
                        // instead.
                        AddTaskViewModel.this.getErrorMessage().setValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    }
                } catch (Throwable thrown) {
                    // An exception thrown while reading or parsing the error body escapes the
                    // callback instead of being turned into an error message.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows the checked IOException from string() without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // T is inferred as RuntimeException at the call site, so this unchecked cast lets
                // the original exception, checked or not, be thrown unchanged.
                throw (T) thrown;
            }
        });
    }

    /**
     * Multipart form of addTask. Its result lands in addTaskList, the same LiveData that addTask
     * fills.
     */
    public final void addTaskOne(String token, MultipartBody body) {
        this.addTaskRepo.addTaskOne(token, body).enqueue(new Callback<AddTaskResponse>() {
            @Override
            public void onFailure(Call<AddTaskResponse> call, Throwable t) {
                AddTaskViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<AddTaskResponse> call, Response<AddTaskResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        AddTaskViewModel.this.getAddTaskList().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        // Error bodies here are read as ValidationResponse, so a different error
                        // shape from the server yields null and the status-message fallback.
                        ValidationResponse errorResponse = parseError(gson, errorBody != null ? errorBody.string() : null, ValidationResponse.class);
                        AddTaskViewModel.this.getErrorMessage().setValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows the checked IOException from string() without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Same flow as addTaskOne but through the voice-note request; its success also goes into
     * addTaskList.
     */
    public final void addTaskWithVoiceNote(String token, MultipartBody body) {
        this.addTaskRepo.addTaskWithVoiceNote(token, body).enqueue(new Callback<AddTaskResponse>() {
            @Override
            public void onFailure(Call<AddTaskResponse> call, Throwable t) {
                AddTaskViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<AddTaskResponse> call, Response<AddTaskResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        AddTaskViewModel.this.getAddTaskList().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        ValidationResponse errorResponse = parseError(gson, errorBody != null ? errorBody.string() : null, ValidationResponse.class);
                        AddTaskViewModel.this.getErrorMessage().setValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows the checked IOException from string() without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public final void addTodoItem(String token, String itemData) {
        this.addTaskRepo.addTodoItem(token, itemData).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                AddTaskViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        AddTaskViewModel.this.getTodoData().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        ValidationResponse errorResponse = parseError(gson, errorBody != null ? errorBody.string() : null, ValidationResponse.class);
                        AddTaskViewModel.this.getErrorMessage().setValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows the checked IOException from string() without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Exposed as MutableLiveData, so an observer holding this can also set values on it.
     */
    public final MutableLiveData<AddTaskResponse> getAddTaskList() {
        return this.addTaskList;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<GeneralResponse> getTodoCloseData() {
        return this.todoCloseData;
    }

    public final MutableLiveData<TodoOpenItemResponse> getTodoClosedItemList() {
        return this.todoClosedItemList;
    }

    public final MutableLiveData<GeneralResponse> getTodoData() {
        return this.todoData;
    }

    public final MutableLiveData<TodoOpenItemResponse> getTodoOpenItemList() {
        return this.todoOpenItemList;
    }

    public final MutableLiveData<GeneralResponse> getUpdateTodoData() {
        return this.updateTodoData;
    }

    public final void todoCloseItem(String token, String itemData) {
        this.addTaskRepo.todoCloseItem(token, itemData).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                AddTaskViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        AddTaskViewModel.this.getTodoCloseData().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        ValidationResponse errorResponse = parseError(gson, errorBody != null ? errorBody.string() : null, ValidationResponse.class);
                        AddTaskViewModel.this.getErrorMessage().setValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows the checked IOException from string() without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public final void todoClosedItem(String token) {
        this.addTaskRepo.todoClosedItem(token).enqueue(new Callback<TodoOpenItemResponse>() {
            @Override
            public void onFailure(Call<TodoOpenItemResponse> call, Throwable t) {
                AddTaskViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<TodoOpenItemResponse> call, Response<TodoOpenItemResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        AddTaskViewModel.this.getTodoClosedItemList().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        ValidationResponse errorResponse = parseError(gson, errorBody != null ? errorBody.string() : null, ValidationResponse.class);
                        AddTaskViewModel.this.getErrorMessage().setValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows the checked IOException from string() without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public final void todoOpenItem(String token) {
        this.addTaskRepo.todoOpenItem(token).enqueue(new Callback<TodoOpenItemResponse>() {
            @Override
            public void onFailure(Call<TodoOpenItemResponse> call, Throwable t) {
                AddTaskViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<TodoOpenItemResponse> call, Response<TodoOpenItemResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        AddTaskViewModel.this.getTodoOpenItemList().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        ValidationResponse errorResponse = parseError(gson, errorBody != null ? errorBody.string() : null, ValidationResponse.class);
                        AddTaskViewModel.this.getErrorMessage().setValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows the checked IOException from string() without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public final void updateTodoItem(String token, String itemDataId, String itemData) {
        this.addTaskRepo.updateTodoItem(token, itemDataId, itemData).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                AddTaskViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        AddTaskViewModel.this.getUpdateTodoData().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        ValidationResponse errorResponse = parseError(gson, errorBody != null ? errorBody.string() : null, ValidationResponse.class);
                        AddTaskViewModel.this.getErrorMessage().setValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows the checked IOException from string() without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Has no LiveData of its own. On success it posts the HTTP status message into errorMessage,
     * so observers of errorMessage also see successful uploads.
     */
    public final void upload(RequestBody file) {
        this.addTaskRepo.upload(file).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AddTaskViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // Only the status message is used here; the successful response body is
                        // not read.
                        AddTaskViewModel.this.getErrorMessage().setValue(response.message());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        ValidationResponse errorResponse = parseError(gson, errorBody != null ? errorBody.string() : null, ValidationResponse.class);
                        // The failure path matches the other requests: it posts the parsed
                        // ValidationResponse message when there is one, otherwise the status
                        // message.
                        AddTaskViewModel.this.getErrorMessage().setValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows the checked IOException from string() without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
