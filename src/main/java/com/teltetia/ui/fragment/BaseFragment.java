package com.teltetia.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teltetia.data.model.User;
import com.teltetia.global.Global;
import com.teltetia.global.UserManager;
import com.teltetia.service.client.ApiClient;

public abstract class BaseFragment extends Fragment {

    protected Global global;
    protected UserManager userManager;
    protected ApiClient apiClient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        global = Global.getInstance();
        apiClient = global.getApiClient();
        userManager = global.getUserManager();
    }

    /**
     * Returns the signed-in user, or null when the manager, account or user is missing,
     * triggering logout first when the manager exists.
     */
    public User getCurrentUser(){
        if (Global.getInstance().userManager != null && Global.getInstance().userManager.currentAccount != null &&  Global.getInstance().userManager.currentAccount.user != null){
            return Global.getInstance().userManager.currentAccount.user;
        } else {
            // Logout is only reached when userManager exists; otherwise null is returned directly.
            if (Global.getInstance().userManager != null) {
                Global.getInstance().userManager.logout(getContext());
            }
            return null;
        }
    }
}
