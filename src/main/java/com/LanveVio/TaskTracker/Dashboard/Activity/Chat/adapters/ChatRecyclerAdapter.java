/*
 * Binds a chat thread's ChatList messages into one shared row layout, layout_chat_other, which
 * holds a title line and two message cards. Each bind picks one of three looks. It shows the title
 * when isFirst is anything but "0". It shows card_2 when the message was created by the user whose
 * id MyPreference returns, and card_1 with sender and time otherwise. Every branch sets the
 * visibility of all three containers because holders are recycled across rows of different kinds.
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

import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatList;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import lanvevio.TaskTracker.R;

public final class ChatRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * The constructor accepts null here, yet getItemCount throws on a null list, so callers must
     * pass a real list.
     */
    private final ArrayList<ChatList> chatModel;
    private final Context context;

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView byTvMe;
        private final AppCompatTextView byTvOther;
        private final RelativeLayout cardOne;
        private final RelativeLayout cardTwo;
        private final AppCompatTextView dateTimeTvMe;
        private final AppCompatTextView dateTimeTvOther;
        private final AppCompatTextView remarkTvMe;
        private final AppCompatTextView remarkTvOther;
        private final TextView title;

        /**
         * Caches every view of both cards and the title. The lookups are not checked, so a missing
         * id leaves null and fails only when a bind touches that view.
         */
        public MyViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.title = view.findViewById(R.id.title);
            this.cardOne = view.findViewById(R.id.card_1);
            this.cardTwo = view.findViewById(R.id.card_2);
            this.remarkTvOther = view.findViewById(R.id.remark_tv);
            this.remarkTvMe = view.findViewById(R.id.remark_tv_me);
            this.byTvMe = view.findViewById(R.id.by_tv_me);
            this.byTvOther = view.findViewById(R.id.by_tv);
            this.dateTimeTvMe = view.findViewById(R.id.date_time_tv_me);
            this.dateTimeTvOther = view.findViewById(R.id.date_time_tv);
        }

        public final AppCompatTextView getByTvMe() {
            return this.byTvMe;
        }

        public final AppCompatTextView getByTvOther() {
            return this.byTvOther;
        }

        public final RelativeLayout getCardOne() {
            return this.cardOne;
        }

        public final RelativeLayout getCardTwo() {
            return this.cardTwo;
        }

        public final AppCompatTextView getDateTimeTvMe() {
            return this.dateTimeTvMe;
        }

        public final AppCompatTextView getDateTimeTvOther() {
            return this.dateTimeTvOther;
        }

        public final AppCompatTextView getRemarkTvMe() {
            return this.remarkTvMe;
        }

        public final AppCompatTextView getRemarkTvOther() {
            return this.remarkTvOther;
        }

        public final TextView getTitle() {
            return this.title;
        }
    }

    public ChatRecyclerAdapter(ArrayList<ChatList> arrayList, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.chatModel = arrayList;
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        ArrayList<ChatList> arrayList = this.chatModel;
        // A null list gives a null count, which checkNotNull turns into an exception rather than
        // returning 0.
        Integer itemCount = arrayList != null ? Integer.valueOf(arrayList.size()) : null;
        Intrinsics.checkNotNull(itemCount);
        return itemCount.intValue();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every row uses the same layout regardless of message kind; onBindViewHolder switches
        // between its parts.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_chat_other, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        onBindViewHolder((MyViewHolder) holder, i);
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        Intrinsics.checkNotNullParameter(myViewHolder, "holder");
        ArrayList<ChatList> arrayList = this.chatModel;
        // The item is looked up by the holder's adapter position rather than by the index
        // parameter.
        ChatList chatList = arrayList != null ? arrayList.get(myViewHolder.getAdapterPosition()) : null;
        // Only the exact string "0" means a normal message. "1", null or a missing item all take
        // the title branch, which shows the message text as a heading.
        if (!Intrinsics.areEqual(chatList != null ? chatList.isFirst() : null, "0")) {
            myViewHolder.getCardOne().setVisibility(View.GONE);
            myViewHolder.getCardTwo().setVisibility(View.GONE);
            myViewHolder.getTitle().setVisibility(View.VISIBLE);
            myViewHolder.getTitle().setText(String.valueOf(chatList != null ? chatList.getMessage() : null));
            return;
        }
        boolean isMine = false;
        // Ownership is a case-sensitive string comparison between the creator id and the stored
        // user id passed through String.valueOf. For example, creator "12" with a stored id of 12
        // counts as mine, while a null creator id never matches.
        if (chatList != null && StringsKt.equals(chatList.getMsgcreatedbyid(), String.valueOf(MyPreference.Companion.getUserId(this.context)), false)) {
            isMine = true;
        }
        if (isMine) {
            myViewHolder.getTitle().setVisibility(View.GONE);
            myViewHolder.getCardOne().setVisibility(View.GONE);
            myViewHolder.getCardTwo().setVisibility(View.VISIBLE);
            myViewHolder.getRemarkTvMe().setText(chatList != null ? chatList.getMessage() : null);
            // The own-message card shows no sender name, only the text and the creation time.
            myViewHolder.getByTvMe().setVisibility(View.GONE);
            myViewHolder.getDateTimeTvMe().setText(chatList != null ? chatList.getCreatedAt() : null);
            return;
        }
        myViewHolder.getTitle().setVisibility(View.GONE);
        myViewHolder.getRemarkTvOther().setText(chatList != null ? chatList.getMessage() : null);
        myViewHolder.getCardTwo().setVisibility(View.GONE);
        myViewHolder.getCardOne().setVisibility(View.VISIBLE);
        // The sender name is written and then hidden; it appears instead as the prefix of the date
        // line, so a sender with time "10:30" becomes "<sender>, 10:30".
        myViewHolder.getByTvOther().setText(chatList != null ? chatList.getMsgcreatedby() : null);
        myViewHolder.getByTvOther().setVisibility(View.GONE);
        myViewHolder.getDateTimeTvOther().setText((chatList != null ? chatList.getMsgcreatedby() : null) + ", " + (chatList != null ? chatList.getCreatedAt() : null));
    }
}
