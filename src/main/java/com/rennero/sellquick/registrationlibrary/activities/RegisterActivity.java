/*
 * Collects the user's email, mobile and, when none is stored yet, country and state, then runs the
 * server steps that lead to OTP entry. After validation, the details are written to
 * storeOperations and a lead check runs. An existing lead posts the details straight away.
 * Otherwise the user first picks a product vertical from a dialog, whose id is stored before the
 * post. Success opens EnterOtpActivity. When the isZoho flag is set, the form is skipped and
 * StoreSelectionActivity opens instead. Each network step shows the shared Spinner HUD and turns
 * it into a short failure result on error.
 */
package com.rennero.sellquick.registrationlibrary.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rennero.sellquick.atslibrary.CustomToast;
import com.rennero.sellquick.atslibrary.Spinner;
import com.rennero.sellquick.registrationlibrary.R;
import com.rennero.sellquick.registrationlibrary.RegisterResponseValidator;
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext;
import com.rennero.sellquick.registrationlibrary.client.APIResponse;
import com.rennero.sellquick.registrationlibrary.db.KeyValueStore;
import com.rennero.sellquick.registrationlibrary.db.StoreOperations;
import com.rennero.sellquick.registrationlibrary.mappers.JSONMapper;
import com.rennero.sellquick.registrationlibrary.services.CompletionHandler;
import com.rennero.sellquick.registrationlibrary.services.RegistrationService;
import com.rennero.sellquick.registrationlibrary.utils.StringUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends Activity {

    private static int MIN_SCREEN_WIDTH = 500;
    private RegistrationLibraryContext libraryContext;
    private EditText emailValue;
    private TextInputLayout emailValueWrapper;
    private TextInputLayout mobileValueWrapper;
    private EditText mobileValue;
    private MaterialBetterSpinner countrySpinner;
    private MaterialBetterSpinner stateSpinner;
    private ArrayAdapter<String> countryDataAdapter;
    private Button generateOtpButton;
    private Spinner spinner;
    private KeyValueStore store;
    private StoreOperations storeOperations;
    private RegistrationService registrationService;
    private List<Map<String, Object>> verticalsList;
    private CustomToast toast;
    private LinearLayout registerLayoutCard;
    /**
     * Read once from storeOperations in initializeData; it decides in onCreate whether the form is
     * built at all.
     */
    private boolean isZoho;
    private RegisterResponseValidator registerResponseValidator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate and before the layout is set.
        setRequestedOrientation(RegistrationLibraryContext.ACTIVITY_ORIENTATION);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before anything below, since the store, the services and registerLayoutCard are
        // all looked up here.
        initializeData();
        // Records this screen by name so the landing screen can reopen it on the next launch
        // through the context's class map.
        storeOperations.setVisitedScreen("RegisterActivity");
        // The isZoho path never calls initializeViews, so the form fields, spinners and button
        // listeners stay unset on that path.
        if (isZoho)
            hideViewsAndSignIn();
        else
            initializeViews();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    private void initializeData() {
        libraryContext = RegistrationLibraryContext.getInstance(getApplicationContext());
        store = libraryContext.store();
        storeOperations = libraryContext.registrationKeyStoreOperations();
        registrationService = libraryContext.registrationService();
        registerResponseValidator = libraryContext.registerResponseValidator();
        spinner = new Spinner(this);
        toast = new CustomToast(this);
        isZoho = storeOperations.isZoho();
        registerLayoutCard = (LinearLayout) findViewById(R.id.register_layout);
    }

    private void initializeViews() {
        inflateViewGroups();

        // A stored mobile key counts as evidence of an earlier submit, and both email and mobile
        // are then restored from the store.
        if (store.isKeyPresent("signUpLibrary_mobile")) {
            prefillData();
        }
    }

    private void prefillData() {
        emailValue.setText(storeOperations.getRegisterEmail());
        mobileValue.setText(storeOperations.getRegisterMobile());
    }

    private void inflateViewGroups() {
        inflateEmailView();
        inflateMobileView();
        countrySpinner = findViewById(R.id.country_spinner);
        stateSpinner = findViewById(R.id.state_spinner);
        // A flavour string containing this marker swaps in an alternate logo; every other flavour
        // keeps the layout's default image.
        if (storeOperations.getAppFlavour().contains("gokiosk")) {
            ImageView imageView = (ImageView) findViewById(R.id.gobill_logo);
            Drawable drawable = getResources().getDrawable(R.drawable.gokiosk_logo);
            imageView.setImageDrawable(drawable);
        }
        // The spinners must be found before this call, because it and the click handler read their
        // visibility.
        inflateCountrySpinner();
        setButtonListeners();
        setRegisterCardViewWidth();
    }

    private void setRegisterCardViewWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        System.out.println("==========value======="+width);
    }

    /**
     * The card is made invisible rather than removed, and the desired vertical id is cleared
     * before the store selection screen takes over and this activity finishes.
     */
    private void hideViewsAndSignIn() {
        registerLayoutCard.setVisibility(View.INVISIBLE);
        storeOperations.saveDesiredVerticalId("");
        startProductSelectionActivity();
    }

    private void inflateCountrySpinner() {
        // A country that is already stored hides the picker, so the click check and
        // saveUserDetails then leave the stored country alone.
        if (storeOperations.getCountry().equals("")) {
            countrySpinner.setVisibility(View.VISIBLE);
            countryDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, getDataSet("Countries.json","countries"));
            countrySpinner.setAdapter(countryDataAdapter);
            countrySpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The click position indexes into countryDataAdapter, which holds the same
                    // list that the dropdown shows.
                    inflateStateSpinner(i);
                }
            });
        } else {
            countrySpinner.setVisibility(View.GONE);
        }
    }

    private void inflateStateSpinner(int index) {
        String item = countryDataAdapter.getItem(index);
        // Only the exact name "India" shows the state list; any other country hides it, which also
        // turns off the state check on submit.
        if (item.equals("India")) {
            stateSpinner.setVisibility(View.VISIBLE);
            ArrayAdapter<String> stateDataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, getDataSet("States.json","states"));
            stateSpinner.setAdapter(stateDataAdapter);
        } else {
            stateSpinner.setVisibility(View.GONE);
        }
    }

    private ArrayList<String> getDataSet(String fileName, String location) {
        ArrayList<String> stringArray = new ArrayList<>();
        // Reads the asset file, parses it and takes the list stored under location; for example, a
        // "countries" array of objects such as {"name": "India"} gives ["India", ...].
        List<Map> array = ((List<Map>) new JSONMapper().jsonStringToMap(JSONMapper.loadJSONFromAsset(this, fileName)).get(location));
        for (Map object : array) {
            stringArray.add((String) object.get("name"));
        }
        return stringArray;
    }

    private void inflateEmailView() {
        emailValue = (EditText) findViewById(R.id.email_edit_text);
        emailValueWrapper = (TextInputLayout) findViewById(R.id.email_edit_text_wrapper);
        // The tag carries the field's label text, set alongside the hint; the mobile wrapper below
        // gets a tag but no hint.
        emailValueWrapper.setHint(getString(R.string.email));
        emailValueWrapper.setTag(getString(R.string.email));
    }

    private void inflateMobileView() {
        mobileValue = (EditText) findViewById(R.id.mobile_edit_text);
        mobileValueWrapper = (TextInputLayout) findViewById(R.id.mobile_edit_text_wrapper);
        mobileValueWrapper.setTag(getString(R.string.mobile));
    }

    private void setButtonListeners() {
        generateOtpButton = (Button) findViewById(R.id.generate_otp_button);
        generateOtpButton.setText(R.string.generate_otp);
        generateOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both text fields must pass StringUtils first; after that, a dropdown is only
                // required while it is visible, and the first empty one gets an error and stops
                // the submit.
                if (StringUtils.isFieldDataValid(RegisterActivity.this.emailValueWrapper) && StringUtils.isFieldDataValid(mobileValueWrapper)) {
                    if (countrySpinner.getVisibility() == View.VISIBLE && countrySpinner.getText().toString().equals("")) {
                        countrySpinner.setError("Please Select a Country");
                        return;
                    }
                    if (stateSpinner.getVisibility() == View.VISIBLE && stateSpinner.getText().toString().equals("")) {
                        stateSpinner.setError("Please Select a State");
                        return;
                    }
                    // Details are written to the store before any request, as the service calls
                    // below are given no user fields directly.
                    saveUserDetails();
                    postToService();
                }
            }
        });

        generateOtpButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showInstalledByAlert(generateOtpButton);
                // Returning true consumes the long press, so the normal click does not fire when
                // the finger lifts.
                return true;
            }
        });
    }

    /**
     * The input dialog does not allow empty text (allowEmptyInput is false), so a contact must be
     * typed before it can be confirmed.
     */
    private void showInstalledByAlert(final Button generateOtpButton) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getString(R.string.installedBy))
                .content(getString(R.string.installedByInfo))
                .positiveText(getString(R.string.generate_otp))
                .negativeText(R.string.cancel)
                .input(R.string.mobile_number, R.string.empty_string, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Saves the contact and then simulates a tap, so the normal validation and
                        // submit path in the click listener runs with it.
                        storeOperations.setInstalledByContact(input.toString());
                        generateOtpButton.performClick();
                    }
                })
                .widgetColorRes(R.color.signup_library_base_color)
                .positiveColorRes(R.color.signup_library_base_color)
                .negativeColorRes(R.color.signup_library_base_color)
                .show();

        dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
        dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);

        // The previously saved contact is filled in after show(), since the dialog's input field
        // is only read back once the dialog exists.
        if (!storeOperations.getInstalledByContact().equals("") && dialog.getInputEditText() != null) {
            dialog.getInputEditText().setText(storeOperations.getInstalledByContact());
        }
    }

    private void saveUserDetails() {
        storeOperations.saveRegisterEmail(emailValue.getText().toString());
        storeOperations.saveRegisterMobile(mobileValue.getText().toString());
        if (countrySpinner.getVisibility() == View.VISIBLE) {
            storeOperations.saveCountry(countrySpinner.getText().toString());
            // The state is stored as an empty string whenever the state list is hidden, so a state
            // left from an earlier country choice is overwritten.
            storeOperations.saveState(stateSpinner.getVisibility() == View.VISIBLE ? stateSpinner.getText().toString() : "");
        }
    }

    /**
     * Entry point of the server chain: lead check, then either a direct post or vertical selection
     * followed by the post.
     */
    private void postToService() {
        spinner.setAndShowHud(getString(R.string.please_wait), getString(R.string.contacting_server));
        registrationService.checkUserLeadDetail(new CompletionHandler<APIResponse>() {
            @Override
            public void onSuccess(APIResponse deviceIdUpdateTrigger) {
                // The lead check decides the path: an existing lead needs no vertical, so the
                // stored vertical id is cleared and the details go out at once.
                Boolean hasLeadExist = (Boolean) new JSONMapper().jsonStringToMap(deviceIdUpdateTrigger.body()).get("leadExist");
                // On this branch the HUD is not dismissed; postUserDetailsToSam shows it again
                // with the same text.
                if(hasLeadExist) {
                    storeOperations.saveDesiredVerticalId("");
                    postUserDetailsToSam();
                }
                else{
                    fetchVerticalDetails();
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                spinner.updateResultHud("failure", 1000L);
            }
        });
    }

    private void fetchVerticalDetails() {
        spinner.setAndShowHud(getString(R.string.please_wait), getString(R.string.contacting_server));
        registrationService.getVerticals(new CompletionHandler<APIResponse>() {
            @Override
            public void onSuccess(APIResponse deviceIdUpdateTrigger) {
                spinner.dismissHud();
                Map<String, Object> responseMap = new JSONMapper().jsonStringToMap(deviceIdUpdateTrigger.body());
                // The full vertical maps are kept in verticalsList, because the dialog works on
                // names only and getVerticalIdByName later maps the chosen name back to its id.
                verticalsList = (List<Map<String, Object>>) responseMap.get("productVerticals");
                List<String> availableVerticalNames = new ArrayList<>();
                for (Map<String, Object> vertical : verticalsList) {
                    availableVerticalNames.add((String) vertical.get("name"));
                }
                displayVerticalDetails(availableVerticalNames);
            }

            @Override
            public void onFailure(Throwable throwable) {
                spinner.updateResultHud("failure", 1000L);
            }
        });
    }

    private void displayVerticalDetails(List<String> availableVerticals) {


        // A preselected index of -1 starts the list with nothing chosen.
        new MaterialDialog.Builder(this)
                .title(R.string.vertical_selection)
                .content(R.string.please_select_the_desired_vertical)
                .items(availableVerticals)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // A selection index of -1 means no row was picked, so nothing is stored or
                        // posted.
                        if (which == -1) {
                            return true;
                        }
                        String verticalId = getVerticalIdByName(text.toString());
                        storeOperations.saveDesiredVerticalId(verticalId);
                        postUserDetailsToSam();
                        return true;
                    }
                })
                .positiveText(R.string.ok)
                .show()
                .getActionButton(DialogAction.POSITIVE).setAllCaps(false);
    }

    /**
     * Matches names case-insensitively and returns the first hit's id as text; a name missing from
     * the list gives null.
     */
    private String getVerticalIdByName(String vertical) {
        for (Map<String, Object> verticalMap : verticalsList) {
            if (verticalMap.get("name").toString().equalsIgnoreCase(vertical)) {
                return verticalMap.get("id").toString();
            }
        }
        return null;
    }

    /**
     * The stored generate-OTP flag from the launching params is passed along with true; success
     * opens OTP entry with the validator's message.
     */
    private void postUserDetailsToSam() {
        spinner.setAndShowHud(getString(R.string.please_wait), getString(R.string.contacting_server));
        registrationService.postUserDetailsToSam(new CompletionHandler<APIResponse>() {
            @Override
            public void onSuccess(APIResponse deviceIdUpdateTrigger) {
                spinner.dismissHud();
                startOtpActivity(registerResponseValidator.getOtpMessage());
            }

            @Override
            public void onFailure(Throwable throwable) {
                spinner.updateResultHud("failure", 1000L);
                // The exception's message is shown as-is, after the HUD reports the failure for
                // 1000 ms.
                toast.alertToast(throwable.getMessage());
            }
        }, storeOperations.getGenerateOtp(), true);
    }

    private void startOtpActivity(String otpResponse) {
        Intent intent = new Intent(this, EnterOtpActivity.class);
        intent.putExtra("otpResponse", otpResponse);
        startActivity(intent);
        // Finishing here removes the register form from the back stack, so Back on the OTP screen
        // does not return to it.
        finish();
    }

    private void startProductSelectionActivity(){
        Intent intent = new Intent(this, StoreSelectionActivity.class);
        intent.putExtra("switchToLive", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen; the landing screen is then started explicitly.
        super.onBackPressed();
        startActivity(new Intent(this, RegisterLandingActivity.class));
        // The visited screen is reset after startActivity, which takes effect before the landing
        // screen's onCreate runs on the main thread. Without it, that screen's reopenLeftOffScreen
        // would send the user straight back here.
        storeOperations.setVisitedScreen("RegisterLandingActivity");
    }

    /**
     * Converts pixels to density-independent units; for example, 300 px at a density of 2.0 gives
     * 150.
     */
    public float dpFromPx(float px) {
        return px / getResources().getDisplayMetrics().density;
    }
}
