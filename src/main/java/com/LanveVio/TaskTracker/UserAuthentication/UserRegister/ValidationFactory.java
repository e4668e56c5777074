package com.LanveVio.TaskTracker.UserAuthentication.UserRegister;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.o;

/**
 * Builds ValidationViewModel with the given repository, whatever class is requested.
 */
public final class ValidationFactory implements ViewModelProvider.Factory {
    private final ValidationRepo validationRepo;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        o.h("modelClass", cls);
        return (T) new ValidationViewModel(this.validationRepo);
    }

    public ValidationFactory(ValidationRepo validationRepo) {
        o.h("validationRepo", validationRepo);
        this.validationRepo = validationRepo;
    }
}
