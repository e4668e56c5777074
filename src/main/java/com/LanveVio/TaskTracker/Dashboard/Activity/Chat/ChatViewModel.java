/*
 * Keeps chat data from the server in LiveData. Each request method fetches through ChatRepo with
 * enqueue. Its callback then publishes either a successful body into one holder or, on an HTTP
 * error or network failure, a message into errorMessage. Every request writes to the shared
 * errorMessage, so observers watch two streams per request. getMembersChats and checkMembersChats
 * both fill chatInfo, and createGroup and updateGroup both fill createGroupResponse, so a holder
 * alone does not show which request produced its value. Requests are neither cancelled nor
 * ordered, so when calls overlap the last response to arrive wins.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatMessageResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatTeamMember;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.CreateGroupResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.GroupDetailsResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.MemberChatResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.RecentChatModel;
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChatViewModel extends ViewModel {
    /**
     * Filled by both getMembersChats and checkMembersChats. A successful response with no body
     * sets it to null.
     */
    private final MutableLiveData<MemberChatResponse> chatInfo;
    private final ChatRepo chatRepo;
    private final MutableLiveData<ChatMessageResponse> chatResponse;
    /**
     * Filled by both createGroup and updateGroup.
     */
    private final MutableLiveData<CreateGroupResponse> createGroupResponse;
    private final MutableLiveData<GroupDetailsResponse> detailsResponse;
    /**
     * Shared by every request. It holds the server's validation message, the HTTP status message,
     * or the message of the Throwable from onFailure, and any of these may be null.
     */
    private final MutableLiveData<String> errorMessage;
    private final MutableLiveData<RecentChatModel> recentChat;
    private final MutableLiveData<ChatTeamMember> teamMembersData;

    /**
     * Every holder starts empty, so getValue returns null until the first response arrives.
     */
    public ChatViewModel(ChatRepo chatRepo) {
        Intrinsics.checkNotNullParameter(chatRepo, "chatRepo");
        this.chatRepo = chatRepo;
        this.teamMembersData = new MutableLiveData<>();
        this.recentChat = new MutableLiveData<>();
        this.chatInfo = new MutableLiveData<>();
        this.detailsResponse = new MutableLiveData<>();
        this.chatResponse = new MutableLiveData<>();
        this.createGroupResponse = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased at runtime. The throw therefore compiles
        // without a throws clause for IOException, yet it rethrows the original exception object.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e), so the
        // compiler sees the branch end.
        throw (T) thrown;
    }

    // Reads the message from an error body, or falls back to the HTTP status message when the
    // body is missing or is not a ValidationResponse.
    private static String errorMessageOf(Response<?> response) throws IOException {
        // ResponseBody.string reads the whole error body and can be called only once. An
        // IOException while reading escapes to the caller, which rethrows it through sneakyThrow.
        String body = response.errorBody() != null ? response.errorBody().string() : null;
        try {
            // Gson returns null for a null or empty input instead of throwing, which sends a
            // missing body to the status message below. Malformed JSON throws JsonSyntaxException,
            // a JsonParseException subclass that is caught here.
            ValidationResponse validationResponse = new Gson().fromJson(body, ValidationResponse.class);
            if (validationResponse != null) {
                // Whatever getMessage returns is used as it is, with no fallback to the status
                // message.
                return validationResponse.getMessage();
            }
        } catch (JsonParseException e) {
            // Not JSON; fall back to the status message.
        }
        // Example: a 500 response with a plain-text body makes Gson throw, so the published error
        // is the HTTP reason phrase, such as Internal Server Error.
        return response.message();
    }

    /**
     * The holders are exposed as MutableLiveData, so observers can set values as well as read
     * them.
     */
    public final MutableLiveData<ChatTeamMember> getTeamMembersData() {
        return this.teamMembersData;
    }

    public final MutableLiveData<RecentChatModel> getRecentChat() {
        return this.recentChat;
    }

    public final MutableLiveData<MemberChatResponse> getChatInfo() {
        return this.chatInfo;
    }

    public final MutableLiveData<GroupDetailsResponse> getDetailsResponse() {
        return this.detailsResponse;
    }

    public final MutableLiveData<ChatMessageResponse> getChatResponse() {
        return this.chatResponse;
    }

    public final MutableLiveData<CreateGroupResponse> getCreateGroupResponse() {
        return this.createGroupResponse;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Starts the request and returns at once. The result arrives later in chatInfo or
     * errorMessage.
     */
    public final void getMembersChats(String token, String chatConnectionId, int page) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(chatConnectionId, "chatConnectionId");
        this.chatRepo.getMembersChats(token, chatConnectionId, page).enqueue(new Callback<MemberChatResponse>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<MemberChatResponse> call, Response<MemberChatResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // isSuccessful covers status codes 200 to 299. The body is published even when it
                // is null, so observers must handle a null value.
                if (response.isSuccessful()) {
                    // setValue throws when called off the main thread. This relies on Retrofit
                    // delivering enqueue callbacks on the Android main thread, which is its
                    // default.
                    ChatViewModel.this.getChatInfo().setValue(response.body());
                    return;
                }
                // Each response writes only one of the two holders, so after an error the result
                // holder keeps its previous value.
                try {
                    ChatViewModel.this.getErrorMessage().setValue(errorMessageOf(response));
                } catch (IOException e) {
                    // An IOException while reading the error body leaves errorMessage unchanged
                    // and propagates out of onResponse.
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<MemberChatResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // onFailure covers network errors and failures to convert the response.
                // Throwable.getMessage can be null, and in that case null is published.
                ChatViewModel.this.getErrorMessage().setValue(t.getMessage());
            }
        });
    }

    /**
     * Follows the same flow as getMembersChats but is keyed by userId. Its result also lands in
     * chatInfo and overwrites whatever getMembersChats stored there.
     */
    public final void checkMembersChats(String token, String userId, int page) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.chatRepo.checkMembersChats(token, userId, page).enqueue(new Callback<MemberChatResponse>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<MemberChatResponse> call, Response<MemberChatResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    ChatViewModel.this.getChatInfo().setValue(response.body());
                    return;
                }
                try {
                    ChatViewModel.this.getErrorMessage().setValue(errorMessageOf(response));
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<MemberChatResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                ChatViewModel.this.getErrorMessage().setValue(t.getMessage());
            }
        });
    }

    /**
     * The result goes to recentChat. Errors share errorMessage with every other request, so an
     * error observer cannot tell which request failed.
     */
    public final void getRecentChats(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.chatRepo.getRecentChats(token).enqueue(new Callback<RecentChatModel>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<RecentChatModel> call, Response<RecentChatModel> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    ChatViewModel.this.getRecentChat().setValue(response.body());
                    return;
                }
                try {
                    ChatViewModel.this.getErrorMessage().setValue(errorMessageOf(response));
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<RecentChatModel> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                ChatViewModel.this.getErrorMessage().setValue(t.getMessage());
            }
        });
    }

    /**
     * The reply lands in chatResponse. This method does not add the sent message to chatInfo.
     */
    public final void sendMessage(String token, String chatConnectionId, String chatUserId, String chatMsg) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(chatConnectionId, "chatConnectionId");
        Intrinsics.checkNotNullParameter(chatUserId, "chatUserId");
        Intrinsics.checkNotNullParameter(chatMsg, "chatMsg");
        this.chatRepo.sendMessage(token, chatConnectionId, chatUserId, chatMsg).enqueue(new Callback<ChatMessageResponse>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<ChatMessageResponse> call, Response<ChatMessageResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // A successful send with a null body still replaces the previous chatResponse
                // value with null.
                if (response.isSuccessful()) {
                    ChatViewModel.this.getChatResponse().setValue(response.body());
                    return;
                }
                try {
                    ChatViewModel.this.getErrorMessage().setValue(errorMessageOf(response));
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<ChatMessageResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                ChatViewModel.this.getErrorMessage().setValue(t.getMessage());
            }
        });
    }

    /**
     * Wraps ChatRepo.getTeamMembers, whose endpoint is ApiCall.chatMemberList. The list lands in
     * teamMembersData.
     */
    public final void getChatTeamMembers(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.chatRepo.getTeamMembers(token).enqueue(new Callback<ChatTeamMember>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<ChatTeamMember> call, Response<ChatTeamMember> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    ChatViewModel.this.getTeamMembersData().setValue(response.body());
                    return;
                }
                try {
                    ChatViewModel.this.getErrorMessage().setValue(errorMessageOf(response));
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<ChatTeamMember> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                ChatViewModel.this.getErrorMessage().setValue(t.getMessage());
            }
        });
    }

    /**
     * The reply lands in createGroupResponse, the same holder that updateGroup writes.
     */
    public final void createGroup(String token, String groupName, String groupTeamMembers) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(groupTeamMembers, "groupTeamMembers");
        this.chatRepo.createGroup(token, groupName, groupTeamMembers).enqueue(new Callback<CreateGroupResponse>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<CreateGroupResponse> call, Response<CreateGroupResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    ChatViewModel.this.getCreateGroupResponse().setValue(response.body());
                    return;
                }
                try {
                    ChatViewModel.this.getErrorMessage().setValue(errorMessageOf(response));
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<CreateGroupResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                ChatViewModel.this.getErrorMessage().setValue(t.getMessage());
            }
        });
    }

    /**
     * Shares createGroupResponse with createGroup, so an observer of that holder reacts the same
     * way to a create and to an update.
     */
    public final void updateGroup(String token, String groupId, String groupName, String groupTeamMembers, String chatConnectionId) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(groupTeamMembers, "groupTeamMembers");
        Intrinsics.checkNotNullParameter(chatConnectionId, "chatConnectionId");
        this.chatRepo.updateGroup(token, groupId, groupName, groupTeamMembers, chatConnectionId).enqueue(new Callback<CreateGroupResponse>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<CreateGroupResponse> call, Response<CreateGroupResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // An update's reply overwrites any create reply still held, and a create's reply
                // overwrites an update's.
                if (response.isSuccessful()) {
                    ChatViewModel.this.getCreateGroupResponse().setValue(response.body());
                    return;
                }
                try {
                    ChatViewModel.this.getErrorMessage().setValue(errorMessageOf(response));
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<CreateGroupResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                ChatViewModel.this.getErrorMessage().setValue(t.getMessage());
            }
        });
    }

    /**
     * The group details reply lands in detailsResponse. grpId is passed to ChatRepo as its
     * groupId.
     */
    public final void getGroupDetails(String token, String grpId) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(grpId, "grpId");
        Log.e("Hey Bitch", "Part 1");
        this.chatRepo.getGroupDetails(token, grpId).enqueue(new Callback<GroupDetailsResponse>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<GroupDetailsResponse> call, Response<GroupDetailsResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    ChatViewModel.this.getDetailsResponse().setValue(response.body());
                    return;
                }
                try {
                    ChatViewModel.this.getErrorMessage().setValue(errorMessageOf(response));
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<GroupDetailsResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                ChatViewModel.this.getErrorMessage().setValue(t.getMessage());
            }
        });
    }
}
