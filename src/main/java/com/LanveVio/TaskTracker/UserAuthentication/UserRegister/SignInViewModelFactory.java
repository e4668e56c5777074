/*
 * Lets ViewModelProvider build a SignInViewModel from a repository, a SignInData and nine user and
 * company strings, all captured once by the constructor. Every call to create builds a new view
 * model from those same stored values. The values cannot change after construction.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SignInViewModelFactory implements ViewModelProvider.Factory {
    private final String compname;
    private final String compwebsite;
    private final String designation;
    private final SignInData signInData;
    private final SignInRepository signInRepository;
    private final String userconfpassword;
    private final String userfname;
    private final String userlname;
    private final String useremail;
    private final String userphone;
    private final String userpassword;

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is only null-checked. The arguments must stay in the order of
        // SignInViewModel's constructor. Nine of them are Strings, so a swap still compiles but
        // moves data between fields, for example useremail into userphone.
        return (T) new SignInViewModel(this.signInRepository, this.signInData, this.userfname, this.userlname, this.useremail, this.userphone, this.userpassword, this.userconfpassword, this.designation, this.compname, this.compwebsite);
    }

    /**
     * Every argument is null-checked before any field is set, so a null is rejected here rather
     * than surfacing later when create runs.
     */
    public SignInViewModelFactory(SignInRepository signInRepository, SignInData signInData, String userfname, String userlname, String useremail, String userphone, String userpassword, String userconfpassword, String designation, String compname, String compwebsite) {
        Intrinsics.checkNotNullParameter(signInRepository, "signInRepository");
        Intrinsics.checkNotNullParameter(signInData, "signInData");
        Intrinsics.checkNotNullParameter(userfname, "userfname");
        Intrinsics.checkNotNullParameter(userlname, "userlname");
        Intrinsics.checkNotNullParameter(useremail, "useremail");
        Intrinsics.checkNotNullParameter(userphone, "userphone");
        Intrinsics.checkNotNullParameter(userpassword, "userpassword");
        Intrinsics.checkNotNullParameter(userconfpassword, "userconfpassword");
        Intrinsics.checkNotNullParameter(designation, "designation");
        Intrinsics.checkNotNullParameter(compname, "compname");
        Intrinsics.checkNotNullParameter(compwebsite, "compwebsite");
        this.signInRepository = signInRepository;
        this.signInData = signInData;
        this.userfname = userfname;
        this.userlname = userlname;
        this.useremail = useremail;
        this.userphone = userphone;
        this.userpassword = userpassword;
        this.userconfpassword = userconfpassword;
        this.designation = designation;
        this.compname = compname;
        this.compwebsite = compwebsite;
    }
}
