package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatMessageResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatTeamMember;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.CreateGroupResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.GroupDetailsResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.MemberChatResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.RecentChatModel;
import com.LanveVio.TaskTracker.Networking.ApiCall;
import com.google.firebase.messaging.o;

import retrofit2.Call;

/**
 * Thin pass-through to ApiCall. Each method returns a Call that has not been started, so the
 * caller must enqueue or execute it.
 */
public final class ChatRepo {
    private final ApiCall apiCall;

    public ChatRepo(ApiCall apiCall) {
        o.h("apiCall", apiCall);
        this.apiCall = apiCall;
    }

    /**
     * page is passed on without any range check. Paging rules are up to the server.
     */
    public final Call<MemberChatResponse> getMembersChats(String token, String chatConnectionId, int page) {
        o.h("token", token);
        o.h("chatConnectionId", chatConnectionId);
        return this.apiCall.getMembersChats(token, chatConnectionId, page);
    }

    /**
     * Same reply type as getMembersChats, but the lookup is keyed by userId rather than by a
     * connection id.
     */
    public final Call<MemberChatResponse> checkMembersChats(String token, String userId, int page) {
        o.h("token", token);
        o.h("userId", userId);
        return this.apiCall.checkMembersChats(token, userId, page);
    }

    public final Call<RecentChatModel> getRecentChats(String token) {
        o.h("token", token);
        return this.apiCall.getRecentChats(token);
    }

    public final Call<ChatMessageResponse> sendMessage(String token, String chatConnectionId, String chatUserId, String chatMsg) {
        o.h("token", token);
        o.h("chatConnectionId", chatConnectionId);
        o.h("chatUserId", chatUserId);
        o.h("chatMsg", chatMsg);
        return this.apiCall.sendMessage(token, chatConnectionId, chatUserId, chatMsg);
    }

    public final Call<ChatTeamMember> getTeamMembers(String token) {
        o.h("token", token);
        return this.apiCall.chatMemberList(token);
    }

    /**
     * groupTeamMembers is one string, not a list. Its format must match what the server expects.
     */
    public final Call<CreateGroupResponse> createGroup(String token, String groupName, String groupTeamMembers) {
        o.h("token", token);
        o.h("groupName", groupName);
        o.h("groupTeamMembers", groupTeamMembers);
        return this.apiCall.createGroup(token, groupName, groupTeamMembers);
    }

    /**
     * An update sends both groupId and chatConnectionId. Both must refer to the same group.
     */
    public final Call<CreateGroupResponse> updateGroup(String token, String groupId, String groupName, String groupTeamMembers, String chatConnectionId) {
        o.h("token", token);
        o.h("groupId", groupId);
        o.h("groupName", groupName);
        o.h("groupTeamMembers", groupTeamMembers);
        o.h("chatConnectionId", chatConnectionId);
        return this.apiCall.updateGroup(token, groupId, groupName, groupTeamMembers, chatConnectionId);
    }

    public final Call<GroupDetailsResponse> getGroupDetails(String token, String groupId) {
        o.h("token", token);
        o.h("groupId", groupId);
        return this.apiCall.getGroupDetails(token, groupId);
    }
}
