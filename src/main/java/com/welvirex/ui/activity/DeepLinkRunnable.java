/*
 * Chooses the first screen after the splash from the launching intent. A non-VIEW action goes to
 * AppGuideActivity. A VIEW intent's URI authority is split into "&"-separated key=value pairs. The
 * first pair's key and value and the second pair's value pick a detail screen and its integer
 * extras. An authority without "=" falls back to HomeActivity.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.welvirex.travelTest.activity.AppGuideActivity;

class DeepLinkRunnable implements Runnable {
    DeepLinkRunnable(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
                    // Only a VIEW intent reaches the link parsing. If that intent carries no data
                    // URI, none of the branches below run, and this runnable starts no activity.
                    if (Intent.ACTION_VIEW.equals(activity.action)) {
                        Uri uri = activity.intent.getData();
                        if (uri != null) {
                            String authority = uri.getAuthority();
                            // The whole authority is parsed, not the path or query. For example,
                            // "kcxq=12&vtype=2" splits into the pairs "kcxq=12" and "vtype=2".
                            if (authority != null && authority.contains("=")) {
                                String[] params = authority.split("&");
                                if (params.length > 2) {
                                    String param_1 = params[0];
                                    String param_2 = params[1];
                                    String[] param1_parts = param_1.split("=");
                                    if (param1_parts.length > 2) {
                                        String param1_key = param1_parts[0];
                                        String param1_value = param1_parts[1];
                                    }
                                    if (param_2.split("=").length > 2) {
                                        String param_key = param1_parts[0];
                                        String param_value = param1_parts[1];
                                        if (!param_key.equals("gbid")) {
                                            if (!param_key.equals("kcxq")) {
                                                if (param_key.equals("vtype")) {
                                                    if (!param_value.equals("11")) {
                                                        if (!param_value.equals("12")) {
                                                            if (!param_value.equals("13")) {
                                                                if (!param_value.equals("14")) {
                                                                    param_value.equals("15");
                                                                }

                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                try {
                                // Only the first two pairs are read, and any pairs after them are
                                // ignored. A single pair such as "kcxq=12" has no params[1], which
                                // throws and lands in the catch below.
                                String firstPair = params[0];
                                String secondPair = params[1];
                                String[] firstPairParts = firstPair.split("=");
                                // Expected: at least two pairs, each containing '=', with integer
                                // values. A link that does not match falls back to HomeActivity.
                                String id = firstPairParts[1];
                                String type = secondPair.split("=")[1];
                                // The key is compared exactly and is case-sensitive. Tracing
                                // "kcxq=12&vtype=2": id is "12", type is "2", and the key matches,
                                // so the type test below decides the screen.
                                if (firstPairParts[0].equals("kcxq")) {
                                    // A type of "2" opens FacetoFaceActivity. Any other type, for
                                    // example "kcxq=12&vtype=1", opens LiveDetailsActivity with id
                                    // 12 and type 1.
                                    if (type.equals("2")) {

                                        Intent liveIntent = new Intent(activity, FacetoFaceActivity.class);
                                        liveIntent.putExtra("id", Integer.valueOf(id));
                                        liveIntent.putExtra("type", Integer.valueOf(type));
                                        activity.startActivity(liveIntent);
                                        activity.finish();
                                    } else {
                                        Intent liveIntent = new Intent(activity, LiveDetailsActivity.class);
                                        liveIntent.putExtra("id", Integer.valueOf(id));
                                        liveIntent.putExtra("type", Integer.valueOf(type));
                                        activity.startActivity(liveIntent);
                                        activity.finish();
                                    }
                                } else {
                                    //拼团详情
                                    Intent intent = new Intent(activity, CollageSuccessActivity.class);
                                    intent.putExtra("sign", 3);
                                    intent.putExtra("id", Integer.valueOf(id));
                                    intent.putExtra("collage_type", Integer.valueOf(type));
                                    activity.startActivity(intent);
                                    activity.finish();
                                }
                                } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                                    activity.startActivity(new Intent(activity, HomeActivity.class));
                                    activity.finish();
                                }
                            } else {
                                Intent intent = new Intent(activity, HomeActivity.class);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        }
                    } else {
                        Intent intent = new Intent(activity, AppGuideActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }

	    }
    final SplashActivity activity;
}
