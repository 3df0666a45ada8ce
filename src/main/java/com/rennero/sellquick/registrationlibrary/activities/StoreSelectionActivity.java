/*
 * Lets a newly registered user pick a product and one of its store locations, then records the
 * choice and reports the finished registration to the host app. onCreate loads the product list
 * and the stored email. If a product/location pair was already chosen by install id, it goes live
 * at once and builds no views. Otherwise the product spinner fills the location spinner, and the
 * done button chooses demo or live from the location's userType and isLive entries. Every
 * finishing path ends in provideDetailsToBase, which sends the registrationCompletedCallBack local
 * broadcast, records RegisterLandingActivity as the visited screen and finishes.
 */
package com.rennero.sellquick.registrationlibrary.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rennero.sellquick.atslibrary.CustomToast;
import com.rennero.sellquick.registrationlibrary.R;
import com.rennero.sellquick.registrationlibrary.RegisterResponseValidator;
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext;
import com.rennero.sellquick.registrationlibrary.db.KeyValueStore;
import com.rennero.sellquick.registrationlibrary.db.StoreOperations;
import com.rennero.sellquick.registrationlibrary.services.RegistrationService;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreSelectionActivity extends Activity {

    /**
     * Map keys used to build each location's spinner label in the form shopName - shopLocation.
     */
    public static final String SHOP_NAME = "shopName";
    public static final String SHOP_LOCATION = "shopLocation";
    /**
     * productList comes from the validator; locationList is the storeUrl list of the currently
     * selected product and is rebuilt whenever the product changes.
     */
    private List<Map<String, Object>> productList, locationList;
    /**
     * The current choice; selectedLocation is an empty map when the product has no locations, and
     * the done button treats that as demo.
     */
    private Map<String, Object> selectedProduct, selectedLocation;

    private RegisterResponseValidator registerResponseValidator;
    private KeyValueStore store;
    private CustomToast toast;
    private Button doneButton;
    private LinearLayout productSelectionLayout, locationSelectionLayout;
    /**
     * Set by switchToLiveIfMatchingInstallId; when true, onCreate builds no views because the
     * activity has already gone live.
     */
    private boolean installIdMatched;
    /**
     * True only when the launching intent carries a switchToLive extra set to true; in that mode
     * demo locations are refused and the live/demo dialog is skipped.
     */
    private Boolean switchToLive;
    private String registeredEmailId;
    private RegistrationService registrationService;
    private RegistrationLibraryContext libraryContext;
    private StoreOperations storeOperations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(RegistrationLibraryContext.ACTIVITY_ORIENTATION);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_location);
        // Data must load first, because the install-id path inside it can complete registration
        // and so decides whether any views are built.
        initialiseData();
        if (!installIdMatched) {
            // Records this screen as the visited one; the install-id path skips this because it
            // has already finished the activity.
            storeOperations.setVisitedScreen(StoreSelectionActivity.class.getSimpleName());
            initialiseViews();
        }
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    private void initialiseData() {
        libraryContext = RegistrationLibraryContext.getInstance(this);
        storeOperations = libraryContext.registrationKeyStoreOperations();
        registerResponseValidator = libraryContext.registerResponseValidator();
        productList = registerResponseValidator.getProducts();
        store = libraryContext.store();
        toast = new CustomToast(StoreSelectionActivity.this);
        registrationService = libraryContext.registrationService();
        // Defaults to false when the extra is absent.
        switchToLive = getIntent().hasExtra("switchToLive") ? (Boolean) getIntent().getExtras().get("switchToLive")
                : false;
        try {
            // If the read fails, the error is only printed and registeredEmailId stays null, and
            // null is then sent as the broadcast's email entry.
            registeredEmailId = store.get("signUpLibrary_email");
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        // Must run after store and storeOperations are set, since it reads both and may complete
        // the whole flow.
        switchToLiveIfMatchingInstallId();
    }

    // A product/location matched by install id skips the selection screen and goes live directly
    private void switchToLiveIfMatchingInstallId() {
        // The assignment inside the condition records whether the key exists, and onCreate reads
        // installIdMatched afterwards.
        if (installIdMatched = store.isKeyPresent("matchingInstallIdSelectedProduct")) {
            selectedProduct = storeOperations.getMatchingInstallIdProduct();
            selectedLocation = storeOperations.getMatchingInstallIdLocation();
            updateIsLiveAndGoToLive();
            // Both keys are deleted after going live, so this shortcut fires only once.
            store.delete("matchingInstallIdSelectedProduct");
            store.delete("matchingInstallIdSelectedLocation");
        }
    }

    private void initialiseViews() {
        initializeButtons();
        initializeProductSelectionSpinner();
    }

    private void initializeButtons() {
        // For any flavour containing gokiosk, the default logo is swapped.
        if (storeOperations.getAppFlavour().contains("gokiosk"))
            ((ImageView) findViewById(R.id.gobill_logo)).setImageDrawable(getResources().getDrawable(R.drawable.gokiosk_logo));
        doneButton = (Button) findViewById(R.id.done_button);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty location map or a demo userType counts as demo; size is checked first,
                // so get("userType") is never called on an empty map.
                if (selectedLocation.size() == 0 || selectedLocation.get("userType").equals("demo")) {
                    // In switch-to-live mode a demo location cannot be accepted, so only an
                    // information dialog is shown and the user stays on this screen.
                    if (switchToLive) {
                        new MaterialDialog.Builder(StoreSelectionActivity.this).title("Please Select Location with Live Support")
                                .content("The Selected location is not configured for Live. Please select a location with Live Support")
                                .positiveText("Ok").positiveColorRes(R.color.signup_library_base_color).show()
                                .getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                    } else
                        goToDemo(false);
                } else {
                    // A non-demo location already marked live goes straight to live; otherwise
                    // showLiveOrDemoAlert either asks the user or, in switch-to-live mode, marks
                    // it live.
                    if (selectedLocation.get("isLive").equals(true)) {
                        saveToStoreAndGoToLive();
                    } else showLiveOrDemoAlert();
                }
            }
        });

    }

    private void goToDemo(boolean isFromAlert) {
        // false saves the details as demo; isFromAlert is passed on into the signup return map.
        registerResponseValidator.saveDetailsToStore(selectedProduct, selectedLocation, false);
        provideDetailsToBase(isFromAlert);
    }

    private void saveToStoreAndGoToLive() {
        registerResponseValidator.saveDetailsToStore(selectedProduct, selectedLocation, true);
        provideDetailsToBase(false);
    }

    public void provideDetailsToBase(boolean isFromAlert) {
        // The validator builds the map that becomes the broadcast payload, including its
        // welcomeMessage entry.
        HashMap<String, Object> signupReturnMap = registerResponseValidator.getSignupReturnMap(selectedProduct, selectedLocation, isFromAlert);

        if (storeOperations.getShowWelcomeMessage()) {
            toast.infoToast((String) signupReturnMap.get("welcomeMessage"));
        }
        constructLocalBroadcast(signupReturnMap);
        // Recorded before finish, so the stored screen no longer points at this activity.
        storeOperations.setVisitedScreen(RegisterLandingActivity.class.getSimpleName());
        finish();
    }

    private void constructLocalBroadcast(HashMap<String, Object> signupReturnMap) {
        Intent intent = new Intent("registrationCompletedCallBack");
        // Adds the mode flag and the stored email to the validator's map before it is attached as
        // the registrationDetailsMap extra.
        signupReturnMap.put("fromSwitchToLive", switchToLive);
        signupReturnMap.put("email", registeredEmailId);
        intent.putExtra("registrationDetailsMap", signupReturnMap);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void showLiveOrDemoAlert() {
        // In switch-to-live mode the live choice is implied, so no dialog is shown.
        if (switchToLive) {
            updateIsLiveAndGoToLive();
        } else {
            // Not cancelable, so the user must pick live or demo to leave the dialog.
            MaterialDialog alert = new MaterialDialog.Builder(this)
                    .title(R.string.choose_server).positiveText(R.string.live_server)
                    .negativeText(R.string.demo_string).cancelable(false).positiveColorRes(R.color.signup_library_base_color)
                    .negativeColorRes(R.color.signup_library_base_color).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            updateIsLiveAndGoToLive();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // true records that demo was chosen from this dialog.
                            goToDemo(true);
                        }
                    }).show();
            alert.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
            alert.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
        }
    }

    /**
     * Saves the choice as live, asks the service to mark the account live, then completes through
     * saveToStoreAndGoToLive, which saves again and broadcasts.
     */
    private void updateIsLiveAndGoToLive() {
        registerResponseValidator.saveDetailsToStore(selectedProduct, selectedLocation, true);
        registrationService.markIsLiveService();
        saveToStoreAndGoToLive();
    }

    private void initializeProductSelectionSpinner() {
        productSelectionLayout = (LinearLayout) findViewById(R.id.product_selection_layout);
        setSelectionStoreCardViewWidth();
        // With more than one product, picking a product rebuilds the location spinner; with one,
        // the product spinner is hidden and that product is used directly.
        if (registerResponseValidator.getProductsCount() > 1) {
            productSelectionLayout.setVisibility(View.VISIBLE);
            Spinner spinner = (Spinner) findViewById(R.id.product_spinner);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, constructProductDataSet());
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                    // Spinner positions match productList indices, because constructProductDataSet
                    // adds one name per product in the same order.
                    selectedProduct = productList.get(position);
                    initializeLocationSelectionSpinner();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else {
            productSelectionLayout.setVisibility(View.GONE);
            // A product count of 1 or less lands here and reads index 0, so at least one product
            // is required.
            selectedProduct = productList.get(0);
            // Single product: no locations completes as demo at once, one location is submitted
            // through the done button, and several show the location spinner.
            if (getLocationsForProduct().size() == 0) {
                selectedLocation = Collections.emptyMap();
                goToDemo(false);
            } else if (getLocationsForProduct().size() == 1) {
                selectedLocation = getLocationsForProduct().get(0);
                // performClick runs the done button's listener, so the single location goes
                // through the same demo/live decision as a manual tap; doneButton is already set
                // because initializeButtons runs first.
                doneButton.performClick();
            } else initializeLocationSelectionSpinner();
        }
    }

    private void setSelectionStoreCardViewWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
    }

    private ArrayList<String> constructProductDataSet() {
        ArrayList<String> arrayList = new ArrayList<String>();
        // Each product must have a non-null name entry, or toString throws.
        for (Map<String, Object> product : productList)
            arrayList.add(product.get("name").toString());
        return arrayList;
    }

    private void initializeLocationSelectionSpinner() {
        locationList = getLocationsForProduct();
        locationSelectionLayout = (LinearLayout) findViewById(R.id.location_selection_layout);
        // Zero or one location hides the spinner; one location is preselected, and no locations
        // leaves an empty map, which the done button treats as demo.
        if (locationList.size() == 0) {
            selectedLocation = Collections.emptyMap();
            locationSelectionLayout.setVisibility(View.GONE);
        } else if (locationList.size() == 1) {
            selectedLocation = locationList.get(0);
            locationSelectionLayout.setVisibility(View.GONE);
        } else {
            locationSelectionLayout.setVisibility(View.VISIBLE);
            setupLocationSpinner();
        }
    }

    private void setupLocationSpinner() {
        Spinner spinner = (Spinner) findViewById(R.id.location_spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                constructLocationDataSet());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Positions map straight to locationList indices, since the labels were built from
                // it in order.
                selectedLocation = locationList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    private List<Map<String, Object>> getLocationsForProduct() {
        // Locations are the selected product's storeUrl entry, cast without a check to a list of
        // maps; selectedProduct must be set before this is called.
        return (List<Map<String, Object>>) selectedProduct.get("storeUrl");
    }

    private ArrayList<String> constructLocationDataSet() {
        ArrayList<String> arrayList = new ArrayList<String>();
        // For example, shopName Main and shopLocation Chennai give the label Main - Chennai.
        for (Map<String, Object> location : locationList)
            arrayList.add(location.get(SHOP_NAME).toString() + " - " + location.get(SHOP_LOCATION).toString());
        return arrayList;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // In switch-to-live mode back just finishes; otherwise the registration screen is started
        // and recorded as the visited screen.
        if(getIntent().hasExtra("switchToLive")){
            finish();
        }
        else{
            startActivity(new Intent(this, RegisterActivity.class));
            storeOperations.setVisitedScreen(RegisterActivity.class.getSimpleName());
        }
    }
}
