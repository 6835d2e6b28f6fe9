/*
 * Hosts the app's four main tabs (home, document, favourite, setting) as child fragments inside
 * frame_layout and lets a bottom navigation bar switch between them through ItemSelectedListener.
 * On creation it first checks storage access and, if neither read nor write permission is granted,
 * asks for all-files access on Android 11 and later or requests the two storage permissions on
 * older versions. The tabs are added under the tags "0" to "3", and only home is left visible. On
 * pause and resume it recolours the system navigation bar when the view model's app mode is on.
 */
package com.example.ebook.views.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.actions.StoragePermissionResultCallback;
import com.norronex.reader.pdf.book.ebookreader.R;

import app.binding2.NavContainerBinding;
import kotlin.jvm.internal.Intrinsics;
import listener.ItemSelectedListener;
import app.ui.actions.BottomNavDismissListener;
import app.ui.actions.BottomNavigationFragmentBase;
import app.ui.actions.ManageAllFilesPermissionClick;
import app.viewmodel.BookViewModel;

/**
 * Base class supplies the fragment behaviour; this subclass only builds and switches the tab host.
 */
public final class BottomNavigationFragment extends BottomNavigationFragmentBase {
    public static final int DEFAULT_VALUE = 0;

    static {
        // A fragment is created once on class load; the instance is not kept.
        new Fragment();
    }

    /**
     * The tab fragments are created once per host instance and reused for every tab switch, so
     * each tab keeps its own state while hidden.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    public final DocumentFragment documentFragment = new DocumentFragment();
    public final SettingFragment settingFragment = new SettingFragment();
    public final FavouriteFragment favouriteFragment = new FavouriteFragment();
    public final ActivityResultLauncher<String[]> permissionLauncher;

    {
        // Registering in an instance initializer runs before the fragment is created, which
        // androidx requires for result launchers; the grant result is passed to
        // StoragePermissionResultCallback.
        ActivityResultLauncher<String[]> registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), new StoragePermissionResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…skAgain()\n        }\n    }");
        this.permissionLauncher = registerForActivityResult;
    }

    public NavContainerBinding binding;
    public BookViewModel bookViewModel;

    @Override
    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("datatatata", "onCreate: ");

        // True only when at least one of the two storage permissions is granted; below API 23 the
        // first test fails, so alreadyExist is false and the permission request below is used.
        boolean alreadyExist = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && ((ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED));

        if (!alreadyExist) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30+ the legacy permissions are not requested at all; the dialog is
                // skipped when all-files access is already granted, and YES leads to
                // ManageAllFilesPermissionClick.
                if (!Environment.isExternalStorageManager()) {

                    new AlertDialog.Builder(requireContext())
                            .setTitle("Permission Dialog")
                            .setMessage("E-Book Reader requires external storage permission to view books from phone")
                            .setPositiveButton("YES", new ManageAllFilesPermissionClick(this))
                            .setNegativeButton("No", new BottomNavDismissListener())
                            .show();
                }
            } else {
                permissionLauncher.launch(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                });
            }
        }

        FragmentManager fm = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");

        // Tab fragments restored from saved state are replaced by the instances held in the fields
        if (savedInstanceState != null) {
            // These tags match the ones used in the add calls below; removing the restored copies
            // keeps them from sitting in frame_layout next to the fresh instances held in the
            // fields.
            for (String tag : new String[]{"0", "1", "2", "3"}) {
                Fragment restored = fm.findFragmentByTag(tag);
                if (restored != null) {
                    fm.beginTransaction().remove(restored).commit();
                }
            }
        }


        // Add the tab fragments; all but the home tab start hidden
        fm.beginTransaction().add(R.id.frame_layout, settingFragment, "3").commit();
        // Every add and hide is a separate asynchronous commit, and the manager runs them in
        // commit order, so each fragment is added before it is hidden.
        fm.beginTransaction().hide(settingFragment).commit();

        fm.beginTransaction().add(R.id.frame_layout, favouriteFragment, "2").commit();
        fm.beginTransaction().hide(favouriteFragment).commit();

        fm.beginTransaction().add(R.id.frame_layout, documentFragment, "1").commit();
        fm.beginTransaction().hide(documentFragment).commit();

        // Home is added last and is the only tab never hidden, so it is what shows on first
        // display.
        fm.beginTransaction().add(R.id.frame_layout, homeFragment, "0").commit();

        // A null tint list clears the bar's icon tint, so each icon keeps its own drawable
        // colours.
        binding.bottomNav.setItemIconTintList(null);


        // Handle bottom navigation item selection
        binding.bottomNav.setOnItemSelectedListener(new ItemSelectedListener(this));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Nothing is inflated here; binding must already be assigned before the view is requested.
        ConstraintLayout v = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(v, "binding.root");
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("datatatata", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("datatatata", "onDestroyView");
    }


    @Override
    public void onPause() {
        Log.d("fffff", "onPause");
        super.onPause();
        // Window stays null when the fragment is detached from its activity, which skips the
        // recolouring.
        Window window = null;
        Activity activity = getActivity();
        if (activity != null) {
            window = activity.getWindow();
        }
        // On pause the bar gets the dark colour; onResume switches it to dark_background, but only
        // while app mode is on.
        if (bookViewModel.getAppMode() && window != null) {
            window.setNavigationBarColor(getResources().getColor(R.color.dark));
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        Window window = null;
        Log.d("fffff", "onResume -> BNF");
        Activity activity = getActivity();
        if (activity != null) {
            window = activity.getWindow();
        }
        // Recolouring happens before super.onResume, so the bar already has the tab host's colour
        // when resume continues.
        if (bookViewModel.getAppMode() && window != null) {
            window.setNavigationBarColor(getResources().getColor(R.color.dark_background));
        }
        super.onResume();

    }
}
