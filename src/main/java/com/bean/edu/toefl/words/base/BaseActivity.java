/*
 * Base class for the app's activities. onCreate inflates the subclass layout through data binding,
 * logs a Firebase event when launched without a network, and finds the shared toolbar views. It
 * then runs the setup hooks in a fixed order: setupPreCreate, setupContent, action bar setup,
 * setupListeners and setupData. Subclasses supply the layout and title text and may override the
 * hooks and the back icon. SharedPreferences are fetched from Koin on the first getPrefs call, and
 * helpers start speech recognition, start the speech service, and show an exit confirmation that
 * logs, finishes and notifies ActivityHelper.
 */
package com.bean.edu.toefl.words.base;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.system.services.SpeechService;
import com.bean.edu.toefl.words.utils.ActivityHelper;
import com.bean.edu.toefl.words.utils.DialogUtils;
import com.bean.edu.toefl.words.utils.NetworkUtils;
import com.bean.edu.toeic.words.basic.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Activity base class
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Null when the layout has no view with id toolbar; setupActionBar and setNavigationIcon then
     * do nothing.
     */
    private Toolbar toolbar;
    /**
     * The action bar's own title is turned off in setupActionBar, so the text from getTitleText
     * appears only in this view, if the layout has one.
     */
    private TextView titleView;
    /**
     * Assigned in onCreate and left null if setContentView throws or returns null, so subclasses
     * reading getBinding must allow for null.
     */
    private ViewDataBinding binding;

    /**
     * Resolved from Koin the first time getPrefs reads it, so Koin must be started before that
     * call; later reads return the same object.
     */
    private final Lazy prefs;

    {
        // The activity itself is the ComponentCallbacks used to reach Koin; the null qualifier and
        // parameters select the unqualified SharedPreferences definition.
        prefs = LazyKt.lazy(new SharedPreferencesProvider(this, null, null));
    }

    /**
     * Inflated in onCreate; the toolbar and toolbar_txt_title ids are looked up in it after
     * inflation.
     */
    protected abstract int getLayoutResId();

    /**
     * Read by setupActionBar for the title view and by the exit dialog for its analytics event
     * name.
     */
    protected abstract String getTitleText();

    /**
     * Returning 0 from an override keeps the toolbar's default navigation icon; any other value
     * replaces it in setupActionBar.
     */
    protected int getBackIconRes() {
        return backIconRes;
    }

    private final int backIconRes = R.drawable.ic_back;

    protected final SharedPreferences getPrefs() {
        return (SharedPreferences)prefs.getValue();
    }

    protected final Toolbar getToolbar() {
        return toolbar;
    }

    protected final ViewDataBinding getBinding() {
        return binding;
    }

    protected final void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    /**
     * Runs after setContentView and the toolbar lookups, as the first of the setup hooks.
     */
    protected void setupPreCreate() {
    }

    protected void setupContent() {
    }

    protected void setupListeners() {
    }

    protected void setupData() {
    }

    /**
     * Reverses the up and home flags that setupActionBar turns on. A call from setupContent is
     * undone because setupActionBar runs afterwards, so call it from setupListeners, setupData or
     * later.
     */
    protected final void hideHomeButton() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(false);
        }
    }

    /**
     * Runs only when a toolbar was found. It installs the toolbar as the support action bar, hides
     * the built-in title, enables the up arrow, writes getTitleText into the title view, and sets
     * the navigation icon unless getBackIconRes returns 0.
     */
    private void setupActionBar() {
        if (toolbar != null) {
            Timber.d("setSupportActionBar()");
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }

            ActionBar actionBar2 = getSupportActionBar();
            if (actionBar2 != null) {
                actionBar2.setDisplayHomeAsUpEnabled(true);
            }

            ActionBar actionBar3 = getSupportActionBar();
            if (actionBar3 != null) {
                actionBar3.setDisplayShowHomeEnabled(true);
            }

            if (titleView != null) {
                titleView.setText(getTitleText());
            }

            if (getBackIconRes() != 0 && toolbar != null) {
                toolbar.setNavigationIcon(getBackIconRes());
            }
        }
    }

    /**
     * Up navigation is routed to back handling and reported as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Timber.d("onSupportNavigateUp()");
        onBackPressed();
        return true;
    }

    protected final void setNavigationIcon(int id) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate()");

        // An exception from inflation or binding is printed and onCreate carries on with binding
        // still null.
        try {
            binding = DataBindingUtil.setContentView(this, getLayoutResId());
            if (binding != null) {
                // Lets LiveData bound in the layout follow this activity's lifecycle.
                binding.setLifecycleOwner(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Log offline launches to Firebase
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        // The event name includes the concrete class name, so a subclass named SomeActivity opened
        // offline logs app_offline_SomeActivity. The event carries no parameters.
        if (!networkUtils.isNetworkAvailable(this, false)) {
            Bundle bundle = null;
            FirebaseAnalytics.getInstance(this)
                    .logEvent("app_offline_" + getClass().getSimpleName(), bundle);
        }

        // Looked up only after setContentView, so the views come from the subclass layout; either
        // may be null.
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.toolbar_txt_title);

        // setupActionBar sits between setupContent and setupListeners, so setupContent runs before
        // any support action bar exists.
        setupPreCreate();
        setupContent();
        setupActionBar();
        setupListeners();
        setupData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("onResume()");
    }

    @Override
    protected void onDestroy() {
        Timber.d("onDestroy()");

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Home is handled here; super would navigate up a second time.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Google speech to text service
     */
    public final void showGoogleSpeechInput(String content) {
        Timber.d("showGoogleSTT():" + content);
        // Requests free-form US English recognition with content as the prompt. If no activity
        // handles the intent, startActivityForResult throws ActivityNotFoundException and a short
        // toast is shown instead.
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, content);
            // Results come back through onActivityResult with request code 1233, so any handler
            // must check that same value.
            startActivityForResult(intent, 1233);
        } catch (ActivityNotFoundException e) {
            Timber.d("showGoogleSTT():Error: " + e.getLocalizedMessage());
            Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Text to speech service
     */
    public final void speakText(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        Timber.d("speakOut():" + content);
        // The text is sent under the extra key word, which SpeechService has to read under the
        // same key; each call issues a fresh startService.
        Intent intent = new Intent(this, SpeechService.class);
        intent.putExtra("word", content);
        startService(intent);
    }

    /**
     * Builds a two-button dialog through DialogUtils. Only the OK button has a listener, which
     * logs end_test_ plus the title text, dismisses the dialog, finishes this activity and then
     * calls ActivityHelper.onActivityFinished.
     */
    protected final void showExitConfirmDialog() {
        DialogUtils dialogUtils = DialogUtils.INSTANCE;
        String string = getString(R.string.confirm_dialog_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_dialog_title)");
        String str2 = getString(R.string.confirm_dialog_msg);
        Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.confirm_dialog_msg)");
        String string2 = getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface confirmDialog, int which) {
                Bundle bundle = null;
                FirebaseAnalytics.getInstance(BaseActivity.this)
                        .logEvent("end_test_" + BaseActivity.this.getTitleText(), bundle);
                confirmDialog.cancel();
                BaseActivity.this.finish();
                ActivityHelper.INSTANCE.onActivityFinished(BaseActivity.this);
            }
        };
        String string5 = getString(R.string.cancel);
        DialogInterface.OnClickListener onClickListener2 = null;
        dialogUtils.showDialog(this, string, str2, string2, onClickListener, string5, onClickListener2);
    }
}
