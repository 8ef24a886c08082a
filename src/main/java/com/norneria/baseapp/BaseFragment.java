/*
 * Base fragment that casts its host activity to BaseActivity in onCreate and routes fragment
 * swaps, toasts, back navigation and finishing through it. A host that is not a BaseActivity
 * throws ClassCastException there. The helpers fail on a null mParent if called before onCreate.
 */
package com.norneria.baseapp;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseFragment extends Fragment {
    protected BaseActivity mParent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParent = (BaseActivity)getActivity();
    }

    @Override
    public void onResume() { super.onResume(); }

    /**
     * Uses the activity's fragment manager, not the child one, so layout must name a container in
     * the activity.
     */
    protected void replace(int layout, Fragment fragment, String title, boolean setBackTitle) {
        FragmentTransaction fm = mParent.getSupportFragmentManager().beginTransaction();
        fm.replace(layout, fragment, title);
        if (setBackTitle) { fm.addToBackStack(null); } fm.commit();
    }
    protected void showToast(String message){
        Toast.makeText(mParent,message,Toast.LENGTH_SHORT).show();
    }

    protected void back() {
        mParent.getSupportFragmentManager().popBackStack(); }
    protected void finish() { mParent.finish(); }
}
