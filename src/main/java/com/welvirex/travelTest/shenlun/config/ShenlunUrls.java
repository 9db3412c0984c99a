package com.welvirex.travelTest.shenlun.config;

import com.welvirex.travelTest.shenlun.api.ApiUrls;

/** The same constants as {@link ApiUrls}, under the name some screens use. */
public interface ShenlunUrls extends ApiUrls {
}
