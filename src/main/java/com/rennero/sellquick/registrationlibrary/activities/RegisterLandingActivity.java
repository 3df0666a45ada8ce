/*
 * Serves as the entry screen of the registration flow. It stores the parameters passed in by the
 * host app and, on a later launch, resumes at whichever screen was last recorded in
 * storeOperations. When the isZoho flag is set, the register button is tapped automatically. That
 * path gets a token, or falls back to an interactive sign-in, then loads store details and
 * continues to RegisterActivity or offers a logout. Otherwise the button opens RegisterActivity,
 * after a country lookup when no country is stored yet. Back presses are not handled here but are
 * announced as a local broadcast.
 */
package com.rennero.sellquick.registrationlibrary.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rennero.sellquick.atslibrary.CustomToast;
import com.rennero.sellquick.atslibrary.Spinner;
import com.rennero.sellquick.registrationlibrary.R;
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext;
import com.rennero.sellquick.registrationlibrary.client.APIResponse;
import com.rennero.sellquick.registrationlibrary.db.KeyValueStore;
import com.rennero.sellquick.registrationlibrary.db.StoreOperations;
import com.rennero.sellquick.registrationlibrary.services.CompletionHandler;
import com.rennero.sellquick.registrationlibrary.services.RegistrationService;

import java.util.Map;

public class RegisterLandingActivity extends Activity {

