/*
 * Lists team members in a RecyclerView, reusing the layout_all_chats row but binding only the
 * member's full name and hiding the detail line. Taps go to a RoutingClickListener built with this
 * adapter, id 2 and the row's item. onTeamItemClick offers a public static path to the private
 * lambda that calls the Clicked callback. filterList swaps in a new list and redraws every row,
 * while setLeaveList swaps it without notifying.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.RoutingClickListener;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatTeamMemberData;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import lanvevio.TaskTracker.R;

public final class TeamMemberListAdapter extends RecyclerView.Adapter {
    private Clicked clicked;
    private Context context;
    /**
     * filterList and setLeaveList replace this reference instead of editing the list, so the
     * caller's original list is left as it was.
     */
    private ArrayList<ChatTeamMemberData> leaveList;

    /**
     * Receives the ChatTeamMemberData of the tapped row.
     */
    public interface Clicked {
        void onTeamItemClicked(ChatTeamMemberData chatTeamMemberData);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private ShapeableImageView chatImage;
        private AppCompatTextView chatName;
        private AppCompatTextView chatDetail;

        /**
         * Only the image, name and detail views are looked up. The layout's count text and its rl
         * container are never touched here, so they keep what the layout file gives them.
         */
        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View chatImageView = view.findViewById(R.id.chat_image);
            Intrinsics.checkNotNullExpressionValue(chatImageView, "itemView.findViewById(R.id.chat_image)");
            this.chatImage = (ShapeableImageView) chatImageView;
            View chatNameView = view.findViewById(R.id.chat_name_tv);
            Intrinsics.checkNotNullExpressionValue(chatNameView, "itemView.findViewById(R.id.chat_name_tv)");
            this.chatName = (AppCompatTextView) chatNameView;
            View chatDetailView = view.findViewById(R.id.chat_detail_tv);
            Intrinsics.checkNotNullExpressionValue(chatDetailView, "itemView.findViewById(R.id.chat_detail_tv)");
            this.chatDetail = (AppCompatTextView) chatDetailView;
        }

        public final AppCompatTextView getChatDetail() {
            return this.chatDetail;
        }

        public final ShapeableImageView getChatImage() {
            return this.chatImage;
        }

        public final AppCompatTextView getChatName() {
            return this.chatName;
        }

        public final void setChatDetail(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
            this.chatDetail = appCompatTextView;
        }

        public final void setChatImage(ShapeableImageView shapeableImageView) {
            Intrinsics.checkNotNullParameter(shapeableImageView, "<set-?>");
            this.chatImage = shapeableImageView;
        }

        public final void setChatName(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
            this.chatName = appCompatTextView;
        }
    }

    public TeamMemberListAdapter(Clicked clicked, Context context, ArrayList<ChatTeamMemberData> arrayList) {
        Intrinsics.checkNotNullParameter(clicked, "clicked");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "leaveList");
        this.clicked = clicked;
        this.context = context;
        this.leaveList = arrayList;
    }

    /**
     * Forwards the item captured at bind time, so a tap reports the member that row was showing
     * when it was bound.
     */
    private static final void onBindViewHolder$lambda$0(TeamMemberListAdapter teamMemberListAdapter, ChatTeamMemberData chatTeamMemberData, View view) {
        Intrinsics.checkNotNullParameter(teamMemberListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(chatTeamMemberData, "$leave");
        teamMemberListAdapter.clicked.onTeamItemClicked(chatTeamMemberData);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.leaveList.size();
    }

    public final ArrayList<ChatTeamMemberData> getLeaveList() {
        return this.leaveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Same row layout as the chat list, inflated unattached so the RecyclerView adds it
        // itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_all_chats, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    /**
     * Unlike filterList this does not notify, so the caller must call a notify method afterwards.
     */
    public final void setLeaveList(ArrayList<ChatTeamMemberData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.leaveList = arrayList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        onBindViewHolder((ViewHolder) holder, i);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Indexes the current list directly, so the list must only be replaced together with a
        // notify call.
        final ChatTeamMemberData chatTeamMemberData = this.leaveList.get(i);
        viewHolder.getChatName().setText(chatTeamMemberData.getFullname());
        // The detail line is hidden on every bind; the image view is left as the layout draws it.
        viewHolder.getChatDetail().setVisibility(View.GONE);
        // Each bind installs a fresh listener so a recycled row reports its new member.
        viewHolder.itemView.setOnClickListener(new RoutingClickListener(this, 2, chatTeamMemberData));
    }

    /**
     * Takes a list that is already filtered, since this method does no filtering.
     * notifyDataSetChanged rebinds every row because no finer change information is available.
     */
    public final void filterList(ArrayList<ChatTeamMemberData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "filterdNames");
        this.leaveList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Public static entry that lets code outside this class deliver a tap to the Clicked callback.
     */
    public static void onTeamItemClick(TeamMemberListAdapter teamMemberListAdapter, ChatTeamMemberData chatTeamMemberData, View view) {
        onBindViewHolder$lambda$0(teamMemberListAdapter, chatTeamMemberData, view);
    }
}
