package com.rennero.application.sessionlibrary;

import android.content.Context;

import com.rennero.application.sessionlibrary.repository.CashTransactionRepository;
import com.rennero.application.sessionlibrary.repository.LanguageRepository;
import com.rennero.application.sessionlibrary.repository.SessionRepository;
import com.rennero.library.UiComponentsController;

import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared state of the session screens: the Realm they read and write, the organisation's country
 * and time zone, and the session language. initialize must run before getInstance is used.
 */
public class SessionContext {

    private static SessionContext sessionContext;
    private static RealmConfiguration realmConfig;
    private static String countryName = "";
    private static String timeZone = "";
    private static Map<String, String> languageJson = new HashMap<>();

    private final Context context;
    private SessionRepository sessionRepository;
    private CashTransactionRepository cashTransactionRepository;
    private LanguageRepository languageRepository;

    private SessionContext(Context context) {
        this.context = context;
        // the session screen's base fragment takes its language from the controller of this package
        new UiComponentsController(SessionContext.class.getPackage().getName());
    }

    /**
     * Called again when the locale changes; the repositories then reopen on the new configuration.
     */
    public static void initialize(RealmConfiguration realmConfiguration, String country, String tz, Map<String, String> language) {
        realmConfig = realmConfiguration;
        countryName = country;
        timeZone = tz;
        languageJson = language == null ? new HashMap<String, String>() : language;
        if (sessionContext != null) {
            sessionContext.sessionRepository = null;
            sessionContext.cashTransactionRepository = null;
            sessionContext.languageRepository = null;
        }
    }

    public static SessionContext getInstance(Context context) {
        if (sessionContext == null) {
            sessionContext = new SessionContext(context.getApplicationContext());
        }
        return sessionContext;
    }

    public RealmConfiguration getRealmConfig() {
        return realmConfig;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public SessionRepository sessionRepository() {
        if (sessionRepository == null) {
            sessionRepository = new SessionRepository(context);
        }
        return sessionRepository;
    }

    public CashTransactionRepository cashTransactionRepository() {
        if (cashTransactionRepository == null) {
            cashTransactionRepository = new CashTransactionRepository(context);
        }
        return cashTransactionRepository;
    }

    public LanguageRepository languageRepository() {
        if (languageRepository == null) {
            languageRepository = new LanguageRepository(context);
            languageRepository.setLanguageJson(languageJson);
        }
        return languageRepository;
    }

    /**
     * The session screen's text for a string resource name, from the language JSON when it holds
     * one.
     */
    public String fetchString(String key) {
        String value = languageRepository().constructSessionLanguageData().get(key);
        return value == null ? key : value;
    }
}
