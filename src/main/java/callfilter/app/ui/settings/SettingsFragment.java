/*
 * Builds a settings screen: onCreateView inflates the layout and gathers its views into a
 * SettingsBinding, and onViewCreated fills the switches from the "Settings" shared preferences,
 * attaches a SettingsClickListener or SettingsCheckListener to each control, and registers a
 * receiver for the "CONTACTS_NOT_GRANTED" broadcast. The public setters write single boolean keys
 * back to that same preference file. The two contact setters first require READ_CONTACTS; when it
 * is missing they request it and save nothing. The binding field is the shared state: it is set in
 * onCreateView and read by onViewCreated, the receiver and nothing else shown.
 */
package callfilter.app.ui.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import callfilter.app.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

import databinding.SettingsBinding;

import app.settings.ui.SettingsCheckListener;
import app.settings.ui.SettingsClickListener;
import app.settings.ui.CopyAppIdListener;
import app.settings.ui.SettingsViewModel;

/**
 * The framework calls onCreateView, then onViewCreated, then onDestroyView. The binding and the
 * receiver fields depend on that order: each is created in an earlier step and used in a later
 * one.
 */
public final class SettingsFragment extends Fragment {
    public static final int NO_FLAGS = 0;
    /**
     * Assigned only at the end of onCreateView, after every required view has been found. Any use
     * before that point sees null.
     */
    public SettingsBinding binding;
    /**
     * Created and registered in onViewCreated, unregistered in onDestroyView. Each new view gets a
     * fresh receiver.
     */
    private BroadcastReceiver noContacts;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new ViewModelProvider(this).get(SettingsViewModel.class);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflates with a null parent and attachToRoot false, so the container argument is never
        // used. The returned view becomes the fragment's root as is.
        View view = layoutInflater.inflate(R.layout.fragment_settings, null, false);
        // Holds the id of the view being looked up, for the error message if it is missing
        int missingId = R.id.blackListButton;
        Button blackListButton = (Button) view.findViewById(R.id.blackListButton);
        if (blackListButton != null) {
            missingId = R.id.blockHidden;
            SwitchMaterial blockHidden = (SwitchMaterial) view.findViewById(R.id.blockHidden);
            if (blockHidden != null) {
                missingId = R.id.button26;
                Button button26 = (Button) view.findViewById(R.id.button26);
                if (button26 != null) {
                    missingId = R.id.button32;
                    Button button32 = (Button) view.findViewById(R.id.button32);
                    if (button32 != null) {
                        missingId = R.id.button33;
                        Button button33 = (Button) view.findViewById(R.id.button33);
                        if (button33 != null) {
                            missingId = R.id.button34;
                            Button button34 = (Button) view.findViewById(R.id.button34);
                            if (button34 != null) {
                                missingId = R.id.button38;
                                Button button38 = (Button) view.findViewById(R.id.button38);
                                if (button38 != null) {
                                    missingId = R.id.button39;
                                    Button button39 = (Button) view.findViewById(R.id.button39);
                                    if (button39 != null) {
                                        missingId = R.id.button40;
                                        Button button40 = (Button) view.findViewById(R.id.button40);
                                        if (button40 != null) {
                                            missingId = R.id.button49;
                                            Button button49 = (Button) view.findViewById(R.id.button49);
                                            if (button49 != null) {
                                                missingId = R.id.button55;
                                                Button button55 = (Button) view.findViewById(R.id.button55);
                                                if (button55 != null) {
                                                    missingId = R.id.buttonCache;
                                                    Button buttonCache = (Button) view.findViewById(R.id.buttonCache);
                                                    if (buttonCache != null) {
                                                        missingId = R.id.buttonManageSubscription;
                                                        Button buttonManageSubscription = (Button) view.findViewById(R.id.buttonManageSubscription);
                                                        if (buttonManageSubscription != null) {
                                                            missingId = R.id.switchIgnoreContacts;
                                                            SwitchMaterial switchIgnoreContacts = (SwitchMaterial) view.findViewById(R.id.switchIgnoreContacts);
                                                            if (switchIgnoreContacts != null) {
                                                                missingId = R.id.switchNotifyIfBlock;
                                                                SwitchMaterial switchNotifyIfBlock = (SwitchMaterial) view.findViewById(R.id.switchNotifyIfBlock);
                                                                if (switchNotifyIfBlock != null) {
                                                                    missingId = R.id.switchShowContacts;
                                                                    SwitchMaterial switchShowContacts = (SwitchMaterial) view.findViewById(R.id.switchShowContacts);
                                                                    if (switchShowContacts != null) {
                                                                        missingId = R.id.textBlockHidden;
                                                                        // These four text views only have to exist. They are
                                                                        // checked but not kept in the binding.
                                                                        if ((TextView) view.findViewById(R.id.textBlockHidden) != null) {
                                                                            missingId = R.id.textIgnoreContactHelper;
                                                                            if ((TextView) view.findViewById(R.id.textIgnoreContactHelper) != null) {
                                                                                missingId = R.id.textShowContactHelper;
                                                                                if ((TextView) view.findViewById(R.id.textShowContactHelper) != null) {
                                                                                    missingId = R.id.textView;
                                                                                    if ((TextView) view.findViewById(R.id.textView) != null) {
                                                                                        missingId = R.id.textView10;
                                                                                        TextView textView10 = (TextView) view.findViewById(R.id.textView10);
                                                                                        if (textView10 != null) {
                                                                                            missingId = R.id.textView14;
                                                                                            TextView textView14 = (TextView) view.findViewById(R.id.textView14);
                                                                                            if (textView14 != null) {
                                                                                                missingId = R.id.whiteListButton;
                                                                                                Button whiteListButton = (Button) view.findViewById(R.id.whiteListButton);
                                                                                                if (whiteListButton != null) {
                                                                                                    // The layout root must be a ScrollView. Any other
                                                                                                    // root type throws ClassCastException here rather
                                                                                                    // than the missing-view exception.
                                                                                                    ScrollView root = (ScrollView) view;
                                                                                                    binding = new SettingsBinding(root, blackListButton,
                                                                                                            blockHidden, button26, button32, button33,
                                                                                                            button34, button38, button39, button40,
                                                                                                            button49, button55, buttonCache,
                                                                                                            buttonManageSubscription, switchIgnoreContacts,
                                                                                                            switchNotifyIfBlock, switchShowContacts,
                                                                                                            textView10, textView14, whiteListButton);
                                                                                                    return root;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null. The resource name turns the numeric id into
        // a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getActivity();
        Context applicationContext;
        SharedPreferences sharedPreferences;
        if (context != null && (applicationContext = context.getApplicationContext()) != null) {
            // Mode 0 is Context.MODE_PRIVATE. The file stays null when the fragment has no
            // activity or application context, and the checks below then skip most reads.
            sharedPreferences = applicationContext.getSharedPreferences("Settings", 0);
        } else {
            sharedPreferences = null;
        }
        // The defaults differ per key: notifyIfBlocking defaults to true, ignoreContacts and
        // showContacts default to false. These lines only ever check a switch, never uncheck it,
        // so an unchecked state comes from the layout. The switches are set before their check
        // listeners are attached, so these calls do not write back through them.
        if (sharedPreferences != null && sharedPreferences.getBoolean("notifyIfBlocking", true)) {
            binding.switchNotifyIfBlock.setChecked(true);
        }
        if (sharedPreferences != null && sharedPreferences.getBoolean("ignoreContacts", false)) {
            binding.switchIgnoreContacts.setChecked(true);
        }
        if (sharedPreferences != null && sharedPreferences.getBoolean("showContacts", false)) {
            binding.switchShowContacts.setChecked(true);
        }
        boolean contactsGranted = false;
        // Unlike the other three switches, blockHidden is checked even when the preference file is
        // null. It is also checked when the key is absent, because the default is true.
        if (sharedPreferences == null || sharedPreferences.getBoolean("blockHiddenSet", true)) {
            binding.blockHidden.setChecked(true);
        }
        binding.blackListButton.setOnClickListener(new SettingsClickListener(this, 0));
        binding.whiteListButton.setOnClickListener(new SettingsClickListener(this, 9));
        // When the stored "disable" time is still in the future, button26 gets the
        // sSettingsTurnOnSec text instead of its layout text.
        if (isTemporarilyDisabled()) {
            String string = getString(R.string.sSettingsTurnOnSec);
            binding.button26.setText(string);
        }
        // Sets a fixed string. A long press on this view is handled by CopyAppIdListener below.
        binding.textView14.setText("1.12.5");
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_CONTACTS") == 0) {
            contactsGranted = true;
        }
        if (contactsGranted) {
            // A value of 8 is View.GONE. When contacts access is already granted, textView10 and
            // button49 are hidden. The receiver below shows them again.
            binding.textView10.setVisibility(8);
            binding.button49.setVisibility(8);
        }
        Button button = binding.buttonCache;
        if (button != null) {
            button.setOnClickListener(new SettingsClickListener(this, 10));
        }
        binding.textView14.setOnLongClickListener(new CopyAppIdListener(this));
        binding.button26.setOnClickListener(new SettingsClickListener(this, 11));
        binding.button32.setOnClickListener(new SettingsClickListener(this, 12));
        // Each listener gets this fragment plus an integer selector. Check listeners and click
        // listeners number their selectors separately, so the same number can appear in both.
        binding.switchNotifyIfBlock.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        binding.blockHidden.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
        binding.switchIgnoreContacts.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
        binding.switchShowContacts.setOnCheckedChangeListener(new SettingsCheckListener(this, 3));
        binding.button33.setOnClickListener(new SettingsClickListener(this, 1));
        binding.button55.setOnClickListener(new SettingsClickListener(this, 2));
        binding.button49.setOnClickListener(new SettingsClickListener(this, 3));
        binding.button38.setOnClickListener(new SettingsClickListener(this, 4));
        binding.button39.setOnClickListener(new SettingsClickListener(this, 5));
        binding.button40.setOnClickListener(new SettingsClickListener(this, 6));
        binding.buttonManageSubscription.setOnClickListener(new SettingsClickListener(this, 7));
        binding.button34.setOnClickListener(new SettingsClickListener(this, 8));
        noContacts = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context receiverContext, Intent intent) {
                // These calls run after the check listeners are attached. A switch that actually
                // changes state therefore notifies its listener.
                SettingsFragment.this.binding.switchIgnoreContacts.setChecked(false);
                SettingsFragment.this.binding.switchShowContacts.setChecked(false);
                // A value of 0 is View.VISIBLE. This undoes the hiding done in onViewCreated when
                // the permission was granted.
                SettingsFragment.this.binding.textView10.setVisibility(0);
                SettingsFragment.this.binding.button49.setVisibility(0);
            }
        };
        Context receiverHost = requireContext();
        IntentFilter filter = new IntentFilter("CONTACTS_NOT_GRANTED");
        // The call passes no broadcast permission and no handler scheduler. The flags combine
        // instant-app visibility with exported registration, so broadcasts from outside this app
        // are also delivered.
        ContextCompat.registerReceiver(receiverHost, noContacts, filter, null, null,
                ContextCompat.RECEIVER_VISIBLE_TO_INSTANT_APPS | ContextCompat.RECEIVER_EXPORTED);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes the receiver registered by the matching onViewCreated. requireContext throws if
        // the fragment is no longer attached at this point.
        requireContext().unregisterReceiver(noContacts);
    }

    /**
     * Returns true only when the stored "disable" value is later than the current
     * System.currentTimeMillis(). It returns false when there is no context or the key is absent,
     * since the default is 0. For example, a stored value of now + 60000 gives true, while 0 gives
     * false.
     */
    public final boolean isTemporarilyDisabled() {
        Context context = getContext();
        SharedPreferences sharedPreferences = context == null ? null : context.getSharedPreferences("Settings", 0);
        Long valueOf = sharedPreferences != null ? Long.valueOf(sharedPreferences.getLong("disable", 0L)) : null;
        return valueOf != null && valueOf.longValue() > System.currentTimeMillis();
    }

    /**
     * Does nothing when the fragment is not attached. Otherwise it stores the flag with apply(),
     * which commits to disk asynchronously.
     */
    public final void setNotifyIfBlocking(boolean notify) {
        Context context = getContext();
        SharedPreferences sharedPreferences = context == null ? null : context.getSharedPreferences("Settings", 0);
        SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (edit != null) {
            edit.putBoolean("notifyIfBlocking", notify);
        }
        if (edit != null) {
            edit.apply();
        }
    }

    /**
     * Writes the key that onViewCreated reads to decide whether blockHidden starts checked. When
     * there is no context, nothing is written.
     */
    public final void setBlockHiddenSet(boolean block) {
        Context context = getContext();
        SharedPreferences sharedPreferences = context == null ? null : context.getSharedPreferences("Settings", 0);
        SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (edit != null) {
            edit.putBoolean("blockHiddenSet", block);
        }
        if (edit == null) {
            return;
        }
        edit.apply();
    }

    public final void setIgnoreContacts(boolean ignore) {
        SharedPreferences sharedPreferences = null;
        // Turning the option off needs no permission, so false is stored at once. When there is no
        // context, nothing is stored.
        if (!ignore) {
            Context context = getContext();
            if (context != null) {
                sharedPreferences = context.getSharedPreferences("Settings", 0);
            }
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean("ignoreContacts", ignore);
            }
            if (edit == null) {
                return;
            }
            edit.apply();
            return;
        }
        // Any result other than 0 (granted) leads to a request with code 61 and a return before
        // anything is saved. The request goes through the host activity, so the outcome arrives at
        // that activity, not at this method.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_CONTACTS") != 0) {
            // Both branches issue the same request, so shouldShowRequestPermissionRationale() does not change what
            // happens here.
            if (shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.READ_CONTACTS"}, 61);
                return;
            } else {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.READ_CONTACTS"}, 61);
                return;
            }
        }
        // Reached only when turning the option on with READ_CONTACTS already granted. Only then is
        // true stored.
        Context context = getContext();
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Settings", 0);
        }
        SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (edit != null) {
            edit.putBoolean("ignoreContacts", ignore);
        }
        if (edit == null) {
            return;
        }
        edit.apply();
    }

    public final void setShowContacts(boolean show) {
        SharedPreferences sharedPreferences = null;
        // Same pattern as setIgnoreContacts. Turning the option off saves false at once, without
        // any permission check.
        if (!show) {
            Context context = getContext();
            if (context != null) {
                sharedPreferences = context.getSharedPreferences("Settings", 0);
            }
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean("showContacts", show);
            }
            if (edit == null) {
                return;
            }
            edit.apply();
            return;
        }
        // Request code 62 lets the permission result be told apart from the ignore-contacts
        // request, which uses 61. No preference is written on this path.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_CONTACTS") != 0) {
            if (shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.READ_CONTACTS"}, 62);
                return;
            } else {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.READ_CONTACTS"}, 62);
                return;
            }
        }
        // Reached only when READ_CONTACTS is already granted. Only then is showContacts set to
        // true.
        Context context = getContext();
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Settings", 0);
        }
        SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
        if (edit != null) {
            edit.putBoolean("showContacts", show);
        }
        if (edit == null) {
            return;
        }
        edit.apply();
    }
}
