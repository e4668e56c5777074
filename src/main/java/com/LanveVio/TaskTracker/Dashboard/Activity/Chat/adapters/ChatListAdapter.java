/*
 * Feeds a RecyclerView with one row per ChatListData, inflating layout_all_chats for each row and
 * filling the chat name, the latest message text and an unread badge from the item. A row tap is
 * handed to a RoutingClickListener built with this adapter, id 1 and the row's item. The public
 * static onItemClick passes an item to the private lambda, which calls the Clicked callback
 * supplied at construction. The list is held by reference and can be swapped through setLeaveList,
 * which does not notify the RecyclerView.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.RoutingClickListener;
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatListData;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import lanvevio.TaskTracker.R;

public final class ChatListAdapter extends RecyclerView.Adapter {
    private Clicked clicked;
    private Context context;
    /**
     * Holds the chat entries shown, as the same list object the caller passed in, so changes the
     * caller makes to it appear once the adapter is notified.
     */
    private ArrayList<ChatListData> leaveList;

    /**
     * Receives the ChatListData of the tapped row.
     */
    public interface Clicked {
        void onItemClicked(ChatListData chatListData);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private ShapeableImageView chatImage;
        private AppCompatTextView chatName;
        private AppCompatTextView chatDetail;
        private TextView count;
        private RelativeLayout rl;

        /**
         * Looks up the five row views once so binding never searches the tree again; each lookup
         * throws at creation time if the inflated layout lacks that id.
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
            View countView = view.findViewById(R.id.count);
            Intrinsics.checkNotNullExpressionValue(countView, "itemView.findViewById(R.id.count)");
            this.count = (TextView) countView;
            View rlView = view.findViewById(R.id.rl);
            Intrinsics.checkNotNullExpressionValue(rlView, "itemView.findViewById(R.id.rl)");
            this.rl = (RelativeLayout) rlView;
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

        public final TextView getCount() {
            return this.count;
        }

        public final RelativeLayout getRl() {
            return this.rl;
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

        public final void setCount(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.count = textView;
        }

        public final void setRl(RelativeLayout relativeLayout) {
            Intrinsics.checkNotNullParameter(relativeLayout, "<set-?>");
            this.rl = relativeLayout;
        }
    }

    /**
     * All three arguments are checked, and a null one throws immediately.
     */
    public ChatListAdapter(Clicked clicked, Context context, ArrayList<ChatListData> arrayList) {
        Intrinsics.checkNotNullParameter(clicked, "clicked");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "leaveList");
        this.clicked = clicked;
        this.context = context;
        this.leaveList = arrayList;
    }

    /**
     * Forwards the item captured at bind time rather than a position, so the callback gets exactly
     * the item that row was bound to.
     */
    private static final void onBindViewHolder$lambda$0(ChatListAdapter chatListAdapter, ChatListData chatListData, View view) {
        Intrinsics.checkNotNullParameter(chatListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(chatListData, "$leave");
        chatListAdapter.clicked.onItemClicked(chatListData);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.leaveList.size();
    }

    public final ArrayList<ChatListData> getLeaveList() {
        return this.leaveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with attachToRoot false so the parent's layout params apply while the
        // RecyclerView itself attaches the row.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_all_chats, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    /**
     * Replaces the list without calling any notify method, so the caller must notify the adapter
     * or the RecyclerView keeps showing the old rows.
     */
    public final void setLeaveList(ArrayList<ChatListData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.leaveList = arrayList;
    }

    /**
     * RecyclerView calls this raw-typed overload; the cast holds because every holder comes from
     * onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        onBindViewHolder((ViewHolder) holder, i);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Only the first chatinfo and the first msginfo entry of each item are shown, so both
        // lists must hold at least one entry or get(0) throws.
        final ChatListData chatListData = this.leaveList.get(i);
        viewHolder.getChatName().setText(chatListData.getChatinfo().get(0).getChatname());
        viewHolder.getChatDetail().setText(chatListData.getMsginfo().get(0).getMessage());
        // A new listener is set on every bind, replacing the one left by whichever item the
        // recycled row showed before.
        viewHolder.itemView.setOnClickListener(new RoutingClickListener(this, 1, chatListData));
        // The badge container is hidden only for the exact string "0". For example, "3" shows the
        // badge with 3, and any other value, null included, also keeps it visible. Both branches
        // set visibility because rows are recycled.
        if (Intrinsics.areEqual(chatListData.getUnreadmsgcount(), "0")) {
            viewHolder.getRl().setVisibility(View.GONE);
        } else {
            viewHolder.getRl().setVisibility(View.VISIBLE);
        }
        // The count text is written even when its container is hidden.
        viewHolder.getCount().setText(String.valueOf(chatListData.getUnreadmsgcount()));
    }

    /**
     * Public static route into the private click lambda, letting code outside this class deliver a
     * row click to the Clicked callback.
     */
    public static void onItemClick(ChatListAdapter chatListAdapter, ChatListData chatListData, View view) {
        onBindViewHolder$lambda$0(chatListAdapter, chatListData, view);
    }
}
