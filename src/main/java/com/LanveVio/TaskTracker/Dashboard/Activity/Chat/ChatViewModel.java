package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0;

import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatMessageResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatTeamMember;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.CreateGroupResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.GroupDetailsResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.MemberChatResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.RecentChatModel;
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import com.google.firebase.messaging.o;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each request posts its result to its own holder, but every failure goes to the single
 * errorMessage holder. Observers cannot tell which request an error came from.
 */
public final class ChatViewModel extends ViewModel {
    private final a0 chatInfo;
    private final ChatRepo chatRepo;
    private final a0 chatResponse;
    private final a0 createGroupResponse;
    private final a0 detailsResponse;
    private final a0 errorMessage;
    private final a0 recentChat;
    private final a0 teamMembersData;

    public ChatViewModel(ChatRepo chatRepo) {
        o.h("chatRepo", chatRepo);
        this.chatRepo = chatRepo;
        this.teamMembersData = new a0();
        this.recentChat = new a0();
        this.chatInfo = new a0();
        this.detailsResponse = new a0();
        this.chatResponse = new a0();
        this.createGroupResponse = new a0();
        this.errorMessage = new a0();
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This line always throws. The declared return value is never produced.
        throw (T) thrown;
    }

    public final a0 getTeamMembersData() {
        return this.teamMembersData;
    }

    public final a0 getRecentChat() {
        return this.recentChat;
    }

    public final a0 getChatInfo() {
        return this.chatInfo;
    }

    public final a0 getDetailsResponse() {
        return this.detailsResponse;
    }

    public final a0 getChatResponse() {
        return this.chatResponse;
    }

    public final a0 getCreateGroupResponse() {
        return this.createGroupResponse;
    }

    public final a0 getErrorMessage() {
        return this.errorMessage;
    }

