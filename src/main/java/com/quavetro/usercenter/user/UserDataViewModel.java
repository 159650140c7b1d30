/*
 * ViewModel that exposes the stored user token as LiveData, read once from UserPreferences when it
 * is created.
 */
package com.quavetro.usercenter.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zy.core.util.UserPreferences;

public class UserDataViewModel extends ViewModel {

    private MutableLiveData<String> data;


    public UserDataViewModel() {
        data = new MutableLiveData<>();
        // setValue must run on the main thread, so this ViewModel has to be constructed there.
        data.setValue(UserPreferences.getInstance().getUserToken());
    }

    public MutableLiveData<String> getData() {
       return data;
    }
}
