/*
 * Supplies LoginViewModel instances to ViewModelProvider, each built around the one
 * LoginRepository handed to the factory.
 */
package com.LanveVio.TaskTracker.UserAuthentication.Login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModelFactory implements ViewModelProvider.Factory {
    private final LoginRepository loginRepository;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is only null-checked, and the unchecked cast returns a
        // LoginViewModel whatever type was asked for.
        return (T) new LoginViewModel(this.loginRepository);
    }

    public LoginViewModelFactory(LoginRepository loginRepository) {
        Intrinsics.checkNotNullParameter(loginRepository, "loginRepository");
        this.loginRepository = loginRepository;
    }
}
