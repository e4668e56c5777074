/*
 * Hands ValidationViewModel instances to ViewModelProvider, each built around the one
 * ValidationRepo given to the factory.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationFactory implements ViewModelProvider.Factory {
    private final ValidationRepo validationRepo;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is only null-checked, and the unchecked cast returns a
        // ValidationViewModel for any requested type.
        return (T) new ValidationViewModel(this.validationRepo);
    }

    public ValidationFactory(ValidationRepo validationRepo) {
        Intrinsics.checkNotNullParameter(validationRepo, "validationRepo");
        this.validationRepo = validationRepo;
    }
}
