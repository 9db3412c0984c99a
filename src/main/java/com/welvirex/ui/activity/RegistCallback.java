/*
 * Receives a result through BaseLogger.log. When code is 0 and both strings are non-null, it asks
 * the activity to request a short code for the host's phone number, passing the two strings along.
 * Every other result is ignored.
 */
package com.welvirex.ui.activity;

import com.welvirex.utils.BaseLogger;

class RegistCallback extends BaseLogger {
    RegistCallback(CheckUserCallback host)
    {

          this.host = host;
    }

    @Override
    public void log(int code, String first, String second) {
        if(code == 0 && second != null && first != null) {
            this.host.activity.requestShortCode(host.phone,first,second);
        }

    }

    final CheckUserCallback host;
}
