package com.app.youqu.stubserver;

import com.google.gson.JsonElement;

import java.util.Map;

/**
 * Stand-in backend: one domain of the app's backend API (user/json/..., data/json/... and so on).
 * A domain names the paths it answers (relative to the base URL, as in InterfaceApi) and answers
 * each form-encoded request from the state; StubServer.APIS lists the domains.
 */
public interface Api {

    String[] paths();

    /**
     * Called with the state locked, so a domain needs no locking of its own.
     */
    JsonElement answer(String path, Map<String, String> params, State state);
}