    public final void getMembersChats(String token, String chatConnectionId, int page) {
        o.h("token", token);
        o.h("chatConnectionId", chatConnectionId);
        this.chatRepo.getMembersChats(token, chatConnectionId, page).enqueue(new Callback<MemberChatResponse>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<MemberChatResponse> call, Response<MemberChatResponse> response) {
                o.h("call", call);
                o.h("response", response);
                // Only a successful HTTP status reaches the data holder. Error statuses are parsed
                // for a message instead.
                if (response.isSuccessful()) {
                    // A successful reply with an empty body gives a null body(), and that null is
                    // posted as is.
                    ChatViewModel.this.getChatInfo().f(response.body());
                    return;
                }
                try {
                    // The error body is read as a string, which consumes it, so it cannot be read
                    // twice. If there is no error body, null is passed to the parser.
                    ValidationResponse validationResponse = (ValidationResponse) new com.google.gson.f().c(ValidationResponse.class, response.errorBody() != null ? response.errorBody().string() : null);
                    ChatViewModel.this.getErrorMessage().f(validationResponse.getMessage());
                } catch (IOException e) {
                    // An IOException while reading the error body is rethrown unchecked from
                    // inside the callback. It is not turned into an error message.
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<MemberChatResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                // A failure with no message posts null to errorMessage.
                ChatViewModel.this.getErrorMessage().f(t.getMessage());
            }
        });
    }

    public final void checkMembersChats(String token, String userId, int page) {
        o.h("token", token);
        o.h("userId", userId);
        this.chatRepo.checkMembersChats(token, userId, page).enqueue(new Callback<MemberChatResponse>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<MemberChatResponse> call, Response<MemberChatResponse> response) {
                o.h("call", call);
                o.h("response", response);
                if (response.isSuccessful()) {
                    // This writes to the same chatInfo holder as getMembersChats. When both are in
                    // flight, the later reply overwrites the earlier one.
                    ChatViewModel.this.getChatInfo().f(response.body());
                    return;
                }
                try {
                    ValidationResponse validationResponse = (ValidationResponse) new com.google.gson.f().c(ValidationResponse.class, response.errorBody() != null ? response.errorBody().string() : null);
                    ChatViewModel.this.getErrorMessage().f(validationResponse.getMessage());
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<MemberChatResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                ChatViewModel.this.getErrorMessage().f(t.getMessage());
            }
        });
    }

    public final void getRecentChats(String token) {
        o.h("token", token);
        this.chatRepo.getRecentChats(token).enqueue(new Callback<RecentChatModel>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<RecentChatModel> call, Response<RecentChatModel> response) {
                o.h("call", call);
                o.h("response", response);
                if (response.isSuccessful()) {
                    // Recent chats land in their own holder, separate from chatInfo.
                    ChatViewModel.this.getRecentChat().f(response.body());
                    return;
                }
                try {
                    ValidationResponse validationResponse = (ValidationResponse) new com.google.gson.f().c(ValidationResponse.class, response.errorBody() != null ? response.errorBody().string() : null);
                    ChatViewModel.this.getErrorMessage().f(validationResponse.getMessage());
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<RecentChatModel> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                ChatViewModel.this.getErrorMessage().f(t.getMessage());
            }
        });
    }

    public final void sendMessage(String token, String chatConnectionId, String chatUserId, String chatMsg) {
        o.h("token", token);
        o.h("chatConnectionId", chatConnectionId);
        o.h("chatUserId", chatUserId);
        o.h("chatMsg", chatMsg);
        this.chatRepo.sendMessage(token, chatConnectionId, chatUserId, chatMsg).enqueue(new Callback<ChatMessageResponse>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<ChatMessageResponse> call, Response<ChatMessageResponse> response) {
                o.h("call", call);
                o.h("response", response);
                if (response.isSuccessful()) {
                    // A sent-message reply goes to chatResponse and never to chatInfo, so the
                    // thread list is not refreshed here.
                    ChatViewModel.this.getChatResponse().f(response.body());
                    return;
                }
                try {
                    ValidationResponse validationResponse = (ValidationResponse) new com.google.gson.f().c(ValidationResponse.class, response.errorBody() != null ? response.errorBody().string() : null);
                    ChatViewModel.this.getErrorMessage().f(validationResponse.getMessage());
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<ChatMessageResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                ChatViewModel.this.getErrorMessage().f(t.getMessage());
            }
        });
    }

    public final void getChatTeamMembers(String token) {
        o.h("token", token);
        this.chatRepo.getTeamMembers(token).enqueue(new Callback<ChatTeamMember>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<ChatTeamMember> call, Response<ChatTeamMember> response) {
                o.h("call", call);
                o.h("response", response);
                if (response.isSuccessful()) {
                    // Team members come from the repo's getTeamMembers, which calls chatMemberList
                    // on the API.
                    ChatViewModel.this.getTeamMembersData().f(response.body());
                    return;
                }
                try {
                    ValidationResponse validationResponse = (ValidationResponse) new com.google.gson.f().c(ValidationResponse.class, response.errorBody() != null ? response.errorBody().string() : null);
                    ChatViewModel.this.getErrorMessage().f(validationResponse.getMessage());
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<ChatTeamMember> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                ChatViewModel.this.getErrorMessage().f(t.getMessage());
            }
        });
    }

    public final void createGroup(String token, String groupName, String groupTeamMembers) {
        o.h("token", token);
        o.h("groupName", groupName);
        o.h("groupTeamMembers", groupTeamMembers);
        this.chatRepo.createGroup(token, groupName, groupTeamMembers).enqueue(new Callback<CreateGroupResponse>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<CreateGroupResponse> call, Response<CreateGroupResponse> response) {
                o.h("call", call);
                o.h("response", response);
                if (response.isSuccessful()) {
                    // Create and update share createGroupResponse, so an observer cannot tell
                    // which call a result came from.
                    ChatViewModel.this.getCreateGroupResponse().f(response.body());
                    return;
                }
                try {
                    ValidationResponse validationResponse = (ValidationResponse) new com.google.gson.f().c(ValidationResponse.class, response.errorBody() != null ? response.errorBody().string() : null);
                    ChatViewModel.this.getErrorMessage().f(validationResponse.getMessage());
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<CreateGroupResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                ChatViewModel.this.getErrorMessage().f(t.getMessage());
            }
        });
    }

    public final void updateGroup(String token, String groupId, String groupName, String groupTeamMembers, String chatConnectionId) {
        o.h("token", token);
        o.h("groupId", groupId);
        o.h("groupName", groupName);
        o.h("groupTeamMembers", groupTeamMembers);
        o.h("chatConnectionId", chatConnectionId);
        this.chatRepo.updateGroup(token, groupId, groupName, groupTeamMembers, chatConnectionId).enqueue(new Callback<CreateGroupResponse>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<CreateGroupResponse> call, Response<CreateGroupResponse> response) {
                o.h("call", call);
                o.h("response", response);
                if (response.isSuccessful()) {
                    // Same holder as createGroup. An update result replaces any pending create
                    // result.
                    ChatViewModel.this.getCreateGroupResponse().f(response.body());
                    return;
                }
                try {
                    ValidationResponse validationResponse = (ValidationResponse) new com.google.gson.f().c(ValidationResponse.class, response.errorBody() != null ? response.errorBody().string() : null);
                    ChatViewModel.this.getErrorMessage().f(validationResponse.getMessage());
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<CreateGroupResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                ChatViewModel.this.getErrorMessage().f(t.getMessage());
            }
        });
    }

    public final void getGroupDetails(String token, String grpId) {
        o.h("token", token);
        o.h("grpId", grpId);
        Log.e("Hey Bitch", "Part 1");
        this.chatRepo.getGroupDetails(token, grpId).enqueue(new Callback<GroupDetailsResponse>() {

            @Override // retrofit2.Callback
            public void onResponse(Call<GroupDetailsResponse> call, Response<GroupDetailsResponse> response) {
                o.h("call", call);
                o.h("response", response);
                if (response.isSuccessful()) {
                    // Group details go to detailsResponse. Errors still use the shared
                    // errorMessage holder.
                    ChatViewModel.this.getDetailsResponse().f(response.body());
                    return;
                }
                try {
                    ValidationResponse validationResponse = (ValidationResponse) new com.google.gson.f().c(ValidationResponse.class, response.errorBody() != null ? response.errorBody().string() : null);
                    ChatViewModel.this.getErrorMessage().f(validationResponse.getMessage());
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<GroupDetailsResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                ChatViewModel.this.getErrorMessage().f(t.getMessage());
            }
        });
    }
}
