/*
 * Serializable download record with priority, URLs, name, a flag and the alias read from
 * AppPreferences when the object is created.
 */
package com.welvirex.travelTest.been;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;

import java.io.Serializable;

public class DownLoadModel implements Serializable {
    private static final long serialVersionUID = 2072893447591548402L;

    public int priority;

    public String url;

    public String iconUrl;

    public String name;

    public int isExmal = 0;

    /**
     * Read from preferences by this field initializer for each new instance; a deserialized
     * instance keeps the alias stored in the stream instead.
     */
    public int mAlias = new AppPreferences(LwgkApplication.instance).getAlias();

}
