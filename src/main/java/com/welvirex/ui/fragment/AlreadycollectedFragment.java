/*
 * An empty support Fragment that inherits every default and adds no view or behaviour.
 */
package com.welvirex.ui.fragment;

import android.support.v4.app.Fragment;

public class AlreadycollectedFragment extends Fragment {
}
