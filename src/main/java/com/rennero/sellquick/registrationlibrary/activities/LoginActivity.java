/*
 * Logs the user in through RegistrationService.loginService, picking the base URL, the auth URL
 * and the request headers for live or demo mode. onCreate runs initializeData, then
 * initializeViews, which creates loginModal and loginButton, then determineLoginFlow, which uses
 * both. In Zoho or demo mode the form is hidden and the button is clicked from code, so login
 * starts without input. In live mode without Zoho, the form waits for a username and password. The
 * server reply is handled by LoginCompletionHandler, which receives this activity, the button and
 * the spinner.
 */
package com.rennero.sellquick.registrationlibrary.activities;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.rennero.sellquick.atslibrary.CustomToast;
import com.rennero.sellquick.atslibrary.Spinner;
import com.rennero.sellquick.registrationlibrary.R;
import com.rennero.sellquick.registrationlibrary.RegisterResponseValidator;
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext;
import com.rennero.sellquick.registrationlibrary.db.StoreOperations;
import com.rennero.sellquick.registrationlibrary.handlers.LoginCompletionHandler;
import com.rennero.sellquick.registrationlibrary.services.RegistrationService;
import com.rennero.sellquick.registrationlibrary.utils.BlowfishEncryptor;
import com.rennero.sellquick.registrationlibrary.utils.StringUtils;
import com.rennero.sellquick.registrationlibrary.utils.ViewUtils;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.Headers;

public class LoginActivity extends AppCompatActivity {
    private RegistrationService registrationService;
    private RegisterResponseValidator registerResponseValidator;
    private StoreOperations storeOperations;
    private TextInputLayout usernameWrapper;
    private TextInputLayout passwordWrapper;
    private EditText usernameValue;
    private EditText passwordValue;
    private CustomToast toast;
    private Spinner spinner;
    private Button loginButton;
    private LinearLayout loginModal;
    private RegistrationLibraryContext context;
    /**
     * These are header names and values used by getRequestHeaders; REFERENCE_KEY and REQUEST_TYPE
     * carry encrypted values only in demo mode.
     */
    public static final String REFERENCE_KEY = "Reference-Key";
    public static final String GO_FRUGAL = "RenneRo";
    public static final String DEMO = "demo";
    public static final String DEVICE_UUID = "Device-UUID";
    public static final String DEVICE_MODEL = "Device-Model";
    public static final String REGISTER_ID = "Register-ID";
    public  static final String REQUEST_TYPE = "Request-Type";
    private static int MIN_SCREEN_WIDTH = 500;
    public static final String IS_IN_INTERNET_MODE = "is_in_internet_mode";
    public static final String DEVICE_AUTH_ALLOWED = "Device-Auth-Allowed";
    public static final String REQUESTED_WITH = "Requested-With";
    /**
     * This becomes true only when the intent's forceToDemo extra is true, and it then forces the
     * stored mode to demo.
     */
    private boolean forceToDemo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(RegistrationLibraryContext.ACTIVITY_ORIENTATION);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initializeData();
        initializeViews();
        // This must follow initializeViews: it changes loginModal's visibility and may call
        // performClick on loginButton.
        determineLoginFlow();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
    private void initializeData(){
        context = RegistrationLibraryContext.getInstance(this);
        storeOperations = context.registrationKeyStoreOperations();
        registrationService = context.registrationService();
        registerResponseValidator = context.registerResponseValidator();
        toast = new CustomToast(this);
        spinner = new Spinner(this);

    }

    private void determineLoginFlow() {
        if (getIntent().hasExtra("forceToDemo")) {
            forceToDemo = getIntent().getExtras().getBoolean("forceToDemo");
            if (forceToDemo){
                // Saving goToLive as false here sends the else-if branch below down the demo path.
                storeOperations.saveGoToLive(false);
            }
        }

        // Zoho takes precedence over the live/demo flag: it picks a URL as in live mode but still
        // logs in automatically with the form hidden.
        if (storeOperations.isZoho()) {
            selectAndSaveBaseUrl();
            loginModal.setVisibility(View.GONE);
            // performClick runs the listener at once; because the modal is now GONE, the
            // empty-field checks are skipped.
            loginButton.performClick();
        } else if (!storeOperations.getGoToLive()) {
            storeOperations.saveBaseUrl(storeOperations.getDemoUrl());
            loginModal.setVisibility(View.GONE);
            loginButton.performClick();
        } else {
            selectAndSaveBaseUrl();
        }
    }

