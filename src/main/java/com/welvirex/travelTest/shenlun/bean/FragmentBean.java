/*
 * Pairs a tab title with a CatoryMaterialFragment; both are set once in the constructor and only
 * read afterwards.
 */
package com.welvirex.travelTest.shenlun.bean;

import com.welvirex.travelTest.shenlun.fragment.CatoryMaterialFragment;

/**
 * One material tab: its title and the page that shows it.
 */
public class FragmentBean {

    private String titleName;
    /**
     * Holds the fragment instance itself, so the fragment stays referenced for as long as the bean
     * is.
     */
    private CatoryMaterialFragment catoryMaterialFragment;

    public FragmentBean(String titleName, CatoryMaterialFragment catoryMaterialFragment) {
        this.titleName = titleName;
        this.catoryMaterialFragment = catoryMaterialFragment;
    }

    public String getTitleName() {
        return titleName;
    }

    public CatoryMaterialFragment getCatoryMaterialFragment() {
        return catoryMaterialFragment;
    }
}
