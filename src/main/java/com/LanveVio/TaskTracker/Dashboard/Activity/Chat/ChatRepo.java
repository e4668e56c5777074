/*
 * Gives the chat screens one entry point to the chat endpoints of ApiCall. Each method rejects
 * null arguments, then returns the Retrofit Call built by the matching ApiCall method without
 * starting it. Nothing is cached or transformed here, so the caller chooses between enqueue and
 * execute. A Retrofit Call can run only once, so a retry needs a fresh Call from this repository.
 * Every request takes the token as its first argument.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatMessageResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatTeamMember;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.CreateGroupResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.GroupDetailsResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.MemberChatResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.RecentChatModel;
import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class ChatRepo {
    private final ApiCall apiCall;

    /**
     * Intrinsics.checkNotNullParameter throws on a null argument, so a missing ApiCall fails at
     * construction rather than on the first request.
     */
    public ChatRepo(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    /**
     * page is passed through unchecked, so zero or negative values reach the server as given.
     */
    public final Call<MemberChatResponse> getMembersChats(String token, String chatConnectionId, int page) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(chatConnectionId, "chatConnectionId");
        return this.apiCall.getMembersChats(token, chatConnectionId, page);
    }

    /**
     * Returns the same MemberChatResponse type as getMembersChats, but selects the conversation by
     * userId instead of chatConnectionId.
     */
    public final Call<MemberChatResponse> checkMembersChats(String token, String userId, int page) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(userId, "userId");
        return this.apiCall.checkMembersChats(token, userId, page);
    }

    public final Call<RecentChatModel> getRecentChats(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return this.apiCall.getRecentChats(token);
    }

    public final Call<ChatMessageResponse> sendMessage(String token, String chatConnectionId, String chatUserId, String chatMsg) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(chatConnectionId, "chatConnectionId");
        Intrinsics.checkNotNullParameter(chatUserId, "chatUserId");
        Intrinsics.checkNotNullParameter(chatMsg, "chatMsg");
        return this.apiCall.sendMessage(token, chatConnectionId, chatUserId, chatMsg);
    }

    /**
     * Delegates to ApiCall.chatMemberList; the repository method and the endpoint have different
     * names.
     */
    public final Call<ChatTeamMember> getTeamMembers(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return this.apiCall.chatMemberList(token);
    }

    /**
     * groupTeamMembers is a single string, so any member list has to be put into string form
     * before this call.
     */
    public final Call<CreateGroupResponse> createGroup(String token, String groupName, String groupTeamMembers) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(groupTeamMembers, "groupTeamMembers");
        return this.apiCall.createGroup(token, groupName, groupTeamMembers);
    }

    /**
     * Yields the same CreateGroupResponse type as createGroup and also needs groupId and
     * chatConnectionId. All five strings must be non-null, but empty strings pass the checks.
     */
    public final Call<CreateGroupResponse> updateGroup(String token, String groupId, String groupName, String groupTeamMembers, String chatConnectionId) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(groupTeamMembers, "groupTeamMembers");
        Intrinsics.checkNotNullParameter(chatConnectionId, "chatConnectionId");
        return this.apiCall.updateGroup(token, groupId, groupName, groupTeamMembers, chatConnectionId);
    }

    public final Call<GroupDetailsResponse> getGroupDetails(String token, String groupId) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        return this.apiCall.getGroupDetails(token, groupId);
    }
}