    public void selectAndSaveBaseUrl() {
        // When both URLs are configured, the intent's IS_IN_INTERNET_MODE extra must be present
        // and true to pick internet; otherwise intranet is used. With one URL, the store picks the
        // non-empty one and sets the mode itself.
        if (storeOperations.isBothIntranetAndInternetUrlAvailable()) {
            if (getIntent().hasExtra(IS_IN_INTERNET_MODE) && getIntent().getExtras().getBoolean(IS_IN_INTERNET_MODE)) {
                storeOperations.setConnectionMode("internet");
                storeOperations.saveBaseUrl(storeOperations.getInternetUrl());
            } else {
                storeOperations.setConnectionMode("intranet");
                storeOperations.saveBaseUrl(storeOperations.getIntranetUrl());
            }
        } else {
            storeOperations.saveBaseUrl(storeOperations.getNonEmptyUrlAndSetConnectionMode());
        }
    }

    private void initializeViews(){
        usernameValue = findViewById(R.id.username_edit_text);
        passwordValue = findViewById(R.id.password_edit_text);
        usernameWrapper = findViewById(R.id.username_edit_text_wrapper);
        passwordWrapper = findViewById(R.id.password_edit_text_wrapper);
        loginModal = findViewById(R.id.login_modal_view);

        if (storeOperations.getAppFlavour().contains("gokiosk")){
            ImageView goBillLogo = findViewById(R.id.gobill_logo);
            goBillLogo.setImageDrawable(getResources().getDrawable(R.drawable.gokiosk_logo));
        }

        setLoginCardViewWidth();
        initializeLoginButton();
    }

    private void setLoginCardViewWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int screenwidth = metrics.widthPixels;
        // Screens narrower than 500 px get a fixed modal width of 400 px, so a 480 px screen gives
        // 400; wider screens keep the width from the layout.
        if (screenwidth < MIN_SCREEN_WIDTH) {
            int minWidth = 400;
            loginModal.getLayoutParams().width = minWidth;
        }
    }

    private void initializeLoginButton(){
        loginButton = findViewById(R.id.login_button);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewUtils decides whether this click follows too soon after the last one; if so
                // it is dropped.
                if(ViewUtils.shouldDebounce()){
                    return;
                }

                // The field checks apply only while the form is visible, so the automatic Zoho and
                // demo logins pass with empty fields.
                if(loginModal.getVisibility() == View.VISIBLE && usernameValue.getText().toString().equals("")){
                    usernameWrapper.setError(getString(R.string.enter_username));
                    return;
                }

                if(loginModal.getVisibility() == View.VISIBLE && passwordValue.getText().toString().equals("")){
                    passwordWrapper.setError(getString(R.string.enter_password));
                    return;
                }

                // No HUD is shown for Zoho logins, or once the activity is finishing.
                if (!isFinishing() && !storeOperations.isZoho()) {
                      spinner.setAndShowHud("Please Wait", "Logging In");
                }

                registrationService.loginService(new LoginCompletionHandler(LoginActivity.this, loginButton, spinner), getmAuthUrl(), getRequestHeaders(storeOperations.getGoToLive()));
            }
        });
    }

    /**
     * Requested-With is always sent. Device headers depend on the isLive argument, while demo
     * headers depend on the stored goToLive flag. From the login button both sources agree,
     * because it passes the stored flag.
     */
    public Headers getRequestHeaders(boolean isLive) {
        Headers.Builder builder = new Headers.Builder()
                .add(REQUESTED_WITH, storeOperations.getProductCode());
        if (isLive) {
            builder.add(DEVICE_UUID, storeOperations.getDeviceID())
                    .add(DEVICE_AUTH_ALLOWED, "true")
                    .add(DEVICE_MODEL, Build.MODEL)
                    .add(REGISTER_ID, storeOperations.getRegisterName());
        }
        if (!storeOperations.getGoToLive()) {
            // Both demo values go through BlowfishEncryptor.encrypt together with the location
            // customer id.
            builder.add(REQUEST_TYPE, BlowfishEncryptor.encrypt("Demo", storeOperations.getLocationCustomerId()));
            builder.add(REFERENCE_KEY, BlowfishEncryptor.encrypt(GO_FRUGAL, storeOperations.getLocationCustomerId()));
        }
        return builder.build();
    }

    public String getmAuthUrl() {
        String url;
        // The live URL embeds the typed username and password. The demo URL uses the stored
        // location customer id and register email, so in demo mode the form's contents are
        // ignored.
        if (storeOperations.getGoToLive()) {
            url = StringUtils.generatemAuthUrlForLive(storeOperations.getBaseUrl(), usernameValue.getText().toString(), passwordValue.getText().toString(), storeOperations);
        } else {
            url = StringUtils.generatemAuthUrlForDemo(storeOperations.getBaseUrl(), storeOperations.getLocationCustomerId(), storeOperations.getRegisterEmail());
        }
        return url;
    }

    /**
     * The body is empty and does not call super, so back leaves this screen open.
     */
    @Override
    public void onBackPressed() {
    }
}
