package com.LanveVio.TaskTracker.Dashboard.Activity.Chat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds ChatViewModel instances for ViewModelProvider. Every view model made by one factory
 * shares the single ChatRepo passed in.
 */
public final class ChatFactory implements ViewModelProvider.Factory {
    private final ChatRepo chatRepo;

    public ChatFactory(ChatRepo chatRepo) {
        Intrinsics.checkNotNullParameter(chatRepo, "chatRepo");
        this.chatRepo = chatRepo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new ChatViewModel(this.chatRepo);
    }
}
