/*
 * Saves a serializable object under a key in the app's default shared preferences by
 * Java-serializing it and storing the bytes as a Base64 string, then reads it back the same way.
 * Writes use commit, so they finish before returning and report whether they succeeded.
 */
package com.welvirex.travelTest.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectPrefs {

    private Context context;

    public ObjectPrefs(Context mContext){
        this.context = mContext;
    }

    /**
     * 保存对象到配置文件中
     */
    public boolean putObject(Object object,String key){
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // A null object removes the key instead, so a later getObject returns null for it.
        if(object == null){
            SharedPreferences.Editor editor = shared.edit().remove(key);
            return editor.commit();
        }
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        ObjectOutputStream out;
        try {
            out = new ObjectOutputStream(bytesOut);
            // An object that is not Serializable throws NotSerializableException here, which is an
            // IOException, so false is returned and nothing is stored.
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Base64.DEFAULT inserts line breaks, which the matching decode accepts.
        String objectVal = new String(Base64.encode(bytesOut.toByteArray(),Base64.DEFAULT));
        try {
            bytesOut.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor edit = shared.edit();
        edit.putString(key, objectVal);
        // commit writes synchronously and returns whether the write succeeded.
        return edit.commit();
    }


    /**
     * 获取保存在配置文件中对象
     */
    public Object getObject(String key){
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            String objectVal = shared.getString(key, "");
            // A missing key reads as the empty default and gives null, the same result as after
            // storing null.
            if(objectVal == null || objectVal.equals("")){
                return null;
            }
            byte[] buffer = Base64.decode(objectVal.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The stored class must still be loadable and compatible. Any failure here is printed
            // and null is returned.
            Object object = ois.readObject();
            bais.close();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除Object
     */
    public void removeObject(String key){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(key);
        // The commit result is ignored, so callers cannot tell whether the removal succeeded.
        edit.commit();
    }
}
