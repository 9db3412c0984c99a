/*
 * Reads a whole asset file into one string, line by line. The line breaks are dropped, because
 * readLine strips them and nothing is appended in their place.
 */
package com.welvirex.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 帮助读取asset里面的文件
 */

public class AssetReader {

    /**
     * 读取asset目录下文件。
     *
     * @return content
     */
    public String readAsset(Context context , String fileName) {

        StringBuilder builder = new StringBuilder();
        BufferedReader input = null;
        try {
            AssetManager assets = context.getAssets();
            input = new BufferedReader(new InputStreamReader(assets.open(fileName)));

            String line = "";

            while ((line = input.readLine()) != null){
                // A file holding "a", a newline and "b" comes back as "ab".
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On a read error the stack trace is printed and whatever text was gathered so far is
        // returned, which may be empty.
        return builder.toString();
    }
}