    private Button registerButton;
    private RegistrationService registrationService;
    RegistrationLibraryContext libraryContext;
    private KeyValueStore store;
    private StoreOperations storeOperations;
    Spinner spinner;
    CustomToast toast;
    private Map<String, Object> baseParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(RegistrationLibraryContext.ACTIVITY_ORIENTATION);
        super.onCreate(savedInstanceState);
        // initializeData must precede setContentView, because the layout choice depends on the
        // isZoho flag read from storeOperations.
        initializeData();
        if (storeOperations.isZoho())
            setContentView(R.layout.zoho_register_landing);
        else
            setContentView(R.layout.activity_register_landing);
        reopenLeftOffScreen();
        // When reopenLeftOffScreen has already launched another screen and finished this one,
        // setup stops here; otherwise the stored screen name would be overwritten with this one.
        if (isFinishing())
            return;
        storeOperations.setVisitedScreen("RegisterLandingActivity");
        initializeViews();
    }

    private void initializeData() {
        libraryContext = RegistrationLibraryContext.getInstance(getApplicationContext());
        store = libraryContext.store();
        storeOperations = libraryContext.registrationKeyStoreOperations();
        libraryContext.networkchangeReceiver();
        registrationService = libraryContext.registrationService();
        spinner = new Spinner(this);
        toast = new CustomToast(this);
        saveBaseParamsToStore();
    }

    private void saveBaseParamsToStore() {
        if(getIntent().hasExtra("paramsFromBase")) {
            // The parameters arrive as a serialized map; productCode, showWelcomeMessage and
            // generateOtp are copied to the store, where later screens read them.
            baseParams = (Map<String, Object>) getIntent().getSerializableExtra("paramsFromBase");

            storeOperations.setProductCode((String) baseParams.get("productCode"));
            storeOperations.setShowWelcomeMessage((Boolean) baseParams.get("showWelcomeMessage"));
            storeOperations.setGenerateOtp((Boolean) baseParams.get("generateOtp"));
        }
    }

    private void reopenLeftOffScreen() {
        // On first launch no screen name is stored, so this screen is recorded as the current one.
        if (!store.isKeyPresent("signUpLibrary_visitedScreen")) {
            storeOperations.setVisitedScreen("RegisterLandingActivity");
        } else {
            if (!storeOperations.getVisitedScreen().equals("RegisterLandingActivity")) {
                // The stored name is the key into the context's class map; for example, a stored
                // "RegisterActivity" starts RegisterActivity, and this screen finishes.
                Intent intent = new Intent(this, (Class) libraryContext.getClassMap().get(storeOperations.getVisitedScreen()));
                startActivity(intent);
                finish();
            }
        }
    }

    private void initializeViews() {
        if (storeOperations.getAppFlavour().contains("gokiosk")) {
            ImageView imageView = (ImageView) findViewById(R.id.gobill_logo);
            Drawable drawable = getResources().getDrawable(R.drawable.gokiosk_logo);
            imageView.setImageDrawable(drawable);
            TextView textView = (TextView)findViewById(R.id.textView);
            textView.setText("Welcome to GoKiosk");
        }
        registerButton = (Button) findViewById(R.id.register_button);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before either path, and no network call is made without
                // it.
                if (!storeOperations.isInternetConnected()) {
                    toast.alertToast("No Internet Connection Available");
                    return;
                }
                if (storeOperations.isZoho()) {
                    // The HUD shown here stays up until the token, sign-in or store-details step
                    // dismisses it or reports failure.
                    spinner.setAndShowHud(getString(R.string.please_wait), getString(R.string.contacting_server));
                    getOneAuthToken();
                }else {
                    // A stored country lets the country lookup be skipped; RegisterActivity then
                    // also hides its country picker.
                    if (!storeOperations.getCountry().equals(""))
                        startRegistrationActivity();
                    else
                        getCountryFromApi();
                }
            }
        });

        registerButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDevelopmentUrlAlert();
                return true;
            }
        });
        // On the isZoho path the user never taps the button; the tap is simulated once all
        // listeners are set.
        if (storeOperations.isZoho())
            registerButton.performClick();
    }

    /**
     * A silent token fetch is tried first; when it fails, the interactive sign-in page is shown
     * instead.
     */
    private void getOneAuthToken() {
        libraryContext.oneAuthService().getToken(this, new CompletionHandler<String>() {
            @Override
            public void onSuccess(String token) {
                saveStoreDetailsFromZoho();
            }

            @Override
            public void onFailure(Throwable throwable) {
                showOneAuthSignInPage();
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Long-pressing the register button opens this dialog; the URL must be non-empty, and saving
     * it goes straight to the sign-in page whatever the flavour.
     */
    private void showDevelopmentUrlAlert() {

        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getString(R.string.dev_url))
                .content(getString(R.string.save_dev_url))
                .positiveText(getString(R.string.save))
                .negativeText(R.string.cancel)
                .input(R.string.save_dev_url, R.string.empty_string, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        storeOperations.saveDevelopmentUrl(input.toString());
                        showOneAuthSignInPage();
                    }
                })
                .widgetColorRes(R.color.signup_library_base_color)
                .positiveColorRes(R.color.signup_library_base_color)
                .negativeColorRes(R.color.signup_library_base_color)
                .show();

        dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
        dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
    }

    private void showOneAuthSignInPage() {
        libraryContext.oneAuthService().signIn(this, new CompletionHandler<String>() {
            @Override
            public void onSuccess(String token) {
                saveStoreDetailsFromZoho();
            }

            @Override
            public void onFailure(Throwable throwable) {
                spinner.dismissHud();
                throwable.printStackTrace();
            }
        });
    }

    private void saveStoreDetailsFromZoho() {
        registrationService.saveStoreDetailsFromZoho(new CompletionHandler<APIResponse>() {
            @Override
            public void onSuccess(APIResponse apiResponse) {
                spinner.dismissHud();
                // A body of exactly "{}" is read as "no account for this user": a dialog that
                // cannot be dismissed is shown, and its OK button logs out instead of continuing.
                if (apiResponse != null && apiResponse.body().equals("{}")){
                    new MaterialDialog.Builder(RegisterLandingActivity.this)
                            .title(getString(R.string.account_not_found))
                            .content(R.string.no_account_found_for_user_message)
                            .positiveText("Ok")
                            .cancelable(false)
                            .onPositive((MaterialDialog dialog, DialogAction which) ->
                                libraryContext.logout(new CompletionHandler<String>() {
                                    @Override
                                    public void onSuccess(String token) {

                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {

                                    }
                                })
                            )
                            .show()
                            .getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                    return;
                }
                startRegistrationActivity();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failure also logs out, with both logout callbacks left empty, before the
                // failure HUD and the error message are shown.
                libraryContext.logout(new CompletionHandler<String>() {
                    @Override
                    public void onSuccess(String token) {

                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
                spinner.updateResultHud("failure", 1000L);
                toast.alertToast(throwable.getMessage());
            }
        }, true);
    }

    private void getCountryFromApi() {
        spinner.setAndShowHud("Please Wait", "Retrieving Location");
        registrationService.hitCountryStateApi(new CompletionHandler<APIResponse>() {
            @Override
            public void onSuccess(APIResponse apiResponse) {
                spinner.dismissHud();
                // The response body is not read here; the next screen decides from storeOperations
                // whether to show its own country picker.
                startRegistrationActivity();
            }

            @Override
            public void onFailure(Throwable throwable) {
                spinner.updateResultHud("failure", 1000L);
                toast.alertToast(throwable.getMessage());
            }
        });
    }

    final void startRegistrationActivity() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
        // Finishing keeps this screen off the back stack; RegisterActivity's Back handler starts
        // it again explicitly.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen stays open; the host app is told of the press
        // through a local broadcast with this action name.
        Intent intent = new Intent("RegisterBackPressCallBack");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
