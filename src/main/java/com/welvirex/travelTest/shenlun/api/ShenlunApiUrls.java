package com.welvirex.travelTest.shenlun.api;

/** The same constants as {@link ApiUrls}, under the name some screens use. */
public interface ShenlunApiUrls extends ApiUrls {
}
