/*
 * Collects a one-time password and sends it to RegistrationService for verification. On success it
 * stores the root customer id and opens StoreSelectionActivity; a resend link re-posts the user
 * details and shows the returned OTP message. Every request shows the shared Spinner HUD first,
 * and each callback either dismisses it or turns it into a failure result. onCreate must run
 * initialiseData before setVisitedScreen and initialiseViews, because both read storeOperations,
 * which stays null until then. Whether the intent carries the switchToLive extra decides both
 * where success leads and what back does.
 */
package com.rennero.sellquick.registrationlibrary.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennero.sellquick.atslibrary.CustomToast;
import com.rennero.sellquick.atslibrary.Spinner;
import com.rennero.sellquick.registrationlibrary.R;
import com.rennero.sellquick.registrationlibrary.RegisterResponseValidator;
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext;
import com.rennero.sellquick.registrationlibrary.client.APIResponse;
import com.rennero.sellquick.registrationlibrary.db.StoreOperations;
import com.rennero.sellquick.registrationlibrary.services.CompletionHandler;
import com.rennero.sellquick.registrationlibrary.services.RegistrationService;
import com.google.android.material.textfield.TextInputLayout;

public class EnterOtpActivity extends Activity {

    private static int MIN_SCREEN_WIDTH = 500;
    private RegistrationService registrationService;
    private RegisterResponseValidator registerResponseValidator;
    private StoreOperations storeOperations;
    private EditText otpEditText;
    private TextInputLayout otpValueWrapper;
    private TextView resendOtpButton;
    Button validateOtpButton;
    private CustomToast toast;
    private Spinner spinner;
    private RegistrationLibraryContext libraryContext;
    private TextView otpResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The library-wide orientation is requested before the base onCreate and before the layout
        // is inflated.
        setRequestedOrientation(RegistrationLibraryContext.ACTIVITY_ORIENTATION);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_otp);
        initialiseData();
        // Records this screen as the last visited one; onBackPressed overwrites it with
        // "RegisterActivity" when it returns to registration.
        storeOperations.setVisitedScreen("EnterOtpActivity");
        initialiseViews();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    private void initialiseData() {
        libraryContext = RegistrationLibraryContext.getInstance(this);
        storeOperations = libraryContext.registrationKeyStoreOperations();
        libraryContext.networkchangeReceiver();
        registerResponseValidator = libraryContext.registerResponseValidator();
        registrationService = libraryContext.registrationService();
        toast = new CustomToast(this);
        spinner = new Spinner(this);

    }

    private void initialiseViews() {
        // The default logo is swapped only when the stored flavour string contains "gokiosk";
        // otherwise the layout's own image stays.
        if (storeOperations.getAppFlavour().contains("gokiosk")){
            ImageView goBillLogo = findViewById(R.id.gobill_logo);
            goBillLogo.setImageDrawable(getResources().getDrawable(R.drawable.gokiosk_logo));
        }
        otpEditText = findViewById(R.id.otp_value_edit_text);
        otpValueWrapper = findViewById(R.id.otp_value_edit_text_wrapper);
        otpResponse = findViewById(R.id.otp_response);
        otpValueWrapper.setHint(getString(R.string.enter_otp));
        setOtpCardViewWidth();
        setButtonListeners();
    }

    private void setOtpCardViewWidth(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int screenwidth = metrics.widthPixels;
    }
    private void setButtonListeners() {
        validateOtpButton = findViewById(R.id.validate_button);
        validateOtpButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Any error from an earlier attempt is cleared first, so a corrected entry does
                // not keep showing the old message.
                otpValueWrapper.setError(null);
                otpValueWrapper.setErrorEnabled(false);

                // Only an empty field is rejected: a single space is not equal to "" and is sent
                // to the server as the OTP.
                if(otpEditText.getText().toString().equals("")){
                    otpValueWrapper.setErrorEnabled(true);
                    otpValueWrapper.setError("Enter valid otp to continue");
                    return;
                }
                spinner.setAndShowHud("Please Wait", "Contacting Server");
                registrationService.verifyOtpWithService(new CompletionHandler<APIResponse>(){
                    @Override
                    public void onSuccess(APIResponse result) {
                            spinner.dismissHud();
                            // The root customer id comes from the shared
                            // registerResponseValidator, not from result, and is saved before the
                            // next screen opens.
                            storeOperations.saveRootCustomerId(registerResponseValidator.getRootCustomerId());
                            startProductSelectionActivity();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The HUD shows a failure result with a duration argument of 1 * 1000 =
                        // 1000, and the exception message goes into an alert toast.
                        spinner.updateResultHud("failure", 1 * 1000);
                        toast.alertToast(e.getMessage());
                    }
                }, otpEditText.getText().toString());
            }
        });

         resendOtpButton = findViewById(R.id.resend_otp_button);
        resendOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendOtp();
            }
        });


    }

    private void resendOtp(){
        spinner.setAndShowHud("Please Wait", "Contacting Server");
        // Resending reuses the user-details post with both boolean flags set to true; success
        // replaces the label text with the validator's OTP message.
        registrationService.postUserDetailsToSam(new CompletionHandler<APIResponse>() {
            @Override
            public void onSuccess(APIResponse result) {
                spinner.dismissHud();
                // The label is revealed on the first successful resend; later resends only replace
                // its text.
                if (otpResponse.getVisibility() != View.VISIBLE) {
                    otpResponse.setVisibility(View.VISIBLE);
                }
                 otpResponse.setText(registerResponseValidator.getOtpMessage());
            }

            @Override
            public void onFailure(Throwable e) {
                spinner.updateResultHud("failure", 1 * 1000);
                toast.alertToast(e.getMessage());
            }
        }, true, true);
    }

    private void startProductSelectionActivity(){
         Intent intent = new Intent(EnterOtpActivity.this, StoreSelectionActivity.class);
         // The flag is forwarded as true whenever the extra exists, whatever its value, so an
         // extra holding false still arrives as true.
         if (getIntent().hasExtra("switchToLive")) {
            intent.putExtra("switchToLive", true);
         }
         startActivity(intent);
         // finish removes this screen, so going back from store selection does not return to OTP
         // entry.
         finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // In the switchToLive flow, back only closes this screen; otherwise RegisterActivity is
        // opened again and recorded as the visited screen.
        if(getIntent().hasExtra("switchToLive")){
            finish();
        } else {
            startActivity(new Intent(EnterOtpActivity.this, RegisterActivity.class));
            storeOperations.setVisitedScreen("RegisterActivity");
        }
    }
}
